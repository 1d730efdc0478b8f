package com.sankuai.sjst.rms.ls.common.monitor.tracer;

/**
 * 一条业务链路的唯一标识：同一链路的上下文共用一个对象；id 未设置前链路上的上报先缓存在 Tracer 中
 * （以对象本身为键），设置后补发。
 */
public class Unique {

    volatile String id;

    public String getId() {
        return id;
    }
}
