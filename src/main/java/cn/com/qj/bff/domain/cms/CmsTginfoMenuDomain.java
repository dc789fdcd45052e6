/*
 * Carries one menu entry of a CMS site as a plain data object, with no behaviour beyond storing
 * and returning values. Each instance field has a matching getter and setter that read or assign
 * it directly, with no checks, defaults or copying. Most scalar fields carry a @ColumnName label
 * taken from their Chinese doc comment. The object can also hold a list of further instances of
 * its own type, so entries can be nested to any depth, plus one attached PmPromotionReDomain. No
 * call order is required, and every unset field reads back as null.
 */
package cn.com.qj.bff.domain.cms;

import cn.com.qj.bff.domain.pm.PmPromotionReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class CmsTginfoMenuDomain extends BaseDomain implements Serializable {
    /**
     * 序列化
     */
	private static final long serialVersionUID = -2985242378418854051L;


    private Integer tginfoMenuId;
    /**代码**/
    @ColumnName("代码")
	private String tginfoMenuCode;
    /**父代码**/
    @ColumnName("父代码")
	private String tginfoMenuPcode;
    /**站点代码**/
    @ColumnName("站点代码")
	private String tginfoCode;
    /**代码**/
    @ColumnName("代码")
	private String menuCode;
    /**业务代码每个页面内部定义的，可以用这个做动态数据**/
    @ColumnName("业务代码每个页面内部定义的，可以用这个做动态数据")
	private String menuOpcode;
    /**应用名称**/
    @ColumnName("应用名称")
	private String tginfoMenuName;
    /**顺序**/
    @ColumnName("顺序")
	private Integer tginfoMenuOrder;
    /**应用描述**/
    @ColumnName("应用描述")
	private String tginfoMenuRemark;
    /**首页模版CODE**/
    @ColumnName("首页模版CODE")
	private String menuIndexCode;
    /**明细模版CODE**/
    @ColumnName("明细模版CODE")
	private String menuDetailsCode;
    /**内容0允许多条发布1单条发布2不允许发布**/
    @ColumnName("内容0允许多条发布1单条发布2不允许发布")
	private Integer tginfoMenuDoc;
    /**广告0发布1不允许**/
    @ColumnName("广告0发布1不允许")
	private Integer tginfoMenuAdv;
    /**广告位子说明**/
    @ColumnName("广告位子说明")
	private String tginfoMenuAdvconf;
    /**action**/
    @ColumnName("action")
	private String menuAction;
    /**js路径**/
    @ColumnName("js路径")
	private String menuJspath;
    /**租户ID**/
    @ColumnName("租户ID")
	private String tenantCode;
    /**
     * Has package access rather than private, so classes in this package can read or replace it
     * without the accessors. It holds instances of this same class, which lets one entry nest
     * others.
     */
    List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList;
    private PmPromotionReDomain pmPromotionReDomain;

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this object's nested entries.
	 */
	public List<CmsTginfoMenuDomain> getCmsTginfoMenuDomainList() {
		return cmsTginfoMenuDomainList;
	}
	public PmPromotionReDomain getPmPromotionReDomain() {
		return pmPromotionReDomain;
	}
	public void setPmPromotionReDomain(PmPromotionReDomain pmPromotionReDomain) {
		this.pmPromotionReDomain = pmPromotionReDomain;
	}
	/**
	 * Keeps the caller's list reference as given, so later changes the caller makes to that list
	 * show through getCmsTginfoMenuDomainList.
	 */
	public void setCmsTginfoMenuDomainList(List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) {
		this.cmsTginfoMenuDomainList = cmsTginfoMenuDomainList;
	}
	public Integer getTginfoMenuId() {
		return this.tginfoMenuId;
	}
	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}
	    
	/** 
	 * 代码 
	 */ 
	public String getTginfoMenuCode(){
		return this.tginfoMenuCode;
	} 		
	
	public void setTginfoMenuCode(String tginfoMenuCode){
		this.tginfoMenuCode = tginfoMenuCode;
	}
	    
	/** 
	 * 父代码 
	 */ 
	public String getTginfoMenuPcode(){
		return this.tginfoMenuPcode;
	} 		
	
	public void setTginfoMenuPcode(String tginfoMenuPcode){
		this.tginfoMenuPcode = tginfoMenuPcode;
	}
	    
	/** 
	 * 站点代码 
	 */ 
	public String getTginfoCode(){
		return this.tginfoCode;
	} 		
	
	public void setTginfoCode(String tginfoCode){
		this.tginfoCode = tginfoCode;
	}
	    
	/** 
	 * 代码 
	 */ 
	public String getMenuCode(){
		return this.menuCode;
	} 		
	
	public void setMenuCode(String menuCode){
		this.menuCode = menuCode;
	}
	    
	/** 
	 * 业务代码每个页面内部定义的，可以用这个做动态数据
	 */ 
	public String getMenuOpcode(){
		return this.menuOpcode;
	} 		
	
	public void setMenuOpcode(String menuOpcode){
		this.menuOpcode = menuOpcode;
	}
	    
	/** 
	 * 应用名称 
	 */ 
	public String getTginfoMenuName(){
		return this.tginfoMenuName;
	} 		
	
	public void setTginfoMenuName(String tginfoMenuName){
		this.tginfoMenuName = tginfoMenuName;
	}
	    
	/** 
	 * 顺序 
	 */ 
	public Integer getTginfoMenuOrder(){
		return this.tginfoMenuOrder;
	} 		
	
	public void setTginfoMenuOrder(Integer tginfoMenuOrder){
		this.tginfoMenuOrder = tginfoMenuOrder;
	}
	    
	/** 
	 * 应用描述 
	 */ 
	public String getTginfoMenuRemark(){
		return this.tginfoMenuRemark;
	} 		
	
	public void setTginfoMenuRemark(String tginfoMenuRemark){
		this.tginfoMenuRemark = tginfoMenuRemark;
	}
	    
	/** 
	 * 首页模版CODE 
	 */ 
	public String getMenuIndexCode(){
		return this.menuIndexCode;
	} 		
	
	public void setMenuIndexCode(String menuIndexCode){
		this.menuIndexCode = menuIndexCode;
	}
	    
	/** 
	 * 明细模版CODE 
	 */ 
	public String getMenuDetailsCode(){
		return this.menuDetailsCode;
	} 		
	
	public void setMenuDetailsCode(String menuDetailsCode){
		this.menuDetailsCode = menuDetailsCode;
	}
	    
	/** 
	 * 内容0允许多条发布1单条发布2不允许发布 
	 */ 
	public Integer getTginfoMenuDoc(){
		return this.tginfoMenuDoc;
	} 		
	
	public void setTginfoMenuDoc(Integer tginfoMenuDoc){
		this.tginfoMenuDoc = tginfoMenuDoc;
	}
	    
	/** 
	 * 广告0发布1不允许 
	 */ 
	public Integer getTginfoMenuAdv(){
		return this.tginfoMenuAdv;
	} 		
	
	public void setTginfoMenuAdv(Integer tginfoMenuAdv){
		this.tginfoMenuAdv = tginfoMenuAdv;
	}
	    
	/** 
	 * 广告位子说明 
	 */ 
	public String getTginfoMenuAdvconf(){
		return this.tginfoMenuAdvconf;
	} 		
	
	public void setTginfoMenuAdvconf(String tginfoMenuAdvconf){
		this.tginfoMenuAdvconf = tginfoMenuAdvconf;
	}
	    
	/** 
	 * action 
	 */ 
	public String getMenuAction(){
		return this.menuAction;
	} 		
	
	public void setMenuAction(String menuAction){
		this.menuAction = menuAction;
	}
	    
	/** 
	 * js路径 
	 */ 
	public String getMenuJspath(){
		return this.menuJspath;
	} 		
	
	public void setMenuJspath(String menuJspath){
		this.menuJspath = menuJspath;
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
	    


}
