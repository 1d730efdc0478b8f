/*
 * Finds, extracts, compares and loads the native library libmtguard.so packaged in the APK under
 * lib/<abi>/, and answers package-version and main-process questions. A caller picks an ABI with
 * getSupportedAbi, copies the matching APK entry into a directory with extractLibWithFallback, can
 * check the copy against the APK with isLibIdentical, and loads it with loadNativeLib. Where no
 * "armeabi" entry exists, both extraction and comparison retry with "armeabi-v7a". Every method is
 * static and holds no state, and errors are logged through MTGLog.Logger and turned into false,
 * null, "" or -1 instead of being thrown.
 */
package com.meituan.android.common.utils.mtguard;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.soloader.SoLoader;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@SuppressLint("NewApi")
public class NativeLibManager {

    private static final String soName = "libmtguard.so";

    /**
     * True only when filePath exists and its bytes match the APK's library entry for arch, found
     * with the armeabi-v7a fallback; an unreadable APK or other I/O error gives false.
     */
    public static boolean isLibIdentical(final String apkPath, final String arch, final String filePath) {
        final File lib = new File(filePath);
        if (!lib.exists()) {
            return false;
        }
        boolean result;
        ZipFile zipFile = null;
        InputStream entryIn = null;
        InputStream libIn = null;
        try {
            zipFile = new ZipFile(apkPath);
            entryIn = findLibEntryStream(zipFile, arch);
            libIn = new FileInputStream(filePath);
            result = contentEquals(new BufferedInputStream(entryIn), new BufferedInputStream(libIn));
        } catch (IOException e) {
            MTGLog.Logger.log(e);
            result = false;
        } finally {
            // The entry stream is closed before the ZipFile that owns it; closeQuietly skips
            // streams that were never opened.
            closeQuietly(entryIn);
            closeQuietly(libIn);
            closeQuietly(zipFile);
        }
        return result;
    }

    /**
     * x86 is tested first, so a device listing both x86 and ARM ABIs reports x86; both ARM
     * flavours map to "armeabi", which extraction widens to armeabi-v7a. Null means neither
     * matched.
     */
    public static String getSupportedAbi() {
        if (isAbiSupported("x86")) {
            return "x86";
        }
        if (isAbiSupported("armeabi") || isAbiSupported("armeabi-v7a")) {
            return "armeabi";
        }
        return null;
    }

    public static boolean extractLibWithFallback(final String apkPath, final String abi, final File dir) {
        boolean extracted = extractLibFromApk(apkPath, abi, dir);
        // The fallback applies only to "armeabi"; "x86" gets one attempt.
        if (!extracted && abi.equals("armeabi")) {
            extracted = extractLibFromApk(apkPath, "armeabi-v7a", dir);
        }
        return extracted;
    }

