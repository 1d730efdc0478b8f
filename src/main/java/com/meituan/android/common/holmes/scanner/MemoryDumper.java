/*
 * Writes a heap dump to a fixed file in the app's external files directory and later uploads it;
 * both steps require HolmesSettings to have memory dumps enabled. dumpMemory must run first to
 * create holmes_memory.hprof, and uploadMemoryDump looks for that same file on a new thread. On a
 * successful upload it reports the link, deletes the file and clears the flag and the key, so
 * later calls return early. On failure the error is reported and the file and settings stay as
 * they were.
 */
package com.meituan.android.common.holmes.scanner;

import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.android.common.holmes.HolmesContext;
import com.meituan.android.common.holmes.HolmesSettings;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.moon.function.upload.Uploader;
import com.sankuai.common.utils.NetUtils;

import java.io.File;

public class MemoryDumper {

    private static final String MEMORY_DUMP_FILE = "holmes_memory.hprof";

    /**
     * Every failed precondition and any exception from dumpHprofData end silently, leaving no
     * dump.
     */
    public static void dumpMemory() {
        try {
            if (HolmesContext.getContext() == null) {
                return;
            }
            if (!HolmesSettings.getInstance().isMemoryDumpEnabled()) {
                return;
            }
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return;
            }
            File memDir = HolmesContext.getContext().getExternalFilesDir(null);
            if (memDir == null) {
                return;
            }
            if (!memDir.exists()) {
                // The directory is created when absent; if that fails, no dump is written.
                if (!memDir.mkdirs()) {
                    return;
                }
            }

            String path = new File(memDir, MEMORY_DUMP_FILE).getAbsolutePath();
            Debug.dumpHprofData(path);
        } catch (Throwable throwable) {
        }
    }

    public static void uploadMemoryDump() {
        if (HolmesContext.getContext() == null) {
            return;
        }
        if (!HolmesSettings.getInstance().isMemoryDumpEnabled()) {
            return;
        }
        // The network check, the file lookup and the upload run off the calling thread, so this
        // method returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!NetUtils.isNetworkConnected(HolmesContext.getContext())) {
                    return;
                }
                final File file = new File(HolmesContext.getContext().getExternalFilesDir(null), MEMORY_DUMP_FILE);
                if (!file.exists()) {
                    return;
                }
                String key = HolmesSettings.getInstance().getMemoryDumpKey();
                // An empty key stops the upload and leaves the dump file in place.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                final Data data = new Data(key, "link");
                Uploader.upload(file.getAbsolutePath(), new Uploader.UploadListener() {
                    @Override public void onSuccess(String url) {
                        data.addLink(url);
                        Reporter.report(data);
                        file.delete();
                        // Clearing the flag and key turns dumping off until the settings enable it
                        // again.
                        HolmesSettings.getInstance().setMemoryDumpEnabled(false);
                        HolmesSettings.getInstance().setMemoryDumpKey("");
                    }

                    // After an error the file is kept, so a later call can upload it again.
                    @Override public void onError(String throwable) {
                        data.addError(throwable);
                        Reporter.report(data);
                    }
                });
            }
        }).start();
    }
}
