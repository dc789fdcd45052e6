/*
 * Carries one service group record as a plain data object, with accessors that read and assign
 * fields directly and perform no checks or copying. Most scalar fields carry a @ColumnName label.
 * Two fields hold lists of OcsOcserviceConfReDomain and OcsOcserviceConfDomain. All fields start
 * as null, and no call order is required.
 */
package cn.com.qj.bff.domain.ocs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 支撑服务组代码DOMAIN
 */
public class OcsOcserviceDomain extends BaseDomain implements Serializable {
    /**
     * 序列化
     */
	private static final long serialVersionUID = 1990194907540878571L;
	/**
	 * Both lists are null until set. Their getters return the stored list itself and their setters
	 * keep the caller's reference, so changes made through either side are shared.
	 */
	private List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomainList;
	private List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList;


    private Integer ocserviceId;
    /**代码**/
    @ColumnName("代码")
	private String ocserviceCode;
    /**标题**/
    @ColumnName("标题")
	private String ocserviceName;
    /**会员代码**/
    @ColumnName("会员代码")
	private String memberCode;
    /**会员名称**/
    @ColumnName("会员名称")
	private String memberName;
	private String ocserviceType;
    /**描述**/
    @ColumnName("描述")
	private String ocserviceRemark;
    /**appcode**/
    @ColumnName("appcode")
	private String appmanageIcode;
    /**租户ID**/
    @ColumnName("租户ID")
	private String tenantCode;
	private String channelCode;

	public List<OcsOcserviceConfDomain> getOcsOcserviceConfDomainList() {
		return ocsOcserviceConfDomainList;
	}
	public void setOcsOcserviceConfDomainList(List<OcsOcserviceConfDomain> ocsOcserviceConfDomainList) {
		this.ocsOcserviceConfDomainList = ocsOcserviceConfDomainList;
	}

	public List<OcsOcserviceConfReDomain> getOcsOcserviceConfReDomainList() {
		return ocsOcserviceConfReDomainList;
	}
	public void setOcsOcserviceConfReDomainList(List<OcsOcserviceConfReDomain> ocsOcserviceConfReDomainList) {
		this.ocsOcserviceConfReDomainList = ocsOcserviceConfReDomainList;
	}
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public Integer getOcserviceId() {
		return this.ocserviceId;
	}
	public void setOcserviceId(Integer ocserviceId) {
		this.ocserviceId = ocserviceId;
	}
	    
	/** 
	 * 代码 
	 */ 
	public String getOcserviceCode(){
		return this.ocserviceCode;
	} 		
	
	public void setOcserviceCode(String ocserviceCode){
		this.ocserviceCode = ocserviceCode;
	}
	    
	/** 
	 * 标题 
	 */ 
	public String getOcserviceName(){
		return this.ocserviceName;
	} 		
	
	public void setOcserviceName(String ocserviceName){
		this.ocserviceName = ocserviceName;
	}
	    
	public String getOcserviceType(){
		return this.ocserviceType;
	} 		
	
	public void setOcserviceType(String ocserviceType){
		this.ocserviceType = ocserviceType;
	}
	    
	/** 
	 * 描述 
	 */ 
	public String getOcserviceRemark(){
		return this.ocserviceRemark;
	} 		
	
	public void setOcserviceRemark(String ocserviceRemark){
		this.ocserviceRemark = ocserviceRemark;
	}
	    
	/** 
	 * appcode 
	 */ 
	public String getAppmanageIcode(){
		return this.appmanageIcode;
	} 		
	
	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}

	/** 
	 * 租户ID 
	 */
	public String getTenantCode(){
		return this.tenantCode;
	} 		
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
	/**
	 * Returns the stored value unchanged, or null when setMemberCode has not been called.
	 */
	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}


}
