/*
 * Builds the strike (划菜) or cancel-strike item. Fast food is always disabled. In temp mode,
 * enablement needs the target goods to pass SpecificationPredicate with a fresh
 * SpecificationChecker, and DataHelper must not report striking as disabled. For a single goods,
 * only an ORDER-status goods that is not later-food is enabled. A fully struck goods switches to
 * the cancel item with the same enable flag.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.business.shoppingcart.sdk.specifications.SpecificationChecker;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.helper.DataHelper;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * 划菜
 */
public class StruckOperate extends AbstractOperateStrategy {

    public StruckOperate(final OperateContext context) {
        super(context);
    }

    public static StruckOperate create(final OperateContext context) {
        return new StruckOperate(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }
        if (isFastFood()) {
            return buildStruckItem(false);
        }

        if (isTempMode()) {
            SpecificationChecker checker = new SpecificationChecker();
            boolean b = com.annimon.stream.p.a(getTargetGoods()).f(SpecificationPredicate.create(checker));
            return buildStruckItem(b && !DataHelper.isStruckDisabled());
        }

        IGoods goods = context.getGoods();
        if (goods == null) {
            return buildStruckItem(false);
        }
        if (goods.getStatus() == GoodsStatusEnum.TEMP) {
            return buildStruckItem(false);
        }
        // Order matters here. The global disable check runs after enable is computed but before
        // the all-struck check. When striking is disabled, even a fully struck goods shows the
        // plain disabled strike item rather than cancel-strike.
        boolean enable = (goods.getStatus() == GoodsStatusEnum.ORDER);
        if (goods.isLaterFood()) {
            enable = false;
        }

        if(DataHelper.isStruckDisabled()){
            return buildStruckItem(false);
        }
        // The cancel item reuses enable, so a fully struck goods that is later-food shows
        // cancel-strike disabled.
        if (GoodsHelper.isAllStruck(goods)) {
            //该菜品已经全部划菜
            return buildCancelStruckItem(enable);
        }
        return buildStruckItem(enable);
    }

    private OperateItemVO buildCancelStruckItem(boolean enable) {
        return newItemBuilder(OperationEnum.OP_CANCEL_STRUCK).enable(enable).name(getRevertLabel1()).build();
    }

    private OperateItemVO buildStruckItem(boolean b) {
        return newItemBuilder(OperationEnum.OP_STRUCK).enable(b).build();
    }
}
