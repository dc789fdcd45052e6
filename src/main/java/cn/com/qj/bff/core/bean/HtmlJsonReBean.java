/*
 * Result envelope for a call: a success flag, plus an error code and message on failure or a data
 * object on success.
 */
package cn.com.qj.bff.core.bean;

/**
 * 接口返回结果
 */
public class HtmlJsonReBean {

	public static final String ERRORCODE = "error";

	private boolean success = true;
	private String errorCode;
	private String msg;
	private Object dataObj;

	public HtmlJsonReBean() {
	}

	/**
	 * Only this constructor clears success; the no-arg and data constructors leave it at its
	 * default true.
	 */
	public HtmlJsonReBean(String errorCode, String msg) {
		this.success = false;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
