/*
 * Decides the comment button. A null context, or a user without the GOODS_COMMENT menu permission,
 * gets no button. In temp mode the pack goods list is checked with CommentGoodsPredicate.
 * Otherwise the button is enabled only for a single, non-multi-selected TEMP goods that is not a
 * feeding inner dish.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class CommentStrategy extends AbstractOperateStrategy {

    public CommentStrategy(OperateContext context) {
        super(context);
    }

    public static CommentStrategy create(OperateContext context) {
        return new CommentStrategy(context);
    }

    @Override
    @OperateButtonNullable
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        // Runs before every mode check, so a user without the permission never sees the button,
        // not even disabled.
        if (!PermissionChecker2.check(Permissions.Menu.GOODS_COMMENT).isAllowed()) {
            return null;
        }
        if (context.isTempMode()) {
            // The enable flag is whatever p.b(getPackGoodsList()).f(...) returns with
            // CommentGoodsPredicate as its argument.
            return buildCommentItem(com.annimon.stream.p.b(context.getPackGoodsList()).f(CommentGoodsPredicate.getInstance()));
        }
        IGoods goods = context.getGoods();
        if (goods == null || goods.getStatus() != GoodsStatusEnum.TEMP) {
            return buildCommentItem(false);
        }
        if (context.isMultiSelect()) {
            return buildCommentItem(false);
        }

        //饲料内菜
        if (isFeedingInnerDish(goods)) {
            return buildCommentItem(false);
        }

        return buildCommentItem(true);
    }

    protected OperateItemVO buildCommentItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_COMMENT)
                .enable(enable)
                .build();
    }

}
