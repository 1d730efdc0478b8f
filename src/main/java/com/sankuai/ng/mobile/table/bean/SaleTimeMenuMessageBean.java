/*
 * 菜单可售时间变化的消息：菜单名称与事件类型（start 开始售卖，其余为停止售卖）
 */
package com.sankuai.ng.mobile.table.bean;

public class SaleTimeMenuMessageBean {

    private String menuName;

    private String eventType;

    /**
     * The class never assigns either private field, so both stay null unless they are filled
     * reflectively.
     */
    public String getMenuName() {
        return menuName;
    }

    public String getEventType() {
        return eventType;
    }
}
