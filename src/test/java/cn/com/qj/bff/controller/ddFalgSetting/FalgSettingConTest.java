/*
 * Exercises the flag-setting handlers under /web/dd/falgSetting/ through MockMvc for a fresh
 * tenant each test. The tests cover CRUD with state changes, how page queries treat channel and
 * code filters, reloading settings into the shared cache, the auction-time and paydate variants
 * that fill fields from the session and the channel service, the order menu bar's fallback across
 * tenants, and save-or-update handlers that insert without an id and update with one.
 */
package cn.com.qj.bff.controller.ddFalgSetting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.WebTestBase;

import com.fasterxml.jackson.databind.JsonNode;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import org.junit.jupiter.api.Test;

class FalgSettingConTest extends WebTestBase {
	private static final String URL = "/web/dd/falgSetting/";

	private int save(String... params) throws Exception {
		return call(URL + "saveFalgSetting.json", params).get("dataObj").asInt();
	}

	private JsonNode setting(int id) throws Exception {
		return call(URL + "getFalgSetting.json", "flagSettingId", "" + id);
	}

	@Test
	void settingsAreSavedReadUpdatedQueriedAndDeleted() throws Exception {
		// One setting on channel C1 and one of type and scope oc.
		int id = save("flagSettingCode", "paydate", "flagSettingInfo", "30", "channelCode", "C1");
		save("flagSettingCode", "orderNode", "flagSettingType", "oc", "flagSettingScope", "oc");
		assertEquals(tenant, setting(id).get("tenantCode").asText());
		assertTrue(call(URL + "updateFalgSetting.json", "flagSettingId", "" + id, "flagSettingInfo", "45").get("success").asBoolean());
		assertEquals("45", setting(id).get("flagSettingInfo").asText());
		assertTrue(call(URL + "updateFalgSettingState.json", "flagSettingId", "" + id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		// The stored state is now 1, so a change expecting 0 is refused.
		assertFalse(call(URL + "updateFalgSettingState.json", "flagSettingId", "" + id, "dataState", "2", "oldDataState", "0").get("success").asBoolean());

		// This query leaves the channelCode filter out, so both settings count although neither is
		// on C2.
		assertEquals(2, call(URL + "queryFalgSettingPage.json", "channelCode", "C2").get("total").asInt(), "the request's channel is left out");
		// Part of the code, pay, is enough to find paydate.
		assertEquals(1, call(URL + "queryFalgSettingPage.json", "flagSettingCode", "pay").get("total").asInt(), "fuzzy");
		// With C2 given, the oc query returns only the setting of type and scope oc, and it
		// matches codes whole, so order finds nothing.
		JsonNode byOc = call(URL + "queryFalgSettingPageByOc.json", "channelCode", "C2");
		assertEquals(1, byOc.get("total").asInt());
		assertEquals("orderNode", byOc.get("list").get(0).get("flagSettingCode").asText());
		assertEquals(0, call(URL + "queryFalgSettingPageByOc.json", "flagSettingCode", "order").get("total").asInt(), "not fuzzy");

		assertTrue(call(URL + "deleteFalgSetting.json", "flagSettingId", "" + id).get("success").asBoolean());
		assertNull(setting(id));
	}

	@Test
	void cacheLoadPutsTheSettingsIntoRedis() throws Exception {
		int id = save("flagSettingCode", "cached");
		// The cache field is reset to old before each handler, so the check proves that handler
		// itself rewrote it with the setting's JSON.
		for (String handler : new String[] { "queryDDFalgLoadCache.json", "queryOrderNodeCache.json" }) {
			SupDisUtil.setMap("dd.falgSetting", "" + id, "old");
			assertTrue(call(URL + handler).get("success").asBoolean());
			assertTrue(SupDisUtil.getMap("dd.falgSetting", "" + id).contains("\"cached\""), handler);
		}
	}

	@Test
	void auctionTimeIsSavedFirstThenUpdated() throws Exception {
		// The first call creates the auction-time setting and the second updates that same record
		// instead of adding another.
		assertTrue(call(URL + "updateFalgSettingForAt.json", "flagSettingInfo", "10").get("success").asBoolean());
		assertTrue(call(URL + "updateFalgSettingForAt.json", "flagSettingInfo", "20").get("success").asBoolean());
		JsonNode list = call(URL + "queryFalgSettingPageForAt.json").get("list");
		assertEquals(1, list.size());
		assertEquals("20", list.get(0).get("flagSettingInfo").asText());
		// flagSettingPro2 is never sent, so the handler fills it.
		assertEquals("1", list.get(0).get("flagSettingPro2").asText());
	}

	@Test
	void paydateIsTheMembersAndItsChannelComesFromTheChannelService() throws Exception {
		// Channel C9 belongs to member 2001, whom supplier signs in as.
		put("dis.channel.saveChannel", "{'channelCode':'C9','memberCode':'2001','tenantCode':'TENANT'}");
		String supplier = signIn("2001", "supplier");
		// Saving keeps the request's channel C0 and takes memberMname from the session's company
		// name 公司2001.
		call(URL + "saveFalgSettingByPaydate.json", "ticket", supplier, "channelCode", "C0", "flagSettingCode", "paydate", "flagSettingInfo", "30");
		JsonNode saved = call(URL + "getFalgSettingForPaydate.json");
		assertEquals("C0", saved.get("channelCode").asText());
		assertEquals("公司2001", saved.get("memberMname").asText());
		assertEquals("oc", saved.get("flagSettingScope").asText());
		String id = saved.get("flagSettingId").asText();

		// An update by the supplier replaces the channel with C9, the member's channel from the
		// channel service.
		call(URL + "updateFalgSettingByPaydate.json", "ticket", supplier, "flagSettingId", id, "flagSettingInfo", "60");
		JsonNode updated = call(URL + "getFalgSettingByPaydate.json", "ticket", supplier);
		assertEquals("C9", updated.get("channelCode").asText());
		assertEquals("60", updated.get("flagSettingInfo").asText());

		// The session is rewritten as a retailer, and its update leaves the channel at C9.
		SupDisUtil.setMap("UserSession", supplier, "{\"userPcode\":\"2001\",\"userinfoQuality\":\"retailer\"}");
		call(URL + "updateFalgSettingByPaydate.json", "ticket", supplier, "flagSettingId", id, "flagSettingInfo", "90");
		assertEquals("C9", call(URL + "getFalgSettingByPaydate.json", "ticket", supplier).get("channelCode").asText(), "a retailer's channel is not looked up");
		// A supplier with no paydate setting gets an empty body, hence null.
		assertNull(call(URL + "getFalgSettingByPaydate.json", "ticket", signIn("3003", "supplier")));
	}

	@Test
	void orderMenuBarFallsBackToTheBaseTenantThenTheDefault() throws Exception {
		// With no setting saved anywhere, the bar has six default entries.
		JsonNode bar = call(URL + "queryOrderMenuBar.json").get("dataObj");
		assertEquals(6, bar.size());
		assertEquals("待付款", bar.get(1).get("title").asText());
		String tenantHere = tenant;
		// A setting under tenant 00000000 is used while this tenant has none; once this tenant
		// saves its own, only that one is shown.
		tenant = "00000000";
		save("flagSettingCode", "orderMenuBar", "flagSettingType", "orderMenuBar", "flagSettingInfo", "基础", "flagSettingPro", "9");
		tenant = tenantHere;
		assertEquals("基础", call(URL + "queryOrderMenuBar.json").get("dataObj").get(0).get("title").asText());
		save("flagSettingCode", "orderMenuBar", "flagSettingType", "orderMenuBar", "flagSettingInfo", "本租户", "flagSettingPro", "1");
		bar = call(URL + "queryOrderMenuBar.json").get("dataObj");
		assertEquals(1, bar.size());
		assertEquals("本租户", bar.get(0).get("title").asText());
		assertEquals("1", bar.get(0).get("dataState").asText());
	}

	@Test
	void orderSettingsAreSavedNewOrUpdated() throws Exception {
		// Member code M1 comes from this cached channel entry, keyed by tenant and channel code.
		SupDisUtil.setMap("DisChannel-channelCode", tenant + "-C1", "{\"memberCode\":\"M1\"}");
		for (String handler : new String[] { "saveUpdateOrderNodeSetting.json", "saveUpdateOrderNodeSettingForRecieve.json", "saveUpdateOrderNodeSettingForSend.json" }) {
			// Each handler inserts without an id, filling member code, channel, goodsClass bbc and
			// type oc, updates with a known id, and answers distinct messages for an unknown id or
			// a request with only the channel code.
			int id = call(URL + handler, "channelCode", "C1", "flagSettingInfo", "7").get("dataObj").asInt();
			JsonNode saved = setting(id);
			assertEquals("M1", saved.get("memberMcode").asText());
			assertEquals("C1", saved.get("channelCode").asText());
			assertEquals("bbc", saved.get("goodsClass").asText());
			assertEquals("oc", saved.get("flagSettingType").asText());
			assertTrue(call(URL + handler, "channelCode", "C1", "flagSettingId", "" + id, "flagSettingInfo", "8").get("success").asBoolean());
			assertEquals("8", setting(id).get("flagSettingInfo").asText());
			assertEquals("找不到配置——999999", call(URL + handler, "channelCode", "C1", "flagSettingId", "999999", "flagSettingInfo", "8").get("msg").asText());
			assertEquals("参数为空", call(URL + handler, "channelCode", "C1").get("msg").asText());
		}
		// The general handler behaves the same way and sets scope oc.
		int id = call(URL + "saveUpdateFalgSetting.json", "flagSettingInfo", "3").get("dataObj").asInt();
		assertEquals("oc", setting(id).get("flagSettingScope").asText());
		call(URL + "saveUpdateFalgSetting.json", "flagSettingId", "" + id, "flagSettingInfo", "4");
		assertEquals("4", setting(id).get("flagSettingInfo").asText());
		assertEquals("找不到配置——999999", call(URL + "saveUpdateFalgSetting.json", "flagSettingId", "999999", "flagSettingInfo", "8").get("msg").asText());
		assertEquals("参数为空", call(URL + "saveUpdateFalgSetting.json").get("msg").asText());
	}
}
