/*
 * Decides whether a more-actions menu item may be offered by mapping its id to a required
 * permission and asking PermissionChecker2. isActionPermitted applies the table lock and unlock
 * special cases first, then falls through to isGoodsActionPermitted, which goods menus also call
 * directly and which exempts stage goods from the weight permission. The lock-operator test reads
 * the current order from DealDataContext and is reached lazily through LockOperatorSupplier.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.ValueUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.Permissions;

import java.util.HashMap;
import java.util.Map;

public class OptionPermissionChecker {

    /**
     * Ids with no entry need no permission, and several ids share one permission; for example,
     * gift and cancelGift both require LARGESS, and returnDish, returnSurcharge and cancelReturn
     * all require CANCEL_ORDER.
     */
    private static Map<Integer, Permission> permissionsByAction = new HashMap<Integer, Permission>(){{
        // 桌台
        put(MoreActions.TableActions.transferTable.id, Permissions.Table.TRANSFER_TABLE);
        put(MoreActions.TableActions.mergeTable.id, Permissions.Table.MERGE_TABLE);
        put(MoreActions.TableActions.cancelTable.id, Permissions.Menu.CANCEL_TABLE);
        put(MoreActions.TableActions.lockTable.id, Permissions.Pay.LOCK_TABLE);
        put(MoreActions.TableActions.unlockTable.id, Permissions.Table.UNLOCK_TABLE);

        // 订单
        put(MoreActions.OrderActions.cancelOrder.id, Permissions.Menu.RETREAT_ORDER);
        put(MoreActions.OrderActions.printPrepaidBill.id, Permissions.Menu.PRINT_STATEMENT);

        // 菜品
        put(MoreActions.GoodsActions.gift.id, Permissions.Menu.LARGESS);
        put(MoreActions.GoodsActions.cancelGift.id, Permissions.Menu.LARGESS);
        put(MoreActions.GoodsActions.returnDish.id, Permissions.Menu.CANCEL_ORDER);
        put(MoreActions.GoodsActions.returnSurcharge.id, Permissions.Menu.CANCEL_ORDER);
        put(MoreActions.GoodsActions.cancelReturn.id, Permissions.Menu.CANCEL_ORDER);
        put(MoreActions.GoodsActions.transferDish.id, Permissions.Menu.CHANGE_GOODS);
        put(MoreActions.GoodsActions.strike.id, Permissions.Menu.CANCEL_FOOD);
        put(MoreActions.GoodsActions.cancelStrike.id, Permissions.Menu.CANCEL_FOOD);
        put(MoreActions.GoodsActions.modifyWeight.id, Permissions.Menu.CHANGE_GOODS_WEIGHT);

        // 菜品打折
        put(MoreActions.GoodsActions.discountOrReduce.id, Permissions.Business.DISH_DISCOUNT_TOP_LIMIT);
        // 订单打折
        put(MoreActions.OrderActions.discountOrExempt.id, Permissions.Business.ORDER_DISCOUNT_TOP_LIMIT);
        // 时价菜改价格
        put(MoreActions.GoodsActions.modifyPrice.id, Permissions.Menu.TIME_GOODS_MODIFY_PRICE);
    }};

    /***
     * 权限列表中的行为
     */
    public static boolean isActionPermitted(MoreActionItem moreActionItem) {
        // 由于有【解锁点单】【管理锁台】【锁台】【解锁台】
        if (moreActionItem.id == MoreActions.TableActions.unlockTable.id || moreActionItem.id == MoreActions.TableActions.lockTable.id) {
            // Holding the manage-lock permission grants both lock and unlock outright; without it,
            // lockTable ends in the map lookup and needs LOCK_TABLE.
            if (PermissionChecker2.getInstance().checkPermission(Permissions.Pay.MANAGE_LOCK_TABLE, false)) {
                return true;
            }
        }
        // An unlock by the operator who locked the table needs only LOCK_TABLE; because &&
        // short-circuits, the supplier and its order lookup run only for unlockTable, with false
        // as the fallback value.
        if (moreActionItem.id == MoreActions.TableActions.unlockTable.id
                && (Boolean) ValueUtils.getOrDefault(LockOperatorSupplier.INSTANCE, false)) {
            return PermissionChecker2.getInstance().checkPermission(Permissions.Pay.LOCK_TABLE);
        }
        // Unlock attempts by any other operator end here and need UNLOCK_TABLE from the map.
        return isGoodsActionPermitted(moreActionItem, null);
    }

    /**
     * Compares the current order's lock operator id with the shop's current operator id, so an
     * order with a base must already be loaded in DealDataContext.
     */
    static Boolean isLockTableOperator() {
        return DealDataContext.getInstance().getOrder().getBase().getLockTableOperatorId() == ShopInfoManager.getInstance().getOperatorId();
    }

    /**
     * A null item or an unmapped id is permitted; goods may be null, as from isActionPermitted,
     * which only skips the stage exemption.
     */
    public static boolean isGoodsActionPermitted(MoreActionItem moreActionItem, IGoods goods) {
        if (moreActionItem == null) {
            return true;
        }
        Permission permission = permissionsByAction.get(moreActionItem.id);
        if (permission == null) {
            return true;
        }
        // stage商品改重量不校验权限
        if (permission == Permissions.Menu.CHANGE_GOODS_WEIGHT && goods != null && goods.isStage()) {
            return true;
        }
        return PermissionChecker2.getInstance().checkPermission(permission);
    }
}
