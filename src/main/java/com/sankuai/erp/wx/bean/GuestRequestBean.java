/*
 * Code/content pair whose accessors and equality come from Lombok @Data.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 下发数据中的客户要求（口味备注）
 */
@Data
public class GuestRequestBean {
    private String code;
    private String content;
}
