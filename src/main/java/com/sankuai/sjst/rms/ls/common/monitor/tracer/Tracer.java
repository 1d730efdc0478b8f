/*
 * A static facade that builds CommonBusinessInfo records for business events and errors and sends
 * them to RmsMonitorManager. Overloads without a TracerType take it from the current TracerContext.
 * Varargs context is turned into a map by getDataMap. All paths end in one of two report methods,
 * which work out the result code and error text. If the context has no unique id yet, records are
 * held per Unique in a cache until onUniqueIdSet sends them with that id filled in. info and
 * infoExtend with a non-NULL type install a new TracerContext before reporting; the error
 * overloads never do.
 */
package com.sankuai.sjst.rms.ls.common.monitor.tracer;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ExceptionUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

/**
 * @description 打印日志类,上下文中带有uniqueId则直接上报,否则累积,直到有uniqueId再上报
 */
@Slf4j
public class Tracer {
    /**
     * 无uniqueId的数据做延迟上报
     */
    private static Cache<Unique, List<CommonBusinessInfo>> unreportData = CacheBuilder.newBuilder().expireAfterWrite(10L, TimeUnit.MINUTES).maximumSize(100L).build();

    /**
     * 设置businessId
     */
    public static void setBusinessId(String businessId) {
        TracerContext.setBusinessId(businessId);
    }

    /**
     * 上下文注入orderId
     */
    public static void setOrderId(String orderId) {
        // Writes into the existing context, so it only affects records reported later in the same
        // context.
        TracerContext.get().setOrderId(orderId);
    }

    public static void setTracerType(TracerType tracerType) {
        TracerContext.get().setType(tracerType);
    }

    /**
     * 上报过程日志,自动包含流水号和上下文模块类型
     *
     * @param action  执行的动作
     * @param context 上下文参数与返回值
     */
    public static void info(TracerAction action, Object... context) {
        info(action, getDataMap(context));
    }

    /**
     * 业务日志
     *
     * @param action  执行的动作
     * @param context 上下文数据 可能包含请求参数 响应参数 上下文变量等
     */
    public static void info(TracerAction action, Map<String, Object> context) {
        // The type comes from the current context; if it is not NULL, the overload below replaces
        // the context with a new one of that same type.
        TracerType type = TracerContext.get().getType();
        info(type, action, context);
    }

    public static void info(TracerAction action, Map<String, Object> context, Map<String, Object> innerContext) {
        TracerType type = TracerContext.get().getType();
        info(type, action, context, innerContext);
    }

    /**
     * 指定模块类型上报
     *
     * @param type    模块类型
     * @param action  行为
     * @param context 上下文
     */
    public static void info(TracerType type, TracerAction action, Object... context) {
        info(type, action, getDataMap(context));
    }

    /**
     * 指定模块类型上报
     *
     * @param type    模块类型
     * @param action  行为
     * @param context 上下文
     */
    public static void info(TracerType type, TracerAction action, Map<String, Object> context) {
        // A new context of this type is installed before the record is built, so the sequence id
        // and context fields read by report come from it.
        if (type != TracerType.NULL) {
            TracerContext.set(TracerContext.newContext(type));
        }
        // Each record gets a fresh random UUID as its seqId; the passed context map is stored
        // as-is.
        report(type, TracerContext.getLatestSeqId(), UUIDUtil.randomUUID(), action.name(), context, null);
    }

    public static void info(TracerType type, TracerAction action, Map<String, Object> context, Map<String,Object> innerContext) {
        if (type != TracerType.NULL) {
            TracerContext.set(TracerContext.newContext(type));
        }
        report(type, TracerContext.getLatestSeqId(), UUIDUtil.randomUUID(), action.name(), context, innerContext, null);
    }

    /**
     * 上报包含扩展字段的数据
     *
     * @param info 通用业务信息+扩展字段
     */
    public static <T extends CommonBusinessInfo> void infoExtend(TracerAction action, T info, int resultCode) {
        TracerType type = TracerContext.get().getType();
        infoExtend(type, action, info, resultCode);
    }

    public static <T extends CommonBusinessInfo> void infoExtend(TracerType type, TracerAction action, T info, int resultCode) {
        // The int code is wrapped in an RmsException with an empty message. For example,
        // resultCode 2001 gives result 2001 and an empty errMsg instead of a stack trace.
        infoExtend(type, action, info, new RmsException(resultCode, ""));
    }

