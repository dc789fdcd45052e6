/*
 * Links a file, by name and location, to a goods code within a tenant. Every field is nullable and
 * stored without checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 商品文件DOMAIN
 */
public class RsGoodsFileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 商品文件ID **/
	private Integer goodsFileId;
	/** 商品代码 **/
	private String goodsCode;
	/** 文件名 **/
	private String fileName;
	/** 文件地址 **/
	private String fileUrl;
	/** 租户ID **/
	private String tenantCode;
	/** 状态 **/
	private Integer dataState;

	public Integer getGoodsFileId() {
		return goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	/**
	 * The goods code ties this file to its goods. Several records may share one code, since
	 * nothing here makes it unique.
	 */
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
