/*
 * Decides whether the split-goods button is enabled for the focused goods. Pack mode, a missing
 * goods or a non-temp goods disable it at once. Otherwise the enable flag starts as "not temp
 * mode" and is cleared for weighed, single-count, discounted or feeding goods. For a combo inner
 * dish that is still enabled, its count is compared with the combo SKU's configured count.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.math.BigDecimal;

public class GoodsSplitStrategy extends AbstractOperateStrategy {

    private static final String TAG = "GoodsSplitOperateStrategy";

    public GoodsSplitStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context.isPackMode()) {
            return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(false).build();
        }

        IGoods goods = context.getGoods();
        if (goods == null) {
            return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(false).build();
        }

        if (goods.getStatus() != GoodsStatusEnum.TEMP) {
            // 非临时编辑态不可拆菜
            return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(false).build();
        }

        // Each later check can only switch enable off, never back on.
        boolean enable = !isTempMode();

        // 称重菜不允许拆菜
        if (goods.isWeight()) {
            enable = false;
        }

        // 单份不允许拆菜
        if (goods.getCount() == 1 ) {
            enable = false;
        }

        // 营销活动商品不允许拆菜
        if (goods.isDiscount()) {
            enable = false;
        }

        // 喂菜状态下不允许拆菜
        if (isFeedingInnerDish(goods)) {
            enable = false;
        }

       // 需要处理数量多的套餐
        if(goods.isInnerDish()){
            if(!enable){
                // A disabled inner dish returns here, before the combo configuration is looked up.
                return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(false).build();
            }
            // Example: count 4 with a combo count of 2 gives (4 − 2) / 2 + 1 = 2, which is above
            // 1, so the button is enabled. Count 2 with combo count 2 gives 0 + 1 = 1, so a
            // disabled-UI item with a hint is returned.
            ComboSkuItem comboSkuItem = GoodsHelper.findComboSku(goods);
            // When the combo configuration is missing, the error is logged and control falls
            // through to the enabled item at the end.
            if(CollectionUtils3.isNull(comboSkuItem)){
                Logger2.e(TAG,"套餐子菜配置获取ComboSku为null");
            } else if (
                BigDecimal.valueOf(goods.getCount()).subtract(BigDecimal.valueOf(comboSkuItem.getCount()))
                    .divide(BigDecimal.valueOf(comboSkuItem.getCount()),4).add(BigDecimal.ONE)
                    .intValue() > 1 || goods.getCount() <= 1){
                return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(enable).build();
            } else {
                return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).disableUI(true).hintType(0).hintMsg("当前菜品不支持拆菜").build();
            }
        }

        return newItemBuilder(OperationEnum.OP_SPLIT_GOODS).enable(enable).build();
    }

}
