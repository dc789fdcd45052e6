/*
 * Channel details cached under DisChannel-channelCode, which BaseInterUtil.getChannelModel reads
 * with the field tenant-channel. It is Serializable so it can be stored in that cache.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

/**
 * 渠道信息（缓存）
 */
public class DisChannel implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 渠道所属会员代码 **/
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
