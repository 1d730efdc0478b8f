/*
 * Lombok @Data bean; the two-argument constructor leaves dcbHardwareVersion null, and the
 * no-argument one leaves both ids at zero.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 已登录的点菜宝终端：终端号与所属基站（中继）号
 */
@Data
public class Te {
    private int id;
    private int reId;
    private String dcbHardwareVersion;

    public Te() {
    }

    public Te(int id, int reId) {
        this.id = id;
        this.reId = reId;
    }
}
