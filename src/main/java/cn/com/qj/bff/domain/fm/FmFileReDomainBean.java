/*
 * Description of an uploaded file: its name, location, category, owner and tenant. Plain fields
 * with no checks, so each can be null.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

/**
 * 上传文件信息
 */
public class FmFileReDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 文件名 **/
	private String fileName;
	/** 文件地址 **/
	private String fileUrl;
	/** 文件分类 **/
	private String fileSort;
	/** 文件所有者 **/
	private String fileOwner;
	/** 租户ID **/
	private String tenantCode;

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

	/**
	 * Category text is stored as given and never checked against a fixed set.
	 */
	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getFileOwner() {
		return fileOwner;
	}

	public void setFileOwner(String fileOwner) {
		this.fileOwner = fileOwner;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
