/*
 * Code/content pair; Lombok @Data generates its accessors and equality.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 下发数据中的赠菜原因
 */
@Data
public class GiftReasonBean {
    private String code;
    private String content;
}
