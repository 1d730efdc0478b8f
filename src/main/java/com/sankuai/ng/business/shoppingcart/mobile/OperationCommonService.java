/*
 * Builds the "more actions" menu items for a page: buildMoreActions picks the dish, shopping-cart
 * or order-detail builder by page type, then filters the raw list through
 * OptionProvider.applyOptions. Each builder adds items in display order based on the order's
 * state: TEMP goods count, discount, dinner process, strike count, status and lock state. An
 * unknown page type logs an error and returns an empty, unfiltered list. Every builder calls
 * methods on order directly, so order must be non-null.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PageTypeEnum;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.OptionProvider;
import com.sankuai.ng.business.shoppingcart.mobile.utils.DiscountUtils2;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.utils.TableUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.helper.DealDataHelper;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.ArrayList;
import java.util.List;

@ServiceInterface(interfaceClass = IOperationCommonService.class, key = "operationCommonService")
public class OperationCommonService implements IOperationCommonService {
    public static final String TAG = "OperationCommonService";

    @Override
    public List<MoreActionItem> buildMoreActions(Order order, PageTypeEnum pageType) {
        // This empty list is returned only for an unknown page type; every other path replaces it
        // with the filtered result.
        List<MoreActionItem> options = new ArrayList<>();
        List<MoreActionItem> originOptions;
        if (PageTypeEnum.DISH == pageType) {
            originOptions = getDishActions(order);
        } else if (PageTypeEnum.SHOPPING_CART == pageType) {
            originOptions = getShoppingCartActions(order);
        } else if (PageTypeEnum.ORDER == pageType) {
            originOptions = getOrderDetailActions(order);
        } else {
            Logger2.error(TAG, "PageTypeEnum类型错误，找不到对应页面");
            return options;
        }
        // The menu shown is the applyOptions result, not the builder's raw list.
        options = OptionProvider.getInstance().applyOptions(originOptions, order);
        Logger2.info(TAG, "过滤后的操作按钮,options=", JsonUtils.toJson(options));
        return options;
    }

    /**
     * 获取购物车页面的功能按钮
     */

    public List<MoreActionItem> getShoppingCartActions(Order order) {
        List<MoreActionItem> actions = new ArrayList<>();
        // 打包-取消打包
        if (OrderHelper.countTempGoods(order) > 0) {

            actions.add(MoreActions.GoodsActions.pack);
            if (order.isOnDinnerProcess()) {
                actions.add(MoreActions.GoodsActions.later);
            }
            actions.add(MoreActions.GoodsActions.delete);

            if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT, false)) {
                actions.add(MoreActions.GoodsActions.comment);
            }
            actions.add(MoreActions.GoodsActions.gift);
        }
        // 折扣-取消折扣
        MoreActionItem discount = DiscountUtils2.getOrderDiscountAction(order);
        // A null discount action means no discount entry is shown.
        if (discount != null) {
            actions.add(discount);
        }
        // Table and lock actions are offered only during the dinner process; otherwise the cart
        // shows only goods and discount actions.
        if (order.isOnDinnerProcess()) {
            // 桌台操作
            if (!OrderHelper.hasStrikeCount(order)) {

                actions.add(MoreActions.TableActions.shareTable);

                actions.add(MoreActions.TableActions.transferTable);

                actions.add(MoreActions.TableActions.mergeTable);
                // 已下单、取消订单
                actions.add(order.getBase().getStatus() == OrderStatusEnum.ORDERED
                        ? MoreActions.OrderActions.cancelOrder : MoreActions.TableActions.cancelTable);
            }
            // A locked order always offers unlock; an unlocked one offers lock only when
            // TableUtil.isManualLocked is true, otherwise neither appears.
            if (order.getBase().isLocked()) {
                actions.add(MoreActions.TableActions.unlockTable);
                Logger2.info(TAG, "购物车-显示解锁桌台按钮");
            } else if (TableUtil.isManualLocked()) {
                actions.add(MoreActions.TableActions.lockTable);
                Logger2.info(TAG, "购物车-开启锁台按钮");
            } else {
                Logger2.info(TAG, "购物车-配置决定不开启锁台");
            }
        }
        Logger2.info(TAG, "购物车-开启锁台点击顶部更多操作按钮,options=", JsonUtils.toJson(actions));
        // Every cart menu build is reported as an ORDER_CHANGE monitor event with no throwable.
        MonitorHelper.report(MonitorHelper.Actions.ORDER_CHANGE, "点击顶部更多操作", (Throwable) null);
        return actions;
    }

    /**
     * 详情页所有功能
     *
     * @param order 订单
     */

    public List<MoreActionItem> getOrderDetailActions(Order order) {
        List<MoreActionItem> actions = new ArrayList<>();
        actions.add(MoreActions.GoodsActions.urge);
        actions.add(MoreActions.GoodsActions.transferDish);
        actions.add(MoreActions.GoodsActions.returnDish);
        // strike is the only goods action here that depends on a setting; urge, transferDish,
        // returnDish and gift are always added.
        if (!DealDataHelper.isStrikeDisabled()) {
            actions.add(MoreActions.GoodsActions.strike);
        }
        actions.add(MoreActions.GoodsActions.gift);
        MoreActionItem discount = DiscountUtils2.getOrderDiscountAction(order);
        if (discount != null) {
            actions.add(discount);
        }

        // Unlike the cart, these entries depend only on a non-null base and no strike count, not
        // on the dinner process, and cancelOrder is used whatever the status.
        if (order.getBase() != null && !OrderHelper.hasStrikeCount(order)) {
            actions.add(MoreActions.TableActions.shareTable);

            actions.add(MoreActions.TableActions.transferTable);
            actions.add(MoreActions.TableActions.mergeTable);

            actions.add(MoreActions.OrderActions.cancelOrder);
        }

        // Any lock option other than LOCK or UNLOCK adds neither entry.
        TableUtil.LockOptMenu lockOptMenu = TableUtil.getLockOptMenuByOrder(order);
        if (lockOptMenu == TableUtil.LockOptMenu.LOCK) {
            actions.add(MoreActions.TableActions.lockTable);
        }
        if (lockOptMenu == TableUtil.LockOptMenu.UNLOCK) {
            actions.add(MoreActions.TableActions.unlockTable);
        }
        actions.add(MoreActions.OrderActions.supplementReceipt);
        Logger2.info(TAG, "订单详情页点击顶部更多操作按钮,options=", JsonUtils.toJson(actions));
        return actions;
    }

    /**
     * 获取点餐页功能按钮
     */

    public List<MoreActionItem> getDishActions(Order order) {
        List<MoreActionItem> actions = new ArrayList<>();
        // 桌台操作
        actions.add(MoreActions.TableActions.shareTable);

        actions.add(MoreActions.TableActions.transferTable);

        actions.add(MoreActions.TableActions.mergeTable);
        // 已下单、取消订单
        actions.add(order.getBase().getStatus() == OrderStatusEnum.ORDERED
                ? MoreActions.OrderActions.cancelOrder : MoreActions.TableActions.cancelTable);

        // A strike count discards the four entries just added, so the list ends up holding at most
        // unlockTable or lockTable.
        if (OrderHelper.hasStrikeCount(order)) {
            actions.clear();
        }

        // 锁定/解锁桌台
        if (order.getBase().isLocked()) {
            //桌台解锁
            actions.add(MoreActions.TableActions.unlockTable);
        } else {
            // For an unlocked order, lock is offered only when a business config with a lock-table
            // config exists and its type is neither NONE nor NONE_LOCK; a missing config hides the
            // entry.
            BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
            if (businessConfig != null && businessConfig.getLockTableConfig() != null) {
                //桌台锁定
                if (businessConfig.getLockTableConfig().getLockTableType() != LockTableType.NONE
                        && businessConfig.getLockTableConfig().getLockTableType() != LockTableType.NONE_LOCK) {
                    actions.add(MoreActions.TableActions.lockTable);
                }
            }
        }
        Logger2.info(TAG, "点餐页点击顶部更多操作按钮,options=", JsonUtils.toJson(actions));
        return actions;
    }
}
