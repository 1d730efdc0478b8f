/*
 * 时段菜变更推送的内容（消息 data 的 JSON）：菜单名称与事件类型（start 为生效，其余为失效）。
 */
package com.sankuai.ng.business.common.service.event.bean;

/**
 * No setters or constructor, so both fields stay null unless filled by reflection-based JSON
 * decoding.
 */
public class SaleTimeMenuInfo {

    private String menuName;

    private String eventType;

    public String getMenuName() {
        return menuName;
    }

    public String getEventType() {
        return eventType;
    }
}
