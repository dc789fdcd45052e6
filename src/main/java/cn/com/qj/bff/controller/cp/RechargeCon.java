/*
 * Exposes recharge records through JSON endpoints: create, read, update and delete by id, paged
 * queries, a review flow that moves a record between data states, and several batch imports.
 * Several offline-recharge paths end in blessingPointRechargeCom. It fills operator, tenant and
 * user fields from the session and the user service, finds the inbound payment channel by code
 * through queryChannel, merges channel and request properties into a fresh CpRechargeDomain and
 * saves it. The batch endpoints first resolve each row's user and fund account through
 * vdFaccountService.queryOuterFaccount. queryPayChannel and getVd build the channel list shown to
 * a member, pairing each channel with a matching account.
 */
package cn.com.qj.bff.controller.cp;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeDomain;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.pte.PtePtfchannelService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 充值功能接口
 * 
 */
@Controller
@RequestMapping(value = "/web/cp/recharge", name = "充值")
public class RechargeCon extends SpringmvcController {
	/**
	 * Prefix for log keys; each log call appends a method name to it, such as ".saveRecharge".
	 */
	private static String CODE = "cp.recharge.con";

	/**
	 * Backs every recharge read, write, page query and state change in this controller.
	 */
	@Autowired
	private CpRechargeService cpRechargeService;

	/**
	 * Supplies channel lists filtered by pmode code, tenant and direction; queryChannel and
	 * queryPayChannel both read from it.
	 */
	@Autowired
	private PtePtfchannelService ptePtfchannelService;

	/**
	 * Resolves users in two ways: a paged search by name, phone or code in the batch paths, or a
	 * lookup by code in the save helpers.
	 */
	@Autowired
	private UserService userService;

	/**
	 * Stores uploaded voucher files for uploadRechargeFile.
	 */
	@Autowired
	private FileService fileService;


	/**
	 * Finds a user's outer fund accounts by user code and account type. In the save paths, the
	 * first result's outer number becomes the recharge's faccountId.
	 */
	@Autowired
	private VdFaccountService vdFaccountService;

	/**
	 * Read only by saveblessingPointRechargeCom, to fetch the tenant's exchangerate setting.
	 */
	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	/**
	 * Context name handed to the base controller.
	 */
	@Override
	protected String getContext() {
		return "recharge";
	}

