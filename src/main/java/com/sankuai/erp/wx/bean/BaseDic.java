/*
 * Plain code/content pair; Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 下发到点菜宝的字典项（编码与内容）
 */
@Data
public class BaseDic {
    private String code;
    private String content;
}
