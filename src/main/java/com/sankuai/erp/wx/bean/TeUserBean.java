/*
 * Lombok @Data bean; the no-argument constructor leaves both fields null, while the other sets
 * code and name together.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 点菜宝登录用户：工号与姓名
 */
@Data
public class TeUserBean {
    private String userCode;
    private String userName;

    public TeUserBean() {
    }

    public TeUserBean(String userCode, String userName) {
        this.userCode = userCode;
        this.userName = userName;
    }
}
