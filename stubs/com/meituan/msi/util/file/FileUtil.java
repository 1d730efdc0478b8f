/*
 * 【替身】MSI 容器 SDK：把页面传来的文件路径（file:// 或本地绝对路径）换成本地文件路径；其他写法返回 null。
 */
package com.meituan.msi.util.file;

import com.meituan.msi.bean.ApiRequest;

public class FileUtil {

    private static final String FILE_SCHEME = "file://";

    public static String getRealPath(String path, ApiRequest request) {
        if (path == null) {
            return null;
        }
        if (path.startsWith(FILE_SCHEME)) {
            return path.substring(FILE_SCHEME.length());
        }
        return path.startsWith("/") ? path : null;
    }
}
