/*
 * Common result fields extended by the response types; Lombok generates accessors and equality
 * over both fields.
 */
package com.sankuai.erp.wx.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 点菜宝请求的处理结果，resultCode 为 0 表示成功
 */
@Data
public class BaseTeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private int resultCode;
    private String resultInfo;
}
