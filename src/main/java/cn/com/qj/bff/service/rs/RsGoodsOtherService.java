/*
 * Wraps the goods-file gateway APIs: each method builds a PostParamMap named for one rs.goodsFile
 * API code, adds its arguments and hands it to the inherited htmlIBaseService. Domain objects,
 * lists and query maps travel as JSON text, while ids and states go as plain values. Writes answer
 * an HtmlJsonReBean, the page query a SupQueryResult of RsGoodsFileReDomain, and the id lookup a
 * single RsGoodsFileReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品文件 服务接口
 */
@Repository
public class RsGoodsOtherService extends SupperFacade {

	/**
	 * 新增 商品文件
	 */
	public HtmlJsonReBean saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.saveGoodsFile");
		pmap.putParamToJson("rsGoodsFileDomain", rsGoodsFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 新增 批量保存 商品文件
	 */
	public HtmlJsonReBean saveGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		// The list overload forwards to saveGoodsFiles, so both names reach the batch API
		// rs.goodsFile.saveGoodsFileBatch, with the whole list sent as one JSON text.
		return saveGoodsFiles(rsGoodsFileDomainList);
	}

	/**
	 * 新增 批量保存 商品文件
	 */
	public HtmlJsonReBean saveGoodsFiles(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.saveGoodsFileBatch");
		pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新 商品文件
	 */
	public HtmlJsonReBean updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.updateGoodsFile");
		pmap.putParamToJson("rsGoodsFileDomain", rsGoodsFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新状态 商品文件
	 */
	public HtmlJsonReBean updateGoodsFileState(Integer goodsFileId, Integer dataState, Integer oldDataState) {
		// Id, new state and previous state are sent as three separate plain parameters, so the
		// gateway receives the old state alongside the new one.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.updateGoodsFileState");
		pmap.putParam("goodsFileId", goodsFileId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 商品文件分页查询
	 */
	public SupQueryResult<RsGoodsFileReDomain> queryGoodsFilePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.queryGoodsFilePage");
		// The filter map goes as JSON under "map", and sendReSupObject is given the element class
		// for the page's rows.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsGoodsFileReDomain.class);
	}

	/**
	 * 依据Id查询商品文件
	 */
	public RsGoodsFileReDomain getGoodsFile(Integer goodsFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.getGoodsFile");
		pmap.putParam("goodsFileId", goodsFileId);
		return (RsGoodsFileReDomain) htmlIBaseService.senReObject(pmap, RsGoodsFileReDomain.class);
	}

	/**
	 * 删除商品文件
	 */
	public HtmlJsonReBean deleteGoodsFile(Integer goodsFileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.goodsFile.deleteGoodsFile");
		pmap.putParam("goodsFileId", goodsFileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
