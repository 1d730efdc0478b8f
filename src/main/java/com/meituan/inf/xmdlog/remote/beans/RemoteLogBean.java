/*
 * Mutable holder for a code, message and detail string; every field stays null until its setter is
 * called, and no value is validated.
 */
package com.meituan.inf.xmdlog.remote.beans;

public class RemoteLogBean {
	
	private String code;
	private String message;
	private String detail;
	
	public String getCode() {
	    return code;
	}
	
	public void setCode(String code) {
	    this.code = code;
	}
	
	public String getMessage() {
	    return message;
	}
	
	public void setMessage(String message) {
	    this.message = message;
	}
	
	public String getDetail() {
	    return detail;
	}
	
	public void setDetail(String detail) {
	    this.detail = detail;
	}

}
