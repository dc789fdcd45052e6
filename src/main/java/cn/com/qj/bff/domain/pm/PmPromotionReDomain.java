/*
 * Promotion record as returned by the gateway, carrying its ID and state on top of the suppercore
 * BaseDomain.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 营销活动DOMAIN（返回）
 */
public class PmPromotionReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 活动ID **/
	private Integer promotionId;
	/** 状态 **/
	private Integer dataState;

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
