package com.sankuai.lite.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.lite.cache.interceptor.ISerializeInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

/**
 * 替身（stand-in for the maker's light cache SDK）：按 块/键 把对象经序列化拦截器存成文件
 * （files/&lt;rootBlock&gt;/&lt;block&gt;/&lt;key&gt;），应用版本变了时清空。
 */
public class MTLiteCache {
    private static volatile File sRoot;
    private static volatile ISerializeInterceptor sSerializer;

    public static Initializer initializer(Context context) {
        return new Initializer(context);
    }

    public static void put(String block, String key, Object data) {
        File file = file(block, key);
        if (file == null || sSerializer == null) {
            return;
        }
        if (data == null) {
            file.delete();
            return;
        }
        byte[] bytes = sSerializer.doSerialize(data);
        if (bytes == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException ignored) {
            file.delete();
        }
    }

    public static <T> T get(String block, String key, Class<T> clazz) {
        File file = file(block, key);
        if (file == null || sSerializer == null || !file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        return sSerializer.doDeserialize(bytes, clazz);
    }

    /** get(block, key, clazz) read on subscription; emits null when nothing is cached. */
    public static <T> Observable<T> load(String block, String key, Class<T> clazz) {
        return Observable.fromCallable(() -> get(block, key, clazz));
    }

    private static File file(String block, String key) {
        if (sRoot == null || block == null || key == null) {
            return null;
        }
        return new File(new File(sRoot, block), key);
    }

    private static void deleteAll(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteAll(f);
            }
        }
        dir.delete();
    }

    /**
     * 初始化参数。
     */
    public static class Initializer {
        private final Context context;
        private ISerializeInterceptor serializer;
        private String rootBlock = "lite_cache";
        private String appVersion;

        Initializer(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Initializer debug(boolean debug) {
            return this;
        }

        public Initializer serializeInterceptor(ISerializeInterceptor serializer) {
            this.serializer = serializer;
            return this;
        }

        public Initializer rootBlock(String rootBlock) {
            this.rootBlock = rootBlock;
            return this;
        }

        public Initializer clearWhenAppUpdate(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public void initialize() {
            File root = new File(context.getFilesDir(), rootBlock);
            if (appVersion != null) {
                SharedPreferences sp = context.getSharedPreferences("mt_lite_cache", Context.MODE_PRIVATE);
                if (!appVersion.equals(sp.getString(rootBlock, appVersion))) {
                    deleteAll(root);
                }
                sp.edit().putString(rootBlock, appVersion).apply();
            }
            root.mkdirs();
            sSerializer = serializer;
            sRoot = root;
        }
    }
}
