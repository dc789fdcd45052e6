/*
 * Forwards create, update, state-change, query and delete requests for tmsceneSysapp records to a
 * remote service and keeps no storage of its own. Every method builds a PostParamMap named by an
 * operation string, tm.tmsceneSysapp plus the method's own name. It adds the arguments under fixed
 * keys and passes the map to the htmlIBaseService inherited from SupperFacade. Writes return an
 * HtmlJsonReBean, the page query returns a SupQueryResult, and single lookups return a cast
 * TmTmsceneSysappReDomain. No state is kept between calls, so the methods may be called in any
 * order.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.tm.TmTmsceneSysappDomain;
import cn.com.qj.bff.domain.tm.TmTmsceneSysappReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 应用系统关联 服务接口
 */
@Repository
public class TmTmsceneSysappService extends SupperFacade {

	/**
	 * 新增 应用系统关联
	 */
	public HtmlJsonReBean saveTmsceneSysapp(TmTmsceneSysappDomain tmTmsceneSysappDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.saveTmsceneSysapp");
		// The domain object goes through putParamToJson rather than putParam, so it is sent as one
		// JSON value under the key tmTmsceneSysappDomain; renaming that key changes the request
		// that is sent.
		pmap.putParamToJson("tmTmsceneSysappDomain", tmTmsceneSysappDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 新增 批量保存 应用系统关联
	 */
	public HtmlJsonReBean saveTmsceneSysappBatch(List<TmTmsceneSysappDomain> tmTmsceneSysappDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.saveTmsceneSysappBatch");
		// The whole list is packed as a single JSON value, so a batch of any size is sent in one
		// call.
		pmap.putParamToJson("tmTmsceneSysappDomainList", tmTmsceneSysappDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新 应用系统关联
	 */
	public HtmlJsonReBean updateTmsceneSysapp(TmTmsceneSysappDomain tmTmsceneSysappDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.updateTmsceneSysapp");
		pmap.putParamToJson("tmTmsceneSysappDomain", tmTmsceneSysappDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新状态 应用系统关联
	 */
	public HtmlJsonReBean updateTmsceneSysappState(Integer tmsceneSysappId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.updateTmsceneSysappState");
		// The id and both states are added with putParam, while the extra map goes through
		// putParamToJson; the expected old state travels alongside the new one.
		pmap.putParam("tmsceneSysappId", tmsceneSysappId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);

	}

	/**
	 * 应用系统关联分页查询
	 */
	public SupQueryResult<TmTmsceneSysappReDomain> queryTmsceneSysappPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.queryTmsceneSysappPage");
		pmap.putParamToJson("map", map);
		// This method has no other parameter, so any paging or filter values must be inside map;
		// the class argument lets sendReSupObject type the returned rows as
		// TmTmsceneSysappReDomain.
		return htmlIBaseService.sendReSupObject(pmap, TmTmsceneSysappReDomain.class);
	}

	/**
	 * 依据Id查询应用系统关联
	 */
	public TmTmsceneSysappReDomain getTmsceneSysapp(Integer tmsceneSysappId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.getTmsceneSysapp");
		pmap.putParam("tmsceneSysappId", tmsceneSysappId);
		// The result of senReObject is cast, so the class argument and the cast must name the same
		// type.
		return (TmTmsceneSysappReDomain) htmlIBaseService.senReObject(pmap, TmTmsceneSysappReDomain.class);
	}

	/**
	 * 删除应用系统关联
	 */
	public HtmlJsonReBean deleteTmsceneSysapp(Integer tmsceneSysappId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.deleteTmsceneSysapp");
		pmap.putParam("tmsceneSysappId", tmsceneSysappId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新状态应用系统关联
	 */
	public HtmlJsonReBean updateTmsceneSysappStateByCode(String tenantCode, String tmsceneSysappCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramMap) {
		// Unlike updateTmsceneSysappState, the record is addressed by tenantCode plus
		// tmsceneSysappCode instead of a numeric id, and paramMap is still sent under the key map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"tm.tmsceneSysapp.updateTmsceneSysappStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("tmsceneSysappCode", tmsceneSysappCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", paramMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 依据Code查询应用系统关联
	 */
	public TmTmsceneSysappReDomain getTmsceneSysappByCode(String tenantCode, String tmsceneSysappCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.getTmsceneSysappByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("tmsceneSysappCode", tmsceneSysappCode);
		return (TmTmsceneSysappReDomain) htmlIBaseService.senReObject(pmap, TmTmsceneSysappReDomain.class);
	}

	/**
	 * 依据Code删除应用系统关联
	 */
	public HtmlJsonReBean deleteTmsceneSysappByCode(String tenantCode, String tmsceneSysappCode) {
		// The same tenantCode and tmsceneSysappCode pair as in getTmsceneSysappByCode selects the
		// record to delete.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tmsceneSysapp.deleteTmsceneSysappByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("tmsceneSysappCode", tmsceneSysappCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
