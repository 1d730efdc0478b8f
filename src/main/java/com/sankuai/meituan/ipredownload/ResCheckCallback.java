/*
 * Callback for a resource check that reports a status, the names of resources still to download
 * and any errors.
 */
package com.sankuai.meituan.ipredownload;

import java.util.List;
import java.util.Map;

public interface ResCheckCallback {

    /**
     * @param status    状态
     * @param resNames  需要下载的资源名信息集合
     * @param errorInfo 错误信息
     */
    void onChecked(String status, List<String> resNames, Map<String, String> errorInfo);
}
