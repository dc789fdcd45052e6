/*
 * Lists payment channels: the filter map goes as JSON text under "map" to
 * pte.ptfchannel.queryPtfchannelReList, and sendReList is given PtePtfchannelReDomain as the
 * element class of the answered list.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 支付渠道 服务接口
 */
@Repository
public class PtePtfchannelService extends SupperFacade {

	/**
	 * 支付渠道列表查询
	 */
	public List<PtePtfchannelReDomain> queryPtfchannelReList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptfchannel.queryPtfchannelReList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReList(pmap, PtePtfchannelReDomain.class);
	}
}
