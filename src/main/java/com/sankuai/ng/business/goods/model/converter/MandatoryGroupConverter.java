/*
 * Builds the view object for one mandatory dish group of an order. It sets the group's id, table,
 * scheme type and recent picking count. It then derives the minimum count from the scheme and
 * formats a header title from it. Each configured item is resolved to its SKU and SPU through the
 * config service, and items that cannot be resolved or are unavailable are dropped. The rest
 * become GoodsVO entries through GoodsSpuConverter and are sorted back into the configured item
 * order.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsSortHelper;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishGroupConfig;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishItemConfig;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class MandatoryGroupConverter {

    private static final String TAG = "MandatoryConverter";

    /**
     * Title suffix filled with the group's minimum count.
     */
    private static final String PICK_COUNT_FORMAT = "需选择 %d 份";

    /**
     * Title for per-person groups: first the customer count, then the minimum count.
     */
    private static final String GUEST_PICK_COUNT_FORMAT = "%d 位顾客需选择 %d 份";

    private MandatoryGroupConverter() {
    }

    public static MandatoryGroupVO toMandatoryGroupVO(MandatoryDishGroupConfig mandatoryDishGroup,
                                                      boolean showPickupNo,
                                                      OrderBase orderBase,
                                                      SkuQueryParam skuQueryParam,
                                                      GoodsMenuParam param,
                                                      CampaignsForSkuCollection campaignsForSkuCollection) {

        MandatoryGroupVO mandatoryGroupVO = null;
        // The goods config is fetched before the null check, so the config service is called even
        // when the group is null.
        GoodsConfig2 goods = ServiceLocator.getService(IConfigService.class).getGoods();

        if (mandatoryDishGroup != null) {
            mandatoryGroupVO = new MandatoryGroupVO();
            mandatoryGroupVO.setId(mandatoryDishGroup.getId());
            // orderBase is read without a null check, so it must be non-null whenever the group is
            // non-null.
            mandatoryGroupVO.setTableId(orderBase.getTableId());
            mandatoryGroupVO.setType(mandatoryDishGroup.getSchemeType());
            //最近点菜数量
            mandatoryGroupVO.setPickingCount(GoodsQuantityHelper.getCount(mandatoryGroupVO));

            // A TABLE scheme always needs at least one portion, and a NUMBER_OF_PEOPLE scheme
            // needs one per customer. Any other scheme type never calls setMinCount here.
            if (mandatoryDishGroup.getSchemeType() == MandatoryDishSchemeType.TABLE) {
                mandatoryGroupVO.setMinCount(1);
            } else if (mandatoryDishGroup.getSchemeType() == MandatoryDishSchemeType.NUMBER_OF_PEOPLE) {
                mandatoryGroupVO.setMinCount(orderBase.getCustomerCount());
            }

            //构建标题
            mandatoryGroupVO.setTitle(buildGroupTitle(showPickupNo, orderBase, mandatoryGroupVO));

            // items is not null-checked, so a group with null items throws here.
            List<MandatoryDishItemConfig> items = mandatoryDishGroup.getItems();
            List<GoodsVO> goodsList = new ArrayList<>();
            for (int index = 0, size = items.size(); index < size; index++) {
                MandatoryDishItemConfig item = items.get(index);
                long skuId = item.getSkuId();
                SkuInfo goodsSku = goods.getSkuInfo(skuId);
                // A SKU or SPU missing from the config is logged and skipped, so the group can end
                // up with fewer goods than configured items.
                if (goodsSku == null) {
                    Logger2.e(TAG, "goodsSku is null, skuId = ", skuId);
                    continue;
                }

                GoodsConfig goodsSpu = goods.getGoodsBySpuId(goodsSku.getSpuId());
                if (goodsSpu == null) {
                    Logger2.e(TAG, "goodsSpu is null, spuId = ", goodsSku.getSpuId());
                    continue;
                }

                // Goods that the menu would not show for this query (source, sale status, hidden,
                // channel, box or side, basic-category time, stop-sale time) or that are not in
                // the menu at the query time are silently left out.
                if (!GoodsHelper.isGoodsVisible(goodsSpu, skuQueryParam.goodsSourceType,
                        skuQueryParam.includeBox, skuQueryParam.includeSide,
                        skuQueryParam.clock.getCurrentTimeInMillis(), skuQueryParam.includeHidden,
                        skuQueryParam.ignoreSaleChannel,
                        GoodsHelper.getValidCategoryInfo(skuQueryParam.byTableArea).getCategoryIds(CategoryStyle.BASIC),
                        skuQueryParam.excludedTimeStatuses)
                        || !GoodsPriceUtils2.isInMenu(goodsSpu, param)) {
                    continue;
                }

                // skuQueryParam.count reaches refreshGoodsVO as its displayProperty bit mask, so
                // it selects which properties get refreshed.
                GoodsVO goodsVO = GoodsSpuConverter.toGoodsVO(goodsSpu,
                        goodsSku,
                        mandatoryDishGroup.getId(),
                        orderBase.getTableId(),
                        skuQueryParam.count,
                        skuQueryParam.clock,
                        param,
                        campaignsForSkuCollection);
                if (goodsVO != null) {
                    // The rank is overwritten with the item's index in the group config. For
                    // example, items at index 0, 2 and 5 that survive keep ranks 0, 2 and 5, so
                    // the later sort follows configuration order, not the SPU's own rank.
                    goodsVO.setRank(index);
                    goodsList.add(goodsVO);
                }
            }
            Collections.sort(goodsList, GoodsSortHelper.getRankComparator());
            mandatoryGroupVO.setGoodsList(goodsList);
        }

        // Returns null only when the group itself is null.
        return mandatoryGroupVO;
    }

    /**
     * 构建头部展示文案 title
     */
    private static String buildGroupTitle(boolean showPickupNo, OrderBase orderBase, MandatoryGroupVO mandatoryVO) {
        // Example: with showPickupNo set, pickup number "A12", type TABLE and minCount 1, the
        // title is "A12：需选择 1 份". Without a pickup number it is "每桌需选择 1 份". Any non-TABLE group
        // with 4 customers and minCount 4 gives "4 位顾客需选择 4 份", after the pickup prefix if there
        // is one.
        StringBuilder leftBuilder = new StringBuilder();
        if (showPickupNo && !StringUtils2.isEmpty(orderBase.getPickupNo())) {
            leftBuilder.append(orderBase.getPickupNo());
            leftBuilder.append("：");
        }
        if (mandatoryVO.getType() == MandatoryDishSchemeType.TABLE) {
            // The "每桌" prefix is added only when no pickup number was written, so the two never
            // appear together.
            if (leftBuilder.length() == 0) {
                leftBuilder.append("每桌");
            }
            leftBuilder.append(String.format(Locale.CHINA, PICK_COUNT_FORMAT, mandatoryVO.getMinCount()));
        } else {
            leftBuilder.append(String.format(Locale.CHINA, GUEST_PICK_COUNT_FORMAT, orderBase.getCustomerCount(), mandatoryVO.getMinCount()));
        }
        return leftBuilder.toString();
    }

}
