/*
 * Callback that receives a finished package download: its status, the resource name, every
 * ResEntity and a map of error details.
 */
package com.sankuai.meituan.ipredownload;

import java.util.List;
import java.util.Map;

public interface ResDownloadCallback {
    /**
     * 包下载完成时调用
     *
     * @param status         状态
     * @param resName        下载包对应的资源名信息
     * @param resEntityList  所有资源对应的 DDD 包信息
     * @param errorInfoMap   错误信息集合
     */
    void onDownloaded(String status, String resName, List<ResEntity> resEntityList, Map<String, String> errorInfoMap);
}
