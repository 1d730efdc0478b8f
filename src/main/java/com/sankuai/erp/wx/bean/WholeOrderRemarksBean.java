/*
 * Lombok @Data bean with one free-text remarks string per table number.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 整单备注请求
 */
@Data
public class WholeOrderRemarksBean {
    private String tableNo;
    private String remarks;
}
