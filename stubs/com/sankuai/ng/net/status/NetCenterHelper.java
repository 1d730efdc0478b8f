/*
 * 替身（stand-in）：收银的网络中心模块（检测云端与本地服务连接、网络中心页面）不在本项目中。
 * 这里只登记观察者，状态始终为正常，打开网络中心不做任何事。
 */
package com.sankuai.ng.net.status;

import com.sankuai.ng.net.status.status.NetNotifyStatus;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetCenterHelper {

    private static final Set<NetStateObserver> OBSERVERS = new CopyOnWriteArraySet<>();

    private NetCenterHelper() {
    }

    public static void addObserver(NetStateObserver observer) {
        if (observer != null) {
            OBSERVERS.add(observer);
        }
    }

    public static void removeObserver(NetStateObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static NetNotifyStatus getNetNotifyStatus() {
        return NetNotifyStatus.OK;
    }

    public static void openNetCenter() {
    }
}
