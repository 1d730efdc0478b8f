/*
 * 点餐助手（服务员端）的配置分发：只注册服务员端有读取方的配置处理器（顺序同收银端的 ConfigHandlerRegistry），
 * 按注册顺序解析与合并；
 * getHandlerTypes 给出这些处理器的配置模块（逗号分隔），作为向本地服务拉配置时的模块过滤。
 * 处理器列表存放在 ConfigDispatcher 的静态字段里，与收银端的 ConfigHandlerRegistry 共用，
 * 所以每次取分发器时都重新设为服务员端的列表。
 */
package com.sankuai.ng.config.waiter;

import com.google.common.base.Joiner;
import com.sankuai.ng.config.ConfigDispatcher;
import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.handler.BusinessConfigHandler;
import com.sankuai.ng.config.handler.GoodsConfigHandler;
import com.sankuai.ng.config.handler.MandatoryDishConfigHandler;
import com.sankuai.ng.config.handler.OnAccountConfigHandler;
import com.sankuai.ng.config.handler.PayStateConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PoiConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.config.handler.ScanOrderConfigHandler;
import com.sankuai.ng.config.handler.SelfPickupConfigHandler;
import com.sankuai.ng.config.handler.StaffConfigHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigWaiterManager extends ConfigDispatcher {

    /**
     * This list is unmodifiable and built once at class load. Its order is the order in which
     * configs are parsed and merged.
     */
    private static final List<ConfigMergeable> WAITER_HANDLERS;

    /**
     * This string is computed once from WAITER_HANDLERS, with one entry per handler joined by
     * commas and no spaces, in list order; for example, three handlers give "a,b,c" built from
     * their module types.
     */
    private static final String HANDLER_TYPES;

    static {
        // The order of these adds matters: dispatch follows it, and HANDLER_TYPES lists modules in
        // the same order.
        List<ConfigMergeable> handlerList = new ArrayList<>();
        handlerList.add(new PosPaymentConfigHandler()); // 收款方式
        handlerList.add(new PoiConfigHandler()); // 门店信息
        handlerList.add(new PermissionConfigHandler()); // 权限
        handlerList.add(new ScanOrderConfigHandler()); // 扫码点餐
        handlerList.add(new StaffConfigHandler()); // 员工
        handlerList.add(new OnAccountConfigHandler()); // 挂账
        handlerList.add(new PayStateConfigHandler()); // 收银支付功能
        handlerList.add(new BusinessConfigHandler()); // 经营配置
        handlerList.add(new GoodsConfigHandler()); // 商品
        handlerList.add(new MandatoryDishConfigHandler()); // 点菜必点项
        handlerList.add(new SelfPickupConfigHandler()); // 自提
        WAITER_HANDLERS = Collections.unmodifiableList(handlerList);

        List<String> types = new ArrayList<>(WAITER_HANDLERS.size());
        for (ConfigMergeable handler : WAITER_HANDLERS) {
            // The list is not de-duplicated, so two handlers of the same module would list that
            // module twice in HANDLER_TYPES.
            types.add(handler.getModuleType().getType());
        }
        // Guava's Joiner throws NullPointerException on a null element, so a handler whose
        // getType() returns null makes class initialisation fail.
        HANDLER_TYPES = Joiner.on(",").join(types);
    }

    /**
     * In this holder idiom the single instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        static final ConfigWaiterManager INSTANCE = new ConfigWaiterManager();
    }

    private ConfigWaiterManager() {
    }

    /**
     * Every call rewrites the dispatcher's shared static handler list before returning, because
     * the cashier registry writes the same statics. Fetch the dispatcher through this method right
     * before use so the waiter list is the one in effect.
     */
    public static ConfigWaiterManager getInstance() {
        setHandlers(WAITER_HANDLERS);
        // The count is a separate static and must equal the size of the list set just above.
        handlerCount = WAITER_HANDLERS.size();
        return InstanceHolder.INSTANCE;
    }

    /**
     * 与 getInstance 相同：分发器本身不带状态
     */
    public static ConfigWaiterManager create() {
        return getInstance();
    }

    /**
     * This value is fixed at class load and does not follow whichever handler list the dispatcher
     * currently holds.
     */
    public static String getHandlerTypes() {
        return HANDLER_TYPES;
    }
}
