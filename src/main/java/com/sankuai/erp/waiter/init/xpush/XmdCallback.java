/*
 * 服务员端交给推送长连接客户端的回调。
 */
package com.sankuai.erp.waiter.init.xpush;

import com.sankuai.ng.common.xmd.XmdPushClient;

/**
 * Declares no members of its own beyond implementing XmdPushClient.Callback.
 */
public class XmdCallback implements XmdPushClient.Callback {
}
