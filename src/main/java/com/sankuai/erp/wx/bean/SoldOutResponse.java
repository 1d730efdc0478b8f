/*
 * Base result plus the sold-out list; equality includes the inherited result fields.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 沽清列表结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SoldOutResponse extends BaseTeResponse {
    private List<SoldOutDishesBean> beanList;
}
