/*
 * Holds one request's caller details (store, account, device, version, mock and approval data) as
 * a Context in a static ThreadContext holder, and exposes them through static getters that all
 * read the current value via get(). Callers install a Context with set and remove it with clear.
 * Between those calls, the getters and the two setters work on that same object. When no Context
 * is installed, get returns an empty one, so getters yield null or, for a few, a default.
 * getThriftContext converts a Context into the thrift Context type.
 */
package com.sankuai.sjst.rms.ls.common.context;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ThreadContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * All members are static, so the only state is the Context stored in REQUEST_CONTEXTS.
 */
public class RequestContext {

    /**
     * 请求级别上下文
     */
    private static final ThreadContext<Context> REQUEST_CONTEXTS = ThreadContext.newInstance(Context.class);

    /**
     * 设置请求级别上下文
     *
     * @param context 上下文对象
     */
    public static void set(Context context) {
        REQUEST_CONTEXTS.set(context);
    }

    /**
     * @return 当前请求上下文，未设置时返回空上下文
     */
    public static Context get() {
        Context context = REQUEST_CONTEXTS.get();
        // The empty fallback is built anew on every call and never stored, so
        // setLsCompatibleVersion and setTraceId only keep their value when a Context was installed
        // with set first.
        return (context == null) ? Context.builder().build() : context;
    }

    /**
     * 清除请求级别上下文
     */
    public static void clear() {
        REQUEST_CONTEXTS.clear();
    }

    public static Integer getPoiId() {
        return get().getPoiId();
    }

    public static Integer getAccountId() {
        return get().getAccountId();
    }


    public static Integer getDeviceId() {
        // A missing device id reads as 0 rather than null; get() is called twice here, both times
        // reading the same holder.
        return (get().getDeviceId() == null) ? 0 : get().getDeviceId();
    }

    public static DeviceType getDeviceType() {
        return get().getDeviceType();
    }

    public static Integer getVersion() {
        return get().getVersion();
    }

    public static String getIpAddress() {
        return get().getIpAddress();
    }

    public static String getMacAddress() {
        return get().getMacAddress();
    }

    public static String getUnionId() {
        return get().getUnionId();
    }

    public static Boolean isMock() {
        // An unset mock flag counts as false, so the Boolean result is never null and can be
        // unboxed without a check.
        return MoreObjects.firstNonNull(get().getMock(), false);
    }

    public static String getMockToken() {
        return get().getMockToken();
    }

    public static Long getConfigVersion() {
        // Reads the field directly instead of through its getter; unlike getDeviceId, this returns
        // null when the value is unset.
        return get().configVersion;
    }

    public static Map<String, String> getExtra() {
        return get().getExtra();
    }

    /**
     * 获取 appCode
     * @return appCode
     */
    public static Integer getAppCode() {
        return get().getAppCode();
    }


    /**
     * 获取收银软件版本 Flavor
     * @return 版本 Flavor
     */
    public static Integer getAppCodeFlavor() {
        return get().getAppCodeFlavor();
    }

    /**
     * 获取收银机登录token
     *
     * @return 收银机登录token
     */
    public static String getLoginToken() {
        return get().getLoginToken();
    }

    /**
     * 获取验证id, 用以校验待审批任务
     *
     * @return 验证id
     */
    public static String getInterimAuthId() {
        return get().getInterimAuthId();
    }

    /**
     * 获取审批人的账号id
     *
     * @return approverId 审批人id
     */
    public static Integer getApproverId() {
        return get().getApproverId();
    }

    /**
     * 得到待审核的任务
     *
     * @return 待审核的任务
     */
    public static List<Integer> getInterimAuthCodes() {
        return get().getInterimAuthCodes();
    }

    /**
     * 设置LS可处理的版本号
     *
     *
     * @param lsCompatibleVersion LS可处理的版本号
     */
    public static void setLsCompatibleVersion(Integer lsCompatibleVersion) {
        get().setLsCompatibleVersion(lsCompatibleVersion);
    }

    /**
     * 获取LS可处理的版本号，未设置时为 0
     */
    public static Integer getLsCompatiableVersion() {
        // An unset value reads as 0, so with no Context installed this returns 0 even after
        // setLsCompatibleVersion was called.
        return MoreObjects.firstNonNull(get().getLsCompatibleVersion(), 0);
    }

    public static String getTraceId() {
        return get().getTraceId();
    }

    public static void setTraceId(String traceId) {
        get().setTraceId(traceId);
    }

