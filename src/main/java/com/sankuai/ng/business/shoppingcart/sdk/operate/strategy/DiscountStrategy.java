/*
 * Builds the single-item discount button, which becomes a cancel-discount button when the focused
 * goods already carries a custom discount. buildOperateItem reduces the context to one int code,
 * and buildItem maps that code to an item. CUSTOM and REDUCE give an enabled cancel item with
 * different revert labels, NONE gives a disabled discount item, and PLAIN gives an enabled one.
 * resolveDiscountCode classifies a single goods and is also called by DiscountModeFilter.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.OperateButtonNullable;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class DiscountStrategy extends AbstractOperateStrategy {
    /**
     * Internal result codes that only need to be distinct, except that DiscountModeFilter compares
     * against a literal 1, so PLAIN must stay 1.
     */
    private static final int CUSTOM = -1;
    private static final int REDUCE = -2;
    private static final int NONE = 0;
    private static final int PLAIN = 1;

    public DiscountStrategy(OperateContext context) {
        super(context);
    }

    public static DiscountStrategy create(OperateContext context) {
        return new DiscountStrategy(context);
    }


    /**
     * 订单级折扣有效时，不允许执行任何单品折扣操作
     */
    @Override
    public OperateItemVO buildOperateItem() {
        // An order-level free discount overrides everything, so no goods-level branch is
        // evaluated.
        if (hasOrderFreeDiscount()) {
            int code = NONE;
            return buildItem(code);
        } else if (isTempMode()) {
            // In temp mode the result is only ever the plain discount item, enabled or not. The
            // cancel variants cannot appear here because the filter reduces each target goods to
            // whether it resolves to PLAIN.
            int code = Stream.of(getTargetGoods())
                            .anyMatch(DiscountModeFilter.create(this))
                            ? PLAIN
                            : NONE;
            return buildItem(code);
        } else {
            IGoods goods = context.getGoods();
            if (goods == null) {
                return buildItem(NONE);
            }

            if (goods.isInnerDish()) {
                // 子菜品不允许打折
                return buildItem(NONE);
            } else {
                return buildItem(resolveDiscountCode(goods));
            }
        }
    }

    private OperateItemVO buildItem(int discountCode) {
        switch (discountCode) {
            case CUSTOM:
                return OperateItemVO.builder()
                        .type(1)
                        .enable(true)
                        .operation(OperationEnum.OP_CANCEL_DISCOUNT)
                        .name(getRevertLabel1())
                        .select(false)
                        .build();
            case REDUCE:
                return OperateItemVO.builder()
                        .type(1)
                        .enable(true)
                        .operation(OperationEnum.OP_CANCEL_DISCOUNT)
                        .name(getRevertLabel2())
                        .select(false)
                        .build();
            case NONE:
                return OperateItemVO.builder()
                        .type(1)
                        .enable(false)
                        .operation(OperationEnum.OP_DISCOUNT)
                        .name(getBusinessName())
                        .select(false)
                        .smallerTextSize(true)
                        .build();
            // PLAIN, and any other unlisted code, lands here as an enabled discount item.
            default:
                return OperateItemVO.builder()
                        .type(1)
                        .enable(true)
                        .operation(OperationEnum.OP_DISCOUNT)
                        .name(getBusinessName())
                        .smallerTextSize(true)
                        .select(false)
                        .build();
        }
    }

    /**
     * A cancelled goods or an inner dish gives NONE. A custom discount gives CUSTOM for the
     * goods-custom sub-mode, REDUCE for goods-reduce, and NONE otherwise. With no discount, the
     * goods is PLAIN only if it has no pay details. Example: no discount and an empty pay-detail
     * list yields PLAIN; the same goods with one pay detail yields NONE. The goods must be
     * non-null, since getStatus is called on it first.
     */
    final int resolveDiscountCode(@OperateButtonNullable IGoods goods) {
        if (goods.getStatus() == GoodsStatusEnum.CANCEL
                || goods.isInnerDish()) {
            return NONE;
        }
        OrderDiscount discount = getGoodsDiscount(goods);
        if (discount != null) {
            if (discount.getDiscountMode() == DiscountMode.CUSTOM) {
                if (discount.getSubModeValue() == CustomType.GOODS_CUSTOM.getValue()) {
                    return CUSTOM;
                } else if (discount.getSubModeValue() == CustomType.GOODS_REDUCE.getValue()) {
                    return REDUCE;
                } else {
                    return NONE;
                }
            }
            // A discount of any non-custom mode already on the goods blocks further discounting.
            return NONE;
        }

        if (CollectionUtils2.isEmpty(getPayDetails(goods))) {
            return PLAIN;
        }

        return NONE;
    }
}
