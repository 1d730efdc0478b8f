/*
 * Enumerates HTTP verbs, each paired with a handler-style method name such as doGet, exposed
 * through getMethodName.
 */
package com.sankuai.sjst.local.server.annotation;

public enum RequestMethod {

	GET("doGet"),
	HEAD("doHead"),
	POST("doPost"),
	PUT("doPut"),
	PATCH("doPatch"),
	DELETE("doDelete"),
	OPTIONS("doOptions"),
	TRACE("doTrace");

	protected final String methodName;

	RequestMethod(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodName() {
		return methodName;
	}
}
