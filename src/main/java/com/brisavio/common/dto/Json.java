/*
 * Carries the outcome of a save or delete call: a flag, a message and an optional payload.
 */
package com.brisavio.common.dto;

/**
 * 保存、删除等操作返回的JSON模型
 */
public class Json implements java.io.Serializable {

	/**
	 * A new instance reports failure until success is set to true explicitly.
	 */
	private boolean success = false;// 是否成功
	private String msg = "";// 提示信息
	private Object obj = null;// 其他信息

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
