/*
 * Recharge record as returned by queries, adding the reviewer's code and name to the base fields.
 */
package cn.com.qj.bff.domain.cp;

/**
 * 充值DOMAIN（返回）
 */
public class CpRechargeReDomain extends CpRechargeDomain {

	private static final long serialVersionUID = 1L;
	/** 审核人代码 **/
	private String rechargeUcode;
	/** 审核人名称 **/
	private String rechargeUname;

	/**
	 * Reviewer fields are filled only when a reply supplies them, and they stay null otherwise.
	 */
	public String getRechargeUcode() {
		return rechargeUcode;
	}

	public void setRechargeUcode(String rechargeUcode) {
		this.rechargeUcode = rechargeUcode;
	}

	public String getRechargeUname() {
		return rechargeUname;
	}

	public void setRechargeUname(String rechargeUname) {
		this.rechargeUname = rechargeUname;
	}
}
