/*
 * Drives the Spring-injected TmTmsceneSysappService through save, batch save, update, read,
 * conditional state changes, a paged query, and deletes by id and by tenant plus code. Every
 * record carries the test tenant, and the query filters by that tenant, so its totals count only
 * the records saved here.
 */
package cn.com.qj.bff.service.tm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.WebTestBase;
import cn.com.qj.bff.domain.tm.TmTmsceneSysappDomain;
import cn.com.qj.bff.domain.tm.TmTmsceneSysappReDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TmTmsceneSysappServiceTest extends WebTestBase {
	@Autowired
	private TmTmsceneSysappService service;

	private TmTmsceneSysappDomain domain(String code) {
		TmTmsceneSysappDomain domain = new TmTmsceneSysappDomain();
		domain.setTenantCode(tenant);
		domain.setTmsceneSysappCode(code);
		domain.setSysappName("应用" + code);
		return domain;
	}

	@Test
	void linksAreSavedReadUpdatedQueriedAndDeleted() {
		// The new record's id comes back in the result's dataObj, cast to Integer.
		Integer id = (Integer) service.saveTmsceneSysapp(domain("A")).getDataObj();
		assertTrue(service.saveTmsceneSysappBatch(List.of(domain("B"), domain("C"))).isSuccess());
		// The update carries only the id and a new name. The check that the code is still "A"
		// shows that fields left null do not overwrite stored ones.
		TmTmsceneSysappDomain update = new TmTmsceneSysappDomain();
		update.setTmsceneSysappId(id);
		update.setSysappName("新名");
		assertTrue(service.updateTmsceneSysapp(update).isSuccess());
		TmTmsceneSysappReDomain got = service.getTmsceneSysapp(id);
		assertEquals("新名", got.getSysappName());
		assertEquals("A", got.getTmsceneSysappCode());

		// Arguments are id, new state, expected old state and an extra map. 0 to 1 succeeds; the
		// next call still expects 0 and fails, so the state stays 1.
		assertTrue(service.updateTmsceneSysappState(id, 1, 0, null).isSuccess());
		assertFalse(service.updateTmsceneSysappState(id, 2, 0, null).isSuccess(), "only from the old state");
		assertEquals(1, service.getTmsceneSysapp(id).getDataState());

		Map<String, Object> query = new HashMap<String, Object>();
		query.put("tenantCode", tenant);
		// A, B and C give 3.
		assertEquals(3, service.queryTmsceneSysappPage(query).getTotal());

		// The by-code variants find a record by tenant and code instead of id.
		assertTrue(service.updateTmsceneSysappStateByCode(tenant, "B", 1, 0, null).isSuccess());
		assertEquals(1, service.getTmsceneSysappByCode(tenant, "B").getDataState());
		assertTrue(service.deleteTmsceneSysappByCode(tenant, "B").isSuccess());
		assertNull(service.getTmsceneSysappByCode(tenant, "B"));
		assertTrue(service.deleteTmsceneSysapp(id).isSuccess());
		assertNull(service.getTmsceneSysapp(id));
		// After B is deleted by code and A by id, only C is left.
		assertEquals(1, service.queryTmsceneSysappPage(query).getTotal());
	}
}
