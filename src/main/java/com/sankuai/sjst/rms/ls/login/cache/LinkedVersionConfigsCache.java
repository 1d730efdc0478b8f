/*
 * Holds the linked-version rules in memory, keyed by terminal app code. The whole table is loaded
 * once on the first lookup and dropped on refresh, so the next lookup reloads it. Readers take the
 * volatile map without locking; only a load or a refresh takes the object's lock.
 */
package com.sankuai.sjst.rms.ls.login.cache;

import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.domain.LinkedVersionConfigDO;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 联动升级规则的缓存：按终端 appCode 取规则，首次使用时从库读入，规则更新后 refresh 清空。
 */
@Singleton
public class LinkedVersionConfigsCache {

    @Inject
    LinkedVersionConfigDao linkedVersionConfigDao;

    /**
     * Null means not loaded. A non-null map is fully built before it is published, and this class
     * does not modify it afterwards.
     */
    private volatile Map<Integer, LinkedVersionConfigDO> rules;

    @Inject
    public LinkedVersionConfigsCache() {
    }

    public LinkedVersionConfigDO get(int terminal) {
        Map<Integer, LinkedVersionConfigDO> current = rules;
        if (current == null) {
            // Double-checked locking: the second read inside the lock stops two threads that both
            // saw null from loading the table twice.
            synchronized (this) {
                current = rules;
                if (current == null) {
                    current = new HashMap<>();
                    for (LinkedVersionConfigDO rule : linkedVersionConfigDao.queryAll()) {
                        current.put(rule.getTerminal(), rule);
                    }
                    // The map is published only after every row is added, so a reader never sees a
                    // partly filled map.
                    rules = current;
                }
            }
        }
        // A terminal with no rule yields null.
        return current.get(terminal);
    }

    /**
     * Waits for any load in progress, then clears the map. It does not reload, so the next get
     * reads the database.
     */
    public synchronized void refresh() {
        rules = null;
    }
}
