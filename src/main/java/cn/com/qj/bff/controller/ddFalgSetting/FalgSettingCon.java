/*
 * Spring MVC controller that serves JSON endpoints for creating, reading, updating, deleting,
 * listing and re-caching flag setting records, passing every read and write to
 * DdFalgSettingService. Most write handlers overwrite the tenant code with the one taken from the
 * request before delegating. Some handlers also stamp channel and member fields, taken from the
 * user session, DisChannelService or BaseInterUtil. Several handlers work as upserts: they look up
 * an existing record by fixed code and type, or by id, then choose between save and update. Query
 * handlers build a filter map from the request with inherited helpers and add fixed keys such as
 * type, scope or DATA_STATE.
 */
package cn.com.qj.bff.controller.ddFalgSetting;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.um.MemQua;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.util.Constant;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dd/falgSetting", name="系统变量服务")
public class FalgSettingCon extends SpringmvcController {
    /**
     * Prefix for every log key in this class; for example CODE + ".saveFalgSetting" gives
     * "dd.falgSetting.con.saveFalgSetting".
     */
    private static String CODE = "dd.falgSetting.con";

	/**
	 * Supplies the context name that the inherited SpringmvcController asks for.
	 */
	@Override
    protected String getContext() {
        return "falgSetting";
    }
	
	/**
	 * Used only by updateFalgSettingByPaydate, to resolve the channel code of a member who is not
	 * a retailer.
	 */
	@Autowired
    private DisChannelService disChannelService;