    /**
     * Maps only the identity, device, version, network, mock and extra fields; appCode,
     * appCodeFlavor, loginToken, the interim approval fields, lsCompatibleVersion and traceId are
     * not carried over.
     */
    public static com.sankuai.sjst.rms.ls.common.context.thrift.Context getThriftContext(
            Context context) {
        // A null input gives null, not an empty thrift context.
        if (context == null) {
            return null;
        }
        com.sankuai.sjst.rms.ls.common.context.thrift.Context result = new com.sankuai.sjst.rms.ls.common.context.thrift.Context();
        // Numeric fields fall back to 0 and mock falls back to false, so none of them reach the
        // thrift object as null; e.g. poiId 12 with version unset gives poiId 12 and version 0.
        result.setPoiId(MoreObjects.firstNonNull(context.getPoiId(), 0));
        result.setAccountId(MoreObjects.firstNonNull(context.getAccountId(), 0));
        result.setUnionId(context.getUnionId());
        result.setDeviceId(MoreObjects.firstNonNull(context.getDeviceId(), 0));
        // The enum is sent as its numeric code from getType(); a missing device type becomes 0.
        result.setDeviceType(context.getDeviceType() == null ? 0 : context.getDeviceType().getType());
        result.setVersion(MoreObjects.firstNonNull(context.getVersion(), 0));
        result.setConfigVersion(MoreObjects.firstNonNull(context.getConfigVersion(), 0L));
        // Strings and the extra map are passed through as they are, so they may stay null.
        result.setIpAddress(context.getIpAddress());
        result.setMacAddress(context.getMacAddress());
        result.setMock(MoreObjects.firstNonNull(context.getMock(), false));
        result.setMockToken(context.getMockToken());
        result.setExtra(context.getExtra());
        return result;
    }

    /**
     * Lombok generates getters, setters, a builder, toString, equals/hashCode over the fields and
     * an all-args constructor; a builder with nothing set yields the all-null Context that
     * RequestContext.get falls back to.
     */
    @Getter
    @Setter
    @Builder
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    public static class Context {

        /**
         * 门店ID
         */
        Integer poiId;

        /**
         * 账号ID
         */
        Integer accountId;

        /**
         * 账号unionid
         */
        String unionId;

        /**
         * 客户端 Id
         */
        Integer deviceId;

        /**
         * 客户端 设备类型
         */
        DeviceType deviceType;

        /**
         * 客户端 版本号
         */
        Integer version;

        /**
         * 配置版本号
         */
        Long configVersion;

        /**
         * 客户端IP地址
         */
        String ipAddress;

        /**
         * 客户端MAC地址
         */
        String macAddress;

        /**
         * 是否mock
         */
        Boolean mock;

        /**
         * mock token
         */
        String mockToken;

        /**
         * appCode
         */
        Integer appCode;
        /**
         * 收银软件版本 Flavor
         */
        Integer appCodeFlavor;

        /**
         * 收银机登录token
         */
        String loginToken;

        /**
         * 验证id, 用以校验待审批任务
         */
        String interimAuthId;

        /**
         * 审批人id
         */
        Integer approverId;

        /**
         * 需要完成的任务
         */
        List<Integer> interimAuthCodes;

        /**
         * LS侧可用的版本号
         */
        Integer lsCompatibleVersion;

        /**
         * 扩展字段
         */
        Map<String, String> extra;

        /**
         * traceId
         */
        String traceId;

        /**
         * Copies every field from another Context, one by one; the argument must not be null,
         * since its fields are read directly.
         */
        public Context(Context context) {
            this.poiId = context.poiId;
            this.accountId = context.accountId;
            this.unionId = context.unionId;
            this.deviceId = context.deviceId;
            this.deviceType = context.deviceType;
            this.version = context.version;
            this.configVersion = context.configVersion;
            this.ipAddress = context.ipAddress;
            this.macAddress = context.macAddress;
            this.mock = context.mock;
            this.mockToken = context.mockToken;
            this.appCode = context.appCode;
            this.appCodeFlavor = context.appCodeFlavor;
            this.loginToken = context.loginToken;
            this.interimAuthId = context.interimAuthId;
            this.approverId = context.approverId;
            // This is a shallow copy: the list and map references are shared, so changing their
            // contents through the copy also changes the source Context.
            this.interimAuthCodes = context.interimAuthCodes;
            this.extra = context.extra;
            this.lsCompatibleVersion = context.lsCompatibleVersion;
            this.traceId = context.traceId;
        }
    }


}
