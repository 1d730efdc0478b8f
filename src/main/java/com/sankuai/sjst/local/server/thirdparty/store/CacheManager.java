/*
 * Keeps a list of third-party apps in memory, loaded once from a JSON file at construction and
 * written back in full after every add or delete. Lookups compare apps with equals, while deletion
 * matches on auth token and only flags entries, so the list never shrinks. find, add and delete
 * are all synchronized, so a lookup never walks the list while it is being changed.
 */
package com.sankuai.sjst.local.server.thirdparty.store;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.local.server.thirdparty.store.domain.ThirdPartyApp;
import com.sankuai.sjst.local.server.thirdparty.store.domain.ThirdPartyPO;
import com.sankuai.sjst.local.server.thirdparty.support.FileUtils;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 对数据进行本地缓存.
 */
public class CacheManager {

    private File cacheFile;

    private volatile ThirdPartyPO po;

    public CacheManager(String filePath) {
        // 缓存文件
        cacheFile = new File(filePath);
        // 检查是否存在
        if (FileUtils.isFile(cacheFile)) {
            // 读取文件并且反序列化
            String cacheJsonValue = FileUtils.read(cacheFile);
            // 如果值不为空, 则读取内容
            if (cacheJsonValue != null && cacheJsonValue.trim().length() > 0) {
                // A parse failure is only logged and leaves po null, so the cache starts empty and
                // the next change overwrites the file.
                try {
                    po = GsonUtil.json2T(cacheJsonValue, ThirdPartyPO.class);
                } catch (Exception e) {
                    Logger2.error("加载数据失败", e);
                }
            }
        }
    }

    /**
     * Returns the stored instance equal to app, not the argument, or null when nothing is cached
     * or nothing matches.
     */
    public synchronized ThirdPartyApp find(ThirdPartyApp app) {
        if (po != null && !CollectionUtils.isEmpty(po.getApps())) {
            for (ThirdPartyApp existApp : po.getApps()) {
                if (existApp.equals(app)) {
                    return existApp;
                }
            }
        }
        return null;
    }

    public synchronized void add(ThirdPartyApp app) {
        if (po == null) {
            po = new ThirdPartyPO(new ArrayList<>());
        }
        for (ThirdPartyApp existApp : po.getApps()) {
            if (existApp.equals(app)) {
                // A duplicate by equals returns here, before the file is touched.
                return;
            }
        }
        po.getApps().add(app);
        // 开始存储
        if (po != null) {
            // 检查文件是否存在, 如果不存在则创建文件, 存在则跳过
            if (FileUtils.createOrExistsFile(cacheFile)) {
                // Passing append false truncates the file, so it always holds exactly the current
                // list as JSON.
                FileUtils.write(cacheFile, GsonUtil.t2Json(po), false);
            }
        }
    }

    /**
     * Every stored app whose auth token equals deleteApp's is flagged deleted rather than removed,
     * and the file is rewritten even when nothing matched.
     */
    public synchronized void delete(ThirdPartyApp deleteApp) {
        if (po == null) {
            po = new ThirdPartyPO(new ArrayList<>());
        }

        List<ThirdPartyApp> apps = new ArrayList<>();
        for (ThirdPartyApp existApp : po.getApps()) {
            if (existApp.getAuthToken().equals(deleteApp.getAuthToken())) {
                existApp.setDelete(true);
            }
            apps.add(existApp);
        }

        po.setApps(apps);

        // 开始存储
        if (po != null) {
            // 检查文件是否存在, 如果不存在则创建文件, 存在则跳过
            if (FileUtils.createOrExistsFile(cacheFile)) {
                FileUtils.write(cacheFile, GsonUtil.t2Json(po), false);
            }
        }
    }
}
