/*
 * Turns one CampaignConfig into the calculatorv2 campaign object in two stages. First, the
 * campaign type picks which per-type config to read and which converter builds the matching
 * subclass. Then the fields every campaign shares are copied onto that result: id, type, title,
 * goods conditions, purchase, time, region, role, crowd and discount limits, channels, execution
 * type and shared relations. The class annotation pairs each SDK config class with its target
 * class and lists renamed fields. Because the shared fields are written after the per-type
 * converter runs, any value that converter set in the same field is replaced.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.annotation.ConvertMapList;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.ChannelExecutionConfig;
import com.sankuai.ng.config.sdk.campaign.DiscountEntityConfig;
import com.sankuai.ng.config.sdk.campaign.DiscountLimitRuleConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsAdditionCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsBuyFreeCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsEveryPackageSingleDiscountRuleConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsFullSpecialElementRuleConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsNthDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsNthReduceCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsNthSpecialCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsPackageDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsPackageReduceCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsPackageSpecialCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.GoodsSpecialCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.LimitConditionConfig;
import com.sankuai.ng.config.sdk.campaign.LimitTargetConfig;
import com.sankuai.ng.config.sdk.campaign.OrderDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullAdditionCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeRuleConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullGoodsReduceCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullGoodsReduceRuleConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullReduceCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderMultiDiscountCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.PurchaseLimitConfig;
import com.sankuai.ng.config.sdk.campaign.RegionLimitConfig;
import com.sankuai.ng.config.sdk.campaign.RoleLimitConfig;
import com.sankuai.ng.config.sdk.campaign.SharedRelationConfig;
import com.sankuai.ng.config.sdk.campaign.TimeLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.converter.discount.DiscountLimitConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CrowdLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignSharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.DiscountEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuySingleFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsFullSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullGoodsReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.modelconvert.ConditionConvertUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsEveryPackageSingleDiscountRule;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitRule;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.LimitCondition;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.LimitTarget;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignChannel;

/**
 * 活动对象转换器 转换SDK活动对象为calculatorv2活动对象
 * <p>
 * 其中fields中，如果SDK对象没有对应归属字段名称，则使用"" 代替，具体字段在对应converter类中自行转换。
 */