	// 充值新增
	@RequestMapping(value = "saveRecharge.json", name = "充值新增")
	@ResponseBody
	public HtmlJsonReBean saveRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".saveRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request and overwrites any tenantCode the client bound into
		// the form.
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		return cpRechargeService.saveRecharge(cpRechargeDomain);
	}

	// 根据ID获取充值
	@RequestMapping(value = "getRecharge.json", name = "根据ID获取充值")
	@ResponseBody
	public CpRechargeReDomain getRecharge(Integer rechargeId) {
		// A missing id produces a null response body, not an error bean as the write endpoints
		// return.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getRecharge", "param is null");
			return null;
		}
		return cpRechargeService.getRecharge(rechargeId);
	}

	// 充值修改
	@RequestMapping(value = "updateRecharge.json", name = "充值修改")
	@ResponseBody
	public HtmlJsonReBean updateRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in saveRecharge, the request's tenant replaces any tenant sent by the client before
		// the update.
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		return cpRechargeService.updateRecharge(cpRechargeDomain);
	}

	// 根据ID删除充值
	@RequestMapping(value = "deleteRecharge.json", name = "根据ID删除充值")
	@ResponseBody
	public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".deleteRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The service result is returned unchanged, including its success or error code.
		return cpRechargeService.deleteRecharge(rechargeId);
	}

	// 充值分页查询
	@RequestMapping(value = "queryRechargePage.json", name = "充值分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePage(HttpServletRequest request) {
		// order and fuzzy are flags for the service's page query; they are set only when
		// assemMapParam returns a map.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeService.queryRechargePage(param);
	}

	// 充值状态更新
	@RequestMapping(value = "updateRechargeState.json", name = "充值状态更新")
	@ResponseBody
	public HtmlJsonReBean updateRechargeState(String rechargeId, Integer dataState, Integer oldDataState) {
		// rechargeId arrives as a String and is parsed with Integer.valueOf, so a non-numeric
		// value throws NumberFormatException instead of returning an error bean.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".updateRechargeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Both states are passed straight through as the new and the expected current state, with
		// no environment map.
		return cpRechargeService.updateRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, null);
	}


	// 线下充值新增
	@RequestMapping(value = "blessingPointRecharge.json", name = "线下充值新增")
	@ResponseBody
	public HtmlJsonReBean blessingPointRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// blessingPointRechargeForAt also routes through here.
		return blessingPointRechargeCom(request, cpRechargeDomain);
	}

	// 批量充值新增--校验--返回结果
	@RequestMapping(value = "checkUserByPhone.json", name = "批量充值新增")
	@ResponseBody
	public HtmlJsonReBean checkUserByPhone(HttpServletRequest request, String userStr) {
		if (StringUtils.isBlank(userStr)) {
			logger.error(CODE + ".checkUserByPhone", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Parses userStr as a JSON array of rows. Each row is checked against the user service,
		// and the 1-based counter i labels every error message.
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(userStr, CpRechargeDomain.class);
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> phoneMap = new HashMap<String, Object>();
		List<CpRechargeDomain> cpRechargeDomainListStr = new ArrayList<CpRechargeDomain>();
		StringBuilder errorStr = new StringBuilder();
		String tenantCode = this.getTenantCode(request);
		map.put("tenantCode", tenantCode);
		int i = 0;
		for (CpRechargeDomain cpRechargeDomain : cpRechargeDomainList) {
			i++;
			// The query map is reused for every row, so the previous row's name and phone filters
			// are removed first. Without this, a row with no phone would be searched with the
			// previous row's phone.
			map.remove("userinfoCompname");
			map.remove("userinfoPhone");
			if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoName()))
				map.put("userinfoCompname", cpRechargeDomain.getUserinfoName());
			if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoPhone())) {
				// phoneMap records phones already seen. A later row with the same phone is
				// reported as a duplicate and skipped without a lookup. For example, if rows 1 and
				// 3 share a phone, only row 3 gets the error.
				if (StringUtils.isNotBlank((String) phoneMap.get(cpRechargeDomain.getUserinfoPhone()))) {
					errorStr.append("第"+i+"行"+cpRechargeDomain.getUserinfoPhone()+"重复  ");
					continue;
				}
				phoneMap.put(cpRechargeDomain.getUserinfoPhone(), cpRechargeDomain.getUserinfoPhone());
				map.put("userinfoPhone", cpRechargeDomain.getUserinfoPhone());
			}
			// The search uses the tenant plus whichever of company name and phone are present. A
			// row with neither is searched by tenant alone and takes the first user returned.
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
			if (null == umUserinfoReDomainBeanSupQueryResult || ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				errorStr.append("第"+i+"行"+cpRechargeDomain.getUserinfoPhone()+"不存在  ");
				continue;
			}
			// Only the first match is used; its code and parent name are written back onto the row
			// for the client.
			cpRechargeDomain.setUserinfoCode(umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoCode());
			cpRechargeDomain.setUserinfoParentName(umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoParentName());
			cpRechargeDomainListStr.add(cpRechargeDomain);
		}
		// Each message ends in two spaces, so dropping the last character leaves one trailing
		// space. Any error fails the whole call with the joined messages, and the resolved rows
		// are discarded.
		if(errorStr.length()!=0) {
			String str = errorStr.substring(0, errorStr.length()-1);
			if(StringUtils.isNotBlank(str))
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
		}
		// With no errors, all rows are returned as the data object, each carrying its resolved
		// user code.
		return new HtmlJsonReBean(cpRechargeDomainListStr);
	}
	
	
	// 批量充值新增
	@RequestMapping(value = "blessingPointRechargeBatch.json", name = "批量充值新增")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeBatch(HttpServletRequest request, String cpRechargeDomainStr) {
		// Each row is handled on its own. The result lists the rows that could not be recharged,
		// so an empty list means every row went through the helper with success and data.
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(cpRechargeDomainStr, CpRechargeDomain.class);
		if(ListUtil.isEmpty(cpRechargeDomainList)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
		String tenantCode = this.getTenantCode(request);
		List<CpRechargeDomain> cpRechargeDomainListStr = new ArrayList<CpRechargeDomain>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		for (CpRechargeDomain cpRechargeDomain : cpRechargeDomainList) {
			cpRechargeDomain.setTenantCode(tenantCode);
			// userinfoCompname is overwritten on every row, with null if the row has no name. The
			// phone is removed and re-added, so it never carries over from the previous row.
			map.put("userinfoCompname", cpRechargeDomain.getUserinfoName());
			map.remove("userinfoPhone");
			if (StringUtils.isNotBlank(cpRechargeDomain.getUserinfoPhone()))
				map.put("userinfoPhone", cpRechargeDomain.getUserinfoPhone());
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
			// When no user matches, the query map is logged and the row goes into the failed list.
			if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				logger.error(CODE + ".blessingPointRechargeBatch", "map" + JsonUtil.buildNormalBinder().toJson(map));
				cpRechargeDomainListStr.add(cpRechargeDomain);
				continue;
			}
			cpRechargeDomain.setTenantCode(tenantCode);
			
			String userinfoCode = umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoCode();
			// The account type starts with the first character of the user code. If that character
			// is "0", the user's userinfoType is used instead. The row's fundType is then
			// appended: a code starting with "2" and fundType "01" gives basic "201".
			String type = userinfoCode.substring(0, 1);
			if("0".equals(type)) {
				Integer userinfoType = umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoType();
				type = userinfoType.toString();
			}
			String fundType = cpRechargeDomain.getFundType();
			String basic = type + fundType;
			cpRechargeDomain.setUserinfoCode(userinfoCode);
			List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode, basic, tenantCode);
			// A user without an account of that type is logged and returned as failed; nothing is
			// saved for that row.
			if (ListUtil.isEmpty(vdFaccountInfos)) {
				logger.error(CODE + ".blessingPointRechargeBatchStr--userinfoCode===", userinfoCode);
				cpRechargeDomainListStr.add(cpRechargeDomain);
				continue;
			}
			// The first account's outer number serves as both faccountId and userbankNo.
			cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
			cpRechargeDomain.setUserbankNo(vdFaccountInfos.get(0).getFaccountOuterNo());
			
			HtmlJsonReBean htmlJsonReBean = this.blessingPointRechargeCom(request, cpRechargeDomain);
			// A row counts as failed when the helper returns null, a non-success bean, or a bean
			// with no data object.
			if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
				logger.error(CODE + ".blessingPointRechargeBatchStr!!!111", "cpRechargeDomain" + JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
				cpRechargeDomainListStr.add(cpRechargeDomain);
			}
		}
		return new HtmlJsonReBean(cpRechargeDomainListStr);
	}

	// 校验凭证号
	@RequestMapping(value = "checkRechargeOpcode.json", name = "校验凭证号")
	@ResponseBody
	public HtmlJsonReBean checkRechargeOpcode(HttpServletRequest request, String rechargeOpcode) {
		// Returns an empty bean when a recharge with this voucher code already exists, and a bean
		// carrying "true" when none does; the client tells them apart by the data value.
		if (StringUtils.isBlank(rechargeOpcode)) {
			logger.error(CODE + ".checkRechargeOpcode", "rechargeOpcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = this.assemMapParam(request);
		// exportFlag from the request parameters is parsed with Boolean.valueOf, so only "true" in
		// any letter case adds dataStateStrs to the query.
		String exportFlag = "false";
		// 导出功能特殊化
		if (null != param && null != param.get("exportFlag"))
			exportFlag = (String) param.get("exportFlag");
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag)
			param.put("dataStateStrs", flag);
		param.put("rechargeOpcode", rechargeOpcode);
		// The page query carries the request parameters plus the voucher code, so other filters
		// sent by the client narrow the match too.
		SupQueryResult<CpRechargeReDomain> queryResult = cpRechargeService.queryRechargePage(param);
		if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
			return new HtmlJsonReBean();
		}
		return new HtmlJsonReBean("true");
	}

	// 福点列表分页查询
	@RequestMapping(value = "queryBlessingPointPage.json", name = "福点列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointPage(HttpServletRequest request) {
		// Runs the same query as queryRechargePage, with order and fuzzy set.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeService.queryRechargePage(param);
	}

	// 福点状态列表分页查询
	@RequestMapping(value = "queryBlessingPointDataStatePage.json", name = "福点状态列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePage(HttpServletRequest request, Integer dataState) {
		Map<String, Object> param = assemMapParam(request);
		// dataState from the request is added as a filter; a missing value is still put into the
		// map as null.
		if (null != param) {
			param.put("dataState", dataState);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return cpRechargeService.queryRechargePage(param);
	}

	// 充值提交审核
	@RequestMapping(value = "submissionExamine.json", name = "充值提交审核")
	@ResponseBody
	public HtmlJsonReBean submissionExamine(HttpServletRequest request, Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".submissionExamine", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Moves the record to data state 1, passing 0 as the expected old state, with no
		// environment map.
		return cpRechargeService.updateRechargeState(rechargeId, 1, 0, null);
	}

	// 福点充值审核成功
	@RequestMapping(value = "examineBlessingPointSuccess.json", name = "充值审核成功")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccess(HttpServletRequest request, Integer rechargeId, String memo) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The operator's code and name and the memo are added to the map from getEnvMap, which
		// already holds client IP, wap type, name, URL and openId.
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map)
			map = new HashMap<String, Object>();
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// Moves the record from data state 1 to 2 and passes the map along.
		return cpRechargeService.updateRechargeState(rechargeId, 2, 1, map);
	}

	// 福点充值审核失败
	@RequestMapping(value = "examineBlessingPointFail.json", name = "福点充值审核失败")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointFail(HttpServletRequest request, Integer rechargeId, String memo) {
		// Builds the same map as the success path.
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map)
			map = new HashMap<String, Object>();
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// Moves the record from data state 1 to -1.
		return cpRechargeService.updateRechargeState(rechargeId, -1, 1, map);
	}

	// 福点充值执行
	@RequestMapping(value = "checkBlessingPoint.json", name = "福点充值执行")
	@ResponseBody
	public HtmlJsonReBean checkBlessingPoint(HttpServletRequest request, Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".checkBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Moves the record from data state 2 to 3, with no environment map.
		return cpRechargeService.updateRechargeState(rechargeId, 3, 2, null);
	}

	// 充值编辑修改
	@RequestMapping(value = "updateBlessingPoint.json", name = "充值编辑修改")
	@ResponseBody
	public HtmlJsonReBean updateBlessingPoint(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".updateBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		cpRechargeDomain.setTenantCode(getTenantCode(request));
		// Behaves exactly like updateRecharge: the tenant is stamped, then the service update
		// runs.
		return cpRechargeService.updateRecharge(cpRechargeDomain);
	}

	// 上传合同凭证
	@RequestMapping(value = "uploadRechargeFile.json", name = "上传合同凭证")
	@ResponseBody
	public FmFileReDomainBean uploadRechargeFile(HttpServletRequest request, MultipartFile file, String fileSort) {
		// A missing file returns a null body; otherwise fileService stores it under the request's
		// tenant with the fileSort sent by the client.
		if (null == file) {
			logger.error(CODE + ".uploadRechargeFile", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);

		return fileService.saveFile(file, tenantCode, fileSort, request);
	}

	/**
	 * Builds a map from channel code to channel for one pmode code, tenant and direction. Returns
	 * null when nothing matches, and when two channels share a code the later one in the list
	 * wins.
	 */
	public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode, String fchannelDr) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fchannelPmodeCode", fchannelPmodeCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		List<PtePtfchannelReDomain> list = ptePtfchannelService.queryPtfchannelReList(map);
		if (null == list || list.isEmpty())
			return null;
		Map<String, PtePtfchannelReDomain> channelmap = new HashMap<String, PtePtfchannelReDomain>();
		for (PtePtfchannelReDomain ptePtfchannelReDomain : list) {
			channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
		}
		return channelmap;
	}

	// 获取充值渠道
	@RequestMapping(value = "queryChannel.json", name = "获取充值渠道")
	@ResponseBody
	public List<PayChannel> queryChannel(HttpServletRequest request) {
		// Both the oauth env code and a session are required; if either is missing, the body is
		// null.
		String oauthEnvCode = this.getOauthEnvCode(request);
		if (StringUtils.isBlank(oauthEnvCode)) {
			logger.error(CODE + ".queryChannel.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}

		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".queryChannel.userSession", "userSession is null");
			return null;
		}
		// Channels are listed for the session's userPcode, with direction "IN".
		return this.queryPayChannel(userSession.getUserPcode(), oauthEnvCode, this.getTenantCode(request), "IN");
	}

	/**
	 * Collects client environment details that the review endpoints pass to the service: client
	 * IP, wap type and wap name, plus wap URL and openId when those are available.
	 */
	public Map<String, Object> getEnvMap(HttpServletRequest request) {
		Map<String, Object> envmap = new HashMap<String, Object>();
		String proappCode = this.getProappCode(request);
		String oauthEnvCode = this.getOauthEnvCode(request);
		// For the env code "app", the User-Agent refines the type to "ios" or "android" by its
		// client marker; any other agent keeps "app".
		if ("app".equals(oauthEnvCode)) {
			String userAgent = request.getHeader("User-Agent");
			if (StringUtils.isNotBlank(userAgent)) {
				if (userAgent.contains("qj-ios")) {
					oauthEnvCode = "ios";
				} else if (userAgent.contains("qj-android")) {
					oauthEnvCode = "android";
				}
			}
		}
		envmap.put("client_ip", this.getClientIp(request));
		envmap.put("wap_type", oauthEnvCode);
		envmap.put("wap_name", proappCode);
		// TmProappEnv is read through SupDisUtil under the key tenantCode + "-" + proappCode. When
		// found, its domain becomes wap_url, and a non-blank description replaces the proapp code
		// as wap_name.
		TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", this.getTenantCode(request) + "-" + proappCode, TmProappEnv.class);
		if (null != tmProappEnv) {
			envmap.put("wap_url", tmProappEnv.getProappEnvDomain());
			if (StringUtils.isNotBlank(tmProappEnv.getProappEnvDes()))
				envmap.put("wap_name", tmProappEnv.getProappEnvDes());
		}
		// openId is included only when a session exists.
		UserSession userSession = this.getUserSession(request);
		if(null != userSession) {
			envmap.put("openId", userSession.getOpenId());
		}
		return envmap;
	}

	public List<PayChannel> queryPayChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr) {
		// Returns null if any argument is blank. The default account type is "101", or "201" when
		// the member code starts with "2".
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) return null;
		String type = memberCode.substring(0, 1);
		String faccountType = "101";
		if ("2".equals(type)) {
			faccountType = "201";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fchannelPmodeCode", fchannelPmodeCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		// 渠道
		List<PtePtfchannelReDomain> qlist = ptePtfchannelService.queryPtfchannelReList(map);
		if (null == qlist || qlist.isEmpty()) {
			// No channel for this env, tenant and direction is logged with the query map and
			// yields null.
			logger.error(CODE + ".getPayChannel.null", map.toString());
			return null;
		}
		// 获取账户
		Map<String, VdFaccountInfo> account = this.getVd(memberCode, tenantCode, faccountType);

		List<PayChannel> channelList = new ArrayList<PayChannel>();
		for (PtePtfchannelReDomain ptePtfchannelReDomain : qlist) {
			// Channels whose actor code is BANK are copied as they are, with no account attached,
			// and are always listed.
			if ("BANK".equals(ptePtfchannelReDomain.getDicActorCode())) {
				PayChannel payChannel = new PayChannel();
				try {
					BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
				} catch (Exception e) {
					logger.error(CODE + ".getPayChannel.e", e);
				}
				channelList.add(payChannel);
				continue;
			}
			// For other channels whose type differs from the default, accounts of the channel's
			// type are fetched and merged into the shared map; if the member has none, the channel
			// is left out. Example: default "101", channel type "103", no such account, so the
			// channel is skipped.
			if (!faccountType.equals(ptePtfchannelReDomain.getFchannelType())) {
				Map<String, VdFaccountInfo> naccount = this.getVd(memberCode, tenantCode, ptePtfchannelReDomain.getFchannelType());
				if (null == naccount || naccount.isEmpty())
					continue;
				account.putAll(naccount);
			}
			PayChannel payChannel = new PayChannel();
			try {
				BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
				// Account fields are copied after channel fields, so account values win where
				// names overlap. A copy failure is logged and the partly filled channel is still
				// listed.
				VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
				if (null != v)
					BeanUtils.copyAllPropertys(payChannel, v);
			} catch (Exception e) {
				logger.error(CODE + ".getPayChannel.e1", e);
			}
			channelList.add(payChannel);
		}

		return channelList;
	}

	/**
	 * Indexes the member's outer accounts of one type by their faccountType. Always returns a new
	 * map, possibly empty, which lets queryPayChannel call putAll on it directly.
	 */
	private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {
		List<VdFaccountInfo> vdList = vdFaccountService.queryOuterFaccount(memberCode, faccountType, tenantCode);
		Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();
		if (null != vdList && !vdList.isEmpty()) {
			for (VdFaccountInfo v : vdList) {
				account.put(v.getFaccountType(), v);
			}
		}
		return account;
	}

	
	// 线下充值新增
	@RequestMapping(value = "blessingPointRechargeForAt.json", name = "线下充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeForAt(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// Calls the public endpoint, which in turn uses the shared helper.
		return blessingPointRecharge(request, cpRechargeDomain);
	}
		

	// 福点充值审核成功
	@RequestMapping(value = "examineBlessingPointSuccessForAt.json", name = "充值审核成功--竞拍")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccessForAt(HttpServletRequest request, Integer rechargeId, String memo) {
		// Same as examineBlessingPointSuccess, except it passes 0 instead of 1 as the expected old
		// state for the move to 2.
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".examineBlessingPoint", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map)
			map = new HashMap<String, Object>();
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// The same environment map is sent, with operator and memo added.
		return cpRechargeService.updateRechargeState(rechargeId, 2, 0, map);
	}

	// 失败
	@RequestMapping(value = "examineBlessingPointFailForAt.json", name = "充值审核失败--竞拍")
	@ResponseBody
	public HtmlJsonReBean examineBlessingPointFailForAt(HttpServletRequest request, Integer rechargeId, String memo) {
		UserSession userSession = getUserSession(request);
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		Map<String, Object> map = this.getEnvMap(request);
		if (null == map)
			map = new HashMap<String, Object>();
		map.put("rechargeUcode", userCode);
		map.put("rechargeUname", userName);
		map.put("memo", memo);
		// Moves the record to data state -1, with 0 as the expected old state.
		return cpRechargeService.updateRechargeState(rechargeId, -1, 0, map);
	}
	
	// 根据ID获取充值--竞拍
	@RequestMapping(value = "getRechargeForAt.json", name = "根据ID获取充值--竞拍")
	@ResponseBody
	public CpRechargeReDomain getRechargeForAt(Integer rechargeId) {
		if (StringUtils.isBlank(rechargeId)) {
			logger.error(CODE + ".getRecharge", "param is null");
			return null;
		}
		// Same lookup as getRecharge.
		return cpRechargeService.getRecharge(rechargeId);
	}
	
	// 充值分页查询--竞拍
	@RequestMapping(value = "queryRechargePageForAt.json", name = "充值分页查询--竞拍")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePageForAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		 
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Same flags and query as queryRechargePage.
		return cpRechargeService.queryRechargePage(param);
	}
	// 充值分页查询--竞拍----积分充值
	@RequestMapping(value = "queryJifenRechargePageForAt.json", name = "充值分页查询--竞拍")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryJifenRechargePageForAt(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		 
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Adds fchannelCode "03", the code that integralRechargeForAtBatch stamps on its rows.
		param.put("fchannelCode", "03");
		return cpRechargeService.queryRechargePage(param);
	}
	// 批量积分充值--竞拍
	@RequestMapping(value = "integralRechargeForAtBatch.json", name = "批量积分充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean integralRechargeForAtBatch(HttpServletRequest request, String paramStr) {
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, CpRechargeDomain.class);
		// Unlike blessingPointRechargeBatch, this stops at the first row whose account is missing
		// or whose save fails and returns an error; earlier rows have already been passed to save.
		// Rows with neither code nor name, or with no matching user, are skipped without notice.
		if(ListUtil.isEmpty(cpRechargeDomainList)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
		// 校验等
		Map<String, Object> map = new HashMap<String, Object>();
		String tenantCode = this.getTenantCode(request);
		map.put("tenantCode", tenantCode);
		String basic = "103";
		for (CpRechargeDomain cpRechargeDomain : cpRechargeDomainList) {
			if(StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) && StringUtils.isBlank(cpRechargeDomain.getUserinfoName())) {
				continue;
			}
			// Clears the previous row's code and name so the search uses only this row's values.
			map.remove("userinfoCode");
			map.remove("userinfoCompname");
			if(StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode()))
				map.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
			if(StringUtils.isNotBlank(cpRechargeDomain.getUserinfoName()))
				map.put("userinfoCompname", cpRechargeDomain.getUserinfoName());
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
			if(ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList()))
				continue;
			UmUserinfoReDomainBean umUserinfoReDomainBean=umUserinfoReDomainBeanSupQueryResult.getList().get(0);
			cpRechargeDomain.setTenantCode(tenantCode);
			String userinfoCode = umUserinfoReDomainBean.getUserinfoCode();
			cpRechargeDomain.setUserinfoCode(userinfoCode);
			// Account type is "203" for user codes starting with "2" and "103" otherwise; the
			// comment below marks it as the points account.
			String type = userinfoCode.substring(0, 1);
			if("2".equals(type)) {
				basic = "203";
			} else {
				basic = "103";
			}
			// 获取积分账户信息
			List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode, basic, tenantCode);
			if(ListUtil.isEmpty(vdFaccountInfos)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分账户信息为空");
			}
			// The outer account number fills faccountId, userbankNo and rechargeOpcode. Mode "1"
			// and channel "03" are fixed, so the helper looks up channel 03 in the channel map.
			String faccountOuterNo = vdFaccountInfos.get(0).getFaccountOuterNo();
			cpRechargeDomain.setFaccountId(faccountOuterNo);
			cpRechargeDomain.setRechargeMode("1");
			cpRechargeDomain.setUserbankName("积分账户");
			cpRechargeDomain.setUserbankNo(faccountOuterNo);
			cpRechargeDomain.setBankcodeName("积分商城");
			cpRechargeDomain.setRechargeOpcode(faccountOuterNo);
			cpRechargeDomain.setFchannelCode("03");
			HtmlJsonReBean htmlJsonReBean = this.blessingPointRechargeCom(request,cpRechargeDomain);
			if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, userinfoCode + "积分充值失败");
			}
		}
		// Reached only when no row stopped the loop, including when every row was skipped.
		return new HtmlJsonReBean("操作成功");
	}
	// 批量线下充值--竞拍
	@RequestMapping(value = "blessingPointRechargeForAtBatch.json", name = "批量线下充值新增--竞拍")
	@ResponseBody
	public HtmlJsonReBean blessingPointRechargeForAtBatch(HttpServletRequest request, String paramStr) {
		List<CpRechargeDomain> cpRechargeDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, CpRechargeDomain.class);
		// The result lists the rows not recharged: those whose voucher code already exists and
		// those the helper failed to save. Rows with no matching user are neither saved nor
		// returned, and a missing basic account aborts the whole call.
		if(ListUtil.isEmpty(cpRechargeDomainList)) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
		// 校验等
		Map<String, Object> map = new HashMap<String, Object>();
		String tenantCode = this.getTenantCode(request);
		map.put("tenantCode", tenantCode);
		String basic = "101"; // 基本户
		logger.info(CODE + ".进入批量重置逻辑", "========");
		Map<String, Object> paramStr1 = new HashMap<String, Object>();
		paramStr1.put("tenantCode", tenantCode);
		List<CpRechargeDomain> cpRechargeDomainListStr = new ArrayList<CpRechargeDomain>();
		for (CpRechargeDomain cpRechargeDomain : cpRechargeDomainList) {
				// 凭证号已存在的记录不再充值，原样返回
				if(StringUtils.isNotBlank(cpRechargeDomain.getRechargeOpcode())) {
					// paramStr1 holds only the tenant and the current voucher code; this put
					// replaces the previous row's code.
					paramStr1.put("rechargeOpcode", cpRechargeDomain.getRechargeOpcode());
					SupQueryResult<CpRechargeReDomain> queryResult = cpRechargeService.queryRechargePage(paramStr1);
					if(ListUtil.isNotEmpty(queryResult.getList())) {
						cpRechargeDomainListStr.add(cpRechargeDomain);
						continue;
					}
				}
				// The imported gmtModified becomes gmtCreate, which the helper copies onto the
				// saved record.
				cpRechargeDomain.setGmtCreate(cpRechargeDomain.getGmtModified());
				// Users are matched by company name only; a missing name puts null into the map.
				map.put("userinfoCompname", cpRechargeDomain.getUserinfoName());
				SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
				if(ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList()))
					continue;
				cpRechargeDomain.setTenantCode(tenantCode);
				String userinfoCode = umUserinfoReDomainBeanSupQueryResult.getList().get(0).getUserinfoCode();
				cpRechargeDomain.setUserinfoCode(userinfoCode);
				// "201" for codes starting with "2", otherwise the "101" basic account.
				String type = userinfoCode.substring(0, 1);
				if("2".equals(type)) {
					basic = "201";
				} else {
					basic = "101";
				}
				// 获取基本户信息
				List<VdFaccountInfo> vdFaccountInfos = vdFaccountService.queryOuterFaccount(userinfoCode, basic, tenantCode);
				if(ListUtil.isEmpty(vdFaccountInfos)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "基本户信息为空");
				}
				cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
				cpRechargeDomain.setRechargeMode("1");
				HtmlJsonReBean htmlJsonReBean = this.blessingPointRechargeCom(request,cpRechargeDomain);
				// A null or non-success result adds the row to the returned list, and the loop
				// moves on.
				if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess())
					cpRechargeDomainListStr.add(cpRechargeDomain);
		}
		return new HtmlJsonReBean(cpRechargeDomainListStr);
	}
	
	/**
	 * Shared save for offline recharges. It checks the user and channel codes and the session,
	 * then fills in operator, category and defaults. It then builds a new bean from channel
	 * properties overlaid with the request's, and saves it.
	 */
	private HtmlJsonReBean blessingPointRechargeCom(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Both codes must be present: the user code feeds rechargeCategory and the user lookup,
		// and the channel code selects the channel.
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
			logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
		}
		// The session supplies the operator code and name; without one, nothing is saved.
		UserSession userSession = getUserSession(request);
		if(null == userSession) {
			logger.error(CODE + ".blessingPointRecharge", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
		}
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		cpRechargeDomain.setUserCode(userCode);
		// A non-empty extra map is serialised to JSON and replaces memo.
		if(MapUtil.isNotEmpty(cpRechargeDomain.getMap())) {
			cpRechargeDomain.setMemo(JsonUtil.buildNormalBinder().toJson(cpRechargeDomain.getMap()));
		}
		// rechargeCategory is the first character of the user code; for example, "2..." gives "2".
		cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
		// Type "01" and mode "1" are applied only when the caller left them blank, so batch
		// callers that set mode keep their value.
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeType()))
			cpRechargeDomain.setRechargeType("01");// 线下
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode()))
			cpRechargeDomain.setRechargeMode("1");// -默认关联账户
		// The user must exist in the tenant; its company name replaces any userinfoName the caller
		// sent.
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(cpRechargeDomain.getUserinfoCode(), this.getTenantCode(request));
		if (null == umUserinfoReDomainBean) {
			logger.error(CODE + ".blessingPointRecharge", "umUserinfoReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoReDomainBean");
		}
		cpRechargeDomain.setUserName(userName);
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		cpRechargeDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
		// fchannelPmodeCode is the request's oauth env code, the same key used for the channel
		// lookup below.
		cpRechargeDomain.setFchannelPmodeCode(this.getOauthEnvCode(request));
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		CpRechargeDomain cpRechargeDomainNew = new CpRechargeDomain();
		if (StringUtils.isNotBlank(cpRechargeDomain.getFchannelCode())) {
			// With no channels for this env and tenant, the helper returns null instead of an
			// error bean, and each batch caller treats that as a failed row.
			Map<String, PtePtfchannelReDomain> channelMap = queryChannel(this.getOauthEnvCode(request), this.getTenantCode(request), "IN");
			if (null == channelMap || channelMap.isEmpty())
				return null;
			// The requested channel code must appear among the tenant's inbound channels for this
			// env.
			PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(cpRechargeDomain.getFchannelCode());
			if (null == ptePtfchannelReDomain) {
				logger.error(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
			}
			try {
				// 先取渠道属性，再由充值信息覆盖
				BeanUtils.copyAllPropertys(cpRechargeDomainNew, ptePtfchannelReDomain);
				BeanUtils.copyAllPropertys(cpRechargeDomainNew, cpRechargeDomain);
				// fchannelClassifyCode is set from the channel type after both copies, so request
				// data cannot override it.
				cpRechargeDomainNew.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
			} catch (Exception e) {
				logger.error(CODE + ".blessingPointRecharge.e", e);
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.e", "数据为空");
			}

		}
		// gmtCreate is set again from the request bean. userbankName falls back to "基本户" when
		// neither the channel nor the request supplied one.
		cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
		if(StringUtils.isBlank(cpRechargeDomainNew.getUserbankName()))
			cpRechargeDomainNew.setUserbankName("基本户");
		logger.info(CODE + ".调用facade.saveRecharge保存方法", "========");
		// The service's save result becomes the helper's result.
		return cpRechargeService.saveRecharge(cpRechargeDomainNew);
	}

	// 充值分页查询当前登陆者
	@RequestMapping(value = "queryRechargePageForAtByMem.json", name = "充值分页查询当前登陆者")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryRechargePageForAtByMem(HttpServletRequest request) {
		// Lists only the current member's recharges; without a session, the body is null.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null == userSession)
			return null;
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// userinfoCode is forced to the session's userPcode and replaces any value sent by the
		// client.
		param.put("userinfoCode", userSession.getUserPcode());
		return cpRechargeService.queryRechargePage(param);
	}
	
	// 线下充值新增配置汇率
	@RequestMapping(value = "saveblessingPointRecharge.json", name = "线下充值新增配置汇率")
	@ResponseBody
	public HtmlJsonReBean saveblessingPointRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		// Uses the exchange-rate variant of the save helper, not blessingPointRechargeCom.
		return saveblessingPointRechargeCom(request, cpRechargeDomain);
	}

	/**
	 * Follows blessingPointRechargeCom, except that it never turns the extra map into memo. For
	 * users whose qualityQtypeCode is "1", it also stores the tenant's exchangerate setting in
	 * partnerCode.
	 */
	private HtmlJsonReBean saveblessingPointRechargeCom(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
		if (null == cpRechargeDomain) {
			logger.error(CODE + ".blessingPointRecharge", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 基本信息校验
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
			logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
		}
		UserSession userSession = getUserSession(request);
		if(null == userSession) {
			logger.error(CODE + ".blessingPointRecharge", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
		}
		String userCode = userSession.getUserCode();
		String userName = userSession.getUserName();
		cpRechargeDomain.setUserCode(userCode);
		cpRechargeDomain.setUserName(userName);
		// rechargeCategory is the first character of the user code, as in the other helper.
		cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeType()))
			cpRechargeDomain.setRechargeType("01");// 线下
		if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode()))
			cpRechargeDomain.setRechargeMode("1");// -默认关联账户
		// The user must exist in this tenant; its qualityQtypeCode below decides whether a rate is
		// stored.
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(cpRechargeDomain.getUserinfoCode(), this.getTenantCode(request));
		if (null == umUserinfoReDomainBean) {
			logger.error(CODE + ".blessingPointRecharge", "umUserinfoReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoReDomainBean");
		}
		// 设置其他信息
		cpRechargeDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
		cpRechargeDomain.setFchannelPmodeCode(this.getOauthEnvCode(request));
		cpRechargeDomain.setTenantCode(this.getTenantCode(request));
		// 取设置的汇率写入 partnerCode
		if ("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())) {
			// The first exchangerate setting's flagSettingPro is stored as a rate string;
			// queryBlessingPointDataStatePageRute later parses it as a BigDecimal.
			Map<String, Object> ddmap = new HashMap<String, Object>();
			ddmap.put("flagSettingCode", "exchangerate");
			ddmap.put("tenantCode", this.getTenantCode(request));
			SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
			DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
			cpRechargeDomain.setPartnerCode(ddFalgSettingReDomain.getFlagSettingPro());
		}
		// From here on, the channel lookup, property merge and defaults match
		// blessingPointRechargeCom.
		CpRechargeDomain cpRechargeDomainNew = new CpRechargeDomain();
		if (StringUtils.isNotBlank(cpRechargeDomain.getFchannelCode())) {
			Map<String, PtePtfchannelReDomain> channelMap = queryChannel(this.getOauthEnvCode(request), this.getTenantCode(request), "IN");
			if (null == channelMap || channelMap.isEmpty())
				return null;
			PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(cpRechargeDomain.getFchannelCode());
			if (null == ptePtfchannelReDomain) {
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
			}
			try {
				BeanUtils.copyAllPropertys(cpRechargeDomainNew, ptePtfchannelReDomain);
				BeanUtils.copyAllPropertys(cpRechargeDomainNew, cpRechargeDomain);
				cpRechargeDomainNew.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
			} catch (Exception e) {
				logger.error(CODE + ".blessingPointRecharge.e", e);
				return new HtmlJsonReBean(CODE + ".blessingPointRecharge.e", "数据为空");
			}

		}
		// gmtCreate comes from the request, and the "基本户" fallback applies when userbankName is
		// still blank.
		cpRechargeDomainNew.setGmtCreate(cpRechargeDomain.getGmtCreate());
		if(StringUtils.isBlank(cpRechargeDomainNew.getUserbankName()))
			cpRechargeDomainNew.setUserbankName("基本户");
		logger.info(CODE + ".调用facade.saveRecharge保存方法", "========");
		return cpRechargeService.saveRecharge(cpRechargeDomainNew);
	}
	
	
	// 福点状态列表分页查询，金额按汇率换算
	@RequestMapping(value = "queryBlessingPointDataStatePageRute.json", name = "福点状态列表分页查询")
	@ResponseBody
	public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePageRute(HttpServletRequest request, Integer dataState) {
		// Applies the same filters as queryBlessingPointDataStatePage, then rewrites rechargeMoney
		// in the rows returned.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("dataState", dataState);
			param.put("order", true);
			param.put("fuzzy", true);
		}
		SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = cpRechargeService.queryRechargePage(param);
		List<CpRechargeReDomain> cpRechargeReDomains = cpRechargeReDomainSupQueryResult.getList();
		//取出汇率和金额的乘积为原金额
		for (CpRechargeReDomain cpRechargeReDomain : cpRechargeReDomains) {
			// Rows with a partnerCode rate get rechargeMoney multiplied by it; for example, 100
			// with rate "6.5" becomes 650.0. Rows without a rate are left unchanged.
			if(!StringUtils.isBlank(cpRechargeReDomain.getPartnerCode())) {
				BigDecimal rechargeMoney = cpRechargeReDomain.getRechargeMoney();
				// The rate string must parse as a BigDecimal, or NumberFormatException ends the
				// request.
				BigDecimal exchangeRate = new BigDecimal(cpRechargeReDomain.getPartnerCode());
				BigDecimal originalMoney = rechargeMoney.multiply(exchangeRate);
				cpRechargeReDomain.setRechargeMoney(originalMoney);
			}
		}
		// The same result object is returned, with its rows changed in place.
		return cpRechargeReDomainSupQueryResult;
	}

}
