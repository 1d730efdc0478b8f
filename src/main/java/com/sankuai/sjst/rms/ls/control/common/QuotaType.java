/*
 * 配额类型：RECOVER_QUOTA 为可回收配额，设备占用一个点位，解绑后点位收回
 */
package com.sankuai.sjst.rms.ls.control.common;

public enum QuotaType {
    /**
     * This is the only constant, so values() yields one element.
     */
    RECOVER_QUOTA
}
