/*
 * Sends every gateway call as one form-encoded HTTP POST and turns the JSON reply into a typed
 * result. The public methods differ only in the Jackson type they build, and all of them hand the
 * work to send. Every call uses the API code held in the PostParamMap plus its non-null entries,
 * posts them to the configured gateway URL, and reads the body as UTF-8. Every call shares one
 * HTTP client and one mapper.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 服务网关调用：以表单POST发送API代码及参数，读取其JSON应答
 */
@Service
public class HtmlIBaseService {

	private final HttpClient httpClient = HttpClient.newHttpClient();
	/**
	 * Unknown JSON properties are skipped, so a reply with more fields than the target class still
	 * maps, and the extra fields are dropped.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * Resolved by Spring from the gateway.url property when the bean is created, so send cannot
	 * work before injection.
	 */
	@Value("${gateway.url}")
	private String gatewayUrl;

	private <T> T send(PostParamMap<String, Object> pmap, JavaType type) {
		// apiCode always goes first. For example, code cp.recharge.getRecharge with rechargeId 5
		// gives the body apiCode=cp.recharge.getRecharge&rechargeId=5.
		StringBuilder form = new StringBuilder("apiCode=").append(URLEncoder.encode(pmap.getApiCode(), StandardCharsets.UTF_8));
		for (Map.Entry<String, Object> entry : pmap.entrySet()) {
			// Null values are left out entirely rather than sent as empty, so the gateway sees the
			// key as absent.
			if (null != entry.getValue()) {
				form.append('&').append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
			}
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create(gatewayUrl))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		try {
			String body = httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
			// A blank reply gives null instead of a parse error, so every caller must handle null.
			return body.isBlank() ? null : mapper.readValue(body, type);
		} catch (Exception e) {
			// Network, interrupt and parse failures all become one unchecked exception whose
			// message is the API code.
			throw new IllegalStateException(pmap.getApiCode(), e);
		}
	}

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		return send(pmap, mapper.constructType(HtmlJsonReBean.class));
	}

	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return send(pmap, mapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
	}

	public Object senReObject(PostParamMap<String, Object> pmap, Class<?> clazz) {
		return send(pmap, mapper.constructType(clazz));
	}

	public <T> List<T> sendReList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return send(pmap, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	public String sendReString(PostParamMap<String, Object> pmap) {
		// The body must be JSON that maps to a String, such as "ok" in quotes. A bare word fails
		// to parse and ends in the exception above.
		return send(pmap, mapper.constructType(String.class));
	}
}
