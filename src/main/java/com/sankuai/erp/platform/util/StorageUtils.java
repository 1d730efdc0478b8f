/*
 * Picks app storage locations and measures free space, preferring external storage when it is
 * mounted and, for directories, when write permission is held, and falling back to internal
 * storage otherwise. Sizes come from StatFs block counts times block size, with -1 for an
 * unmounted external volume. deleteFiles removes paths under the external root by running rm as a
 * child process.
 */
package com.sankuai.erp.platform.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.sankuai.erp.platform.component.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储工具类（要用到外部存储权限）
 */

public class StorageUtils {
    private static final String TAG = "StorageUtils";
    private static final int UNKNOWN_SIZE = -1;
    private static final String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * @return 是否能够加载外部存储设备
     */
    public static boolean isExternalStorageMounted() {
        boolean state = false;
        // Any exception while reading the state counts as not mounted.
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
                state = true;
            } else {
                state = false;
            }
        } catch (Exception e) {
        }
        return state;

    }

    private StorageUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;
        // External cache needs both a mounted volume and the write permission; if either is
        // missing or the directory can't be made, the internal cache is used.
        if (isExternalStorageMounted() && hasStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Callers can still receive null here, after the warning is logged.
        if (appCacheDir == null) {
            Logger.warn(TAG, "Can't define system cache directory! The app should be re-installed.");
        }
        return appCacheDir;
    }

    /**
     * @param context   上下文
     * @param directory 要查找的路径
     * @return 获取到后查找到的路径
     */
    public static String getExternalDirectoryPath(Context context, String directory) {

        String path = "";
        // With no mounted volume or no permission the result is an empty path rather than null;
        // otherwise directory is resolved against the external root, e.g. "logs" becomes
        // <root>/logs.
        if (isExternalStorageMounted() && hasStoragePermission(context)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File dicom = new File(sdCardDir.getPath(), directory);
            path = dicom.getPath();
        }

        return path;
    }


    /**
     * @param context 上下文
     * @return 返回 /Android/data/包名/cache 这个路径
     */
    private static File getExternalCacheDir(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        // The .nomedia marker is only created together with a new directory; an existing directory
        // is returned as it stands.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Logger.warn(TAG, "Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                // A missing marker is logged but does not fail the call, since the directory
                // itself exists.
                Logger.info(TAG, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }


    private static boolean hasStoragePermission(Context context) {
        // checkCallingOrSelfPermission checks the calling process during a binder call and this
        // app otherwise.
        int perm = context.checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return 获取到机身内存的可用大小
     */
    public static long getInternalAvailableSize() {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The product is taken in long, e.g. 4096-byte blocks times 1,000,000 blocks gives
        // 4,096,000,000, beyond the int range.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;

    }

    /**
     * @return 获取到机身内存的总大小
     */
    public static long getInternalTotalSize() {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;

    }

    /**
     * @return 获取设备外部存储设备的可用空间
     */
    public static long getExternalAvailableSize() {

        if (isExternalStorageMounted()
                ) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize;
            long availableBlocks;
            // From API 18 the long-returning StatFs getters are used; older versions only have the
            // int getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }
            return availableBlocks * blockSize;
        } else {
            // -1 marks an unmounted volume, so callers must treat a negative size as unknown.
            return UNKNOWN_SIZE;
        }
    }

    /**
     * @return 获取外部存储设备的总大小
     */
    public static long getExternalTotalSize() {

        if (isExternalStorageMounted()){
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return UNKNOWN_SIZE;
        }
    }

    /**
     * @param neededSize 需要的存储空间
     * @return 存储空间是否足够
     */
    public static boolean hasEnoughSpace(int neededSize) {

        if (isExternalStorageMounted()){
            // The requested size is compared in bytes against the free space of whichever storage
            // the mount check selects.
            if (neededSize > getExternalAvailableSize()) {
                return false;
            }
        } else {
            if (neededSize > getInternalAvailableSize()) {
                return false;
            }
        }
        return true;

    }

    /**
     * @return 判断当前的存储空间是否足够(可用空间 大于 总空间的百分之十)
     */
    public static boolean hasSufficientSpace() {

        long totalSize;
        long available;
        if (isExternalStorageMounted()){
            available = getExternalAvailableSize();
            totalSize = getExternalTotalSize();
        } else {
            available = getInternalAvailableSize();
            totalSize = getInternalTotalSize();
        }
        // The integer percentage of free space must exceed 10; e.g. 5 of 32 units free gives
        // 500/32 = 15 and passes, 3 of 32 gives 9 and fails, and exactly 10 percent fails.
        return (available * 100) / totalSize > 10;

    }

    /**
     * 删除指定文件
     * @param fileName 相对于外部存储根目录的路径
     */
    public static void deleteFiles(String... fileName) throws IOException {
        // Each name is appended to the absolute external root with a slash, e.g. "a/b.txt" becomes
        // <root>/a/b.txt, and rm -rf removes files and whole directories without prompting.
        List<String> command = new ArrayList<>();
        command.add("rm");
        command.add("-rf");
        for (String eachFileName : fileName) {
            command.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + eachFileName);
        }
        // 直接传参给rm，不经过shell解析文件名
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try {
            // Closing stdin tells rm no input will come; waitFor then blocks until the process
            // exits.
            process.getOutputStream().close();
            byte[] buffer = new byte[1024];
            while (process.getInputStream().read(buffer) != -1) {
                // 丢弃rm的输出，避免管道写满阻塞
            }
            process.waitFor();
        } catch (InterruptedException e) {
            // An interrupt stops the wait early and restores the thread's interrupt flag for the
            // caller.
            Thread.currentThread().interrupt();
        } finally {
            // Streams are closed and the process destroyed in every case, including when reading
            // the output throws.
            process.getInputStream().close();
            process.getErrorStream().close();
            process.destroy();
        }
    }
}
