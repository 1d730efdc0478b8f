/*
 * Navigates from the current top activity to one fixed route path per method, and only logs when
 * no activity is on top. Every method follows the same order: build a request from the activity
 * and path, attach a callback whose two overrides only write a log line, add any extras, and call
 * l() last, after all extras are set. Extras are read at call time from shared singletons: the
 * current table from TableHolder and the order id from DealDataContext. The class itself keeps no
 * state between calls.
 */
package com.sankuai.ng.business.common.util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.ng.business.common.service.data.TableHolder;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.waimai.router.common.a;
import com.sankuai.waimai.router.common.c;
import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.i;

/**
 * 页面跳转工具类
 *
 */
public final class PageUtil {

    /**
     * Public constant passed to the builder's a(int) only by jumpToAccountLoading.
     */
    public static final int routeFlag = 2;

    /**
     * Some log calls pass this tag and others log without it, so not every message from this class
     * carries it.
     */
    private static final String TAG = "pageUtil";


    /**
     * Only static methods are offered, so the private constructor stops instances from being
     * created.
     */
    private PageUtil() {
    }

    /**
     * 跳转提单页
     */
    public static void jumpToConfirmOrder() {
        // The top activity is the context for the request, so a null here means no page is
        // available to navigate from.
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        // Only the route path is sent here, with no extras.
        new a(activity, "/order/confirm")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转提单页成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转提单页失败");
                    }
                })
                .l();
    }

    /**
     * 跳转订单页
     */
    public static void jumpToCheckout() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        // The request is kept in a variable so that the table extra can be added conditionally
        // before l() is called.
        c request = new a(activity, "/checkout/main")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转订单页成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转订单页失败");
                    }
                });
        // The table extra is sent only when TableHolder has a current table. Without one, the
        // checkout route opens with no "tableTO" extra.
        TableTO tableTO = TableHolder.getInstance().getTable();
        if (tableTO != null) {
            request.a("tableTO", tableTO);
        }
        request.l();
    }


    /**
     * Uses the same checkout route as jumpToCheckout but sends a fast-food order type and the
     * current order id instead of the table.
     */
    public static void jumpToCheckoutByType() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        c request = new a(activity, "/checkout/main")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转订单页成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转订单页失败");
                    }
                });
        request.a("order_type", OrderBusinessTypeEnum.FAST_FOOD.getType());
        // The order id is taken from DealDataContext when this method is called, so it must be set
        // before navigating.
        request.a("order_id", DealDataContext.getInstance().getOrderId());
        request.l();
    }

    /**
     * 跳转购物车页
     */
    public static void jumpToShoppingCart() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        c request = new a(activity, "/shopping/cart")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转购物车成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转购物车失败");
                    }
                });
        // Same rule as checkout: "tableTO" is added only when TableHolder holds a table.
        TableTO tableTO = TableHolder.getInstance().getTable();
        if (tableTO != null) {
            request.a("tableTO", tableTO);
        }
        request.l();
    }


    /**
     * A null order aborts with the same log message as a missing activity, so the log does not
     * show which one was missing.
     */
    public static void jumpToMemberLogin(Order order) {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null || order == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        // This request is built with c directly rather than a, and its only extra is the order id
        // under "key_order".
        new c(activity, "/mobile/member/login")
                .a("key_order", order.getOrderId())
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转会员登录页面成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转会员登录页面失败");
                    }
                })
                .l();
    }

    /**
     * Opens the goods search route with no extras.
     */
    public static void jumpToGoodsSearch() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        new a(activity, "/goods/search")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError("跳转菜品搜索页面成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError("跳转菜品搜索页面失败");
                    }
                })
                .l();
    }

    /**
     * 跳转桌台页
     */
    public static void jumpToTableMain() {
        // Opens the table main route with no extras. Both log calls use TAG.
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        new a(activity, "/table/main")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError(TAG, "跳转主页成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError(TAG, "跳转主页失败");
                    }
                })
                .l();
    }

    /**
     * 跳转launcher页
     */
    public static void jumpToLauncher() {
        // Targets "/launcher/main" with no extras, the same as jumpToLauncherPage. The two methods
        // differ only in their log text.
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        new a(activity, "/launcher/main")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError(TAG, "跳转launcher成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError(TAG, "跳转launcher失败");
                    }
                })
                .l();
    }



    /**
     * 跳转到点餐页
     *
     * @param table 桌台
     */
    public static void jumpToMenu(TableTO table) {
        // A null table makes this method do nothing, and nothing is logged.
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }
        if (table != null) {
            Logger2.logInfo(TAG, "{method= jumpToOrder， table = }" + table);
            new a(activity, "/goods/menu")
                    .a("tableTO", table)
                    .a(new d() {
                        @Override
                        public void a(@NonNull i rq) {
                            Logger2.logError("跳转点餐列表成功");
                        }

                        @Override
                        public void a(@NonNull i rq, int code) {
                            Logger2.logError("跳转点餐列表失败");
                        }
                    })
                    .l();
        }
    }


    /**
     * 跳转到账号加载页
     */
    public static void jumpToAccountLoading() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }

        // This is the only route here that passes an intent flag, FLAG_ACTIVITY_NEW_TASK through
        // d(int). It also sends two fixed string extras and routeFlag.
        new a(activity, "/account/loading")
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .a("intent_launch_from", "unknown")
                .a("intent_launch_type", "launch_type_config")
                .a(routeFlag)
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError(TAG, "跳转链接页面成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError(TAG, "跳转链接页面失败");
                    }
                })
                .l();
    }

    /**
     * Same route and extras as jumpToLauncher. Only the log wording differs.
     */
    public static void jumpToLauncherPage() {
        Activity activity = ActivityUtils.getTopActivity();
        //页面关闭不跳转
        if (activity == null) {
            Logger2.logError(TAG, "获取上下文为空");
            return;
        }

        new a(activity, "/launcher/main")
                .a(new d() {
                    @Override
                    public void a(@NonNull i rq) {
                        Logger2.logError(TAG, "跳转launcher页面成功");
                    }

                    @Override
                    public void a(@NonNull i rq, int code) {
                        Logger2.logError(TAG, "跳转launcher页面失败");
                    }
                })
                .l();
    }
}
