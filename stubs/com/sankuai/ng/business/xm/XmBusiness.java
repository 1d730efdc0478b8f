package com.sankuai.ng.business.xm;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：宿主提供给 IM 通道的应用、员工与设备信息。
 */
public interface XmBusiness {
    String getAppKey();

    String getStaffId();

    String getDeviceId();

    String getAppCode();

    short getMessageType();

    long getConfigVersion();

    int getConfigType();
}
