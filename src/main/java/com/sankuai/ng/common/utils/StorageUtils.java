/*
 * Answers storage questions for the app and deletes files under the external root. It reports
 * whether external storage is mounted and storage permissions are granted, where to cache files,
 * and how much space the data and external volumes have. getCacheDirectory and getExternalFilePath
 * both require the mounted check and both read and write permissions before using external
 * storage. Otherwise the cache falls back to the app's internal cache directory and the path
 * becomes an empty string. The size methods multiply block size by block count as longs, and the
 * external ones return -1 when storage is not mounted.
 */
package com.sankuai.ng.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StorageUtils {

    private StorageUtils() {

    }

    public static boolean isExternalStorageMounted() {
        try {
            // Any exception while reading the state is treated as not mounted.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    public static File getCacheDirectory(Context context) {
        File externalDir = null;
        if (isExternalStorageMounted() && hasStoragePermission(context)) {
            externalDir = createExternalCacheDir(context);
        }
        if (externalDir == null) {
            // Reached when storage is unmounted, a permission is missing or the directory could
            // not be created, so the internal cache directory is returned instead.
            externalDir = context.getCacheDir();
        }
        return externalDir;
    }

    public static String getExternalFilePath(Context context, String path) {
        if (isExternalStorageMounted() && hasStoragePermission(context)) {
            // Example: the path "logs/a.txt" resolves to that name under the external storage
            // root. The empty string tells callers external storage is unavailable.
            return new File(Environment.getExternalStorageDirectory().getPath(), path).getPath();
        } else {
            return "";
        }
    }

    /**
     * creates the cache path
     *
     * @return File, or null if the directory could not be created
     */
    private static File createExternalCacheDir(Context context) {
        // Builds the root/Android/data/package/cache path by hand from the external storage root
        // and the package name.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // The empty .nomedia file, which media scanners skip, is created only together
                // with a new directory. Failing to create it still returns the directory.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                // Do nothing
            }
        }
        return appCacheDir;
    }

    /**
     * 检验app是否有存储权限
     */
    public static boolean hasStoragePermission(Context context) {
        boolean mReadPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        boolean mWritePermission = ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        // Both permissions must be granted; missing either one makes the external paths
        // unavailable.
        return mReadPermission && mWritePermission;
    }

    /**
     * 内部可用空间
     */
    public static long getInternalAvailableSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Both values are ints widened to long before the multiply, so 4096-byte blocks times
        // 1,000,000 blocks gives 4,096,000,000 without int overflow.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * 内部总空间
     */
    public static long getInternalTotalSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 外部可用空间
     */
    public static long getExternalAvailableSize() {
        long size = -1;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;
            // From API 18 the long getters are used, since that is the level that added them.
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            size = availableBlocks * blockSize;
        }
        return size;
    }

    /**
     * 外部总空间
     */
    public static long getExternalTotalSize() {
        long size = -1;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            size = totalBlocks * blockSize;
        }
        return size;
    }

    /**
     * A null or empty array does nothing, and null or empty entries are skipped. Each path is
     * taken relative to the external storage root. The call waits for the process to end, but
     * its exit status is not checked.
     */
    public static void deleteFiles(String... paths) throws IOException {
        if (paths == null || paths.length == 0) {
            return;
        }
        List<String> args = new ArrayList<>();
        args.add("rm");
        args.add("-rf");
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            if (path == null || path.length() == 0) {
                continue;
            }
            // Each path is joined to the absolute external root with a slash. If every entry is
            // skipped, rm still runs with only its flags.
            args.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
        }
        // paths are passed as separate arguments, not through a shell
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        try {
            // Closing stdin first means rm never waits on input. redirectErrorStream above merges
            // its errors into the single stream drained here.
            process.getOutputStream().close();
            while (process.getInputStream().read() != -1) {
                // rm's output is dropped so that a full pipe cannot block it
            }
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it. The destroy in finally ends
            // the process either way.
            Thread.currentThread().interrupt();
        } finally {
            process.destroy();
        }
    }
}
