/*
 * Decides whether the delete button is enabled; the checks run in order and the first match wins.
 * A missing context, a waiting-checkout page for dinner, banquet or fast-food orders, and
 * multi-select all disable it. In temp mode it is enabled when any goods ids are selected.
 * Otherwise only a single temp goods that is not an inner dish can be deleted.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class DeleteStrategy extends AbstractOperateStrategy {

    public DeleteStrategy(OperateContext context) {
        super(context);
    }

    public static DeleteStrategy create(OperateContext context) {
        return new DeleteStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        OperateItemVO.OperateItemVOBuilder builder = newItemBuilder(OperationEnum.OP_DELETE);
        // Checked before any other call so the later context calls never dereference null.
        if (context == null) {
            return builder.enable(false).build();
        }
        if (isDinnerOrBanquet() && ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState()) {
            return newItemBuilder(OperationEnum.OP_DELETE).enable(false).build();
        }

        if (isFastFood() && ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState()) {
            return builder.enable(false).build();
        }

        // Multi-select is tested before temp mode, so a context that is both stays disabled.
        if (context.isMultiSelect()) {
            return builder.enable(false).build();
        }
        else if (context.isTempMode()) {
            // An empty selection list leaves the button disabled.
            return builder.enable(!CollectionUtils2.isEmpty(context.getSelectedGoodsIds())).build();
        } else {
            IGoods goods = context.getGoods();
            if (context == null || goods == null) {
                return builder.enable(false).build();
            }
            // 非临时商品不可删除
            if (context.getGoods().getStatus() != GoodsStatusEnum.TEMP) {
                return builder.enable(false).build();
            }

            // 临时商品且不是套餐内商品，删除
            if (context.getGoods().isInnerDish() || goods.getStatus() != GoodsStatusEnum.TEMP) {
                return builder.enable(false).build();
            }

            return builder.enable(true).build();
        }
    }

}
