/*
 * 开发者工具选定的本地服务消息通道（mns）模式：0 开启，1 停止拉取，2 停止推送，3 停止；
 * 开发者工具的按钮先记下模式，再以广播 LsDev 发出
 */
package com.sankuai.ng.business.common.devtools;

final class GroupCodeScanRunnable {

    private static volatile int mnsType;

    private GroupCodeScanRunnable() {
    }

    static void setMnsType(int type) {
        mnsType = type;
    }
}
