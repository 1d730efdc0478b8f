package com.sankuai.ng.business.xm;

import android.content.Context;

import com.sankuai.ng.business.xm.callback.XmAccountCallback;
import com.sankuai.xm.network.setting.EnvType;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：这里没有 IM 服务，init 不建连接，destroy 也没有要断的连接。
 */
public final class XMManager {

    private XMManager() {
    }

    public static void init(Context context, EnvType envType, XmBusiness xmBusiness, XmAccountCallback callback) {
    }

    /**
     * 解绑设备时断开 IM 通道；这里没有建过连接，没有要断的
     */
    public static void destroy() {
    }
}
