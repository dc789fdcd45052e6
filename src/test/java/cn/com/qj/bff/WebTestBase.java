package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import gateway.GatewayStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/** The Spring context as web.xml joins it, against the gateway stand-in and Redis; a new tenant each test. */
@SpringJUnitWebConfig(locations = "classpath:spring-mvc.xml")
public abstract class WebTestBase {
	protected static final ObjectMapper JSON = new ObjectMapper();

	static {
		try {
			System.setProperty("gateway.url", "http://127.0.0.1:" + GatewayStandIn.start(0) + "/");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Autowired
	private WebApplicationContext context;
	@Autowired
	protected HtmlIBaseService htmlIBaseService;
	protected MockMvc mvc;
	protected String tenant;

	@BeforeEach
	void setUpWeb() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
		tenant = UUID.randomUUID().toString();
	}

	/** A record put in through the gateway's save call; answers its id. */
	protected int put(String apiCode, String json) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		// Single quotes become double quotes, and the TENANT placeholder becomes this test's
		// tenant.
		pmap.putParam("domain", json.replace("'", "\"").replace("TENANT", tenant));
		// The save must answer the new id as an Integer in dataObj, or the cast fails.
		return (Integer) htmlIBaseService.sendMesReBean(pmap).getDataObj();
	}

	/** Signs a user in: its session in the shared cache under a new ticket. */
	protected String signIn(String userPcode, String userinfoQuality) {
		String ticket = UUID.randomUUID().toString();
		// Tests assert on the derived fields: userCode "u-" plus the pcode, and company "公司" plus
		// the pcode.
		SupDisUtil.setMap("UserSession", ticket, "{\"userCode\":\"u-" + userPcode + "\",\"userName\":\"张三\",\"userPcode\":\""
				+ userPcode + "\",\"userinfoQuality\":\"" + userinfoQuality + "\",\"merberCompname\":\"公司" + userPcode + "\"}");
		return ticket;
	}

	/** A POST to the BFF with the request's tenant and the given params (name, value, ...); its JSON answer. */
	protected JsonNode call(String url, String... params) throws Exception {
		return call(post(url), params);
	}

	protected JsonNode call(MockHttpServletRequestBuilder request, String... params) throws Exception {
		// Every call carries the current tenant, so a test that swaps the tenant field writes as
		// another tenant.
		request.param("tenantCode", tenant);
		// Params come in name and value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body becomes null, which tests read as "no answer".
		return body.isEmpty() ? null : JSON.readTree(body);
	}
}
