/*
 * Carries one record linking a scene to an application, as a plain data object whose accessors
 * read and assign fields directly and perform no checks or copying. Most fields carry a
 * @ColumnName label from their Chinese doc comment. The four channel and member fields declared
 * last have no label. It extends the BaseDomain from the esb.core.transformer package, not the one
 * used by the other domain classes. It is Serializable without declaring serialVersionUID, so the
 * JVM derives one from the class shape, and adding or removing a field changes it for previously
 * serialized data.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 场景应用关联表_模块DOMAIN
 */
public class TmTmsceneSysappDomain extends BaseDomain implements Serializable {

    private Integer tmsceneSysappId;
    /**代码**/
    @ColumnName("代码")
	private String tmsceneSysappCode;
    /**代码**/
    @ColumnName("代码")
	private String tmsceneCode;
    /**场景产品代码**/
    @ColumnName("场景产品代码")
	private String sceneSysappCode;
    /**产品代码**/
    @ColumnName("产品代码")
	private String sysappCode;
    /**分类0运营1中台2前台**/
    @ColumnName("分类0运营1中台2前台")
	private String sysappSort;
    /**应用名称**/
    @ColumnName("应用名称")
	private String sysappName;
    /**主角色代码**/
    @ColumnName("主角色代码")
	private String sceneroleCode;
    /**角色名称**/
    @ColumnName("角色名称")
	private String sceneroleName;
    /**顺序**/
    @ColumnName("顺序")
	private Integer tmsceneSysappOrder;
    /**场景描述**/
    @ColumnName("场景描述")
	private String tmsceneSysappRemark;
    /**下载说明**/
    @ColumnName("下载说明")
	private String tmsceneSysappUpconf;
    /**下载地址**/
    @ColumnName("下载地址")
	private String tmsceneSysappUpload;
    /**下载地址1**/
    @ColumnName("下载地址1")
	private String tmsceneSysappUpload1;
    /**下载地址2**/
    @ColumnName("下载地址2")
	private String tmsceneSysappUpload2;
    /**租户ID**/
    @ColumnName("租户ID")
	private String tenantCode;
    /**配置信息JSON格式域名等信息**/
    @ColumnName("配置信息JSON格式域名等信息")
	private String tmsceneSysappConf;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberMcode;

	/**
	 * Returns the stored member code unchanged, or null if setMemberCode has not been called.
	 */
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Integer getTmsceneSysappId() {
		return this.tmsceneSysappId;
	}
	public void setTmsceneSysappId(Integer tmsceneSysappId) {
		this.tmsceneSysappId = tmsceneSysappId;
	}
	    
	/** 
	 * 代码 
	 */ 
	public String getTmsceneSysappCode(){
		return this.tmsceneSysappCode;
	} 		
	
	public void setTmsceneSysappCode(String tmsceneSysappCode){
		this.tmsceneSysappCode = tmsceneSysappCode;
	}
	    
	/** 
	 * 代码 
	 */ 
	public String getTmsceneCode(){
		return this.tmsceneCode;
	} 		
	
	public void setTmsceneCode(String tmsceneCode){
		this.tmsceneCode = tmsceneCode;
	}
	    
	/** 
	 * 场景产品代码 
	 */ 
	public String getSceneSysappCode(){
		return this.sceneSysappCode;
	} 		
	
	public void setSceneSysappCode(String sceneSysappCode){
		this.sceneSysappCode = sceneSysappCode;
	}
	    
	/** 
	 * 产品代码 
	 */ 
	public String getSysappCode(){
		return this.sysappCode;
	} 		
	
	public void setSysappCode(String sysappCode){
		this.sysappCode = sysappCode;
	}
	    
	/** 
	 * 分类0运营1中台2前台 
	 */ 
	public String getSysappSort(){
		return this.sysappSort;
	} 		
	
	public void setSysappSort(String sysappSort){
		this.sysappSort = sysappSort;
	}
	    
	/** 
	 * 应用名称 
	 */ 
	public String getSysappName(){
		return this.sysappName;
	} 		
	
	public void setSysappName(String sysappName){
		this.sysappName = sysappName;
	}
	    
	/** 
	 * 主角色代码 
	 */ 
	public String getSceneroleCode(){
		return this.sceneroleCode;
	} 		
	
	public void setSceneroleCode(String sceneroleCode){
		this.sceneroleCode = sceneroleCode;
	}
	    
	/** 
	 * 角色名称 
	 */ 
	public String getSceneroleName(){
		return this.sceneroleName;
	} 		
	
	public void setSceneroleName(String sceneroleName){
		this.sceneroleName = sceneroleName;
	}
	    
	/** 
	 * 顺序 
	 */ 
	public Integer getTmsceneSysappOrder(){
		return this.tmsceneSysappOrder;
	} 		
	
	public void setTmsceneSysappOrder(Integer tmsceneSysappOrder){
		this.tmsceneSysappOrder = tmsceneSysappOrder;
	}
	    
	/** 
	 * 场景描述 
	 */ 
	public String getTmsceneSysappRemark(){
		return this.tmsceneSysappRemark;
	} 		
	
	public void setTmsceneSysappRemark(String tmsceneSysappRemark){
		this.tmsceneSysappRemark = tmsceneSysappRemark;
	}
	    
	/** 
	 * 下载说明 
	 */ 
	public String getTmsceneSysappUpconf(){
		return this.tmsceneSysappUpconf;
	} 		
	
	public void setTmsceneSysappUpconf(String tmsceneSysappUpconf){
		this.tmsceneSysappUpconf = tmsceneSysappUpconf;
	}
	    
	/** 
	 * 下载地址 
	 */ 
	public String getTmsceneSysappUpload(){
		return this.tmsceneSysappUpload;
	} 		
	
	public void setTmsceneSysappUpload(String tmsceneSysappUpload){
		this.tmsceneSysappUpload = tmsceneSysappUpload;
	}
	    
	/** 
	 * 下载地址1 
	 */ 
	public String getTmsceneSysappUpload1(){
		return this.tmsceneSysappUpload1;
	} 		
	
	public void setTmsceneSysappUpload1(String tmsceneSysappUpload1){
		this.tmsceneSysappUpload1 = tmsceneSysappUpload1;
	}
	    
	/** 
	 * 下载地址2 
	 */ 
	public String getTmsceneSysappUpload2(){
		return this.tmsceneSysappUpload2;
	} 		
	
	public void setTmsceneSysappUpload2(String tmsceneSysappUpload2){
		this.tmsceneSysappUpload2 = tmsceneSysappUpload2;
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
	 * 配置信息JSON格式域名等信息 
	 */ 
	public String getTmsceneSysappConf(){
		return this.tmsceneSysappConf;
	} 		
	
	public void setTmsceneSysappConf(String tmsceneSysappConf){
		this.tmsceneSysappConf = tmsceneSysappConf;
	}
	    


}
