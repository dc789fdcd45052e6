/*
 * Fetches a member's outer accounts of one type within a tenant from
 * vd.faccountOuter.queryOuterFaccount, as a list of VdFaccountInfo.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 账户 服务接口
 */
@Repository
public class VdFaccountService extends SupperFacade {

	/**
	 * 查询会员的外部账户
	 */
	public List<VdFaccountInfo> queryOuterFaccount(String userinfoCode, String faccountType, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryOuterFaccount");
		// Member, type and tenant go as three plain parameters, not as one JSON map.
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("faccountType", faccountType);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendReList(pmap, VdFaccountInfo.class);
	}
}
