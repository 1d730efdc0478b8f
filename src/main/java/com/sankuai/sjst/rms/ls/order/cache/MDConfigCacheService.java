/*
 * Caches the mandatory-dishes settings list fetched from the config service, keyed by the poiId
 * passed in and kept for up to three days after loading. getMDConfigsByPoiId reads through the
 * cache, which calls fetchByModule for the mandatory-dishes module on a miss. refresh drops every
 * entry so that the next read fetches again. The config facade is injected into a field after
 * construction and is only resolved when a load runs.
 */
package com.sankuai.sjst.rms.ls.order.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingTO;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingsDataTO;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import dagger.Lazy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MDConfigCacheService {

    @Inject
    Lazy<ConfigServiceFacade.Iface> configServiceFacade;

    @Inject
    public MDConfigCacheService() {
    }

    /**
     * Shared builder settings: each entry expires three days after it is written. The cast only
     * fixes the generic types of the builder Guava returns.
     */
    private <K, V> CacheBuilder<K, V> cacheBuilder() {
        return (CacheBuilder<K, V>) CacheBuilder.newBuilder()
                .expireAfterWrite(3L, TimeUnit.DAYS);
    }

    private LoadingCache<Integer, List<MDSettingTO>> mandatoryDishesSettingsCache =
            cacheBuilder().build(new CacheLoader<Integer, List<MDSettingTO>>() {
                @Override
                public List<MDSettingTO> load(Integer poiId) throws Exception {
                    ConfigRespThrift configRespThrift = configServiceFacade.get().fetchByModule(ConfigModuleEnum.MANDATORY_DISHES.getModule());
                    List<MDSettingTO> result;
                    // Guava's CacheLoader must not return null, so a missing response, config
                    // body or settings list becomes an empty list.
                    if (configRespThrift == null || configRespThrift.getConfigsTO() == null) {
                        result = Collections.emptyList();
                    } else {
                        MDSettingsDataTO mandatoryDishesConfig = configRespThrift.getConfigsTO().getMandatoryDishesConfig();
                        if (mandatoryDishesConfig == null) {
                            result = Collections.emptyList();
                        } else {
                            result = mandatoryDishesConfig.getMDSettingTOs();
                            if (result == null) {
                                result = Collections.emptyList();
                            }
                        }
                    }
                    return result;
                }
            });

    public void refresh() {
        // Nothing is fetched here; each entry reloads on its next getMDConfigsByPoiId call.
        mandatoryDishesSettingsCache.invalidateAll();
    }

    public List<MDSettingTO> getMDConfigsByPoiId(Integer poiId) {
        // getUnchecked turns a failure from the config call into an unchecked exception. A
        // returned empty list is cached like any other value and is immutable, so callers must not
        // modify it.
        return mandatoryDishesSettingsCache.getUnchecked(poiId);
    }
}
