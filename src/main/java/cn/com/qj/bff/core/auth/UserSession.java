/*
 * Logged-in user data that SpringmvcController.getUserSession reads from the shared cache under
 * the UserSession key, using the request's ticket as the field. It is Serializable so it can be
 * stored and rebuilt from that cache. Every field stays null until set, so callers must null-check
 * before use.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登陆用户会话（由登陆服务放入共享缓存）
 */
public class UserSession implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 用户代码 **/
	private String userCode;
	/** 用户名称 **/
	private String userName;
	/** 所属会员代码 **/
	private String userPcode;
	/**
	 * Holds the OpenID text as given. Nothing here validates it.
	 */
	private String openId;
	/** 会员资质 **/
	private String userinfoQuality;
	/** 会员名称 **/
	private String merberCompname;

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

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}
}
