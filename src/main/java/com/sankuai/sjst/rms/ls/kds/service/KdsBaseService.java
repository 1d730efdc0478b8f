/*
 * Stores and reads a store's call-order mode for the kitchen display, keyed by the poi id taken
 * from MasterPosContext. Saves go through KdsSettingDao and then clear the whole cache. Reads go
 * through a Guava cache whose loader falls back to the POS mode when no setting row exists.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.kds.common.KdsModeEnum;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.domain.KdsSetting;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * Kds 基本设置功能Service
 */
@Singleton
@Slf4j
public class KdsBaseService {

    @Inject
    KdsSettingDao kdsSettingDao;

    /**
     * 门店叫号模式缓存
     */
    private LoadingCache<Integer, Integer> modeCache = CacheBuilder.newBuilder()
        .expireAfterWrite(24L, TimeUnit.HOURS)
        .build(new CacheLoader<Integer, Integer>() {
            @Override
            public Integer load(Integer poiId) throws Exception {
                // Runs on a cache miss or after expiry, so each entry is reloaded at most 24 hours
                // after it was written.
                return queryModeByPoiId(poiId);
            }
        });

    @Inject
    public KdsBaseService() {
    }

    /**
     * 保存叫号模式
     */
    public boolean saveCallOrderMode(Integer mode) {
        int poiId = MasterPosContext.getPoiId();
        // A non-positive poi id, or a mode that KdsModeEnum does not recognise, is rejected
        // without writing anything.
        if (poiId <= 0 || KdsModeEnum.getMode(mode) == null) {
            return false;
        }
        KdsSetting setting = new KdsSetting();
        setting.setPoiId(poiId);
        setting.setMode(mode);
        // After the write, every cached poi is dropped, not just this one, so the next queryMode
        // for any store re-reads the DAO.
        kdsSettingDao.saveOrUpdate(setting);
        // 刷新缓存
        modeCache.invalidateAll();
        return true;
    }

    /**
     * 查询叫号模式
     */
    public Integer queryMode() {
        int poiId = MasterPosContext.getPoiId();
        Integer mode;
        try {
            mode = modeCache.get(poiId);
        } catch (Exception e) {
            // Load failures, including a null mode from the loader (which Guava refuses to cache),
            // fall back to the POS mode instead of propagating.
            log.error("[kds] [queryMode] load cache error, poiId:{}", poiId, e);
            mode = KdsModeEnum.POS.getMode();
        }
        return mode;
    }

    private Integer queryModeByPoiId(Integer poiId) {
        Integer mode;
        // queryMode passes an int, so the key is never null from there; a poi with no saved
        // setting also maps to POS.
        if (poiId == null) {
            mode = KdsModeEnum.POS.getMode();
        } else {
            KdsSetting setting = kdsSettingDao.queryById(poiId);
            mode = setting != null ? setting.getMode() : KdsModeEnum.POS.getMode();
        }
        return mode;
    }
}
