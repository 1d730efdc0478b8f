/*
 * 短帐号登录口令校验的结果：需要展示给用户的提示
 */
package com.sankuai.ng.account.waiter.to;

import lombok.Data;

@Data
public class ShortAccountAuthResultTO {
    /**
     * The message is used for display, whatever the flag says.
     */
    private boolean success;
    private String showMessage;
}
