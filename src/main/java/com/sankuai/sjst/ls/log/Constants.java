/*
 * String keys shared by the logging code, such as the MDC flag the controller aspect sets.
 */
package com.sankuai.sjst.ls.log;

/**
 * log常量
 */
public class Constants {

    public static final String ASYNC = "async";

    public static final String TRACE_ID = "traceId";
}
