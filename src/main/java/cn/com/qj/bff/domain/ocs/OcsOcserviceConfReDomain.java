/*
 * Reply form of a support service configuration, adding no fields.
 */
package cn.com.qj.bff.domain.ocs;

/**
 * 支撑服务配置DOMAIN（返回）
 */
public class OcsOcserviceConfReDomain extends OcsOcserviceConfDomain {

	private static final long serialVersionUID = 1L;
}
