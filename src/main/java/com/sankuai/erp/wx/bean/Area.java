/*
 * Lombok @Data generates getters, setters, equals and toString for these two fields.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;

/**
 * 桌台区域及其空闲桌台
 */
@Data
public class Area {
    private String areaInfo;
    private List<TableBean> tableBeans;
}
