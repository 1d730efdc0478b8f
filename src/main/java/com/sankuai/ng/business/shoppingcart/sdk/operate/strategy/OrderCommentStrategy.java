/*
 * Builds the order-comment button. The button stays hidden unless a context exists and the
 * ORDER_COMMENT menu permission is granted. Its enabled state is chosen from the page state,
 * fast-food mode and the context's temp and multi-select flags.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

/**
 * order comment strategy.
 *
 */
public class OrderCommentStrategy extends AbstractOperateStrategy {

    /**
     * constructor.
     *
     * @param context operate context.
     */
    public OrderCommentStrategy(OperateContext context) {
        super(context);
    }

    /**
     * the factory method to build the instance.
     *
     * @param context operate context
     * @return the instance of OrderCommentStrategy.
     */
    public static OrderCommentStrategy create(OperateContext context) {
        return new OrderCommentStrategy(context);
    }

    /**
     * the method to build the button-item.
     *
     * @return the button-item, null if the button is not supported to show.
     */
    @Override
    @OperateButtonNullable
    public OperateItemVO buildOperateItem() {
        // In the WAITING_CHECKOUT page state the button is enabled only in fast-food mode. In any
        // other state it is enabled unless the context is in temp mode or multi-select. For
        // example, a non-fast-food order at WAITING_CHECKOUT gets a disabled button. The
        // null-context test comes first, so the later context calls never see null.
        return context != null && PermissionChecker2.check(Permissions.Menu.ORDER_COMMENT).isGranted() ? (ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState() ? (isFastFood() ? buildCommentItem(true) : buildCommentItem(false)) : ((!context.isTempMode() && !context.isMultiSelect()) ? buildCommentItem(true) : buildCommentItem(false))) : null;
    }

    /**
     * build comment button-item.
     *
     * @param enable enable flag
     * @return the button-item.
     */
    private OperateItemVO buildCommentItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_ORDER_COMMENT)
            .enable(enable)
            .build();
    }
}
