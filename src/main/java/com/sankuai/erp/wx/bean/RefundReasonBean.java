/*
 * Code/content pair; Lombok @Data supplies the accessors, equals and toString.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 下发数据中的退菜原因
 */
@Data
public class RefundReasonBean {
    private String code;
    private String content;
}
