/*
 * 替身（stand-in）：代替更新 SDK 的下载监听接口（ServiceLocator 里登记的实现是更新 SDK 的下载对话框）。
 * 这里没有下载服务，没有代码回调它，所以不带方法。
 */
package com.sankuai.ng.common.download;

public interface IDownloadListener {
}
