/*
 * Maps system variable operations to gateway calls. Each method builds a PostParamMap with its
 * dd.falgSetting API code, adds IDs or the domain, and sends it through the shared
 * htmlIBaseService. Write calls return the gateway's reply bean, queries return typed domains or
 * page results, and a blank gateway reply becomes null in every case.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 系统变量 服务接口
 */
@Repository
public class DdFalgSettingService extends SupperFacade {

	/**
	 * 新增 系统变量
	 */
	public HtmlJsonReBean saveFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.saveFalgSetting");
		pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新 系统变量
	 */
	public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSetting");
		// The same key is used as in save, so both calls send the domain the same way.
		pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新状态 系统变量
	 */
	public HtmlJsonReBean updateFalgSettingState(Integer flagSettingId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSettingState");
		// The old state is sent along with the new one so the gateway can match the current state
		// before it changes.
		pmap.putParam("flagSettingId", flagSettingId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 系统变量分页查询
	 */
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingPage");
		pmap.putParamToJson("map", map);
		// Each row of the page is mapped to DdFalgSettingReDomain, which adds no fields to the
		// base record.
		return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}

	/**
	 * 依据Id查询系统变量
	 */
	public DdFalgSettingReDomain getFalgSetting(Integer flagSettingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.getFalgSetting");
		pmap.putParam("flagSettingId", flagSettingId);
		// Returns null when the gateway reply is blank.
		return (DdFalgSettingReDomain) htmlIBaseService.senReObject(pmap, DdFalgSettingReDomain.class);
	}

	/**
	 * 删除系统变量
	 */
	public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.deleteFalgSetting");
		pmap.putParam("flagSettingId", flagSettingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 系统变量加载缓存
	 */
	public HtmlJsonReBean queryFalgSettingCache() {
		// No parameters are added, so the body is just
		// apiCode=dd.falgSetting.queryFalgSettingCache.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingCache");
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
