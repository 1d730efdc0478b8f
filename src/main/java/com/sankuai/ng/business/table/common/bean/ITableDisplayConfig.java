/*
 * 桌台卡片的显示配置（状态文字、颜色等），由列表页为每个桌台算好后挂在桌台对象上，
 * 比较两次刷新的内容是否相同时用它的 equals。
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * Declares no methods, so any object can be attached to a table item as its display config.
 */
public interface ITableDisplayConfig {
}
