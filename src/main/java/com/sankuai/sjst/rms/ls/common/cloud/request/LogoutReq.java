/*
 * Logout request holding only the login token.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 登出请求
 *
 */
@Data
public class LogoutReq {
    String loginToken;
}
