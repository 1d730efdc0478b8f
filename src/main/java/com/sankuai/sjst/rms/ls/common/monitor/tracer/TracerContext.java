/*
 * Keeps one context per thread in a ThreadLocal. get creates and installs one on first use, so
 * every static accessor works even on a thread that never called set. newContext builds a sibling
 * without installing it. setBusinessId writes through the Unique shared by all contexts of a
 * chain.
 */
package com.sankuai.sjst.rms.ls.common.monitor.tracer;

import com.sankuai.sjst.local.server.utils.UUIDUtil;

/**
 * 当前线程的链路上下文：模块类型、流水号、订单号和链路唯一标识。newContext 开启同一链路上的新一段
 * （新流水号，沿用唯一标识与订单号）；setBusinessId 设置唯一标识并补发之前缓存的上报。
 */
public class TracerContext {

    private static final ThreadLocal<TracerContext> LOCAL = new ThreadLocal<>();

    private TracerType type = TracerType.NULL;

    /**
     * Random per instance, so each new context, including one made by newContext, starts with a
     * fresh seqId.
     */
    private String seqId = UUIDUtil.randomUUID();

    private String orderId;

    private Unique unique = new Unique();

    public static TracerContext get() {
        TracerContext context = LOCAL.get();
        if (context == null) {
            context = new TracerContext();
            LOCAL.set(context);
        }
        return context;
    }

    public static void set(TracerContext context) {
        LOCAL.set(context);
    }

    public static TracerContext newContext(TracerType type) {
        TracerContext current = get();
        TracerContext context = new TracerContext();
        context.type = type;
        context.orderId = current.orderId;
        // The Unique is shared by reference, so an id set later through either context shows in
        // both.
        context.unique = current.unique;
        return context;
    }

    public static void setBusinessId(String businessId) {
        Unique unique = get().getUnique();
        unique.id = businessId;
        // A null id still overwrites the shared id, but Tracer is not notified.
        if (businessId != null) {
            Tracer.onUniqueIdSet(unique);
        }
    }

    public static String getLatestSeqId() {
        return get().seqId;
    }

    public static String getUniqueId() {
        return get().unique.id;
    }

    public static String getOrderId() {
        return get().orderId;
    }

    public TracerType getType() {
        return type;
    }

    public void setType(TracerType type) {
        this.type = type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Unique getUnique() {
        return unique;
    }
}
