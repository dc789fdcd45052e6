/*
 * Exercises the goods-file handlers under /web/rs/goodsFile/ through WebTestBase's call and signIn
 * helpers: uploads, the record life cycle from save to delete, and batch adds. Each upload is a
 * multipart request whose single part, named "file", holds the file name's own bytes, so a test
 * can read the stored file back from target/files and compare it with the name. The tests check
 * who owns an upload, which extensions each upload handler takes, and the sort a file is stored
 * under. They expect null where the caller is not signed in or a required parameter is missing.
 */
package cn.com.qj.bff.controller.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import cn.com.qj.bff.WebTestBase;

import com.fasterxml.jackson.databind.JsonNode;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class GoodsFileConTest extends WebTestBase {
	private static final String URL = "/web/rs/goodsFile/";

	/**
	 * Builds the request for the named handler and passes params to call as alternating name,
	 * value pairs; the part's content type is left null.
	 */
	private JsonNode upload(String handler, String name, String... params) throws Exception {
		return call(multipart(URL + handler).file(new MockMultipartFile("file", name, null, name.getBytes())), params);
	}

	@Test
	void imagesAreStoredForTheirOwner() throws Exception {
		// Puts "M0" into the shared cache under the hash "TmTenant-memberCode", field tenant,
		// which the owner check for the platform user below expects.
		SupDisUtil.setMap("TmTenant-memberCode", tenant, "M0");
		String plat = signIn("P1", "plat");
		String seller = signIn("S1", "seller");
		// The four image handlers must behave alike. A platform user's file belongs to the tenant
		// code, a seller's to the seller code, no ticket gives null, and a .txt name throws.
		for (String handler : new String[] { "uploadGoodsFile.json", "uploadGoodsFileForListUpload.json", "uploadGoodsFileForUpload.json", "uploadGoodsFileImg.json" }) {
			JsonNode file = upload(handler, "a.png", "ticket", plat, "fileSort", "goods");
			assertEquals("M0", file.get("fileOwner").asText(), "a plat user's files are the tenant's");
			// The stored content is the file name, so reading "a.png" back from target/files plus
			// fileUrl proves the bytes were written where fileUrl points.
			assertEquals("a.png", Files.readString(Path.of("target/files", file.get("fileUrl").asText())));
			assertEquals("goods", file.get("fileSort").asText());
			// "b.GIF" also checks that an upper-case extension is accepted.
			assertEquals("S1", upload(handler, "b.GIF", "ticket", seller).get("fileOwner").asText());
			assertNull(upload(handler, "a.png"), "not signed in");
			assertThrows(Exception.class, () -> upload(handler, "a.txt", "ticket", seller), handler);
		}
		// ".jpeg" is taken by uploadGoodsFile.json but makes uploadGoodsFileImg.json throw, so
		// these handlers do not share one extension list.
		assertEquals("c.jpeg", upload("uploadGoodsFile.json", "c.jpeg", "ticket", seller).get("fileName").asText());
		assertThrows(Exception.class, () -> upload("uploadGoodsFileImg.json", "c.jpeg", "ticket", seller));
	}

	@Test
	void otherUploadsAreStoredUnderTheirSort() throws Exception {
		// For a signed-in user, uploadGoodsFiles.json stores under the fixed sort FILE_GD whatever
		// the file.
		assertEquals("FILE_GD", upload("uploadGoodsFiles.json", "a.doc", "ticket", signIn("S1", "seller")).get("fileSort").asText());
		assertNull(upload("uploadGoodsFiles.json", "a.doc"), "not signed in");
		// The channel variant needs no ticket and builds the sort from the channel code, so C1
		// gives FILE_C1; without channelCode it answers null.
		assertEquals("FILE_C1", upload("uploadGoodsFilesByChannelCode.json", "a.doc", "channelCode", "C1").get("fileSort").asText());
		assertNull(upload("uploadGoodsFilesByChannelCode.json", "a.doc"), "no channel");
		// These five handlers get no ticket; each must still stamp the test tenant's code and
		// write the bytes under the returned fileUrl.
		for (String handler : new String[] { "uploadGoodsFileFroAt.json", "uploadGoodsFileForPaas.json", "uploadGoodsFileForCms.json", "uploadGoodsFileForBus.json", "uploadGoodsFileFromBrand.json" }) {
			JsonNode file = upload(handler, "b.pdf", "fileSort", "brand");
			assertEquals(tenant, file.get("tenantCode").asText());
			assertEquals("b.pdf", Files.readString(Path.of("target/files", file.get("fileUrl").asText())), handler);
		}
	}

	@Test
	void goodsFileRecordsAreSavedReadUpdatedQueriedAndDeleted() throws Exception {
		// saveGoodsFile answers the new id in dataObj. The second record, for G2, makes the
		// unfiltered page total 2.
		int id = call(URL + "saveGoodsFile.json", "goodsCode", "G1", "fileName", "正面.png").get("dataObj").asInt();
		call(URL + "saveGoodsFile.json", "goodsCode", "G2", "fileName", "背面.png");
		assertEquals(tenant, call(URL + "getGoodsFile.json", "goodsFileId", "" + id).get("tenantCode").asText());
		assertTrue(call(URL + "updateGoodsFile.json", "goodsFileId", "" + id, "fileUrl", "/x.png").get("success").asBoolean());
		assertEquals("/x.png", call(URL + "getGoodsFile.json", "goodsFileId", "" + id).get("fileUrl").asText());

		assertEquals(2, call(URL + "queryGoodsFilePage.json").get("total").asInt());
		// An exact fileName filter of "正面" matches nothing, because the saved name is "正面.png".
		// Only exportFuzzy=true lets the partial text match, giving 1.
		assertEquals(0, call(URL + "queryGoodsFilePage.json", "fileName", "正面").get("total").asInt());
		assertEquals(1, call(URL + "queryGoodsFilePage.json", "fileName", "正面", "exportFuzzy", "true").get("total").asInt());

		// The state change is conditional on oldDataState: 0 to 1 succeeds once, and the repeat
		// fails because the record is then in state 1.
		assertTrue(call(URL + "updateGoodsFileState.json", "goodsFileId", "" + id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertFalse(call(URL + "updateGoodsFileState.json", "goodsFileId", "" + id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		assertTrue(call(URL + "deleteGoodsFile.json", "goodsFileId", "" + id).get("success").asBoolean());
		assertNull(call(URL + "getGoodsFile.json", "goodsFileId", "" + id));
	}

	@Test
	void goodsFilesAreAddedInBatches() throws Exception {
		// paramStr carries two records for G1 and paramGoods one for G2, so a successful signed-in
		// call takes the total from 0 to 3.
		String files = "[{\"goodsCode\":\"G1\",\"fileName\":\"1.png\"},{\"goodsCode\":\"G1\",\"fileName\":\"2.png\"}]";
		String goods = "[{\"goodsCode\":\"G2\",\"fileName\":\"3.png\"}]";
		String ticket = signIn("S1", "seller");
		assertTrue(call(URL + "addGoodsFiles.json", "ticket", ticket, "paramStr", files, "paramGoods", goods).get("success").asBoolean());
		assertEquals(3, call(URL + "queryGoodsFilePage.json").get("total").asInt());
		// Without a ticket, or without paramStr, the call fails and adds nothing; the total stays
		// 3.
		assertFalse(call(URL + "addGoodsFiles.json", "paramStr", files, "paramGoods", goods).get("success").asBoolean(), "not signed in");
		assertFalse(call(URL + "addGoodsFiles.json", "ticket", ticket).get("success").asBoolean(), "no paramStr");
		assertEquals(3, call(URL + "queryGoodsFilePage.json").get("total").asInt());
		// paramGoods is optional: paramStr alone adds its two records, making 5.
		assertTrue(call(URL + "addGoodsFiles.json", "ticket", ticket, "paramStr", files).get("success").asBoolean(), "no paramGoods");
		assertEquals(5, call(URL + "queryGoodsFilePage.json").get("total").asInt());
	}
}
