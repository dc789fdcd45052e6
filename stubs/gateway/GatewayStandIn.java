// Stand-in for the platform's service gateway and the services behind it, which this project can't have.
// One small HTTP server: a POST carries the API code (field apiCode) and the params as form fields, a value
// that is JSON text ({...} or [...]) read as JSON. Each service (the API code's first two parts, e.g.
// cp.recharge) has an in-memory table of JSON records, and the API method's verb says what to do with it;
// the answer is JSON. Start: GatewayStandIn PORT.
package gateway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GatewayStandIn {
	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final Map<String, List<ObjectNode>> TABLES = new HashMap<>();
	/** Each table's id field: the first field ending in "Id" of the last record saved with one. */
	private static final Map<String, String> ID_KEYS = new HashMap<>();
	private static int nextId = 1;
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	/** Starts the server on the port (0: a free one), once; answers its port. */
	public static synchronized int start(int port) throws IOException {
		if (null == server) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", GatewayStandIn::handle);
			server.start();
		}
		return server.getAddress().getPort();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, JsonNode> params = new LinkedHashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if (eq > 0 && !"null".equals(value)) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						value.startsWith("{") || value.startsWith("[") ? MAPPER.readTree(value) : new TextNode(value));
			}
		}
		Object answer;
		try {
			synchronized (TABLES) {
				answer = act(params.remove("apiCode").asText(), params);
			}
		} catch (RuntimeException e) {
			answer = error(String.valueOf(e));
		}
		byte[] body = MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Object act(String apiCode, Map<String, JsonNode> params) {
		String[] parts = apiCode.split("\\.");
		String table = parts[0] + "." + parts[1];
		String method = parts[2];
		List<ObjectNode> records = TABLES.computeIfAbsent(table, k -> new ArrayList<>());
		if (method.startsWith("save")) {
			List<Integer> ids = new ArrayList<>();
			for (JsonNode json : params.values()) {
				for (JsonNode node : json.isArray() ? json : List.of(json)) {
					ObjectNode record = ((ObjectNode) node).deepCopy();
					String idKey = idKeyOf(record);
					if (null != idKey) {
						ID_KEYS.put(table, idKey);
					}
					record.put(ID_KEYS.getOrDefault(table, "id"), nextId);
					record.put("dataState", 0);
					records.add(record);
					ids.add(nextId++);
				}
			}
			return success(ids.size() == 1 ? ids.get(0) : ids);
		}
		if (method.startsWith("get")) {
			List<ObjectNode> found = find(records, params, false);
			return found.isEmpty() ? null : found.get(0);
		}
		if (method.startsWith("delete")) {
			List<ObjectNode> found = find(records, params, false);
			records.removeAll(found);
			return found.isEmpty() ? error("not found") : success(null);
		}
		if (method.startsWith("update") && method.contains("State")) {
			JsonNode dataState = params.remove("dataState");
			JsonNode oldDataState = params.remove("oldDataState");
			JsonNode map = params.remove("map");
			List<ObjectNode> found = find(records, params, false);
			if (found.isEmpty() || null == oldDataState || !found.get(0).path("dataState").asText().equals(oldDataState.asText())) {
				return error("no record in state " + oldDataState);
			}
			if (null != map) {
				found.get(0).setAll((ObjectNode) map);
			}
			found.get(0).put("dataState", dataState.asInt());
			return success(null);
		}
		if (method.startsWith("update")) {
			String idKey = ID_KEYS.getOrDefault(table, "id");
			for (JsonNode given : params.values()) {
				List<ObjectNode> found = find(records, Map.of(idKey, given.path(idKey)), false);
				if (found.isEmpty()) {
					return error("not found");
				}
				given.fields().forEachRemaining(field -> {
					if (!field.getValue().isNull()) {
						found.get(0).set(field.getKey(), field.getValue());
					}
				});
			}
			return success(null);
		}
		if (method.startsWith("query")) {
			Map<String, JsonNode> filter = new LinkedHashMap<>();
			params.forEach((key, value) -> {
				if (value.isObject()) {
					value.fields().forEachRemaining(field -> filter.put(field.getKey(), field.getValue()));
				} else {
					filter.put(key, value);
				}
			});
			List<ObjectNode> found = find(records, filter, true);
			if (method.contains("Cache")) {
				for (ObjectNode record : found) {
					SupDisUtil.setMap(table, record.path(ID_KEYS.get(table)).asText(), record.toString());
				}
				return success(found.size());
			}
			if (method.endsWith("Code")) {
				String field = Character.toLowerCase(method.charAt(5)) + method.substring(6);
				return found.isEmpty() ? null : found.get(0).path(field).asText(null);
			}
			if (method.contains("Page")) {
				Map<String, Object> page = new LinkedHashMap<>();
				page.put("list", found);
				page.put("total", found.size());
				return page;
			}
			return found;
		}
		return error("unknown API " + apiCode);
	}

	private static String idKeyOf(ObjectNode record) {
		for (Iterator<String> names = record.fieldNames(); names.hasNext();) {
			String name = names.next();
			if (name.endsWith("Id")) {
				return name;
			}
		}
		return null;
	}

	/**
	 * The records whose fields equal the filter's values. In a query, empty values and keys that no record
	 * holds are left out, and where "fuzzy" is true a text field matches by "contains".
	 */
	private static List<ObjectNode> find(List<ObjectNode> records, Map<String, JsonNode> filter, boolean query) {
		boolean fuzzy = query && filter.containsKey("fuzzy") && filter.get("fuzzy").asBoolean();
		Map<String, String> wanted = new LinkedHashMap<>();
		filter.forEach((key, value) -> {
			if (!query || !(value.isNull() || value.asText().isEmpty() || records.stream().noneMatch(r -> r.has(key)))) {
				wanted.put(key, value.asText());
			}
		});
		List<ObjectNode> found = new ArrayList<>();
		for (ObjectNode record : records) {
			boolean match = true;
			for (Map.Entry<String, String> entry : wanted.entrySet()) {
				JsonNode held = record.get(entry.getKey());
				match &= null != held && (fuzzy && held.isTextual() ? held.asText().contains(entry.getValue()) : held.asText().equals(entry.getValue()));
			}
			if (match) {
				found.add(record);
			}
		}
		return found;
	}

	private static Map<String, Object> success(Object dataObj) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("success", true);
		answer.put("dataObj", dataObj);
		return answer;
	}

	private static Map<String, Object> error(String msg) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("success", false);
		answer.put("errorCode", "error");
		answer.put("msg", msg);
		return answer;
	}
}
