package com.meituan.android.common.holmes.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 替身（stand-in for the maker's diagnostics SDK）：只留启动页用到的可用存储查询。
 */
public class MemoryUtils {

    /**
     * 数据分区的可用空间，单位 MB。
     */
    public static long getAvailableStorageSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / (1024L * 1024L);
    }
}
