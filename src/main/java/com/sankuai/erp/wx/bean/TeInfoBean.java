/*
 * Lombok @Data bean exposing only the two ids, without Te's hardware version.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 对外展示的点菜宝终端信息
 */
@Data
public class TeInfoBean {
    private int id;
    private int reId;
}
