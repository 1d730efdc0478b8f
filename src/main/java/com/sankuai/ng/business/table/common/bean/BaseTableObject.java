/*
 * 桌台列表里的一项：区域标题（AreaVO）或桌台（TableTO），都可带一份显示配置。
 */
package com.sankuai.ng.business.table.common.bean;

import java.io.Serializable;

/**
 * Base for table-list items holding one display config; the field is transient, so Java
 * serialization skips it and a deserialized item returns null until the config is set again.
 */
public abstract class BaseTableObject implements Serializable {

    private transient ITableDisplayConfig tableDisplayConfig;

    public ITableDisplayConfig getTableDisplayConfig() {
        return tableDisplayConfig;
    }

    public void setTableDisplayConfig(ITableDisplayConfig tableDisplayConfig) {
        this.tableDisplayConfig = tableDisplayConfig;
    }
}
