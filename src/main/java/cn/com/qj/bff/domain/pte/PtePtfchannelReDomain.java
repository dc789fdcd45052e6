/*
 * Payment channel record as returned by the gateway: ID, code, name, channel type, role code and
 * state. PayChannel extends it with account fields, so any field added here also appears on
 * PayChannel. Values are taken as given without checks.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 支付渠道DOMAIN（返回）
 */
public class PtePtfchannelReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 渠道ID **/
	private Integer ptfchannelId;
	/** 渠道代码 **/
	private String fchannelCode;
	/** 渠道名称 **/
	private String fchannelName;
	/** 渠道类型（账户类型） **/
	private String fchannelType;
	/** 渠道角色 **/
	private String dicActorCode;
	/** 状态 **/
	private Integer dataState;

	public Integer getPtfchannelId() {
		return ptfchannelId;
	}

	public void setPtfchannelId(Integer ptfchannelId) {
		this.ptfchannelId = ptfchannelId;
	}

	/**
	 * The channel code and name also appear in CpRechargeDomain as fchannelCode and fchannelName,
	 * so both can be filled from one source.
	 */
	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
