/*
 * Builds the change-goods button for a single focused goods that takes part in a campaign.
 * buildOperateItem rules out temp mode, goods without the discount flag and feeding inner dishes.
 * buildChangeGoodsItem then looks up the goods' used discount on the current order from
 * DealOperations and disables the button unless that discount is a campaign detail of a supported
 * type. canChangeGoodsDiscount inspects Nth-type campaigns through their parser. The focused goods
 * and the latest campaign-path item are kept in instance fields.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignParseFactory;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 改单操作
 */
public class ChangeGoodsStrategy extends AbstractOperateStrategy {

    /**
     * Campaign types for which the button may be enabled. Only key presence is checked; every
     * stored value is true.
     */
    static final Map<CampaignType, Boolean> SUPPORTED_CAMPAIGN_TYPES;
    /**
     * Subset of the supported types whose campaign rule is passed to the discount parser.
     */
    static final Map<CampaignType, Boolean> NTH_CAMPAIGN_TYPES;

    static {
        SUPPORTED_CAMPAIGN_TYPES = new HashMap<>();
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.GOODS_BUY_FREE, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.GOODS_FULL_ADDITION, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_DISCOUNT, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_REDUCE, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_SPECIAL, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.ORDER_FULL_ADDITION, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.ORDER_FULL_FREE, true);
        SUPPORTED_CAMPAIGN_TYPES.put(CampaignType.ORDER_FULL_GOODS_REDUCE, true);

        NTH_CAMPAIGN_TYPES = new HashMap<>();
        NTH_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_DISCOUNT, true);
        NTH_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_REDUCE, true);
        NTH_CAMPAIGN_TYPES.put(CampaignType.GOODS_NTH_SPECIAL, true);
    }

    /**
     * Assigned on each build from the context and read by buildChangeGoodsItem, so that method
     * must run only after this assignment.
     */
    private IGoods goods;
    /**
     * Holds the item from the most recent campaign path; the disabled paths never update it.
     */
    private OperateItemVO cachedOperate;


    public ChangeGoodsStrategy(OperateContext context) {
        super(context);
    }

    public static ChangeGoodsStrategy create(OperateContext context) {
        return new ChangeGoodsStrategy(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        if (context == null) {
            return null;
        }

        OperateItemVO.OperateItemVOBuilder changeGoodsBuilder = newItemBuilder(OperationEnum.OP_CHANGE_GOODS);

        if (isTempMode()) {
            return changeGoodsBuilder.enable(false).build();
        }

        goods = context.getGoods();

        // 仅参与营销活动的商品可改单
        if (goods != null && goods.isDiscount()) {
            if (isFeedingInnerDish(goods)) {
                return changeGoodsBuilder.enable(false).build();
            }
            cachedOperate = buildChangeGoodsItem();
            return cachedOperate;
        } else {
            return changeGoodsBuilder.enable(false).build();
        }
    }

    private OperateItemVO buildChangeGoodsItem() {
        Order order = DealOperations.getInstance().getOrder();
        if (order == null) {
            return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).enable(false).build();
        }
        // For a union order the discount is looked up under the first id of the goods' union uuid
        // list; otherwise the goods' own uuid is used.
        OrderDiscount discount = order.getGoodsUsedDiscount(order.isUnionOrder() ? goods.getUnionsUUidList().get(0) : goods.getUUID());
        if (discount == null) {
            return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).enable(false).build();
        }
        if (!(discount.getDetail() instanceof AbstractCampaignDetail)) {
            return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).enable(false).build();
        }
        // The sub-mode value is mapped to a campaign type, and types outside
        // SUPPORTED_CAMPAIGN_TYPES disable the button.
        if (!SUPPORTED_CAMPAIGN_TYPES.containsKey(CampaignType.valueOf(discount.getSubModeValue()))) {
            return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).enable(false).build();
        }

        // A true result disables the button. When every check passes, the item keeps whatever
        // enable state newItemBuilder supplies.
        if (canChangeGoodsDiscount(discount, order)) {
            return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).enable(false).build();
        }

        return newItemBuilder(OperationEnum.OP_CHANGE_GOODS).build();
    }

    /**
     * Returns true only for an Nth campaign type whose parser says its rule should not be selected
     * in a second level. A null order or discount, a missing discount number, a non-campaign
     * detail or a non-Nth type all give false.
     */
    private boolean canChangeGoodsDiscount(OrderDiscount discountBase, Order order) {
        if (order == null ||
                discountBase == null) {
            return false;
        }
        if (discountBase.getDisCountNo() == null
                || !(discountBase.getDetail() instanceof AbstractCampaignDetail)) {
            return false;
        }
        CampaignType campaignType = CampaignType.valueOf(discountBase.getSubModeValue());
        if (NTH_CAMPAIGN_TYPES.containsKey(campaignType)) {
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountBase.getDetail();
            return !CampaignParseFactory.getDiscountParser(campaignType).shouldSelectInSecondLevel(
                    campaignDetail.getCampaignRule());
        }
        return false;
    }

}
