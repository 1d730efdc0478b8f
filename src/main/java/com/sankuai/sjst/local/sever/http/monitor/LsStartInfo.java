/*
 * Holds one startup outcome record: a result code, the startup trace id, start and end timestamps,
 * the version name and, on failure, a stack trace. Gson turns the record into JSON using the
 * serialized names on the fields. Instances come only from the two factories. These fill the trace
 * id from HostContext and the version from AppProperties at creation time, so both must be ready
 * before either factory is called.
 */
package com.sankuai.sjst.local.sever.http.monitor;

import com.google.gson.annotations.SerializedName;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.ExceptionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ls启动记录相关信息
 *
 */
public class LsStartInfo {

    private static final Logger log = LoggerFactory.getLogger(LsStartInfo.class);

    /**
     * 失败时，记录错误相关
     */
    @SerializedName("errorMsg")
    private String errorMsg;

    /**
     * 启动结果
     */
    @SerializedName("result")
    private int result;

    /**
     * 启动traceId
     */
    @SerializedName("traceId")
    private String traceId;

    /**
     * 启动时间
     */
    @SerializedName("startTime")
    private long startTime;

    /**
     * 结束时间
     */
    @SerializedName("endTime")
    private long endTime;

    /**
     * ls版本
     */
    @SerializedName("lsVersion")
    private String lsVersion;

    public void setResult(int result) {
        this.result = result;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLsVersion(String lsVersion) {
        this.lsVersion = lsVersion;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getResult() {
        return result;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLsVersion() {
        return lsVersion;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The constructor is private so callers go through newStartSuccess or newStartFail, which
     * choose the result code.
     */
    private LsStartInfo(int result, long startTime, long endTime) {
        this.result = result;
        this.traceId = HostContext.getLsStartTraceId();
        this.startTime = startTime;
        this.endTime = endTime;
        this.lsVersion = AppProperties.getInstance().getVersionName();
    }

    /**
     * 启动成功调用
     * @param startTime
     * @param endTime
     * @return
     */
    public static LsStartInfo newStartSuccess(long startTime, long endTime) {
        return new LsStartInfo(StartResult.SUCCESS.getCode(), startTime, endTime);
    }

    /**
     * 启动失败调用
     * @param startTime
     * @param endTime
     * @param e
     * @return
     */
    public static LsStartInfo newStartFail(long startTime, long endTime, Throwable e) {
        // A failure is always recorded with code -1 and the full stack trace text of the throwable
        // as errorMsg. For example, any startup exception becomes result -1 plus its printed
        // trace.
        LsStartInfo lsStartInfo = new LsStartInfo(StartResult.UNKNOWN_ERROR.getCode(), startTime, endTime);
        lsStartInfo.setErrorMsg(ExceptionUtils.getStackTrace(e));
        return lsStartInfo;
    }

    /**
     * 序列化
     * @return
     */
    public String serialize() {
        // The output keys match the SerializedName values, such as result, traceId and startTime.
        // The enum's text description is not included, because only its int code is stored in the
        // record.
        return GsonUtil.t2Json(this);
    }

    /**
     * ls启动结果
     */
    private enum StartResult {
        /**
         * 启动结果，0成功
         */
        SUCCESS(0, "启动成功"),
        /**
         * 未知错误
         */
        UNKNOWN_ERROR(-1, "未知错误");


        private int code;

        /**
         * The description stays on the enum; nothing shown copies it into the record.
         */
        private String errMsg;

        public int getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        StartResult(int code, String errMsg) {
            this.code = code;
            this.errMsg = errMsg;
        }
    }
}
