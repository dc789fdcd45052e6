/*
 * Account details: the account ID, outer account number, account type and state. Its ID and outer
 * number match the two fields that PayChannel adds.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

/**
 * 账户信息
 */
public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 账户ID **/
	private Integer faccountId;
	/** 外部账号 **/
	private String faccountOuterNo;
	/** 账户类型 **/
	private String faccountType;
	/** 状态 **/
	private Integer dataState;

	public Integer getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(Integer faccountId) {
		this.faccountId = faccountId;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountType() {
		return faccountType;
	}

	/**
	 * The type is kept as free text with no allowed values here.
	 */
	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
