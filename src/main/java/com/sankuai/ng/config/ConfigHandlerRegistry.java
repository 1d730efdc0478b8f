/*
 * Builds the fixed, ordered list of handlers that merge an incoming config into a cached one, once
 * per class load. Each handler's config type name is joined into one comma-separated string that
 * getHandlerTypes returns. The static initializer calls setHandlers and setCurrentSource and
 * assigns handlerCount without an instance, so they must be static members of ConfigDispatcher.
 * Every instance made by create() therefore sees the same list and type string. The list holds the
 * modules this client (ConfigModuleType) and the local server (ConfigModuleEnum) both know.
 */
package com.sankuai.ng.config;

import com.google.common.base.Joiner;
import com.sankuai.ng.config.handler.BusinessConfigHandler;
import com.sankuai.ng.config.handler.MandatoryDishConfigHandler;
import com.sankuai.ng.config.handler.MenuControlConfigHandler;
import com.sankuai.ng.config.handler.OnAccountConfigHandler;
import com.sankuai.ng.config.handler.PayStateConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PoiConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.config.handler.ReservationConfigHandler;
import com.sankuai.ng.config.handler.ScanOrderConfigHandler;
import com.sankuai.ng.config.handler.SecondaryScreenConfigHandler;
import com.sankuai.ng.config.handler.SelfPickupConfigHandler;
import com.sankuai.ng.config.handler.ServiceFeeConfigHandler;
import com.sankuai.ng.config.handler.SharedRelationConfigHandler;
import com.sankuai.ng.config.handler.SmsConfigHandler;
import com.sankuai.ng.config.handler.StaffConfigHandler;
import com.sankuai.ng.config.handler.TakeAwayConfigHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 配置处理器注册表；
    // 配置注册表，保留多个具备顺序性的配置 Handler 处理器；
    // 外部保留注册表后，通过调用 notifyListeners 方法，依次通知各个 handler 执行 merge 操作
final class ConfigHandlerRegistry extends ConfigDispatcher {

    static {
        // The order of this list is the order in which the handlers are stored and notified; a new
        // handler must be inserted at the position where its merge should run.
        List<ConfigMergeable> handlerList = new ArrayList<ConfigMergeable>();
        handlerList.add(new PosPaymentConfigHandler()); // 支付配置
        handlerList.add(new SecondaryScreenConfigHandler()); // 副屏配置
        handlerList.add(new PoiConfigHandler()); // POI配置
        handlerList.add(new PermissionConfigHandler());     // ESC权限
        handlerList.add(new ScanOrderConfigHandler());      // 扫码点餐
        handlerList.add(new StaffConfigHandler());          // 人员信息, 控制低毛率弹窗
        handlerList.add(new OnAccountConfigHandler());
        handlerList.add(new SmsConfigHandler()); //短信营销
        handlerList.add(new PayStateConfigHandler());
        handlerList.add(new BusinessConfigHandler());
        handlerList.add(new MandatoryDishConfigHandler()); //点菜必点项
        handlerList.add(new ServiceFeeConfigHandler()); //餐位费
        handlerList.add(new ReservationConfigHandler()); //预定配置，预订座
        handlerList.add(new TakeAwayConfigHandler()); //外卖配置
        handlerList.add(new SharedRelationConfigHandler()); //公私用餐
        handlerList.add(new SelfPickupConfigHandler());
        handlerList.add(new MenuControlConfigHandler()); // 菜单控菜配置

        // The list is wrapped as unmodifiable so that the shared handlers cannot be changed
        // through getHandlers(); handlerCount is then read back from it.
        setHandlers(Collections.unmodifiableList(handlerList));
        handlerCount = getHandlers().size();

        List<String> typeNames = new ArrayList<>(handlerCount);
        for (ConfigMergeable handler : handlerList) {
            // Names are collected in list order, so the string follows the merge order; handlers
            // with types "a" and "b" give "a,b", and duplicates are kept.
            typeNames.add(handler.getModuleType().getType());
        }

        setCurrentSource(Joiner.on(",").join(typeNames));

    }

    /**
     * Instances are made only through create().
     */
    private ConfigHandlerRegistry() {
    }
// 获取各个配置处理器使用的配置类型，使用字符串表示（用逗号隔离）
    public static String getHandlerTypes() {
        // Calling this loads and initializes ConfigHandlerRegistry first, so the static block has
        // already set the string.
        return ConfigDispatcher.getCurrentSource();
    }

    static ConfigHandlerRegistry create() {
        // Each call builds a new instance with no caching; the state it works on is the static
        // list set above.
        return new ConfigHandlerRegistry();
    }
}
