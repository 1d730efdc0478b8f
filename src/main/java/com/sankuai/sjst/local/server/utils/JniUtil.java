/*
 * Extracts a native library bundled as a class-path resource into a local directory and loads it
 * with System.load. loadLib picks the resource by architecture and operating system. extraResource
 * then clears earlier copies through initDllDir and writes a fresh, timestamp-named .apl file with
 * FileUtils.write. Failures are logged and reported as null or false rather than thrown.
 */
package com.sankuai.sjst.local.server.utils;

import java.io.File;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从资源中解压并加载本地库
 */
public class JniUtil {

    private static final Logger log = LoggerFactory.getLogger(JniUtil.class);

    /**
     * 读取资源文件 解压到指定目录 文件名为 jni_{libName}_{时间戳}.apl
     *
     * @param resPath 资源路径
     * @param libName 动态链接库名
     * @param localDllDir 解压目录
     * @return file 失败返回null
     */
    public static File extraResource(String resPath, String libName, String localDllDir) {
        File dllFile = null;
        // The resource is looked up relative to JniUtil; the paths built by loadLib start with
        // '/', so they are absolute within the class path. FileUtils.write leaves the stream open,
        // and this try closes it.
        try (InputStream in = JniUtil.class.getResourceAsStream(resPath)) {
            if (in == null) {
                log.error("load resource fail in=null resPath='{}'", resPath);
            } else {
                log.info("{} resSize={}", resPath, in.available());
                // 解压路径
                String prefix = "jni_" + libName;
                initDllDir(localDllDir, prefix);
                long version = System.currentTimeMillis();
                // Earlier copies with the same prefix were just removed, and the millisecond
                // timestamp gives each extraction its own file name.
                dllFile = new File(localDllDir, prefix + "_" + version + ".apl");
                FileUtils.write(dllFile, in);
            }
        } catch (Exception e) {
            log.error("extraResource fail", e);
            dllFile = null;
        }
        return dllFile;
    }

    /**
     * 加载so库
     * 
     * @param libName 库名
     * @param localDllDir 解压目录
     */
    public static boolean loadLib(final String libName, String localDllDir) {
        boolean result = true;
        // For libName "foo" on Linux with PlatformUtils.is86() false, the resource is
        // /libs/x64/foo.so; is86() true switches the folder to x86.
        try {
            // 解压库文件 按绝对路径加载
            final File geohashFile =
                    extraResource("/libs/" + (PlatformUtils.is86() ? "x86" : "x64") + "/" + libName + getSuffix(),
                            libName, localDllDir);
            if (geohashFile != null) {
                // System.load takes an absolute path; an UnsatisfiedLinkError from the binary is
                // caught below and turned into false.
                System.load(geohashFile.getAbsolutePath());
                log.info("load lib {} ok path = {}", libName, geohashFile.getAbsoluteFile());
            } else {
                result = false;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            log.error("loadLib fail libName=" + libName, e);
            result = false;
        }
        return result;
    }

    /**
     * so库的后缀名称
     *
     * @return
     */
    private static String getSuffix() {
        // Anything PlatformUtils reports as neither macOS nor Linux gets the .dll suffix.
        return PlatformUtils.isMac() ? ".dylib"
                : PlatformUtils.isLinux() ? ".so" : ".dll";
    }

    /**
     * 初始化解压库目录
     *
     * @param libDir
     * @param prefix 文件前缀
     */
    private static void initDllDir(String libDir, String prefix) {
        File file = new File(libDir);
        // A regular file sitting on the directory path is removed first so that mkdirs can create
        // the directory; a failed delete or mkdirs is only logged.
        if (file.isFile()) {
            // 目录路径被文件占用 先删除
            if (!file.delete()) {
                log.warn("delete file {} fail", file);
            }
        }
        if (!file.isDirectory()) {
            if (!file.mkdirs()) {
                log.warn("mkdir {} fail", file);
            }
        }
        File[] files = file.listFiles();
        // listFiles is null when the directory still cannot be read, and then no cleanup is done.
        if (files == null) {
            return;
        }

        for (File oldFile : files) {
            String name = oldFile.getName();
            // 删除旧的解压文件
            if (name.endsWith(".apl") && name.startsWith(prefix) && !oldFile.delete()) {
                log.warn("delete file {} fail", oldFile);
            }
        }
    }

}
