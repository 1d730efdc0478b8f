/*
 * Checks that a mandatory-dishes query returns an empty list when the store's config holds an
 * MDSettingsDataTO with no rules in it. A dynamic proxy answers every config facade call with one
 * prepared response. The config cache and the mandatory-dishes service are wired by hand through
 * their generated factories and member injectors, with the cache built first because the service
 * takes it as a dependency.
 */
package com.sankuai.sjst.rms.ls.order.cache;

import static org.junit.Assert.assertTrue;

import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingsDataTO;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_Factory;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.param.MDQueryParam;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * 必点菜：门店的必点菜配置里没有规则列表时，开台查必点菜得到空列表
 */
public class MDConfigCacheServiceTest {

    @Test
    public void aMandatoryDishesConfigWithoutSettingsGivesNoDishes() throws Exception {
        final ConfigRespThrift resp = new ConfigRespThrift();
        resp.setConfigsTO(new ConfigsTO());
        resp.getConfigsTO().setMandatoryDishesConfig(new MDSettingsDataTO());
        // Every method on this proxy returns the same resp whatever its arguments, so each config
        // lookup made by the cache or the service sees the empty mandatory-dishes settings.
        final ConfigServiceFacade.Iface facade = (ConfigServiceFacade.Iface) Proxy.newProxyInstance(
                ConfigServiceFacade.Iface.class.getClassLoader(), new Class[]{ConfigServiceFacade.Iface.class},
                (proxy, method, args) -> resp);
        final MDConfigCacheService cache = MDConfigCacheService_Factory.create(
                MDConfigCacheService_MembersInjector.create(() -> facade)).get();
        // Providers are passed in injector order: the cache, then a dependency that yields null,
        // then the facade. The query path exercised here must not use the null one.
        MandatoryDishesService service = MandatoryDishesService_Factory.create(
                MandatoryDishesService_MembersInjector.create(() -> cache, () -> null, () -> facade)).get();

        // The query is for store 9, area 1, table 101, two guests and channel 1. With no rules
        // configured nothing can match, so the list is empty.
        assertTrue(service.queryDishes(9, MDQueryParam.builder().tableAreaId(1).tableId(101L).customerNum(2).channel(1).build()).isEmpty());
    }
}
