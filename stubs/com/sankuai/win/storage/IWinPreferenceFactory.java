/*
 * 替身（stand-in for the maker's desktop preference storage）：本地服务没有 Android 的 SharedPreferences，
 * 偏好存成数据目录下的 properties 文件（每个名字一份 <name>.properties），写入 commit/apply 时落盘。
 */
package com.sankuai.win.storage;

import android.content.SharedPreferences;

import com.sankuai.ng.common.preference.PreferenceStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class IWinPreferenceFactory implements PreferenceStorage {

    private static final String DEFAULT_NAME = "default";

    private final File dir;

    public IWinPreferenceFactory(String path) {
        this.dir = new File(path);
    }

    @Override
    public SharedPreferences open(String name) {
        return new FilePreferences(new File(dir, name + ".properties"));
    }

    @Override
    public String getDefaultName() {
        return DEFAULT_NAME;
    }

    private static final class FilePreferences implements SharedPreferences {

        private final File file;

        private final Properties properties = new Properties();

        FilePreferences(File file) {
            this.file = file;
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    properties.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("read " + file + " fail", e);
                }
            }
        }

        /**
         * Android returns each value as the type it was put with, such as Integer or Boolean; here
         * every value comes back as a String, because the editor stores all values as text.
         */
        @Override
        public synchronized Map<String, ?> getAll() {
            Map<String, String> all = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                all.put(key, properties.getProperty(key));
            }
            return all;
        }

        @Override
        public synchronized String getString(String key, String defValue) {
            return properties.getProperty(key, defValue);
        }

        @Override
        public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
            String value = properties.getProperty(key);
            if (value == null) {
                return defValues;
            }
            Set<String> values = new HashSet<>();
            for (String item : value.split("\n")) {
                if (!item.isEmpty()) {
                    values.add(item);
                }
            }
            return values;
        }

        /**
         * Android throws ClassCastException when the key holds another type; here the stored text
         * is parsed, so a string "5" reads as 5.
         */
        @Override
        public int getInt(String key, int defValue) {
            String value = getString(key, null);
            return value == null ? defValue : Integer.parseInt(value);
        }

        @Override
        public long getLong(String key, long defValue) {
            String value = getString(key, null);
            return value == null ? defValue : Long.parseLong(value);
        }

        @Override
        public float getFloat(String key, float defValue) {
            String value = getString(key, null);
            return value == null ? defValue : Float.parseFloat(value);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            String value = getString(key, null);
            return value == null ? defValue : Boolean.parseBoolean(value);
        }

        @Override
        public synchronized boolean contains(String key) {
            return properties.containsKey(key);
        }

        @Override
        public Editor edit() {
            return new FileEditor();
        }

        /**
         * Android calls registered listeners after each change; this stub keeps no listeners, so
         * none is ever called.
         */
        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        }

        private synchronized boolean write(Map<String, String> puts, Set<String> removes, boolean clear) {
            if (clear) {
                properties.clear();
            }
            for (String key : removes) {
                properties.remove(key);
            }
            properties.putAll(puts);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                properties.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        private final class FileEditor implements Editor {

            private final Map<String, String> puts = new HashMap<>();

            private final Set<String> removes = new HashSet<>();

            private boolean clear;

            @Override
            public Editor putString(String key, String value) {
                if (value == null) {
                    return remove(key);
                }
                puts.put(key, value);
                return this;
            }

            @Override
            public Editor putStringSet(String key, Set<String> values) {
                return putString(key, values == null ? null : String.join("\n", values));
            }

            @Override
            public Editor putInt(String key, int value) {
                return putString(key, String.valueOf(value));
            }

            @Override
            public Editor putLong(String key, long value) {
                return putString(key, String.valueOf(value));
            }

            @Override
            public Editor putFloat(String key, float value) {
                return putString(key, String.valueOf(value));
            }

            @Override
            public Editor putBoolean(String key, boolean value) {
                return putString(key, String.valueOf(value));
            }

            @Override
            public Editor remove(String key) {
                puts.remove(key);
                removes.add(key);
                return this;
            }

            @Override
            public Editor clear() {
                clear = true;
                return this;
            }

            @Override
            public boolean commit() {
                return write(puts, removes, clear);
            }

            /**
             * Android's apply writes to disk in the background and returns at once; here it runs
             * commit, so the file is written before apply returns.
             */
            @Override
            public void apply() {
                commit();
            }
        }
    }
}
