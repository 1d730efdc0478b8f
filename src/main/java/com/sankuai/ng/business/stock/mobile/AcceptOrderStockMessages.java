/*
 * Supplies the texts of the stock warning dialog by overriding the parent presenter's text
 * builders. Each builder asks getOrderAction for the current action label. When that label equals
 * ACCEPT_ORDER_LABEL, the builder uses the parent's text or a fixed accept-order sentence.
 * Otherwise it takes the text from WarningDialogParams and falls back to a built-in default when
 * that text is empty. The block flag chooses between the blocked and the continuable wording.
 */
package com.sankuai.ng.business.stock.mobile;

import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.stock.page.edit.shop.ShopStockWarningPresenter;
import com.sankuai.ng.commonutils.StringUtils2;

class AcceptOrderStockMessages extends ShopStockWarningPresenter {
    /**
     * Compared by exact string match against whatever getOrderAction returns, so any other label
     * takes the non-accept-order branches.
     */
    public static final String ACCEPT_ORDER_LABEL = "接单";

    @Override
    protected String buildCancelText(WarningDialogParams params, boolean block) {
        // The hide flags are checked before the action, so they suppress the cancel text even when
        // accepting an order.
        if (block && params.isHideCancelWhenBlocked()) {
            return "";
        } else if (!block && params.isHideCancelWhenContinuable()) {
            return "";
        }

        if (isAcceptOrder(getOrderAction(params))) {
            return super.buildCancelText(params, block);
        } else {
            return StringUtils2.isEmpty(params.getCancelText()) ? "取消" : params.getCancelText();
        }
    }

    @Override
    protected String buildConfirmText(WarningDialogParams params, boolean block) {
        if (isAcceptOrder(getOrderAction(params))) {
            return super.buildConfirmText(params, block);
        } else if (block) {
            return StringUtils2.isEmpty(params.getRemoveText()) ? "移除菜品" : params.getRemoveText();
        } else {
            // The continue default embeds the action label, so its wording follows getOrderAction
            // rather than being fixed.
            return StringUtils2.isEmpty(params.getContinueText()) ? String.format("继续%s", getOrderAction(params)) : params.getContinueText();
        }
    }

    @Override
    protected String buildWarningMessage(WarningDialogParams params, boolean block) {
        String orderAction = getOrderAction(params);
        // Unlike the other builders, the title never checks for accept-order; a non-empty caller
        // title always wins over the default.
        return block ? (!StringUtils2.isEmpty(params.getBlockedTitle()) ? params.getBlockedTitle() : "菜品可售数量不足")  : (!StringUtils2.isEmpty(params.getContinueTitle()) ? params.getContinueTitle() : String.format("是否继续%s?", orderAction));
    }

    @Override
    protected String buildExtraText(WarningDialogParams params, boolean block) {
        String orderAction = getOrderAction(params);
        if (isAcceptOrder(orderAction)) {
            // This branch runs only when the action equals ACCEPT_ORDER_LABEL, so a blocked dialog
            // ends with 无法接单 and a continuable one with 是否继续接单?.
            return String.format("已点菜品数量大于菜品剩余可售数量，%s", block ? "无法" + orderAction : "是否继续" + orderAction + "?");
        } else {
            return block ? (!StringUtils2.isEmpty(params.getBlockedMessage()) ? params.getBlockedMessage() : "部分菜品可售数量不足，点击【移除菜品】可将售罄菜品移除购物车（子菜/加料售罄将移除整个套餐/主菜)")
                : (!StringUtils2.isEmpty(params.getContinueMessage()) ? params.getContinueMessage() : "部分菜品可售数量不足，请与后厨核实库存后再下单");
        }
    }

    @Override
    protected String buildResetText(WarningDialogParams params, boolean block) {
        // 接单才提示重新设置提示文案
        return isAcceptOrder(getOrderAction(params)) ? "如需重新设置菜品沽清,请至收银机操作" : null;
    }

    private boolean isAcceptOrder(String orderAction) {
        return StringUtils2.equals(orderAction, ACCEPT_ORDER_LABEL);
    }
}
