/*
 * Maps each recharge operation to one gateway call. Each method names its API code in a new
 * PostParamMap, adds its arguments, and passes the map to htmlIBaseService, choosing the send
 * method by the reply type it needs.
 */
package cn.com.qj.bff.service.cp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeDomain;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 充值 服务接口
 */
@Repository
public class CpRechargeService extends SupperFacade {

	/**
	 * 新增 充值
	 */
	public HtmlJsonReBean saveRecharge(CpRechargeDomain cpRechargeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.saveRecharge");
		// The whole domain goes under the one key cpRechargeDomain, which the gateway expects for
		// this call.
		pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新 充值
	 */
	public HtmlJsonReBean updateRecharge(CpRechargeDomain cpRechargeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.updateRecharge");
		pmap.putParamToJson("cpRechargeDomain", cpRechargeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新状态 充值
	 */
	public HtmlJsonReBean updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.updateRechargeState");
		// Null arguments are dropped by send, so a null ID or state is simply not sent rather than
		// sent as empty.
		pmap.putParam("rechargeId", rechargeId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 充值分页查询
	 */
	public SupQueryResult<CpRechargeReDomain> queryRechargePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.queryRechargePage");
		pmap.putParamToJson("map", map);
		// Replies come back as a page result whose rows are typed as CpRechargeReDomain.
		return htmlIBaseService.sendReSupObject(pmap, CpRechargeReDomain.class);
	}

	/**
	 * 依据Id查询充值
	 */
	public CpRechargeReDomain getRecharge(Integer rechargeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.getRecharge");
		pmap.putParam("rechargeId", rechargeId);
		// The cast cannot fail on the mapped type, but a blank reply returns null.
		return (CpRechargeReDomain) htmlIBaseService.senReObject(pmap, CpRechargeReDomain.class);
	}

	/**
	 * 删除充值
	 */
	public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.deleteRecharge");
		pmap.putParam("rechargeId", rechargeId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
