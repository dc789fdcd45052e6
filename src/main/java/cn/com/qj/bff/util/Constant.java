/*
 * Shared constants; BBC is the goods-type code "bbc".
 */
package cn.com.qj.bff.util;

public class Constant {
	/** 商品类型：BBC **/
	public static final String BBC = "bbc";
}
