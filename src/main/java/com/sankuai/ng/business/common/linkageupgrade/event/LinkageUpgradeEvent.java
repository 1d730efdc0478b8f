/*
 * 联动升级事件：主收银与本机版本不兼容时的提示内容（标题、副标题、新版本下载地址）。
 */
package com.sankuai.ng.business.common.linkageupgrade.event;

import com.sankuai.ng.business.common.linkageupgrade.bean.AppCheckMsg;

public class LinkageUpgradeEvent {

    /**
     * Same payload as AppCheckEvent; it is set once and may be null, since the constructor accepts
     * any value.
     */
    public final AppCheckMsg data;

    public LinkageUpgradeEvent(AppCheckMsg data) {
        this.data = data;
    }
}
