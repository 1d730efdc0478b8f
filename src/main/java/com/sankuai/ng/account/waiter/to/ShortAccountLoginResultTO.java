/*
 * 短帐号登录结果：token 与业务帐号 id
 */
package com.sankuai.ng.account.waiter.to;

import lombok.Data;

@Data
public class ShortAccountLoginResultTO {
    private String token;
    /**
     * An int, matching EPassportUserTO.bizAcctId.
     */
    private int bizAcctId;
}
