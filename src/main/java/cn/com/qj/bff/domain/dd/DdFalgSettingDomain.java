/*
 * System variable record exchanged with the gateway. DdFalgSettingService sends it whole under the
 * key ddFalgSettingDomain for save and update, and reads replies into the DdFalgSettingReDomain
 * subclass. All fields are plain values without checks, so null is allowed in each one. Scoping
 * fields such as goodsClass, channelCode and the member code narrow what a setting applies to, and
 * tenantCode separates tenants.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 系统变量DOMAIN
 */
public class DdFalgSettingDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 系统变量ID **/
	private Integer flagSettingId;
	/** 代码 **/
	private String flagSettingCode;
	/** 类型 **/
	private String flagSettingType;
	/** 范围 **/
	private String flagSettingScope;
	/** 内容 **/
	private String flagSettingInfo;
	/** 属性 **/
	private String flagSettingPro;
	/** 属性2 **/
	private String flagSettingPro2;
	/** 商品类型 **/
	private String goodsClass;
	/** 渠道代码 **/
	private String channelCode;
	/** 会员代码 **/
	private String memberMcode;
	/** 会员名称 **/
	private String memberMname;
	/** 租户ID **/
	private String tenantCode;
	/** 状态 **/
	private Integer dataState;

	public Integer getFlagSettingId() {
		return flagSettingId;
	}

	/**
	 * ID used by getFalgSetting, deleteFalgSetting and updateFalgSettingState. It is null before
	 * the record is saved.
	 */
	public void setFlagSettingId(Integer flagSettingId) {
		this.flagSettingId = flagSettingId;
	}

	public String getFlagSettingCode() {
		return flagSettingCode;
	}

	public void setFlagSettingCode(String flagSettingCode) {
		this.flagSettingCode = flagSettingCode;
	}

	public String getFlagSettingType() {
		return flagSettingType;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}

	public String getFlagSettingScope() {
		return flagSettingScope;
	}

	/**
	 * Scope, type and info are free strings, and this class sets no allowed values.
	 */
	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}

	public String getFlagSettingInfo() {
		return flagSettingInfo;
	}

	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}

	public String getFlagSettingPro() {
		return flagSettingPro;
	}

	/**
	 * Pro and Pro2 are two independent extra properties. Neither one falls back to the other.
	 */
	public void setFlagSettingPro(String flagSettingPro) {
		this.flagSettingPro = flagSettingPro;
	}

	public String getFlagSettingPro2() {
		return flagSettingPro2;
	}

	public void setFlagSettingPro2(String flagSettingPro2) {
		this.flagSettingPro2 = flagSettingPro2;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * The state is changed on the gateway through updateFalgSettingState with an old and a new
	 * value. This setter only changes the local copy.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
