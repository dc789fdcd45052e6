/*
 * Member qualification codes. Its one constant, RETAILER, carries the text "retailer" through
 * getCode.
 */
package cn.com.qj.bff.domain.um;

/**
 * 会员资质
 */
public enum MemQua {
	/** 零售商 **/
	RETAILER("retailer");

	private final String code;

	MemQua(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