@ConvertMapList(pkg = "com.sankuai.ng.deal.data.sdk.converter.campaign", value = {
        //以下为活动
        @ConvertMapList.Data(from = GoodsSpecialCampaignConfig.class, to = GoodsSpecialCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "elementCampaignRuleList"),@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsNthDiscountCampaignConfig.class, to = GoodsNthDiscountCampaign.class,
                fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")),
        @ConvertMapList.Data(from = GoodsBuyFreeCampaignConfig.class, to = GoodsBuyFreeCampaign.class,
                fields = {@ConvertMapList.Field(from = "thresholdCount", to = "countThreshold"),
                          @ConvertMapList.Field(from = "freeCount", to = "presentCount"),
                          @ConvertMapList.Field(from = "freeSkuIdList", to = "presentSkuIdList"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsAdditionCampaignConfig.class, to = GoodsAdditionCampaign.class,
                fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")),
        @ConvertMapList.Data(from = GoodsDiscountCampaignConfig.class, to = GoodsDiscountCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "elementCampaignRuleList"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderDiscountCampaignConfig.class, to = OrderDiscountCampaign.class,
                fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")),
        @ConvertMapList.Data(from = OrderMultiDiscountCampaignConfig.class, to = OrderMultiDiscountCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "elementCampaignRuleList"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderFullReduceCampaignConfig.class, to = OrderFullReduceCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "fullReduceLevels"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderFullFreeCampaignConfig.class, to = OrderFullFreeCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "elementCampaignRuleList"),
                          @ConvertMapList.Field(from = "excludeSkuIdList", to = "excludeSkuIds"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderFullAdditionCampaignConfig.class, to = OrderFullAdditionCampaign.class,
                fields = {@ConvertMapList.Field(from = "elementRuleList", to = "elementCampaignRuleList"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderFullFreeRuleConfig.class, to = OrderFullFreeCampaign.OrderFullFreeElementCampaignRule.class,
                fields = {@ConvertMapList.Field(from = "freeCount", to = "presentCount"),
                          @ConvertMapList.Field(from = "freeSkuIdList", to = "presentSkuIdList"),
                          @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),

        //限制器转换
        @ConvertMapList.Data(from = TimeLimitConfig.class, to = TimeLimit.class,
                fields = {@ConvertMapList.Field(from = "", to = "WHOLE_TIME_OF_ONE_DAY"),
                          @ConvertMapList.Field(from = "availableWeekdays", to = "weekdays"),
                          @ConvertMapList.Field(from = "", to = "startDate"),
                          @ConvertMapList.Field(from = "", to = "endDate")}),
        @ConvertMapList.Data(from = RegionLimitConfig.class, to = RegionLimit.class,
                fields = @ConvertMapList.Field(from = "unavailableAreaIdList", to = "unavailableArea")),
        @ConvertMapList.Data(from = GoodsNthReduceCampaignConfig.class, to = GoodsNthReduceCampaign.class,
                fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")),
        @ConvertMapList.Data(from = GoodsNthSpecialCampaignConfig.class, to = GoodsNthSpecialCampaign.class,
                fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")),

        @ConvertMapList.Data(fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList"), from = GoodsPackageReduceCampaignConfig.class, to = GoodsPackageReduceCampaign.class),
        @ConvertMapList.Data(from = GoodsPackageDiscountCampaignConfig.class, to = GoodsPackageDiscountCampaign.class,fields = {@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsPackageSpecialCampaignConfig.class, to = GoodsPackageSpecialCampaign.class,fields = {@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = OrderFullDiscountCampaignConfig.class, to = OrderFullDiscountCampaign.class,fields = {@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsFullSpecialElementRuleConfig.class, to = GoodsFullSpecialCampaign.GoodsFullSpecialElementRule.class,fields = {@ConvertMapList.Field(from = "goodsList", to = "goodsPriceList"),@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsFullSpecialCampaignConfig.class, to = GoodsFullSpecialCampaign.class,fields = {@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = GoodsEveryPackageSingleDiscountRuleConfig.class, to = GoodsEveryPackageSingleDiscountRule.class, fields = {@ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),

        @ConvertMapList.Data(from = LimitTargetConfig.class, to = LimitTarget.class, fields = {}),
        @ConvertMapList.Data(from = LimitConditionConfig.class, to = LimitCondition.class, fields = {}),
        @ConvertMapList.Data(to = DiscountLimitRule.class, from = DiscountLimitRuleConfig.class,
                fields = {
                        @ConvertMapList.Field(from = "targets", to = "limitTargets"),
                        @ConvertMapList.Field(from = "limitCondition", to = "limitConditions"),
                        @ConvertMapList.Field(from = "", to = "limitType"),
                        @ConvertMapList.Field(from = "", to = "discountGoodsConditionList")}),
        @ConvertMapList.Data(from = PurchaseLimitConfig.class, to = PurchaseLimit.class, fields = {}),
        @ConvertMapList.Data(
                from = DiscountEntityConfig.class, to = DiscountEntity.class),
        @ConvertMapList.Data(
                from = SharedRelationConfig.class, to = CampaignSharedRelation.class),
        @ConvertMapList.Data(from = RoleLimitConfig.class, to = RoleLimit.class),
        @ConvertMapList.Data(fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList"), from = OrderFullGoodsReduceCampaignConfig.class, to = OrderFullGoodsReduceCampaign.class),
        @ConvertMapList.Data(fields = @ConvertMapList.Field(from = "", to = "discountGoodsConditionList"), from = OrderFullGoodsReduceRuleConfig.class, to = OrderFullGoodsReduceCampaign.OrderFullGoodsReduceElementCampaignRule.class)

})
@SuppressWarnings(value = {"rawtypes", "unchecked"})
public class CampaignConverter implements Converter<CampaignConfig, AbstractCampaign> {

    // Converter entry point that only delegates, so convert and convertCampaign give the same
    // result for the same config.
    @Override
    public AbstractCampaign convert(CampaignConfig config) {
        return convertCampaign(config);
    }

    // Returns null in three cases: a null config, a type the switch does not handle, or a
    // type-specific step that yields nothing. In every other case it returns the subclass for the
    // campaign type with all shared fields applied.
    public AbstractCampaign convertCampaign(CampaignConfig config) {
        if (config == null) {
            return null;
        }
        // Starts as null and stays null unless a switch branch builds a campaign; the null check
        // before the shared-field step depends on this.
        AbstractCampaign newCampaign = null;

        // The stored type value is mapped to the CampaignType enum so the switch can branch on it.
        CampaignType campaignType = CampaignType.valueOf(config.getCampaignType());
        // Each branch reads only the per-type getter for its own type. For example, a
        // GOODS_DISCOUNT campaign is built from getGoodsDiscountConfig alone, even if other
        // per-type configs are filled in.
        switch (campaignType) {
            case GOODS_BUY_FREE:
                // The annotation maps thresholdCount to countThreshold, freeCount to presentCount
                // and freeSkuIdList to presentSkuIdList for this type. As in every case, a new
                // converter is created for this one call and is not kept.
                newCampaign = ConfigConverter.convert(config.getGoodsBuyFreeConfig(), new GoodsBuyFreeCampaignConverter());
                break;
            case GOODS_SPECIAL_PRICE:
                // For this type the annotation maps elementRuleList onto elementCampaignRuleList.
                newCampaign = ConfigConverter.convert(config.getGoodsSpecialConfig(), new GoodsSpecialCampaignConverter());
                break;
            case GOODS_NTH_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getGoodsNthDiscountConfig(), new GoodsNthDiscountCampaignConverter());
                break;
            case GOODS_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getGoodsDiscountConfig(), new GoodsDiscountCampaignConverter());
                break;
            case GOODS_FULL_ADDITION:
                // GoodsAdditionCampaignConverter sets counts, prices, id lists and element rules
                // only. Discount goods conditions and the other shared fields come from the step
                // after the switch.
                newCampaign = ConfigConverter.convert(config.getGoodsAdditionConfig(), new GoodsAdditionCampaignConverter());
                break;
            case ORDER_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getOrderDiscountConfig(), new OrderDiscountCampaignConverter());
                break;
            case ORDER_MULTI_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getOrderMultiDiscountConfig(), new OrderMultiDiscountCampaignConverter());
                break;
            case ORDER_FULL_ADDITION:
                newCampaign = ConfigConverter.convert(config.getOrderFullAdditionConfig(), new OrderFullAdditionCampaignConverter());
                break;
            case ORDER_FULL_FREE:
                // Both the campaign and its element rules are in the annotation. The campaign maps
                // excludeSkuIdList to excludeSkuIds, and each element rule maps freeCount to
                // presentCount and freeSkuIdList to presentSkuIdList.
                newCampaign = ConfigConverter.convert(config.getOrderFullFreeConfig(), new OrderFullFreeCampaignConverter());
                break;
            case ORDER_FULL_REDUCE:
                // Here elementRuleList becomes fullReduceLevels rather than
                // elementCampaignRuleList as in most other types.
                newCampaign = ConfigConverter.convert(config.getOrderFullReduceConfig(), new OrderFullReduceCampaignConverter());
                break;
            case GOODS_NTH_REDUCE:
                newCampaign = ConfigConverter.convert(config.getGoodsNthReduceConfig(), new GoodsNthReduceCampaignConverter());
                break;
            case GOODS_NTH_SPECIAL:
                newCampaign = ConfigConverter.convert(config.getGoodsNthSpecialConfig(), new GoodsNthSpecialCampaignConverter());
                break;
            case GOODS_PACKAGE_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getGoodsPackageDiscountConfig(), new GoodsPackageDiscountCampaignConverter());
                break;
            case GOODS_PACKAGE_REDUCE:
                newCampaign = ConfigConverter.convert(config.getGoodsPackageReduceConfig(), new GoodsPackageReduceCampaignConverter());
                break;
            case GOODS_PACKAGE_SPECIAL:
                newCampaign = ConfigConverter.convert(config.getGoodsPackageSpecialConfig(), new GoodsPackageSpecialCampaignConverter());
                break;
            case ORDER_FULL_DISCOUNT:
                newCampaign = ConfigConverter.convert(config.getOrderFullDiscountConfig(), new OrderFullDiscountCampaignConverter());
                break;
            case GOODS_FULL_SPECIAL:
                // Each GoodsFullSpecial element rule maps goodsList onto goodsPriceList.
                newCampaign = ConfigConverter.convert(config.getGoodsFullSpecialConfig(), new GoodsFullSpecialCampaignConverter());
                break;
            case ORDER_FULL_GOODS_REDUCE:
                newCampaign = ConfigConverter.convert(config.getOrderFullGoodsReduceConfig(), new OrderFullGoodsReduceCampaignConverter());
                break;
            // Unlike the other cases, no campaign config is converted here. The single discount
            // rule is converted, then placed in a newly created GoodsBuySingleFreeCampaign that
            // holds nothing else until the shared fields are added.
            case GOODS_BUY_SINGLE_FREE: {
                GoodsEveryPackageSingleDiscountRule rule =
                        ConfigConverter.convert(config.getSingleDiscountRuleConfig(), new GoodsEveryPackageSingleDiscountRuleConverter());
                // Without a rule there is no campaign. newCampaign stays null, an error is logged,
                // the shared-field step is skipped and the method returns null.
                if (rule != null) {
                    GoodsBuySingleFreeCampaign campaign = new GoodsBuySingleFreeCampaign();
                    newCampaign = campaign;
                    campaign.setGoodsEveryPackageSingleDiscountRule(rule);
                } else {
                    Logger2.e("CampaignConverter", "GOODS_BUY_SINGLE_FREE rule is null");
                }
                break;
            }
            // Unhandled types return at once, so none of the shared fields are built for them.
            default:
                return null;
        }

        // Everything in this block applies to all campaign types alike and runs only once a
        // subclass object exists.
        if (null != newCampaign) {
            newCampaign.setCampaignId(config.getCampaignId());
            // Writes back the stored type value from the config, not the enum used by the switch.
            newCampaign.setCampaignType(config.getCampaignType());
            //活动通用的条件DiscountGoodsCondition
            newCampaign.setDiscountGoodsConditionList(ConditionConvertUtil.convertToConditionList(config.getGoodsConditions()));
            newCampaign.setTitle(config.getTitle());
            newCampaign.setAutoEffected(config.getAutoEffected());
            newCampaign.setCreatedTime(config.getCreatedTime());
            // The annotation declares the PurchaseLimitConfig to PurchaseLimit mapping with no
            // renamed fields.
            newCampaign.setPurchaseLimit(ConfigConverter.convert(config.getPurchaseLimit(), new PurchaseLimitConverter()));
            //设置全局通用时间限制器
            TimeLimit timeLimit = ConfigConverter.convert(config.getTimeLimit(), new TimeLimitConverter());
            // Start and end dates are never taken from the TimeLimitConfig, because the annotation
            // maps them from "". They come from the campaign-level getStartDate and getEndDate,
            // and are set only when a time limit was produced. A campaign whose time limit
            // converts to null therefore gets no time limit at all. The weekday list is renamed
            // from availableWeekdays to weekdays.
            if (timeLimit != null) {
                timeLimit.setStartDate(config.getStartDate());
                timeLimit.setEndDate(config.getEndDate());
                newCampaign.setTimeLimit(timeLimit);
            }
            newCampaign.setChannelList(config.getChannelList());
            // Only the first region limit is used: with a list of [A, B], B is ignored. When
            // CollectionUtils2.isEmpty reports the list empty, the region limit is left unset.
            if (!CollectionUtils2.isEmpty(config.getRegionLimitList())) {
                // The annotation maps unavailableAreaIdList onto unavailableArea for this
                // conversion.
                newCampaign.setRegionLimit(ConfigConverter.convert(config.getRegionLimitList().get(0), new RegionLimitConverter()));
            }
            // APPLY_TIME is the default for every campaign and stays unless a POS channel entry
            // below replaces it.
            newCampaign.setExecutionType(ExecutionType.APPLY_TIME.getValue());
            // POS渠道配置的执行类型覆盖默认值
            if (config.getExecutionTypeConfig() != null && !CollectionUtils2.isEmpty(config.getExecutionTypeConfig().getChannelExecutionList())) {
                // Every entry is checked, and each POS match overwrites the previous one, so the
                // last POS entry wins. For entries (other channel, X), (POS, Y), (POS, Z), the
                // result is Z. Entries for other channels never change the value.
                for (ChannelExecutionConfig channel : config.getExecutionTypeConfig().getChannelExecutionList()) {
                    if (channel.getChannel() == CampaignChannel.POS.getValue()) {
                        newCampaign.setExecutionType(channel.getExecutionType());
                    }
                }
            }
            //活动菜品共享关系
            if (!CollectionUtils2.isEmpty(config.getSharedRelationList())) {
                // One converter instance serves every relation in the list. SharedRelationFunction
                // adapts it to Stream.map, and toList keeps the config order, so relation i of the
                // result comes from config entry i.
                SharedRelationConverter toSharedRelation = new SharedRelationConverter();
                newCampaign.setCampaignSharedRelation(Stream.of(config.getSharedRelationList())
                        .map(SharedRelationFunction.of(toSharedRelation))
                        .toList());
            }
            //角色限制
            if (!CollectionUtils2.isEmpty(config.getRoleLimitList())) {
                // Like the region limit, only the first role limit is converted and the rest are
                // ignored. The converter is called directly rather than through
                // ConfigConverter.convert.
                RoleLimitConverter roleLimitConverter = new RoleLimitConverter();
                newCampaign.setRoleLimit((RoleLimit) roleLimitConverter.convert(config.getRoleLimitList().get(0)));
            }
            // 人群限制
            if (config.getCrowdLimit() != null) {
                // A new CrowdLimit is built that copies only the scope and crowd type from the
                // config's crowd limit.
                CrowdLimit crowdLimit = new CrowdLimit();
                crowdLimit.setScope(config.getCrowdLimit().getScope());
                crowdLimit.setCrowdType(config.getCrowdLimit().getCrowdType());
                newCampaign.setCrowdLimit(crowdLimit);
            } else {
                // A missing crowd limit falls back to the static CrowdLimit.DEFAULT, so every
                // returned campaign has a crowd limit set. The discount limit below, by contrast,
                // stays unset when absent.
                newCampaign.setCrowdLimit(CrowdLimit.DEFAULT);
            }

            // 折扣限制
            if (config.getDiscountLimit() != null) {
                // This uses the static DiscountLimitConverter.convert from the discount package,
                // not this package's DiscountLimitRuleConverter.
                newCampaign.setDiscountLimit(DiscountLimitConverter.convert(config.getDiscountLimit()));
            }
        }

        // Callers must handle null, which comes back for unknown types and for empty type-specific
        // results alike.
        return newCampaign;
    }
}
