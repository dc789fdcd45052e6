/*
 * Gateway call parameters: a HashMap that also carries the API code, filled with raw values or
 * JSON text.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 发往服务网关的参数：API代码及其参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 1L;
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	/** 参数以JSON文本发送 */
	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// Stores JSON text whatever V is; every caller here uses V = Object.
		put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
	}
}
