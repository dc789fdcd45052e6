/*
 * Support service configuration record holding only its ID and state. Its BaseDomain comes from
 * the suppercore package, not the esb one that CpRechargeDomain uses.
 */
package cn.com.qj.bff.domain.ocs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 支撑服务配置DOMAIN
 */
public class OcsOcserviceConfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 配置ID **/
	private Integer ocserviceConfId;
	/** 状态 **/
	private Integer dataState;

	public Integer getOcserviceConfId() {
		return ocserviceConfId;
	}

	public void setOcserviceConfId(Integer ocserviceConfId) {
		this.ocserviceConfId = ocserviceConfId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
