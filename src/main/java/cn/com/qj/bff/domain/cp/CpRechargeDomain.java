/*
 * Carries one recharge record between the BFF and the gateway. CpRechargeService sends it whole
 * for save and update, and query replies come back as the CpRechargeReDomain subclass. Fields are
 * plain get/set pairs with no checks, so any field can be null and every rule on values is left to
 * the gateway.
 */
package cn.com.qj.bff.domain.cp;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * 充值DOMAIN
 */
public class CpRechargeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 充值ID **/
	private Integer rechargeId;
	/** 凭证号 **/
	private String rechargeOpcode;
	/** 充值类型01线下 **/
	private String rechargeType;
	/** 充值方式1关联账户 **/
	private String rechargeMode;
	/** 充值分类 **/
	private String rechargeCategory;
	/** 充值金额 **/
	private BigDecimal rechargeMoney;
	/** 资金类型 **/
	private String fundType;
	/** 账户 **/
	private String faccountId;
	/** 渠道代码 **/
	private String fchannelCode;
	/** 渠道名称 **/
	private String fchannelName;
	/** 支付环境 **/
	private String fchannelPmodeCode;
	/** 渠道分类 **/
	private String fchannelClassifyCode;
	/** 会员代码 **/
	private String userinfoCode;
	/** 会员名称 **/
	private String userinfoName;
	/** 会员手机 **/
	private String userinfoPhone;
	/** 上级会员名称 **/
	private String userinfoParentName;
	/** 账户名称 **/
	private String userbankName;
	/** 账号 **/
	private String userbankNo;
	/** 银行名称 **/
	private String bankcodeName;
	/** 汇率 **/
	private String partnerCode;
	/** 操作人代码 **/
	private String userCode;
	/** 操作人名称 **/
	private String userName;
	/** 备注 **/
	private String memo;
	/** 扩展信息 **/
	private Map<String, Object> map;
	/** 创建时间 **/
	private Date gmtCreate;
	/** 修改时间 **/
	private Date gmtModified;
	/** 租户ID **/
	private String tenantCode;
	/** 状态 **/
	private Integer dataState;

	public Integer getRechargeId() {
		return rechargeId;
	}

	/**
	 * Key for getRecharge, deleteRecharge and updateRechargeState in CpRechargeService. Null on a
	 * new record that has not been saved.
	 */
	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getRechargeOpcode() {
		return rechargeOpcode;
	}

	public void setRechargeOpcode(String rechargeOpcode) {
		this.rechargeOpcode = rechargeOpcode;
	}

	/**
	 * Holds the type code as a string. The field comment lists 01, and it is passed on unchanged.
	 */
	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	/**
	 * BigDecimal keeps the exact decimal amount. Compare with compareTo, since equals also checks
	 * scale: 10.0 and 10.00 are not equal but compare as 0.
	 */
	public BigDecimal getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(BigDecimal rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	/**
	 * Account ID is held as a String here, while PayChannel and VdFaccountInfo hold it as Integer,
	 * so copying between them needs a conversion.
	 */
	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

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

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserbankName() {
		return userbankName;
	}

	public void setUserbankName(String userbankName) {
		this.userbankName = userbankName;
	}

	public String getUserbankNo() {
		return userbankNo;
	}

	public void setUserbankNo(String userbankNo) {
		this.userbankNo = userbankNo;
	}

	public String getBankcodeName() {
		return bankcodeName;
	}

	public void setBankcodeName(String bankcodeName) {
		this.bankcodeName = bankcodeName;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	/**
	 * Operator fields name the user who acted. They are separate from userinfoCode and
	 * userinfoName, which name the member the recharge is for.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the stored map itself, not a copy, so changes made through it change this domain.
	 */
	public Map<String, Object> getMap() {
		return map;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	/**
	 * Returns the same mutable Date that is held, so changing it changes this record's timestamp.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * State value that updateRechargeState moves from oldDataState to a new dataState. The class
	 * itself never checks it.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