    /**
     * Returns "" for a null context or a failed package lookup.
     */
    public static String getVersionName(final Context context) {
        if (context == null) {
            MTGLog.Logger.log("context is null");
            return "";
        }
        final PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Returns -1 for a null context or a failed package lookup.
     */
    public static int getVersionCode(final Context context) {
        if (context == null) {
            MTGLog.Logger.log("context is null");
            return -1;
        }
        final PackageInfo info = getPackageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    /**
     * Looks up this app's own package through the application context; any exception is logged and
     * gives null, which both version getters turn into their defaults.
     */
    private static PackageInfo getPackageInfo(final Context context) {
        PackageInfo info = null;
        try {
            final PackageManager pm = context.getApplicationContext().getPackageManager();
            info = pm.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        }
        catch (Exception e) {
            MTGLog.Logger.log(e);
        }
        return info;
    }

    /**
     * Streams the whole APK in entry order and keeps scanning after a match. The result is true
     * once the matching entry is seen, whether or not it needed writing, unless writing it failed.
     */
    private static boolean extractLibFromApk(final String apkPath, final String arch, final File fileDir) {
        // Stays false unless a matching entry is seen and either written or already up to date.
        boolean result = false;
        try {
            ZipInputStream fin = new ZipInputStream(new FileInputStream(new File(apkPath)));
            ZipEntry zipEntry = fin.getNextEntry();
            while (zipEntry != null) {
                // The name must match exactly, so arch "armeabi" matches
                // "lib/armeabi/libmtguard.so" but not the armeabi-v7a entry.
                if (zipEntry.getName().equals("lib/" + arch + "/libmtguard.so")) {
                    final String entryName = zipEntry.getName();
                    final String fileName = entryName.substring(entryName.lastIndexOf(47) + 1);
                    final File soFile = new File(fileDir, fileName);
                    boolean overWrite = true;
                    // An existing file at least as new as the entry's timestamp is kept;
                    // ZipEntry.getTime() gives -1 when the APK stores no time, so any existing
                    // file is then kept.
                    if (soFile.exists() && soFile.lastModified() >= zipEntry.getTime()) {
                        overWrite = false;
                    }
                    boolean written = true;
                    if (overWrite) {
                        // Reading from fin now yields only the current entry's data, up to its
                        // end. A partial file is deleted so its fresh timestamp cannot make a
                        // later call skip rewriting it.
                        written = writeStreamToFile(fin, soFile);
                        if (!written) {
                            soFile.delete();
                        }
                    }
                    // Once a match succeeds the result stays true, even across later matches.
                    result = result || written;
                }
                zipEntry = fin.getNextEntry();
            }
            fin.close();
        } catch (Exception e) {
            MTGLog.Logger.log(e);
        }
        return result;
    }

    /**
     * Treats equal available() counts as equal lengths, fills each array with a single read, then
     * compares byte by byte; any I/O error leaves the result false.
     */
    private static boolean contentEquals(final BufferedInputStream input1, final BufferedInputStream input2) {
        boolean result = false;
        try {
            final int available1 = input1.available();
            final int available2 = input2.available();
            if (available1 != available2) {
                return false;
            }
            final byte[] bytes1 = new byte[available1];
            final byte[] bytes2 = new byte[available2];
            input1.read(bytes1);
            input2.read(bytes2);
            result = true;
            for (int i = 0; i < available1; ++i) {
                if (bytes1[i] != bytes2[i]) {
                    result = false;
                    break;
                }
            }
        }
        catch (FileNotFoundException e) {
            MTGLog.Logger.log(e);
        }
        catch (IOException e) {
            MTGLog.Logger.log(e);
        }
        return result;
    }

    /**
     * Gives null when neither name exists in the APK.
     */
    private static InputStream findLibEntryStream(final ZipFile zipFile, final String arch) {
        InputStream is = openLibEntry(zipFile, arch);
        if (is == null && arch.equals("armeabi")) {
            is = openLibEntry(zipFile, "armeabi-v7a");
        }
        return is;
    }

    /**
     * Truncates the destination, since append is false, and copies until the entry ends; I/O
     * errors are logged and give false so the caller can delete the file.
     */
    private static boolean writeStreamToFile(final ZipInputStream inputStream, final File destinationFile) {
        try {
            final FileOutputStream fileOut = new FileOutputStream(destinationFile, false);
            final byte[] bytes = new byte[1024];
            int length;
            // ZipInputStream.read returns -1 at the end of the current entry, which stops the copy
            // there.
            while ((length = inputStream.read(bytes)) > 0) {
                fileOut.write(bytes, 0, length);
            }
            fileOut.flush();
            fileOut.close();
            return true;
        } catch (IOException e) {
            MTGLog.Logger.log(e);
            return false;
        }
    }

    /**
     * Scans the entries in order and opens the first whose name matches exactly, returning null
     * when none match or the scan fails.
     */
    private static InputStream openLibEntry(final ZipFile zipFile, final String arch) {
        try {
            final Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                // An arch containing "../" never matches, so no entry is opened for it.
                if (zipEntry.getName().equals("lib/" + arch + "/libmtguard.so") && !arch.contains("../")) {
                    return zipFile.getInputStream(zipEntry);
                }
            }
        } catch (IOException e) {
            MTGLog.Logger.log(e);
        }
        return null;
    }

    /**
     * Null is ignored and close failures are only logged, so this can sit in finally blocks.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            MTGLog.Logger.log(e);
        }
    }

    /**
     * Finds this process's name from its pid and compares it with the package name, which Android
     * uses as the default name of an app's main process; an unknown name gives false.
     */
    public static Boolean isMainProcess(final Context context) {
        final int pid = android.os.Process.myPid();
        final String processName = getProcessName(context, pid);
        if (processName == null) {
            return false;
        }
        final String packageName = context.getApplicationContext().getPackageName();
        return packageName != null && packageName.equals(processName);
    }

    /**
     * Returns null when the activity service or its process list is unavailable, or when no entry
     * has this pid.
     */
    private static String getProcessName(final Context context, final int pid) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Matching uses contains, so "armeabi" also matches an "armeabi-v7a" entry.
     */
    private static Boolean isAbiSupported(final String abi) {
        try {
            final String[] supportedAbis = Build.SUPPORTED_32_BIT_ABIS;
            for (String supportedAbi : supportedAbis) {
                if (supportedAbi.contains(abi)) {
                    return true;
                }
            }
            return false;
        } catch (NoSuchFieldError e) {
            // Older platforms lack SUPPORTED_32_BIT_ABIS; fall back to the legacy fields and build.prop
        }
        // Build.CPU_ABI and Build.CPU_ABI2 cover the device's primary and secondary ABI on these
        // older platforms.
        if (Build.CPU_ABI.contains(abi) || Build.CPU_ABI2.contains(abi)) {
            return true;
        }
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/system/build.prop", "r");
            String line;
            while ((line = reader.readLine()) != null) {
                // The key test also matches longer keys that begin with ro.product.cpu.abi, so
                // abi2 and abilist lines are checked as well.
                if (line.contains("ro.product.cpu.abi") && line.contains(abi)) {
                    return true;
                }
            }
        } catch (FileNotFoundException e) {
            MTGLog.Logger.log(e);
        } catch (IOException e) {
            MTGLog.Logger.log(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * SoLoader takes the short name without the "lib" prefix or ".so" suffix, here "mtguard";
     * every failure is logged and reported as false.
     */
    public static boolean loadNativeLib() {
        try {
            SoLoader.loadLibrary("MTGuard".toLowerCase(Locale.getDefault()));
            return true;
        } catch (UnsatisfiedLinkError e) {
            MTGLog.Logger.log(e);
            return false;
        } catch (SecurityException e) {
            MTGLog.Logger.log(e);
            return false;
        } catch (NullPointerException e) {
            MTGLog.Logger.log(e);
            return false;
        } catch (Exception e) {
            MTGLog.Logger.log(e);
            return false;
        }
    }
}
