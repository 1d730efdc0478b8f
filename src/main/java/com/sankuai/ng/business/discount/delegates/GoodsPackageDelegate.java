/*
 * Supplies display texts and campaign groups for goods-package campaigns (discount, reduce and
 * special price) and for order-full addition and free-gift campaigns, using the campaign, param
 * and levelMap inherited from BaseDiscountDelegate. A package title is a level description plus
 * the required count, an upper limit and the count chosen so far; on-screen titles wrap the counts
 * in the request's highlight color, and buildDescription writes the same text without color.
 * createCampaignItem builds a group's first title from its level, refreshItemText rebuilds it from
 * the group's own counts, and needsMoreItems judges whether a group's selection is incomplete.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.shoppingcart.sdk.helper.HtmlColorUtils;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.business.discount.utils.CampaignNoticeHelper;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;

import java.util.List;

public class GoodsPackageDelegate extends BaseDiscountDelegate {

    /**
     * Both formats take the formatted condition money. buildLevelText picks GIFT when the level's
     * extra money is zero and ADD_PRICE otherwise.
     */
    protected static final String FORMAT_GIFT = "满 %s 元，可赠送菜品";
    protected static final String FORMAT_ADD_PRICE = "满 %s 元，可加价购菜品";
    /**
     * Placeholders in order: level description, required count twice (the count and its multiple),
     * maximum count, and count chosen so far.
     */
    protected static final String FORMAT_CHOOSE_PACKAGE = "%s，需选择 %s 或 %s 的倍数个菜品，最多选 %s 个，已选 %s 个";
    /**
     * Used when the campaign requires identical goods: level description, required count twice,
     * the same-goods word, and maximum count, with no slot for the count chosen so far.
     */
    protected static final String FORMAT_CHOOSE_PACKAGE_PLAIN = "%s，需选择 %s 或 %s 的倍数个%s菜品，最多选 %s 个";
    protected static final String SAME_GOODS_TEXT = "相同的";

    public GoodsPackageDelegate(DiscountGoodsChooseParam param) {
        super(param);
    }

    /**
     * 是商品包活动
     */
    private boolean isPackageType(CampaignType type) {
        // A null type and every non-package type give false, so callers may pass a campaign type
        // they have not checked.
        boolean result = false;
        if (type != null) {
            switch (type) {
                case GOODS_PACKAGE_DISCOUNT:
                case GOODS_PACKAGE_REDUCE:
                case GOODS_PACKAGE_SPECIAL:
                    result = true;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * 创建CampaignGroup时的Name
     */
    public String buildLevelText(CampaignType type, CampaignLevel inputLevel) {
        String text = "";
        switch (type) {
            case GOODS_PACKAGE_DISCOUNT:
            case GOODS_PACKAGE_REDUCE:
            case GOODS_PACKAGE_SPECIAL:
                // The threshold fills both count slots; for example, threshold 3 reads 需选择 3 或 3
                // 的倍数个菜品.
                String count = String.valueOf(inputLevel.getThresholdGoodsCount());
                // In the same-goods branch the highlighted 相同的 fills the fourth slot. In the other
                // branch the chosen-so-far slot is a highlighted 0, because a new group holds no
                // items yet.
                text = campaign.isConditionNeedSameGoods() ?
                        String.format(FORMAT_CHOOSE_PACKAGE_PLAIN,
                                buildLevelDesc(inputLevel.getLevelKey()),
                                count,
                                count,
                                campaign.isConditionNeedSameGoods() ?
                                        HtmlColorUtils.wrapWithColor(param.getHighLightColor(), SAME_GOODS_TEXT) : "",
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "" + inputLevel.getAvailableGoodsCount())) :
                        String.format(FORMAT_CHOOSE_PACKAGE,
                                buildLevelDesc(inputLevel.getLevelKey()),
                                count,
                                count,
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "" + inputLevel.getAvailableGoodsCount()),
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "0"));

                break;
            case ORDER_FULL_ADDITION:
            case ORDER_FULL_FREE:
                // Zero extra money means the goods come free, so the gift wording applies. Any
                // other amount gives the add-price wording.
                text = String.format(inputLevel.getExtraMoneyValue() == 0L ? FORMAT_GIFT : FORMAT_ADD_PRICE,
                        MoneyUtils.formatMoney(inputLevel.getConditionMoneyValue()));
                break;
            default:
                text = "";
                break;
        }

        return text;
    }

    /**
     * 是商品包
     */
    @Override
    public boolean isGoodsPackage(){
        return isPackageType(campaign.getCampaignType());
    }

    /**
     * Looks the level id up in levelMap and describes its reward by campaign type. An unknown id
     * or a non-package type yields an empty string, so the title then begins with a bare comma.
     */
    private String buildLevelDesc(long levelId) {
        String desc;
        if (levelMap.containsKey(levelId)) {
            CampaignLevel level = levelMap.get(levelId);
            switch (campaign.getCampaignType()) {
                case GOODS_PACKAGE_DISCOUNT:
                    desc = String.format("满%s件%s折", String.valueOf(level.getThresholdGoodsCount()),
                            DealConfigProvider.formatRate(level.getDiscountRate() / 10f));
                    break;
                case GOODS_PACKAGE_REDUCE:
                    desc = String.format("满%s件减%s元", String.valueOf(level.getThresholdGoodsCount()),
                            MoneyUtils.formatMoney(level.getReduceMoney()));
                    break;
                case GOODS_PACKAGE_SPECIAL:
                    desc = String.format("满%s件%s元", String.valueOf(level.getThresholdGoodsCount()),
                            MoneyUtils.formatMoney(level.getSpecialPrice()));
                    break;
                default:
                    desc = "";
                    break;
            }
        } else {
            desc = "";
        }
        return desc;
    }

    @Override
    public String getDiscountLabel() {
        // Package types show no label, free-gift types show 赠送, and every other type keeps the
        // default 优惠.
        String label = "优惠";
        switch (campaign.getCampaignType()) {
            case GOODS_PACKAGE_DISCOUNT:
            case GOODS_PACKAGE_REDUCE:
            case GOODS_PACKAGE_SPECIAL:
                label = "";
                break;
            case ORDER_FULL_FREE:
            case GOODS_BUY_FREE:
                label = "赠送";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * 刷新标题
     */
    @Override
    public void refreshItemText(ComboCartGroup campaignCombo) {

        // Non-package campaigns keep the group's current name, because only package titles carry
        // live counts.
        String text = campaignCombo.getName();
        switch (campaign.getCampaignType()) {
            case GOODS_PACKAGE_DISCOUNT:
            case GOODS_PACKAGE_REDUCE:
            case GOODS_PACKAGE_SPECIAL:
                // Counts come from the group itself: weight fills the required-count slots, the
                // hash key is the level id, position fills the maximum slot, and total weight
                // fills the chosen slot. For example, weight 2, position 6 and total 4 give 最多选 6
                // 个，已选 4 个.
                String count = String.valueOf(campaignCombo.getWeight());
                text = campaign.isConditionNeedSameGoods() ?
                        String.format(FORMAT_CHOOSE_PACKAGE_PLAIN,
                                buildLevelDesc(campaignCombo.getHashKey()),
                                count,
                                count,
                                campaign.isConditionNeedSameGoods() ?
                                        HtmlColorUtils.wrapWithColor(param.getHighLightColor(), SAME_GOODS_TEXT) : "",
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "" + campaignCombo.getPosition())) :
                        String.format(FORMAT_CHOOSE_PACKAGE,
                                buildLevelDesc(campaignCombo.getHashKey()),
                                count,
                                count,
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "" + campaignCombo.getPosition()),
                                HtmlColorUtils.wrapWithColor(param.getHighLightColor(), "" + campaignCombo.getTotalWeight()));
                break;
            default:
                break;
        }

        campaignCombo.setName(text);
    }

    @Override
    public ComboCartGroup createCampaignItem(CampaignType type, CampaignLevel inputLevel) {
        String text = buildLevelText(type, inputLevel);
        ComboCartGroup localGroup;
        switch (type){
            case GOODS_PACKAGE_DISCOUNT:
            case GOODS_PACKAGE_REDUCE:
            case GOODS_PACKAGE_SPECIAL:
                // Package groups start expanded, with the threshold goods count as the second
                // constructor argument. Order-full groups pass the condition money instead, and
                // other types pass only the text.
                localGroup = new ComboCartGroup(0, inputLevel.getThresholdGoodsCount(), text);
                localGroup.setExpanded(true);
                break;
            case ORDER_FULL_ADDITION:
            case ORDER_FULL_FREE:
                localGroup = new ComboCartGroup(0, inputLevel.getConditionMoneyValue(), text);
                break;
            default:
                localGroup = new ComboCartGroup(0,text);

                break;
        }
        return localGroup;
    }

    /**
     * 标题
     */
    @Override
    public String getTitle() {
        // When auto-applied, the title says the campaign is met and asks for add-price goods (for
        // the two addition types) or gifts (otherwise). Without auto-apply it is just the campaign
        // title.
        return param.isAutoApply() ?
                String.format("已满足%s的条件，请选择%s", campaign.getDiscountTitle(),
                        (campaign.getCampaignType() == CampaignType.GOODS_FULL_ADDITION
                                || campaign.getCampaignType() == CampaignType.ORDER_FULL_ADDITION) ?
                                "加价购商品" : "赠品") :
                campaign.getDiscountTitle();
    }

    /**
     * 菜品优惠描述
     */
    @Override
    public String getItemDiscountText(CartItem item) {
        String total;
        switch (campaign.getCampaignType()) {
            case GOODS_PACKAGE_DISCOUNT:

                // The rate is looked up in the campaign's rate map by the item's level, so
                // GOODS_PACKAGE_DISCOUNT uses a rate per level, unlike the single rate for
                // GOODS_NTH_DISCOUNT.
                total = MoneyUtils.formatAmount(GoodsHelper.calcDiscountAmount(
                        campaign.getDiscountRateMap().get(item.getLevel()), item.getPromotionId()));
                break;
            case ORDER_FULL_ADDITION:
                total = MoneyUtils.formatAmount(item.getExtraKey());
                break;
            case ORDER_FULL_FREE:
            case GOODS_BUY_FREE:
                // Free gifts always show a zero amount.
                total = MoneyUtils.formatAmount(0L);
                break;
            case GOODS_FULL_ADDITION:
                total = MoneyUtils.formatMoney(CampaignNoticeHelper.getCampaignValue(campaign, item.getCartItemId()));
                break;
            case GOODS_NTH_DISCOUNT:
                total = MoneyUtils.formatAmount(GoodsHelper.calcDiscountAmount(campaign.getDiscountRate(), item.getPromotionId()));
                break;

            default:
                total = "";
                break;
        }
        return total;
    }

    /**
     * 可选多少件
     */
    @Override
    public String formatOptionalCount(int optionalCount) {
        // For example, 2 gives 可选2份; non-package types give an empty string.
        return isPackageType(campaign.getCampaignType()) ?
                String.format("可选%d份", optionalCount) : "";
    }

    /**
     * 描述
     */
    @Override
    public String buildDescription(List<ComboCartGroup> selectedItems) {
        // Only package campaigns have progress per group to describe; every other type returns an
        // empty string.
        if (isGoodsPackage()) {
            StringBuilder builder = new StringBuilder();
            // The chain is given needsMoreItems, then a step that appends each group's
            // buildItemText and a trailing semicolon to builder.
            Stream.ofNullable(selectedItems)
                    .filter(this::needsMoreItems)
                    .forEach(combo -> {
                        builder.append(buildItemText(combo));
                        builder.append(";");
                    });
            // Drops the final semicolon, so A;B; becomes A;B. An empty builder skips this and
            // falls through to the empty string.
            if (!StringUtils2.isEmpty(builder)) {
                return builder.substring(0, builder.length() - 1);
            }
        }
        return "";
    }

    /**
     * Same slot layout as refreshItemText but with no highlight colors, giving plain text for the
     * description line.
     */
    private String buildItemText(ComboCartGroup combo) {
        String targetCount = String.valueOf(combo.getWeight());
        return campaign.isConditionNeedSameGoods() ?
                String.format(FORMAT_CHOOSE_PACKAGE_PLAIN,
                        buildLevelDesc(combo.getHashKey()),
                        targetCount,
                        targetCount,
                        campaign.isConditionNeedSameGoods() ? SAME_GOODS_TEXT : "",
                        combo.getPosition() + "") :
                String.format(FORMAT_CHOOSE_PACKAGE,
                        buildLevelDesc(combo.getHashKey()),
                        targetCount,
                        targetCount,
                        combo.getPosition() + "",
                        combo.getTotalWeight() + "");
    }

    /**
     * 是否需要补充数据
     */
    private boolean needsMoreItems(ComboCartGroup item) {
        // A selection needs more items when some are chosen but the total is not a multiple of the
        // required weight. For example, total 4 with weight 3 leaves 1 over; a total of 0 never
        // trips this test.
        int total = item.getTotalWeight();
        boolean needCheck = total > 0 && total % item.getWeight() != 0;
        if (needCheck) {
            needCheck = true;
        } else if (campaign.isConditionNeedSameGoods()) {
            needCheck |= Stream.ofNullable(item.getItems()).anyMatch(e -> e.getCount() % item.getWeight() != 0);
        }
        return needCheck;
    }

}
