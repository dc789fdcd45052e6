/*
 * Member record as the gateway returns it from UserService's page query and code lookup. The
 * shared mapper skips unknown reply fields, so only these fields are filled. Each one stays null
 * when the reply leaves it out.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 会员信息（返回）
 */
public class UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 会员ID **/
	private Integer userinfoId;
	/** 会员代码 **/
	private String userinfoCode;
	/** 会员名称 **/
	private String userinfoCompname;
	/** 上级会员名称 **/
	private String userinfoParentName;
	/** 会员类型 **/
	private Integer userinfoType;
	/** 资质类型 **/
	private String qualityQtypeCode;
	/** 状态 **/
	private Integer dataState;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	/**
	 * The type is an Integer code held without range checks.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	/**
	 * The qualification type code is kept as plain text. The class does not compare it with
	 * MemQua.
	 */
	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
