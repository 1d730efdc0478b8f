/*
 * Builds the fetch-order button with type 4. It is enabled only for a fast-food order that has no
 * goods, is not in edit state and has a split count above zero. In that final case the split count
 * is also attached to the item as its data.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

public class FetchOrderStrategy extends AbstractOperateStrategy {


    public FetchOrderStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        OrderBusinessTypeEnum businessType = context.getBusinessType();
        OperateItemVO.OperateItemVOBuilder fetchOrderOp = newItemBuilder(OperationEnum.OP_FETCH_ORDER).type(4);
        if (businessType != OrderBusinessTypeEnum.FAST_FOOD) {
            // 取单入口仅限于快餐
            return fetchOrderOp.enable(false).build();
        }
        if (context.getGoodsCount() != 0) {
            // 商品数量不为零时，不允许选择【取单】
            return fetchOrderOp.enable(false).build();
        }
        if (context.isEditable()) {
            // 在订单编辑态时不能选择【取单】
            return fetchOrderOp.enable(false).build();
        }
        // Only this path sets data; the earlier disabled returns leave it unset. Example: a split
        // count of 3 gives an enabled item carrying 3, and a count of 0 gives a disabled item
        // carrying 0.
        int splitCount = context.getSplitCount();

        OperateItemVO result = fetchOrderOp.enable(splitCount > 0).build();
        result.setData(splitCount);
        return result;
    }

}
