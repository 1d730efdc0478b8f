/*
 * Builds the pack, unpack or cancel-pack button for the cart. In temp mode it enables OP_PACK when
 * the target goods can be packed on the picking page, or in fast food with no goods; on other
 * pages it disables OP_PACK. Outside temp mode it first asks the nested CancelPackStrategy,
 * copying businessConfig to it, and uses that item if one is returned. Otherwise it inspects the
 * current goods and offers unpack for packed goods or pack for unpacked ones. isUnavailableGoods
 * is shared with PackGoodsFilter so both paths apply the same availability rule.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.enums.ShoppingCartPageStateEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

public class PackStrategy extends AbstractOperateStrategy {

    public PackStrategy(OperateContext context) {
        super(context);
    }


    @Override
    public OperateItemVO buildOperateItem() {
        OperateItemVO build = null;
        if (context != null) {
            if (context.isTempMode()) {
                ShoppingCartPageStateEnum pageState = context.getPageState();
                // For example, a fast-food temp cart on another page with getGoodsCount 0 still
                // takes this branch. Every other non-picking page lands in the disabled branch.
                if (pageState == ShoppingCartPageStateEnum.PICK_GOODS || (isFastFood() && context.getGoodsCount() == 0)) {
                    // packable is the result of running getTargetGoods through the stream chain
                    // with PackGoodsFilter, which rejects packed or unavailable goods.
                    boolean packable = com.annimon.stream.Stream.of(getTargetGoods()).anyMatch(PackGoodsFilter.of(this));
                    build = newItemBuilder(OperationEnum.OP_PACK)
                            .enable(packable)
                            .build();
                } else {
                    build = newItemBuilder(OperationEnum.OP_PACK)
                            .enable(false)
                            .build();
                }
            } else {
                AbstractOperateStrategy cancelPackStrategy = new CancelPackStrategy(context);
                // The nested strategy has its own businessConfig field, so without this copy it
                // would build with null config, an empty name and empty revert labels.
                cancelPackStrategy.setBusinessConfig(businessConfig);
                build = cancelPackStrategy.buildOperateItem();
                // null means the cancel-pack case did not apply, so the normal pack/unpack logic
                // runs.
                if (build == null) {
                    IGoods goods = context.getGoods();
                    if (isUnavailableGoods(goods)) {
                        build = newItemBuilder(OperationEnum.OP_PACK)
                                .enable(false)
                                .build();
                    } else {
                        // Packed goods get OP_UNPACK named by revert label 1. Others get OP_PACK
                        // named by the business name. Order-box goods are always disabled.
                        build = newItemBuilder(goods.isPack() ? OperationEnum.OP_UNPACK : OperationEnum.OP_PACK)
                                .name(goods.isPack() ? getRevertLabel1() : getBusinessName())
                                .enable(!goods.isOrderBox()) // 不支持对打包餐盒取消打包
                                .build();
                    }
                }
            }
        }
        // null when context is null, the only case in which no item is built.
        return build;
    }

    /**
     * Goods count as unavailable when null, when their status is not TEMP, or when they are an
     * inner dish that is not a combo. For example, a TEMP inner combo is available.
     */
    final boolean isUnavailableGoods(IGoods goods) {
        return goods == null
                || goods.getStatus() != GoodsStatusEnum.TEMP
                || (goods.isInnerDish() && !goods.isCombo());
    }

    /**
     * Yields an item only on the WAITING_CHECKOUT page outside temp mode, for goods with ORDER
     * status that are packed. In every other case it returns null.
     */
    static class CancelPackStrategy extends AbstractOperateStrategy {
        public CancelPackStrategy(OperateContext context) {
            super(context);
        }

        @Override
        public OperateItemVO buildOperateItem() {
            OperateItemVO operateItemVO = null;

            if (context != null
                    && ShoppingCartPageStateEnum.WAITING_CHECKOUT == getPageState()
                    && !context.isTempMode()) {
                IGoods goods = context.getGoods();
                if (!isNotOrderPack(goods)) {
                    operateItemVO = newItemBuilder(OperationEnum.OP_CANCEL_PACK)
                            .name(getRevertLabel1())
                            .build();
                    // Reaching here means isNotOrderPack was false, which requires isPack() to be
                    // true, so the item is always enabled.
                    operateItemVO.setEnable(goods.isPack());
                }
            }

            return operateItemVO;
        }

        private boolean isNotOrderPack(IGoods goods) {
            return goods == null || goods.getStatus() != GoodsStatusEnum.ORDER || !goods.isPack();
        }
    }
}
