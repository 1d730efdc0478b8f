/*
 * Reports free space in whole mebibytes for the data partition and the primary external storage,
 * sharing one StatFs helper; integer division drops any partial megabyte.
 */
package com.meituan.android.common.holmes.db;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static long getDataAvailableMb() {
        return getAvailableBytes(Environment.getDataDirectory()) / (1024 * 1024);
    }

    public static long getExternalAvailableMb() {
        return getAvailableBytes(Environment.getExternalStorageDirectory()) / (1024 * 1024);
    }

    private static long getAvailableBytes(File root) {
        StatFs stat = new StatFs(root.getPath());
        // Before API 18 only the int block getters exist, so they are widened to long before
        // multiplying, which keeps the product from overflowing int.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return (long) stat.getBlockSize() * stat.getAvailableBlocks();
        } else {
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        }
    }
}
