/*
 * Static, unsynchronized fields shared by the whole upgrade flow; each keeps its last written
 * value until overwritten.
 */
package com.sankuai.erp.platform.component.upgrade;

/**
 * 本次升级的参数，检查更新前写入，下载和弹窗时读取
 */
public final class UpdateInfo {

    /**
     * 新版本安装包的下载地址
     */
    public static String appUrl;
    /**
     * 安装包保存的文件名
     */
    public static String channel;
    public static int localVersionCode;
    public static String localVersionName;
    public static String releaseNotes;
    /**
     * 1 表示强制升级
     */
    public static int updateFlags;

    private UpdateInfo() {
    }
}
