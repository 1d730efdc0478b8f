/*
 * Holds print configs in memory in a ConcurrentHashMap keyed by config id, with no database table
 * behind it. saveAll replaces the whole set, while save and delete change single entries. queryAll
 * returns a new list built from the current values.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印方案：云端打印配置在本地的副本（登录与配置变更后由 ConfigService 从云端整体刷新），按 id 读取
 */
@Singleton
public class ConfigDao {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    private final Map<Long, ConfigTO> configs = new ConcurrentHashMap<>();

    @Inject
    public ConfigDao() {
    }

    public List<ConfigTO> queryAll() {
        return new ArrayList<>(configs.values());
    }

    public ConfigTO queryById(long id) {
        return configs.get(id);
    }

    /**
     * Puts first and then removes ids missing from the new list, so readers see no gap unless the
     * list is empty. Example: old {1,2} and new {2,3} pass through {1,2,3} and end as {2,3}. For
     * duplicate ids, the last entry wins.
     */
    public void saveAll(List<ConfigTO> configList) {
        Map<Long, ConfigTO> fresh = new HashMap<>();
        for (ConfigTO config : configList) {
            fresh.put(config.getId(), config);
        }
        configs.putAll(fresh);
        configs.keySet().retainAll(fresh.keySet());
    }

    public void save(ConfigTO config) {
        configs.put(config.getId(), config);
    }

    public void delete(long id) {
        configs.remove(id);
    }
}
