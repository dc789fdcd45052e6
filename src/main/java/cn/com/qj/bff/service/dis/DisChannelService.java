/*
 * Asks the gateway API dis.channel.queryChannelCode for a member's channel code, sending the query
 * map as JSON text under "map" and answering the reply string.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道 服务接口
 */
@Repository
public class DisChannelService extends SupperFacade {

	/**
	 * 查询会员的渠道代码
	 */
	public String queryChannelCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.queryChannelCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReString(pmap);
	}
}
