/*
 * Loads a properties file into config items at one fixed priority, and re-reads it whenever the
 * file's modification time has moved past the last load, so lookups see current file contents. The
 * constructor loads once, and every findItem call reloads first and then uses the parent's lookup.
 * Each successful reload clears the parent's items and adds one item per string property. A
 * missing file, or a path that is not a regular file, is only logged, and the earlier items stay
 * in place.
 */
package com.sankuai.peripheral.config;

import com.sankuai.erp.core.utils.IoUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

public class PropertiesConfigSource extends ConfigSource {
    private final File file;
    private final Properties properties = new Properties();
    /**
     * Modification time of the file at the last successful load. Zero means the file was never
     * loaded, and that forces the first load whatever the timestamp.
     */
    private long lastLoadTime;
    private final int priority;

    public PropertiesConfigSource(String path, int priority) {
        this.file = new File(path);
        this.priority = priority;
        reload();
    }

    @Override
    ConfigItem findItem(String key) {
        reload();
        return super.findItem(key);
    }

    private void reload() {
        if (file.exists() && file.isFile()) {
            // For example, after a load at mtime 1000, a check that sees 1000 skips the read and
            // one that sees 1005 reads the file again.
            if (lastLoadTime == 0 || file.lastModified() > lastLoadTime) {
                FileReader reader = null;
                try {
                    reader = new FileReader(file);
                    properties.clear();
                    properties.load(reader);
                    // This is set only after load returns, so an IOException leaves the old time
                    // in place and the next findItem tries again.
                    lastLoadTime = file.lastModified();
                    PeriLogger.info("ConfigSource", file.getAbsolutePath() + " has " + properties.size() + " properties.");
                    // 先保存到局部变量
                    Set<String> keys = properties.stringPropertyNames();
                    // Items are replaced only after a successful read, so a failed read keeps the
                    // previous item set.
                    clearItems();
                    for (String key : keys) {
                        addItem(new ConfigItem(key, priority, properties.getProperty(key)), false);
                    }
                } catch (IOException e) {
                    PeriLogger.error("ConfigSource", "Load properties file [" + file.getAbsolutePath() + "] error!", e);
                } finally {
                    IoUtils.closeQuietly(reader);
                }
            }
        } else {
            PeriLogger.info("ConfigSource", "Properties file [" + file.getAbsolutePath() + "] not exists!");
        }
    }
}
