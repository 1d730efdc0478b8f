/*
 * Lombok @Data bean; the boolean field COMOpened yields the accessors isCOMOpened and
 * setCOMOpened.
 */
package com.sankuai.erp.wx.bean;

import lombok.Data;

/**
 * 基站（加密狗）信息：版本、信道、基站号、下载状态与连接状态
 */
@Data
public class WxInfoBean {
    private String wxInfo;
    private String wxVersion;
    private int channel;
    private int wxId;
    private String downloadStatus;
    private boolean serviceConnected;
    private boolean COMOpened;
}
