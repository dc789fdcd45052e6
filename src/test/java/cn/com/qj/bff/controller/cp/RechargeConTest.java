/*
 * Drives the recharge handlers under /web/cp/recharge/ through MockMvc, with the tenant, gateway
 * and shared cache set up by WebTestBase. Before each test a fresh tenant gets two members, two
 * payment channels and four outer accounts, and member 1001 is signed in. The tests cover CRUD,
 * tenant-scoped and filtered listings, offline and batch recharges, the exchange rate, the
 * approval state steps, voucher checks, file upload and the channel list.
 */
package cn.com.qj.bff.controller.cp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import cn.com.qj.bff.WebTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class RechargeConTest extends WebTestBase {
	private static final String URL = "/web/cp/recharge/";
	private String ticket;

	@BeforeEach
	void setUp() {
		// Member 1001 has type 1 and quality type 1, member 2002 type 2 and no quality type; only
		// 1001 later gets the exchange rate.
		put("um.user.saveUserinfo", "{'userinfoCode':'1001','userinfoCompname':'张三','userinfoPhone':'131','userinfoType':1,'qualityQtypeCode':'1','tenantCode':'TENANT'}");
		put("um.user.saveUserinfo", "{'userinfoCode':'2002','userinfoCompname':'李四','userinfoPhone':'132','userinfoType':2,'tenantCode':'TENANT'}");
		// Channel 01 has type 101 and channel 03 type 103; code 02 is never saved, so a recharge
		// on it answers 数据为空.
		put("pte.ptfchannel.savePtfchannel", "{'fchannelCode':'01','fchannelName':'线下','fchannelType':'101','fchannelPmodeCode':'pc','fchannelDr':'IN','tenantCode':'TENANT'}");
		put("pte.ptfchannel.savePtfchannel", "{'fchannelCode':'03','fchannelName':'积分','fchannelType':'103','fchannelPmodeCode':'pc','fchannelDr':'IN','tenantCode':'TENANT'}");
		// 1001 holds outer accounts of types 101 and 103, 2002 of types 201 and 203; later asserts
		// on faccountId and faccountOuterNo show which one is picked.
		put("vd.faccountOuter.saveFaccount", "{'userinfoCode':'1001','faccountType':'101','faccountOuterNo':'A1001','tenantCode':'TENANT'}");
		put("vd.faccountOuter.saveFaccount", "{'userinfoCode':'1001','faccountType':'103','faccountOuterNo':'P1001','tenantCode':'TENANT'}");
		put("vd.faccountOuter.saveFaccount", "{'userinfoCode':'2002','faccountType':'201','faccountOuterNo':'A2002','tenantCode':'TENANT'}");
		put("vd.faccountOuter.saveFaccount", "{'userinfoCode':'2002','faccountType':'203','faccountOuterNo':'P2002','tenantCode':'TENANT'}");
		// The session's userCode is u-1001 and its userPcode 1001; handlers given this ticket act
		// for that member.
		ticket = signIn("1001", "plat");
	}

	private int save(String... params) throws Exception {
		return call(URL + "saveRecharge.json", params).get("dataObj").asInt();
	}

	/**
	 * Answers null once the record is deleted, because call maps an empty body to null.
	 */
	private JsonNode recharge(int id) throws Exception {
		return call(URL + "getRecharge.json", "rechargeId", "" + id);
	}

	private JsonNode list(String handler, String... params) throws Exception {
		return call(URL + handler, params).get("list");
	}

	@Test
	void rechargeRecordsAreSavedReadUpdatedAndDeleted() throws Exception {
		int id = save("userinfoCode", "1001", "rechargeMoney", "100");
		assertEquals(tenant, recharge(id).get("tenantCode").asText());
		assertTrue(call(URL + "updateRecharge.json", "rechargeId", "" + id, "memo", "改").get("success").asBoolean());
		// Money goes from 100 to 200 here, and the memo from the previous update must survive, as
		// the read through getRechargeForAt checks.
		assertTrue(call(URL + "updateBlessingPoint.json", "rechargeId", "" + id, "rechargeMoney", "200").get("success").asBoolean());
		JsonNode got = call(URL + "getRechargeForAt.json", "rechargeId", "" + id);
		assertEquals("改", got.get("memo").asText());
		assertEquals(200, got.get("rechargeMoney").asInt());
		assertTrue(call(URL + "updateRechargeState.json", "rechargeId", "" + id, "dataState", "5", "oldDataState", "0").get("success").asBoolean());
		assertEquals(5, recharge(id).get("dataState").asInt());
		assertTrue(call(URL + "deleteRecharge.json", "rechargeId", "" + id).get("success").asBoolean());
		assertNull(recharge(id));
	}

	@Test
	void listingsHoldTheTenantsMatchingRecordsOnly() throws Exception {
		// Two records in this tenant, with 2002's moved to state 1 by submitting it, then one for
		// 1001 under tenant another, which no listing below may show.
		save("userinfoCode", "1001", "userinfoName", "张三丰", "fchannelCode", "01");
		int other = save("userinfoCode", "2002", "userinfoName", "李四", "fchannelCode", "03");
		call(URL + "submissionExamine.json", "rechargeId", "" + other);
		String tenantHere = tenant;
		tenant = "another";
		save("userinfoCode", "1001", "userinfoName", "张三");
		tenant = tenantHere;

		assertEquals(2, call(URL + "queryRechargePage.json").get("total").asInt());
		// A single character of the name is enough, and only the 1001 record of this tenant
		// matches it.
		assertEquals(1, call(URL + "queryRechargePageForAt.json", "userinfoName", "三").get("total").asInt(), "fuzzy");
		assertEquals("张三丰", list("queryBlessingPointPage.json", "userinfoName", "张").get(0).get("userinfoName").asText());
		assertEquals("2002", list("queryBlessingPointDataStatePage.json", "dataState", "1").get(0).get("userinfoCode").asText());
		assertEquals(1, list("queryBlessingPointDataStatePage.json", "dataState", "1").size());
		assertEquals("03", list("queryJifenRechargePageForAt.json").get(0).get("fchannelCode").asText());
		assertEquals(1, list("queryJifenRechargePageForAt.json").size());
		// With the ticket, only the signed-in member's record of this tenant comes back.
		JsonNode mine = list("queryRechargePageForAtByMem.json", "ticket", ticket);
		assertEquals(1, mine.size());
		assertEquals("1001", mine.get(0).get("userinfoCode").asText());
		// Without a ticket the body is empty, which call turns into null.
		assertNull(call(URL + "queryRechargePageForAtByMem.json"), "no signed-in user");
	}

	@Test
	void offlineRechargeTakesTheChannelThenTheRechargesProperties() throws Exception {
		// Both handlers must yield the same record: channel 01's name, pay-mode code and type 101,
		// the member's name and the session's userCode, rechargeType equal to the channel code,
		// and state 0.
		for (String handler : new String[] { "blessingPointRecharge.json", "blessingPointRechargeForAt.json" }) {
			JsonNode answer = call(URL + handler, "ticket", ticket, "oauthEnvCode", "pc", "userinfoCode", "1001", "fchannelCode", "01", "rechargeMoney", "100");
			JsonNode saved = recharge(answer.get("dataObj").asInt());
			assertEquals("线下", saved.get("fchannelName").asText());
			assertEquals("张三", saved.get("userinfoName").asText());
			assertEquals("u-1001", saved.get("userCode").asText());
			assertEquals("pc", saved.get("fchannelPmodeCode").asText());
			assertEquals("01", saved.get("rechargeType").asText());
			assertEquals("基本户", saved.get("userbankName").asText());
			assertEquals("101", saved.get("fchannelClassifyCode").asText());
			assertEquals(0, saved.get("dataState").asInt());
		}
		String[] base = { "ticket", ticket, "oauthEnvCode", "pc", "fchannelCode", "01" };
		// Each failure has its own msg: an unknown member, missing channel and environment, no
		// session, and a channel code never saved.
		assertEquals("umUserinfoReDomainBean", call(URL + "blessingPointRecharge.json", concat(base, "userinfoCode", "9999")).get("msg").asText());
		assertEquals("UserinfoCode FchannelCode", call(URL + "blessingPointRecharge.json", "ticket", ticket, "userinfoCode", "1001").get("msg").asText());
		assertEquals("userSession", call(URL + "blessingPointRecharge.json", "userinfoCode", "1001", "fchannelCode", "01").get("msg").asText());
		// This request carries fchannelCode twice, 01 from base and then 02, and must still fail
		// with 数据为空.
		assertEquals("数据为空", call(URL + "blessingPointRecharge.json", concat(base, "userinfoCode", "1001", "fchannelCode", "02")).get("msg").asText());
	}

	/**
	 * Builds a new array of base followed by more, leaving base untouched so it can seed several
	 * requests.
	 */
	private static String[] concat(String[] base, String... more) {
		String[] all = java.util.Arrays.copyOf(base, base.length + more.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		return all;
	}

	@Test
	void exchangeRateIsKeptAndShownTimesTheMoney() throws Exception {
		// Another tenant's rate of 9 is saved first, so the 6.5 checked below proves each tenant
		// reads its own.
		String tenantHere = tenant;
		tenant = "another";
		call("/web/dd/falgSetting/saveFalgSetting.json", "flagSettingCode", "exchangerate", "flagSettingPro", "9");
		tenant = tenantHere;
		call("/web/dd/falgSetting/saveFalgSetting.json", "flagSettingCode", "exchangerate", "flagSettingPro", "6.5");
		String[] base = { "ticket", ticket, "oauthEnvCode", "pc", "fchannelCode", "01", "rechargeMoney", "100" };
		int rated = call(URL + "saveblessingPointRecharge.json", concat(base, "userinfoCode", "1001")).get("dataObj").asInt();
		int plain = call(URL + "saveblessingPointRecharge.json", concat(base, "userinfoCode", "2002")).get("dataObj").asInt();
		// The rate is stored as text in partnerCode on the recharge of the quality-type-1 member.
		assertEquals("6.5", recharge(rated).get("partnerCode").asText(), "the tenant's own rate");
		assertEquals("101", recharge(rated).get("fchannelClassifyCode").asText());
		assertTrue(recharge(plain).get("partnerCode").isNull(), "only quality type 1 gets the rate");
		// The listing shows money times the stored rate: 100 × 6.5 = 650 for 1001, while 2002's
		// stays 100.
		JsonNode shown = list("queryBlessingPointDataStatePageRute.json", "dataState", "0");
		for (JsonNode recharge : shown) {
			assertEquals(recharge.get("rechargeId").asInt() == rated ? 650 : 100, recharge.get("rechargeMoney").asDouble());
		}
		assertEquals(2, shown.size());
	}

	@Test
	void batchesReportAndHandBackWhatTheyCannotRecharge() throws Exception {
		// Rows count from 1: row 2 repeats phone 131 of row 1 and row 3's phone 139 has no member;
		// the message keeps the double space between entries and the trailing one.
		JsonNode checked = call(URL + "checkUserByPhone.json", "userStr", "[{'userinfoPhone':'131'},{'userinfoPhone':'131'},{'userinfoPhone':'139'}]".replace("'", "\""));
		assertEquals("第2行131重复  第3行139不存在 ", checked.get("msg").asText());
		JsonNode ok = call(URL + "checkUserByPhone.json", "userStr", "[{\"userinfoPhone\":\"132\"}]").get("dataObj");
		assertEquals("2002", ok.get(0).get("userinfoCode").asText());
		// The first row filters by name, the second by phone, and the second must still resolve to
		// 2002.
		ok = call(URL + "checkUserByPhone.json", "userStr", "[{\"userinfoName\":\"张三\"},{\"userinfoPhone\":\"132\"}]").get("dataObj");
		assertEquals("2002", ok.get(1).get("userinfoCode").asText(), "a row's filters don't carry over to the next");

		String[] base = { "ticket", ticket, "oauthEnvCode", "pc" };
		// Of three rows only the one whose phone 133 has no member comes back; the third row, with
		// no phone, still goes through.
		JsonNode back = call(URL + "blessingPointRechargeBatch.json", concat(base, "cpRechargeDomainStr",
				"[{'userinfoName':'张三','userinfoPhone':'131','fundType':'01','fchannelCode':'01'},{'userinfoName':'王五','userinfoPhone':'133','fundType':'01','fchannelCode':'01'},{'userinfoName':'李四','fundType':'01','fchannelCode':'01'}]".replace("'", "\""))).get("dataObj");
		assertEquals(1, back.size());
		assertEquals("王五", back.get(0).get("userinfoName").asText());
		// 1001's recharge on channel 01 has faccountId A1001, the outer number of its type-101
		// account.
		assertEquals("A1001", list("queryRechargePage.json", "userinfoCode", "1001").get(0).get("faccountId").asText());

		// Voucher V1 is already used, so its row is handed back while V2 is recharged to 2002's
		// account A2002.
		save("rechargeOpcode", "V1");
		back = call(URL + "blessingPointRechargeForAtBatch.json", concat(base, "paramStr",
				"[{'rechargeOpcode':'V1','userinfoName':'李四','fchannelCode':'01'},{'rechargeOpcode':'V2','userinfoName':'李四','fchannelCode':'01'}]".replace("'", "\""))).get("dataObj");
		assertEquals("V1", back.get(0).get("rechargeOpcode").asText());
		assertEquals(1, back.size());
		assertEquals("A2002", list("queryRechargePage.json", "rechargeOpcode", "V2").get(0).get("faccountId").asText());
		back = call(URL + "blessingPointRechargeForAtBatch.json", "oauthEnvCode", "pc", "paramStr", "[{\"userinfoName\":\"李四\",\"fchannelCode\":\"01\"}]").get("dataObj");
		assertEquals(1, back.size(), "a row that fails is handed back");

		// Rows name the member by code or by name; the points recharge books 1001 to its type-103
		// account P1001.
		assertEquals("操作成功", call(URL + "integralRechargeForAtBatch.json", concat(base, "paramStr", "[{\"userinfoCode\":\"2002\"},{\"userinfoName\":\"张三\"}]")).get("dataObj").asText());
		assertEquals("P1001", list("queryJifenRechargePageForAt.json", "userinfoCode", "1001").get(0).get("faccountId").asText());
		// Without a ticket the call reports failure; the 2002 points record read next comes from
		// the earlier successful batch.
		assertFalse(call(URL + "integralRechargeForAtBatch.json", "oauthEnvCode", "pc", "paramStr", "[{\"userinfoCode\":\"2002\"}]").get("success").asBoolean());
		JsonNode points = list("queryJifenRechargePageForAt.json", "userinfoCode", "2002").get(0);
		assertEquals("P2002", points.get("faccountId").asText());
		assertEquals("积分商城", points.get("bankcodeName").asText());
		assertEquals("list is null", call(URL + "integralRechargeForAtBatch.json", "paramStr", "[]").get("msg").asText());
	}

	@Test
	void reviewMovesOnlyFromItsState() throws Exception {
		// Each step moves the state one on, 0 to 1 to 2 to 3, and repeating a step fails because
		// the state has moved past it.
		String[][] steps = { { "submissionExamine.json", "1" }, { "examineBlessingPointSuccess.json", "2" }, { "checkBlessingPoint.json", "3" } };
		int id = save("userinfoCode", "1001");
		for (String[] step : steps) {
			assertTrue(call(URL + step[0], "ticket", ticket, "rechargeId", "" + id, "memo", "好").get("success").asBoolean());
			assertEquals(step[1], recharge(id).get("dataState").asText());
			assertFalse(call(URL + step[0], "ticket", ticket, "rechargeId", "" + id).get("success").asBoolean(), step[0] + " twice");
		}
		JsonNode reviewed = recharge(id);
		assertEquals("u-1001", reviewed.get("rechargeUcode").asText());
		assertEquals("好", reviewed.get("memo").asText());

		// Failing is refused from state 0 and allowed only after submission, where it sets state
		// -1.
		int failed = save("userinfoCode", "1001");
		assertFalse(call(URL + "examineBlessingPointFail.json", "ticket", ticket, "rechargeId", "" + failed).get("success").asBoolean());
		call(URL + "submissionExamine.json", "rechargeId", "" + failed);
		assertTrue(call(URL + "examineBlessingPointFail.json", "ticket", ticket, "rechargeId", "" + failed).get("success").asBoolean());
		assertEquals(-1, recharge(failed).get("dataState").asInt());

		// The ForAt variants act straight from state 0: success sets 2, failure sets -1 and cannot
		// be repeated.
		int at = save("userinfoCode", "1001");
		assertTrue(call(URL + "examineBlessingPointSuccessForAt.json", "ticket", ticket, "rechargeId", "" + at).get("success").asBoolean());
		assertEquals(2, recharge(at).get("dataState").asInt());
		int atFailed = save("userinfoCode", "1001");
		assertTrue(call(URL + "examineBlessingPointFailForAt.json", "ticket", ticket, "rechargeId", "" + atFailed).get("success").asBoolean());
		assertEquals(-1, recharge(atFailed).get("dataState").asInt());
		assertFalse(call(URL + "examineBlessingPointFailForAt.json", "ticket", ticket, "rechargeId", "" + atFailed).get("success").asBoolean());
	}

	@Test
	void voucherNumberIsFreeUntilUsed() throws Exception {
		// An unused voucher answers the text true in dataObj; once used, the call still succeeds
		// but dataObj is null.
		assertEquals("true", call(URL + "checkRechargeOpcode.json", "rechargeOpcode", "V9").get("dataObj").asText());
		save("rechargeOpcode", "V9");
		JsonNode used = call(URL + "checkRechargeOpcode.json", "rechargeOpcode", "V9");
		assertTrue(used.get("success").asBoolean());
		assertTrue(used.get("dataObj").isNull());
	}

	@Test
	void contractVoucherIsStored() throws Exception {
		// The upload is multipart part file with no content type; its bytes are read back from
		// target/files joined with the returned fileUrl.
		JsonNode file = call(multipart(URL + "uploadRechargeFile.json").file(new MockMultipartFile("file", "合同.pdf", null, "pdf".getBytes())), "fileSort", "contract");
		assertEquals("合同.pdf", file.get("fileName").asText());
		assertEquals("pdf", Files.readString(Path.of("target/files", file.get("fileUrl").asText())));
	}

	@Test
	void payChannelsComeWithTheMembersAccounts() throws Exception {
		// Both channels come back, each with the member's outer account of the matching type: 01
		// with A1001, 03 with P1001.
		JsonNode channels = call(URL + "queryChannel.json", "ticket", ticket, "oauthEnvCode", "pc");
		assertEquals(2, channels.size());
		for (JsonNode channel : channels) {
			assertEquals("01".equals(channel.get("fchannelCode").asText()) ? "A1001" : "P1001", channel.get("faccountOuterNo").asText());
		}
		assertNull(call(URL + "queryChannel.json", "oauthEnvCode", "pc"), "no signed-in user");
	}
}
