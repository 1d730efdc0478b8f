package com.sankuai.sjst.rms.kds.facade.order.notify;

import java.io.Serializable;

/**
 * KDS 回调通知类型：通知的 type 与对应的数据类（/api/v1/kds/order/notify 按 type 解析请求体）
 * type 字符串是选定的（仿 KDSEventEnum 的写法）：树中没有 KDS 端的定义。
 **/
public enum KDSNotifyEnum implements Serializable {
    PICKUP_ORDER("KDSPickupOrder", "取餐", PickupOrderNotify.class),
    CALL_ORDER("KDSCallOrder", "叫号", CallOrderNotify.class);

    /**
     * 类型
     */
    private final String type;
    /**
     * 描述
     */
    private final String description;
    /**
     * 具体通知对象
     */
    private final Class klass;

    KDSNotifyEnum(String type, String description, Class klass) {
        this.type = type;
        this.description = description;
        this.klass = klass;
    }

    public String getType() {
        return type;
    }

    public Class getKlass() {
        return klass;
    }
}
