// Stand-in for the platform maker's library (no registry serves it): the shared cache, kept in Redis.
// Redis's host and port come from bff.properties on the class path (redis.host, redis.port);
// a system property of the same name wins.
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.Properties;

import redis.clients.jedis.JedisPooled;

public class SupDisUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private static JedisPooled jedis;

	private static synchronized JedisPooled jedis() {
		if (null == jedis) {
			Properties properties = new Properties();
			try (InputStream in = SupDisUtil.class.getResourceAsStream("/bff.properties")) {
				if (null != in) {
					properties.load(in);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			properties.putAll(System.getProperties());
			jedis = new JedisPooled(properties.getProperty("redis.host", "127.0.0.1"),
					Integer.parseInt(properties.getProperty("redis.port", "6379")));
		}
		return jedis;
	}

	public static String getMap(String key, String field) {
		return jedis().hget(key, field);
	}

	public static void setMap(String key, String field, String value) {
		jedis().hset(key, field, value);
	}

	/** The cached JSON under the map's field, read as the given class; null where nothing is cached. */
	public static Object getMapJson(String key, String field, Class<?> clazz) {
		String json = getMap(key, field);
		if (null == json) {
			return null;
		}
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			throw new IllegalArgumentException(json, e);
		}
	}
}
