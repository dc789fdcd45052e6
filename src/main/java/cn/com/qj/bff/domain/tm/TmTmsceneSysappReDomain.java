/*
 * Reply form of a scene-to-app link, adding only a state value to its parent.
 */
package cn.com.qj.bff.domain.tm;

/**
 * 场景应用关联DOMAIN（返回）
 */
public class TmTmsceneSysappReDomain extends TmTmsceneSysappDomain {

	private static final long serialVersionUID = 1L;
	/** 状态 **/
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
