/*
 * Holds a merchant number and a token, set through the constructor but public and mutable
 * afterward.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class XMPassportBean {

    public String merchantNo;

    public String token;

    public XMPassportBean(String merchantNo, String token) {
        this.merchantNo = merchantNo;
        this.token = token;
    }

}
