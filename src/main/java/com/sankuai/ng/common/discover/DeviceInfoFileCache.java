/*
 * Persists the local device's DeviceInfo as a single Java-serialized file named device.info inside
 * the given directory. setDevice rewrites the file, getDevice reads it back and clear deletes it.
 * I/O failures are printed rather than thrown, so callers see them only as a missing file or a
 * null result.
 */
package com.sankuai.ng.common.discover;

import com.sankuai.ng.commonutils.StringUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 通过文件缓存的方式，持久化存储本机的DeviceInfo信息
 */
public final class DeviceInfoFileCache implements DeviceStore {

    /**
     * The name of the file where the device info is stored.
     */
    private static final String FILE_NAME = "device.info";

    private String cacheDir;

    /**
     * The directory is checked only here; it need not exist yet, because setDevice creates it.
     */
    public DeviceInfoFileCache(String cacheDir) {
        if (StringUtils2.isEmpty(cacheDir)) {
            throw new IllegalArgumentException("Invalid cacheDir argument");
        }
        this.cacheDir = cacheDir;
    }

    @Override
    public void setDevice(DeviceInfo deviceInfo) {
        // A null device is ignored and any existing file stays, so removing the stored device has
        // to go through clear.
        if (deviceInfo == null) {
            return;
        }
        File file = new File(cacheDir, FILE_NAME);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The old file is deleted before writing; if the write then fails, the cache is left empty
        // or partly written, and getDevice returns null for it.
        if (file.exists()) {
            file.delete();
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            file.createNewFile();
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(deviceInfo);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public DeviceInfo getDevice() {
        File file = new File(cacheDir, FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        DeviceInfo deviceInfo = null;
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Any failure, including an unreadable or incompatible file, leaves deviceInfo null.
            deviceInfo = (DeviceInfo) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return deviceInfo;
    }

    @Override
    public void clear() {
        File file = new File(cacheDir, FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

}
