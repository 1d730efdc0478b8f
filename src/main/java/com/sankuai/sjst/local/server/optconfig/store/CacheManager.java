/*
 * The local cache of option configs: key -> value, kept in memory and written as JSON to the
 * cache file after each update, so the values read back after a restart are the last ones fetched.
 */
package com.sankuai.sjst.local.server.optconfig.store;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.local.server.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {

    private final File cacheFile;
    private Map<String, String> configs;

    public CacheManager(String cacheFile) {
        this.cacheFile = new File(cacheFile);
    }

    /**
     * A cache file that can't be written keeps the new values in memory only (logged).
     */
    public synchronized void updateOptConfig(Map<String, String> data) {
        if (data == null) {
            return;
        }
        try {
            load().putAll(data);
            File parent = cacheFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(cacheFile.toPath(), GsonUtil.t2Json(configs).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger2.error("updateOptConfig: cache file not written: " + cacheFile, e);
        }
    }

    public synchronized Map<String, String> queryOptConfigs(List<String> keys) throws IOException {
        Map<String, String> result = new HashMap<>();
        for (String key : keys) {
            if (load().containsKey(key)) {
                result.put(key, configs.get(key));
            }
        }
        return result;
    }

    public synchronized String queryOptConfig(String key) throws IOException {
        return load().get(key);
    }

    private Map<String, String> load() throws IOException {
        if (configs == null) {
            // A read error leaves configs null, so the next call reads the file again.
            String json = cacheFile.exists()
                    ? new String(Files.readAllBytes(cacheFile.toPath()), StandardCharsets.UTF_8) : null;
            configs = new HashMap<>();
            if (json != null) {
                Map<String, String> stored = GsonUtil.json2Map(json, String.class);
                if (stored != null) {
                    configs.putAll(stored);
                }
            }
        }
        return configs;
    }
}
