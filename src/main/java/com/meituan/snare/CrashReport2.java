/*
 * Immutable crash report handed to a handler's callback. It holds the crash type, stack trace,
 * per-crash UUID, optional extras, handler state text, a status code and a message. The shorter
 * constructors chain to the full one. The optional extras are read through getters that return ""
 * when no extras were supplied.
 */
package com.meituan.snare;

import android.support.annotation.Nullable;

public class CrashReport2 {

    /**
     * Type codes shared with ExceptionHandlerManager and ThrottleStrategy, which map them to
     * counter keys. Other values get no counter.
     */
    public static final int TYPE_JAVA = 1;
    public static final int TYPE_JNI = 2;
    public static final int TYPE_ANR = 3;

    private final int type;
    private final String stackTrace;
    private final ReportExtras extras;
    private final String uuid;
    private final String handlerState;
    private final String message;
    private final int code;


    /**
     * handlerState becomes null, code becomes -1 and message becomes "".
     */
    public CrashReport2(int type, String stackTrace, String uuid, ReportExtras extras) {
        this(type, stackTrace, uuid, extras, null);
    }

    /**
     * code defaults to -1 and message to "".
     */
    public CrashReport2(int type, String stackTrace, String uuid, ReportExtras extras, String handlerState) {
        this(type, stackTrace, uuid, extras, handlerState, -1, "");
    }

    public CrashReport2(int type, String stackTrace, String uuid, ReportExtras extras, String handlerState, int code, String message) {
        this.type = type;
        this.stackTrace = stackTrace;
        this.uuid = uuid;
        this.extras = extras;
        this.handlerState = handlerState;
        this.message = message;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns "" when no extras provider supplied extras, so callers need no null check here.
     */
    public String getExtraTag() {
        if (extras == null) {
            return "";
        }
        return extras.getExtraTag();
    }

    public String getMessage() {
        return message;
    }


    public int getCode() {
        return code;
    }

    public String getExtraValue() {
        if (extras == null) {
            return "";
        }
        return extras.getExtraValue();
    }

    /**
     * Null when the report was built with the four-argument constructor.
     */
    @Nullable
    public String getHandlerState() {
        return handlerState;
    }
}