    /**
     * 上报包含扩展字段的数据
     *
     * @param info 通用业务信息+扩展字段
     */
    public static <T extends CommonBusinessInfo> void infoExtend(TracerType type, TracerAction action, T info, Throwable throwable) {
        // A null info is ignored without a report.
        if (info != null) {
            if (type != TracerType.NULL) {
                TracerContext.set(TracerContext.newContext(type));
            }
            String seqId = info.getSeqId();
            // A seqId already set on info is kept; only a blank one is replaced with a new UUID.
            if (StringUtils.isBlank(seqId)) {
                seqId = UUIDUtil.randomUUID();
            }
            report(type, TracerContext.getLatestSeqId(), seqId, action, info, throwable);
        }
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param action   异常环境事件
     * @param context  异常打印的上下文
     * @param throwable 异常
     */
    public static void error(TracerAction action, Throwable throwable, Object... context) {
        error(action, throwable, getDataMap(context));
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param action   异常环境事件
     * @param throwable 异常
     */
    public static void error(TracerAction action, Throwable throwable, Map<String, Object> context) {
        TracerType type = TracerContext.get().getType();
        error(type, action, throwable, context);
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param type     模块类型
     * @param action   异常环境的执行事件
     * @param context   异常打印的上下文
     * @param throwable 异常
     */
    public static void error(TracerType type, TracerAction action, Throwable throwable, Object... context) {
        error(type, action, throwable, getDataMap(context));
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param type    模块类型
     * @param action  异常环境的执行事件
     * @param context  上报数据上下文  包含请求 响应及其他上下文
     * @param throwable 异常
     */

    public static void error(TracerType type, TracerAction action, Throwable throwable, Map<String, Object> context) {
        // Unlike info, this keeps the current context as it is, so the error is recorded under the
        // flow already in progress.
        report(type, TracerContext.getLatestSeqId(), UUIDUtil.randomUUID(), action.name(), context, throwable);
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param action   异常环境事件
     * @param info     监控数据
     * @param throwable 异常
     */
    public static <T extends CommonBusinessInfo> void errorExtend(TracerAction action, Throwable throwable, T info) {
        TracerType type = TracerContext.get().getType();
        errorExtend(type, action, throwable, info);
    }

    /**
     * 上报错误异常,记录流程抛异常的点
     *
     * @param type     模块类型
     * @param action   异常环境的执行事件
     * @param info      监控数据
     * @param throwable 异常
     */
    public static <T extends CommonBusinessInfo> void errorExtend(TracerType type, TracerAction action, Throwable throwable, T info) {
        report(type, TracerContext.getLatestSeqId(), UUIDUtil.randomUUID(), action, info, throwable);
    }

    /**
     * 上报数据通用接口
     *
     * @param type          模块类型
     * @param innerTraceId  内层流水
     * @param traceId       流水
     * @param action        行为
     * @param context       上下文
     * @param exception     异常
     */
    public static void report(TracerType type, String innerTraceId, String traceId, String action,
                              Map<String, Object> context, Throwable exception) {
        report(type, innerTraceId, traceId, action, context, null, exception);
    }
    public static void report(TracerType type, String innerTraceId, String traceId, String action,
                              Map<String, Object> context, Map<String, Object> innerContext, Throwable exception) {
        // Result rules: 0 without an exception, -1 with the full stack trace for any other
        // throwable, and an RmsException's own code. For an RmsException with a blank message the
        // stack trace is dropped.
        int result = 0;
        String errMsg = "";
        if (exception != null) {
            result = -1;
            errMsg = ExceptionUtils.getStackTrace(exception);
            if (exception instanceof RmsException) {
                result = ((RmsException) exception).getCode();
                if (StringUtils.isBlank(exception.getMessage())) {
                    errMsg = "";
                }
            }
        }

        // businessId and orderId are read from the context at build time. A null businessId here
        // is what makes reportWithDelay buffer the record. desc comes from the type here but from
        // the action in the typed overload.
        CommonBusinessInfo commonBusinessInfo = CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                .withModuleType(type.getCode()).withBusinessId(TracerContext.getUniqueId()).withOrderId(TracerContext.getOrderId())
                .withMonitorType(0).withSeqId(traceId).withAction(action).withEventTime(DateUtils.getTime()).withResult(result)
                .withDesc(type.getDesc()).withContext(context).withErrMsg(errMsg).build();

        LsCommonBusinessInfo info = new LsCommonBusinessInfo(commonBusinessInfo);
        // The wrapper carries innerContext as the extra field; for the shorter overload this is
        // null.
        info.setExtra(innerContext);

        reportWithDelay(info);
    }

    /**
     *  上报数据通用接口
     * @param type          模块类型
     * @param innerTraceId  内层流水
     * @param traceId       流水
     * @param action        行为
     * @param info          需要上报的信息
     * @param exception     异常
     */
    public static <T extends CommonBusinessInfo> void report(TracerType type, String innerTraceId, String traceId, TracerAction action,
                                                             T info, Throwable exception) {
        if (info != null) {
            int result = 0;
            String errMsg = "";
            if (exception != null) {
                result = -1;
                errMsg = ExceptionUtils.getStackTrace(exception);
                if (exception instanceof RmsException) {
                    result = ((RmsException) exception).getCode();
                    if (StringUtils.isBlank(exception.getMessage())) {
                        errMsg = "";
                    }
                }
            }

            // Overwrites whatever the caller put in these fields. Only seqId keeps a caller's
            // value, via infoExtend passing it in as traceId.
            info.setModuleType(type.getCode());
            info.setBusinessId(TracerContext.getUniqueId());
            info.setOrderId(TracerContext.getOrderId());
            info.setMonitorType(0);
            info.setSeqId(traceId);
            info.setAction(action.name());
            info.setEventTime(DateUtils.getTime());
            info.setResult(result);
            info.setDesc(action.getDesc());
            info.setErrMsg(errMsg);

            reportWithDelay(info);
        }
    }

    private static void reportWithDelay(CommonBusinessInfo info) {
        // With no unique id yet, the record is buffered under the context's Unique key instead of
        // being sent.
        if (TracerContext.getUniqueId() == null) {
            Unique unique = TracerContext.get().getUnique();
            // Locking on the Unique makes the check, create and add one step for that key, and
            // orders them against the invalidate in onUniqueIdSet.
            synchronized (unique) {
                if (unreportData.getIfPresent(unique) == null) {
                    // A copy-on-write list lets onUniqueIdSet iterate safely while other threads
                    // keep adding to it.
                    unreportData.put(unique, new CopyOnWriteArrayList<CommonBusinessInfo>());
                }
                unreportData.getIfPresent(unique).add(info);
            }
        } else {
            // 上报
            report(info);
        }
    }


    /**
     * Keys are index plus simple class name, e.g. ("abc", 5) gives "0:String" and "1:Integer".
     * Null entries are skipped but keep their index, so (null, 5) gives only "1:Integer". Null or
     * empty input gives an empty map.
     */
    public static Map<String, Object> getDataMap(Object[] context) {
        Map<String, Object> contextMap = new HashMap<>();
        if (context != null && context.length > 0) {
            for (int i = 0; i < context.length; i++) {
                if (context[i] != null) {
                    contextMap.put(i + ":" + context[i].getClass().getSimpleName(), context[i]);
                }
            }
        }
        return contextMap;
    }

    private static void report(CommonBusinessInfo info) {
        RmsMonitorManager.getInstance().report(info);
    }

    /**
     * Sends each buffered record with businessId set to unique.id, then drops the key under the
     * same lock reportWithDelay uses. If nothing is buffered, or the list is empty, nothing is
     * sent or removed.
     */
    public static void onUniqueIdSet(Unique unique) {
        if (unreportData.getIfPresent(unique) != null) {
            List<CommonBusinessInfo> commonBusinessInfos = unreportData.getIfPresent(unique);
            if (!CollectionUtils.isEmpty(commonBusinessInfos)) {
                for (CommonBusinessInfo commonBusinessInfo : commonBusinessInfos) {
                    commonBusinessInfo.setBusinessId(unique.id);
                    report(commonBusinessInfo);
                }
                synchronized (unique) {
                    unreportData.invalidate(unique);
                }
            }
        }
    }

}
