/*
 * Reply form of a system variable record, with no fields beyond its parent.
 */
package cn.com.qj.bff.domain.dd;

/**
 * 系统变量DOMAIN（返回）
 */
public class DdFalgSettingReDomain extends DdFalgSettingDomain {

	private static final long serialVersionUID = 1L;
}
