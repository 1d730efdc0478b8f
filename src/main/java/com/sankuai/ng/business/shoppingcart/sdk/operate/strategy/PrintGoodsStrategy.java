/*
 * Builds the print-goods button, which can also be hidden by returning null. For a fast-food order
 * with no goods count, the button disappears when there is no focused goods or that goods is temp.
 * Otherwise it is enabled when some goods ids are selected and one of two cases holds: temp mode
 * on the waiting-checkout page, or a focused goods with ORDER status outside temp mode.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

public class PrintGoodsStrategy extends AbstractOperateStrategy {


    public PrintGoodsStrategy(OperateContext context) {
        super(context);
    }

    @OperateButtonNullable
    @Override
    public OperateItemVO buildOperateItem() {
        // 快餐且商品数为0时，无商品或临时商品不显示打印按钮
        if (context.getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD && context.getGoodsCount() <= 0) {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return null;
            }

            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                return null;
            }
        }

        // Temp mode on any other page skips this branch and always ends disabled, because the
        // second test requires non-temp mode.
        boolean tmp = (context.isTempMode() && context.getPageState() == ShoppingCartPageStateEnum.WAITING_CHECKOUT);
        if (tmp) {
            boolean enable = !CollectionUtils2.isEmpty(context.getSelectedGoodsIds());
            return buildPrintItem(enable);
        } else {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return buildPrintItem(false);
            }

            tmp = goods.getStatus() == GoodsStatusEnum.ORDER && !context.isTempMode();
            if (tmp) {
                boolean enable = !CollectionUtils2.isEmpty(context.getSelectedGoodsIds());
                return buildPrintItem(enable);
            } else {
                return buildPrintItem(false);
            }
        }
    }


    private OperateItemVO buildPrintItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_PRINT_GOODS).enable(enable).build();
    }

}
