/*
 * Base result plus an area list; equality also compares the inherited result fields.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 空闲桌台汇总结果，按区域分组
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryTableResponse extends BaseTeResponse {
    private List<Area> areaList;
}
