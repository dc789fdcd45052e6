/*
 * Reply form of a goods file record, with no fields of its own.
 */
package cn.com.qj.bff.domain.rs;

/**
 * 商品文件DOMAIN（返回）
 */
public class RsGoodsFileReDomain extends RsGoodsFileDomain {

	private static final long serialVersionUID = 1L;
}
