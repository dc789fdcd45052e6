/*
 * Payment channel data extended with the account ID and outer account number, so a channel and its
 * account travel as one object.
 */
package cn.com.qj.bff.controller.cp;

import cn.com.qj.bff.domain.pte.PtePtfchannelReDomain;

/**
 * 支付渠道及其账户
 */
public class PayChannel extends PtePtfchannelReDomain {

	private static final long serialVersionUID = 1L;
	/** 账户ID **/
	private Integer faccountId;
	/** 外部账号 **/
	private String faccountOuterNo;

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
}
