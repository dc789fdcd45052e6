/*
 * Serializable bean holding an application environment's domain and description, with a fixed
 * serialVersionUID of 1 for its serialized form.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * 应用环境（缓存）
 */
public class TmProappEnv implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 域名 **/
	private String proappEnvDomain;
	/** 描述 **/
	private String proappEnvDes;

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}
}
