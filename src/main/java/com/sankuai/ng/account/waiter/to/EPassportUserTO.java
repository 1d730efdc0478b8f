/*
 * 登录中心（或短帐号登录）校验通过后的结果：访问 token 与业务帐号 id
 */
package com.sankuai.ng.account.waiter.to;

import lombok.Data;

@Data
public class EPassportUserTO {
    private String accessToken;
    private int bizAcctId;
}