	/**
	 * Every handler passes its persistence and cache work to this service.
	 */
	@Autowired
    private DdFalgSettingService ddFalgSettingService;
	
	
    /**
	 * 增加系统变量服务
	 */
	@RequestMapping(value = "saveFalgSetting.json", name = "增加系统变量服务")
	@ResponseBody
	public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		// A null domain gets an ERRORCODE bean with message "null" and never reaches the service.
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".saveFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code always comes from the request and replaces any tenantCode the client
		// sent, so the saved record is scoped to the caller's tenant.
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
	}
	
	/**
	 * 获取系统变量服务信息
	 */
	@RequestMapping(value = "getFalgSetting.json", name = "获取系统变量服务信息")
	@ResponseBody
	public DdFalgSettingReDomain getFalgSetting(String flagSettingId) {
		// A blank id returns null, giving an empty body rather than the error bean the other
		// handlers use.
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".getFalgSetting", "param is null");
			return null;
		}
		// The id arrives as a String; Integer.valueOf turns "12" into 12 but throws
		// NumberFormatException on input such as "12a", which is not caught here.
		return ddFalgSettingService.getFalgSetting(Integer.valueOf(flagSettingId));
	}

	
	/**
	 * 更新系统变量服务
	 */
	@RequestMapping(value = "updateFalgSetting.json", name = "更新系统变量服务")
	@ResponseBody
	public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".updateFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in saveFalgSetting, the tenant comes from the request, not from the client payload.
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
	}
	
	/**
	 * 查询系统变量服务分页列表
	 */
	@RequestMapping(value = "queryFalgSettingPageByOc.json", name = "查询系统变量服务分页列表")
	@ResponseBody
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageByOc(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		// order and fuzzy are flags for the service query; fuzzy is false here, unlike in
		// queryFalgSettingPage, and channelCode is removed so the result is not narrowed to one
		// channel.
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", false);
			param.remove("channelCode");
		}
		// Type and scope are forced to "oc" after the request values are read, so this endpoint
		// cannot list records of other types.
		param.put("flagSettingType", "oc");
		param.put("flagSettingScope", "oc");
		return ddFalgSettingService.queryFalgSettingPage(param);
	}
	
	
	/**
	 * 删除系统变量服务
	 */
	
	@RequestMapping(value = "deleteFalgSetting.json", name = "删除系统变量服务")
	@ResponseBody
	public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".deleteFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Deletion is by numeric id only, and uses the same String-to-Integer conversion, so a
		// non-numeric id throws.
		return ddFalgSettingService.deleteFalgSetting(Integer.valueOf(flagSettingId));
	}
	
	
	/**
	 * 查询系统变量服务分页列表
	 */
	@RequestMapping(value = "queryFalgSettingPage.json", name = "查询系统变量服务分页列表")
	@ResponseBody
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(HttpServletRequest request) {
		// Uses makeMapParam, whereas every other query handler here uses assemMapParam; with fuzzy
		// true and no fixed type or scope, this is the general listing across all types.
		Map<String,Object> param = makeMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.remove("channelCode");
		}
		return ddFalgSettingService.queryFalgSettingPage(param);
	}
	
	
	/**
	 * 更新系统变量服务状态
	 */
	
	@RequestMapping(value = "updateFalgSettingState.json", name = "更新系统变量服务状态")
	@ResponseBody
	public HtmlJsonReBean updateFalgSettingState(String flagSettingId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(flagSettingId)) {
			this.logger.error(CODE + ".updateFalgSettingState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// dataState and oldDataState are Integer request parameters that are passed through
		// unchecked, and each is null when the request omits it.
		return ddFalgSettingService.updateFalgSettingState(Integer.valueOf(flagSettingId), dataState, oldDataState);
	}
	
	
	/**
	 * DDFalg加载CACHE
	 */
	@RequestMapping(value = "queryDDFalgLoadCache.json", name = "DDFalg加载CACHE")
	@ResponseBody
	public HtmlJsonReBean queryDDFalgLoadCache() {
		// Asks the service to load the flag settings into its cache and returns the service's
		// result bean as is.
		return ddFalgSettingService.queryFalgSettingCache();
	}

	/**
	 * DDFalg加载CACHE(订单节点)
	 */
	@RequestMapping(value = "queryOrderNodeCache.json", name = "DDFalg加载CACHE(订单节点)")
	@ResponseBody
	public HtmlJsonReBean queryOrderNodeCache() {
		// Calls the same service method as queryDDFalgLoadCache, so both URLs trigger the same
		// load.
		return ddFalgSettingService.queryFalgSettingCache();
	}

		
	/**
	 * 查询系统变量服务分页列表
	 */
	@RequestMapping(value = "queryFalgSettingPageForAt.json", name = "查询系统变量服务分页列表")
	@ResponseBody
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPageForAt(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		// The listing is pinned to the code and type pair "dateTime", the same pair that
		// saveFalgSettingForAt writes.
		param.put("flagSettingCode", "dateTime");
		param.put("flagSettingType", "dateTime");
		return ddFalgSettingService.queryFalgSettingPage(param);
	}		
	
	/**
	 * 增加/修改系统变量服务
	 */
	@RequestMapping(value = "updateFalgSettingForAt.json", name = "增加/修改系统变量服务")
	@ResponseBody
	public HtmlJsonReBean saveFalgSettingForAt(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".saveFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		} 
		// The lookup map is built fresh instead of from the request, so only tenant, code and type
		// filter it; it finds the tenant's existing "dateTime" records, if there are any.
		Map<String,Object> params = new HashMap<String,Object>();  
		params.put("flagSettingCode", "dateTime");
		params.put("flagSettingType", "dateTime");
		params.put("tenantCode", getTenantCode(request));
		List<DdFalgSettingReDomain> list = ddFalgSettingService.queryFalgSettingPage(params).getList();
		// An empty list means insert. flagSettingPro2 is set to "1" only on this path; the update
		// path passes on whatever the client sent for it.
		if(list.size()==0){
			ddFalgSettingDomain.setFlagSettingCode("dateTime");
			ddFalgSettingDomain.setFlagSettingType("dateTime");
			ddFalgSettingDomain.setFlagSettingPro2("1");
			// A blank flagSettingInfo defaults to "1" on both paths; for example, an empty info
			// field is saved as "1".
			if(StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())){
				ddFalgSettingDomain.setFlagSettingInfo("1");
			}
			ddFalgSettingDomain.setTenantCode(getTenantCode(request));
			return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
		}else{
			// When several records match, the first is used. Its id is copied onto the incoming
			// domain, so the update targets that record whatever id the client supplied.
			DdFalgSettingReDomain ddFalgSettingReDomain=list.get(0);//有多个暂时拿第一个
			ddFalgSettingDomain.setFlagSettingId(ddFalgSettingReDomain.getFlagSettingId());
			logger.info(CODE + "saveFalgSettingForAt.json:DdFalgSettingReDomain=", JsonUtil.buildNormalBinder().toJson(ddFalgSettingReDomain));
			ddFalgSettingDomain.setFlagSettingCode("dateTime");
			ddFalgSettingDomain.setFlagSettingType("dateTime");
			if(StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())){
				ddFalgSettingDomain.setFlagSettingInfo("1");
			}
			ddFalgSettingDomain.setTenantCode(getTenantCode(request));
			return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
		}
	}
	
	
	/**
	 * 获取订单时效性
	 */
	@RequestMapping(value = "getFalgSettingForPaydate.json", name = "查询订单时效性")
	@ResponseBody
	public DdFalgSettingReDomain queryFalgSettingForPaydate(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Filters on code "paydate", scope "oc" and DATA_STATE 0. The upper-case DATA_STATE key is
		// passed as written, unlike the camelCase keys.
		param.put("flagSettingCode", "paydate");
		param.put("flagSettingScope", "oc");
		param.put("DATA_STATE", 0);
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
		// Only the first matching row is returned; a null result or an empty list gives an empty
		// body.
		if(null !=ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())){
			return ddFalgSettingReDomainSupQueryResult.getList().get(0);
		}
		return null;
	}
	
	/**
	 * 增加系统变量服务（订单时效性）
	 */
	@RequestMapping(value = "saveFalgSettingByPaydate.json", name = "增加系统变量服务（订单时效性）")
	@ResponseBody
	public HtmlJsonReBean saveFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".saveFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		// Channel, tenant, scope and member fields are stamped from the request and session and
		// replace client values; memberMcode is the user's pcode and memberMname the company name.
		ddFalgSettingDomain.setChannelCode(getNowChannel(request));
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		ddFalgSettingDomain.setFlagSettingScope("oc");
		ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
		ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
		return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
	}
	
	
	/**
	 * 更新系统变量服务（订单时效性）
	 */
	@RequestMapping(value = "updateFalgSettingByPaydate.json", name = "更新系统变量服务（订单时效性）")
	@ResponseBody
	public HtmlJsonReBean updateFalgSettingByPaydate(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain) {
			this.logger.error(CODE + ".updateFalgSetting", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		// The channel is cleared first, so a retailer's record is updated with a null channel, and
		// anyone else gets the channel looked up below.
		ddFalgSettingDomain.setChannelCode(null);
		
		// The quality value is checked as a string that contains the retailer code; only members
		// without that code trigger the channel lookup.
		if(!userSession.getUserinfoQuality().contains(MemQua.RETAILER.getCode())){
			Map<String,Object> map = new HashMap<String,Object>();  
		    map.put("tenantCode", getTenantCode(request));
		    map.put("memberCode", userSession.getUserPcode());
		    // The same user pcode is sent as both memberCode and memberMcode to look up that
		    // member's channel.
		    map.put("memberMcode", userSession.getUserPcode());
		    //获取供应商的渠道
		    String channelCode = disChannelService.queryChannelCode(map);
		    logger.info(CODE + ".updateFalgSetting", "param is null"+channelCode);
		    ddFalgSettingDomain.setChannelCode(channelCode);
			
		}
		
		// Tenant and member are stamped after the channel decision, the same way for both kinds of
		// member.
		ddFalgSettingDomain.setTenantCode(getTenantCode(request));
		ddFalgSettingDomain.setMemberMcode(userSession.getUserPcode());
		ddFalgSettingDomain.setMemberMname(userSession.getMerberCompname());
		return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);
	}
	
	
	/**
	 * 获取订单时效性
	 */
	@RequestMapping(value = "getFalgSettingByPaydate.json", name = "查询订单时效性")
	@ResponseBody
	public DdFalgSettingReDomain getFalgSettingByPaydate(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		UserSession userSession = getUserSession(request);
		// Unlike queryFalgSettingForPaydate, no code or scope is fixed: the filter is the caller's
		// member pcode, DATA_STATE 0 and whatever the request carries, and the first row wins.
		param.put("memberMcode", userSession.getUserPcode());
		param.put("DATA_STATE", 0);
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(param);
		if(null !=ddFalgSettingReDomainSupQueryResult && !ListUtil.isEmpty(ddFalgSettingReDomainSupQueryResult.getList())){
			return ddFalgSettingReDomainSupQueryResult.getList().get(0);
		}
		return null;
	}
	

	/**
	 * 获取订单菜单栏
	 */
	@RequestMapping(value = "queryOrderMenuBar.json", name = "获取订单菜单栏")
	@ResponseBody
	public HtmlJsonReBean queryOrderMenuBar(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		param.put("flagSettingCode", "orderMenuBar");
		param.put("flagSettingType", "orderMenuBar");
		// The first query uses the caller's own filters. If it returns nothing, the same map is
		// queried again with tenantCode replaced by a fixed code.
		SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingService.queryFalgSettingPage(param);
		if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
			param.put("tenantCode", "00000000");
			queryResult = ddFalgSettingService.queryFalgSettingPage(param);
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map =new HashMap<String, Object>();
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
			// Each configured row becomes one tab, in the order the service returns them:
			// flagSettingInfo is the title and flagSettingPro the dataState.
			for (DdFalgSettingReDomain ddFalgSettingReDomain : queryResult.getList()) {
				map =new HashMap<String, Object>();
				map.put("title", ddFalgSettingReDomain.getFlagSettingInfo());
				map.put("dataState", ddFalgSettingReDomain.getFlagSettingPro());
				list.add(map);
			}
		}else{
			// 未配置时使用默认菜单栏
			map.put("title", "全部");
			// The "all" tab uses an empty string as its dataState, while the tabs below use
			// integers, so clients receive mixed value types.
			map.put("dataState", "");
			list.add(map);
			
			// The default tabs map pending payment, pending shipment, shipped, completed and
			// cancelled to dataState 1, 2, 3, 4 and -1.
			map =new HashMap<String, Object>();
			map.put("title", "待付款");
			map.put("dataState", 1);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "待发货");
			map.put("dataState", 2);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "已发货");
			map.put("dataState", 3);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "已完成");
			map.put("dataState", 4);
			list.add(map);
			map =new HashMap<String, Object>();
			map.put("title", "已取消");
			map.put("dataState", -1);
			list.add(map);
			
		}
		// The tab list is wrapped as the data payload of a success bean.
		return new HtmlJsonReBean(list);
	}
	
	/**
	 * 新增或者更新订单配置
	 */
	@RequestMapping(value = "saveUpdateFalgSetting.json", name = "新增或者更新订单配置")
	@ResponseBody
	public HtmlJsonReBean saveUpdateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		// Both a null domain and a blank flagSettingInfo are rejected, and the received domain is
		// logged as JSON.
		if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
			logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// A missing id means insert; the tenant comes from the request and type and scope are
		// forced to "oc".
		if (null == ddFalgSettingDomain.getFlagSettingId()) {
			ddFalgSettingDomain.setTenantCode(getTenantCode(request));
			ddFalgSettingDomain.setFlagSettingType("oc");
			ddFalgSettingDomain.setFlagSettingScope("oc");
			return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
		} else {
			// With an id, the stored record is loaded and only its flagSettingInfo is replaced, so
			// any other fields in the request are ignored on update.
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
			if (null == ddFalgSettingReDomain) {
				logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
				// An unknown id returns an error whose message ends with that id.
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
			}

			ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
			return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
		}
	}

	/**
	 * Same flow as saveUpdateFalgSetting, except that tenant and channel come from BaseInterUtil
	 * and memberMcode is the member code of that channel's model.
	 */
	@RequestMapping(value = "saveUpdateOrderNodeSetting.json", name = "新增或者更新订单配置(订单节点)")
	@ResponseBody
	public HtmlJsonReBean saveUpdateOrderNodeSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
			logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		String channelCode=BaseInterUtil.getChannelCode(request);
		String tenantCode=BaseInterUtil.getTenantCode(request);
		// All three values are resolved before the branch, so the insert and update paths use the
		// same channel, tenant and member.
		String memberCode=BaseInterUtil.getChannelModel(channelCode, tenantCode).getMemberCode();
		if (null == ddFalgSettingDomain.getFlagSettingId()) {
			ddFalgSettingDomain.setTenantCode(tenantCode);
			ddFalgSettingDomain.setChannelCode(channelCode);
			ddFalgSettingDomain.setMemberMcode(memberCode);
			// goodsClass is set to Constant.BBC on both insert and update.
			ddFalgSettingDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingDomain.setFlagSettingType("oc");
			ddFalgSettingDomain.setFlagSettingScope("oc");
			return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
		} else {
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
			if (null == ddFalgSettingReDomain) {
				logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
			}

			// On update, the stored record's channel, member and goods class are stamped again
			// from the current request along with the new info, while tenant, type and scope keep
			// their stored values.
			ddFalgSettingReDomain.setChannelCode(channelCode);
			ddFalgSettingReDomain.setMemberMcode(memberCode);
			ddFalgSettingReDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
			return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
		}
	}
	
	/**
	 * 订单节点周期设置-收货后保存
	 */
	@RequestMapping(value = "saveUpdateOrderNodeSettingForRecieve.json", name = "订单节点周期设置-收货后保存")
	@ResponseBody
	public HtmlJsonReBean saveUpdateOrderNodeSettingForRecieve(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		// Steps are identical to saveUpdateOrderNodeSetting; nothing here sets flagSettingCode, so
		// which node setting is written depends on the fields the client sends.
		if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
			logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		String channelCode=BaseInterUtil.getChannelCode(request);
		String tenantCode=BaseInterUtil.getTenantCode(request);
		// memberCode comes from the channel model for this channel and tenant pair, and both
		// branches below use it.
		String memberCode=BaseInterUtil.getChannelModel(channelCode, tenantCode).getMemberCode();
		if (null == ddFalgSettingDomain.getFlagSettingId()) {
			ddFalgSettingDomain.setTenantCode(tenantCode);
			ddFalgSettingDomain.setChannelCode(channelCode);
			ddFalgSettingDomain.setMemberMcode(memberCode);
			ddFalgSettingDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingDomain.setFlagSettingType("oc");
			ddFalgSettingDomain.setFlagSettingScope("oc");
			return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
		} else {
			// The update loads the stored record by id and copies only channel, member, goods
			// class and info onto it.
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
			if (null == ddFalgSettingReDomain) {
				logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
			}

			ddFalgSettingReDomain.setChannelCode(channelCode);
			ddFalgSettingReDomain.setMemberMcode(memberCode);
			ddFalgSettingReDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
			return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
		}
	}
	
	/**
	 * 订单节点周期设置-发货后保存
	 */
	@RequestMapping(value = "saveUpdateOrderNodeSettingForSend.json", name = "订单节点周期设置-发货后保存")
	@ResponseBody
	public HtmlJsonReBean saveUpdateOrderNodeSettingForSend(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
		// Also the same steps as saveUpdateOrderNodeSetting; the code and other identifying fields
		// come only from the client domain.
		if (null == ddFalgSettingDomain || StringUtils.isBlank(ddFalgSettingDomain.getFlagSettingInfo())) {
			logger.error(CODE + ".saveUpdateFalgSetting", JsonUtil.buildNormalBinder().toJson(ddFalgSettingDomain));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		String channelCode=BaseInterUtil.getChannelCode(request);
		String tenantCode=BaseInterUtil.getTenantCode(request);
		// Channel, tenant and member are resolved once from the request before the insert or
		// update decision.
		String memberCode=BaseInterUtil.getChannelModel(channelCode, tenantCode).getMemberCode();
		if (null == ddFalgSettingDomain.getFlagSettingId()) {
			ddFalgSettingDomain.setTenantCode(tenantCode);
			ddFalgSettingDomain.setChannelCode(channelCode);
			ddFalgSettingDomain.setMemberMcode(memberCode);
			ddFalgSettingDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingDomain.setFlagSettingType("oc");
			ddFalgSettingDomain.setFlagSettingScope("oc");
			return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);
		} else {
			// An id that matches no stored record returns an error bean, and nothing is written.
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingService.getFalgSetting(ddFalgSettingDomain.getFlagSettingId());
			if (null == ddFalgSettingReDomain) {
				logger.error(CODE + ".saveUpdateFalgSetting", ddFalgSettingDomain.getFlagSettingId());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到配置——" + ddFalgSettingDomain.getFlagSettingId());
			}

			// As in the other node-setting handlers, only channel, member, goods class and info
			// change on the stored record.
			ddFalgSettingReDomain.setChannelCode(channelCode);
			ddFalgSettingReDomain.setMemberMcode(memberCode);
			ddFalgSettingReDomain.setGoodsClass(Constant.BBC);
			ddFalgSettingReDomain.setFlagSettingInfo(ddFalgSettingDomain.getFlagSettingInfo());
			return ddFalgSettingService.updateFalgSetting(ddFalgSettingReDomain);
		}
	}
}
