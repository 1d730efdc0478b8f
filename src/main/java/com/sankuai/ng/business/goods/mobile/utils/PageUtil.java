/*
 * Static helpers that open app pages by route path, each starting from the top activity reported
 * by ActivityUtils. Every method follows the same sequence: fetch the top activity (log and return
 * if it is null), build a router object from that activity and a path such as "/checkout/main",
 * attach any keyed values, attach a callback whose two overloads only log an outcome, then end the
 * chain with l(). The class only reads shared state and never writes it. The current order and
 * order id come from the DealDataContext singleton, and tables come from the ITableComponentWaiter
 * service, so both must be ready before the checkout and cart methods run.
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

/**
 * Final with a private constructor, so it is never instantiated and every member is static.
 */
public final class PageUtil {
    private PageUtil() {
    }

    /**
     * Used by every null-context log and by some outcome logs; the other outcome logs call
     * Logger2.e with the message alone and no tag.
     */
    private static final String TAG = "pageUtil";

    /**
     * Public constant that is passed into a router chain only by jumpToLinkPage.
     */
    public static final int PAGE_MODE = 2;

    /**
     * 跳转到订单确认页
     */
    public static void jumpToOrderConfirm() {
        // When no activity is on top, nothing is built and only an error is logged; every method
        // below repeats this guard before touching the router.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // No keyed values are attached here. The callback only logs, so callers get no result back
        // and cannot react to a failed jump.
        new com.sankuai.waimai.router.common.a(activity, "/order/confirm").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转提单页成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转提单页失败");
            }
        }).l();
    }

    /**
     * 跳转到结账页（桌台版）
     */
    public static void jumpToCheckoutWithTable() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // This is the same route as jumpToCheckoutFastFood; the two differ only in the keyed
        // values attached before the final l() call.
        com.sankuai.waimai.router.common.c routerRequest = new com.sankuai.waimai.router.common.a(activity, "/checkout/main").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转订单页成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转订单页失败");
            }
        });
        // The service may be absent from ServiceLocator, in which case tableTO stays null and no
        // table is sent.
        ITableComponentWaiter tableService = ServiceLocator.getService(ITableComponentWaiter.class);
        TableTO tableTO = null;
        if (tableService != null) {
            // This expects DealDataContext's current order to carry a table, because the table id
            // is read through getOrder().getTable() before the lookup runs.
            tableTO = tableService.findTable(DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId());
        }
        // A missing table only skips the "tableTO" value; l() is still called below in every case.
        if (tableTO != null) {
            routerRequest.a("tableTO", tableTO);
        }
        routerRequest.l();
    }
    /**
     * 跳转到结账页（快餐版）
     */
    public static void jumpToCheckoutFastFood() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        com.sankuai.waimai.router.common.c routerRequest = new com.sankuai.waimai.router.common.a(activity, "/checkout/main").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转订单页成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转订单页失败");
            }
        });
        // The fast-food business type and the current order id are sent instead of a table, and
        // the table service is never consulted.
        routerRequest.a("order_type", OrderBusinessTypeEnum.FAST_FOOD.getType());
        routerRequest.a("order_id", DealDataContext.getInstance().getOrderId());
        routerRequest.l();
    }

    /**
     * Opens "/shopping/cart" using the same table lookup as jumpToCheckoutWithTable, so it has the
     * same dependence on the deal context's order having a table.
     */
    public static void jumpToShoppingCart() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        com.sankuai.waimai.router.common.c routerRequest = new com.sankuai.waimai.router.common.a(activity, "/shopping/cart").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转购物车成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转购物车失败");
            }
        });
        ITableComponentWaiter tableService = ServiceLocator.getService(ITableComponentWaiter.class);
        TableTO tableTO = null;
        if (tableService != null) {
            tableTO = tableService.findTable(DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId());
        }
        if (tableTO != null) {
            routerRequest.a("tableTO", tableTO);
        }
        routerRequest.l();
    }

    /**
     * 跳转到会员登录页面
     */
    public static void jumpToMemberLogin(Order order) {
        Activity activity = ActivityUtils.getTopActivity();
        // A null order takes the same early return and logs the same message as a missing
        // activity, so the log alone cannot tell the two cases apart.
        if (activity == null || order == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }
        // Only the order's id is passed, under "key_order", not the Order object itself.
        new com.sankuai.waimai.router.common.c(activity, "/mobile/member/login").a("key_order", order.getOrderId()).a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转会员登录页面成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转会员登录页面失败");
            }
        }).l();
    }

    /**
     * 跳转到菜品搜索页面
     */
    public static void jumpToGoodsSearch() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // This is a plain jump with no keyed values; only its outcome is logged.
        new com.sankuai.waimai.router.common.a(activity, "/goods/search").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转菜品搜索页面成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转菜品搜索页面失败");
            }
        }).l();
    }

    /**
     * 跳转到桌台主页面
     */
    public static void jumpToTableMain() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // Unlike the order and checkout jumps, the outcome logs here carry TAG.
        new com.sankuai.waimai.router.common.a(activity, "/table/main").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e(TAG, "跳转主页成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e(TAG, "跳转主页失败");
            }
        }).l();
    }

    /**
     * 跳转到launcher页面
     */
    public static void jumpToLauncher() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // This has the same route and chain as jumpToLauncherPage; only the logged text differs.
        new com.sankuai.waimai.router.common.a(activity, "/launcher/main").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e(TAG, "跳转launcher成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e(TAG, "跳转launcher失败");
            }
        }).l();
    }

    /**
     * 跳转点餐单
     */
    public static void jumpToMenu(TableTO table) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }
        // A null table returns silently, without the error log written for a missing activity.
        if (table == null) {
            return;
        }
        Logger2.info(TAG, "{method= jumpToOrder， table = }" + table);
        // The TableTO itself is sent under "tableTO", the same key that the checkout and cart
        // methods use for their looked-up table.
        new com.sankuai.waimai.router.common.a(activity, "/goods/menu").a("tableTO", table).a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e("跳转点餐列表成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e("跳转点餐列表失败");
            }
        }).l();
    }

    /**
     * 跳转链接页面
     */
    public static void jumpToLinkPage() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }


        // This is the only method that passes Intent.FLAG_ACTIVITY_NEW_TASK and PAGE_MODE into the
        // chain. It also sends two fixed strings: "unknown" under "intent_launch_from" and
        // "launch_type_config" under "intent_launch_type".
        new com.sankuai.waimai.router.common.a(activity, "/account/loading").d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .a("intent_launch_from", "unknown")
                .a("intent_launch_type", "launch_type_config")
                .a(PAGE_MODE)
                .a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e(TAG, "跳转链接页面成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e(TAG, "跳转链接页面失败");
            }
        }).l();
    }

    /**
     * 跳转launcher页面
     */
    public static void jumpToLauncherPage() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.e(TAG, "获取上下文为空");
            return;
        }

        // This repeats jumpToLauncher's route "/launcher/main" with an identical chain, so either
        // method gives the same result apart from the logged text.
        new com.sankuai.waimai.router.common.a(activity, "/launcher/main").a(new com.sankuai.waimai.router.core.d() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest) {
                Logger2.e(TAG, "跳转launcher页面成功");
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.i interceptedRequest, int errorType) {
                Logger2.e(TAG, "跳转launcher页面失败");
            }
        }).l();
    }

}
