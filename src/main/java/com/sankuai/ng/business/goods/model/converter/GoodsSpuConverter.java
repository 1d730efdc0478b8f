/*
 * Builds goods view objects for menu display, both for a plain SPU (optionally narrowed to one SKU
 * and a mandatory group) and for combo packages. Both paths copy static fields from the config,
 * work out the goods type, name, picture and display code, and then call refreshGoodsVO.
 * refreshGoodsVO recomputes the time-, stock-, quantity- and campaign-dependent fields that a bit
 * mask selects. It reports the changed fields back as a mask, so callers can also use it on its
 * own to refresh existing view objects.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsDiscountVO;
import com.sankuai.ng.business.goods.common.bean.GoodsStockVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.constant.GoodsType;
import com.sankuai.ng.business.goods.model.helper.DiscountHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.model.helper.GoodsStockHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.DisplayCodeConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsPicConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.business.deal.host.common.bean.DealHostState;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.menu.GoodsMenuParam;

import java.util.Collections;
import java.util.List;

public final class GoodsSpuConverter {

    private static final String TAG = "SpuConverter";

    /**
     * Business config is captured once when the class loads. Later changes to the display-code
     * setting are seen only if they mutate this same object.
     */
    private static final BusinessConfig2 SYSTEM_CONFIG = ServiceLocator.getService(IConfigService.class).getBusiness();

    private GoodsSpuConverter() {
    }

    /**
     * previousCount is passed on unchanged as the displayProperty bit mask of refreshGoodsVO and
     * decides which dynamic fields get filled.
     */
    public static GoodsVO toGoodsVO(GoodsConfig goodsSpu, SkuInfo goodsSku,
                                    long mandatoryGroupId,
                                    long tableId,
                                    int previousCount,
                                    CurrentClock currentClock,
                                    GoodsMenuParam param,
                                    CampaignsForSkuCollection campaignsForSkuCollection) {
        GoodsVO goodsVO = null;
        // A null SPU logs an error and returns null, and nothing else is built.
        if (goodsSpu == null) {
            Logger2.e(TAG, "goodsSpu is null");
            return goodsVO;
        }

        goodsVO = new GoodsVO();
        goodsVO.setId(goodsSpu.getId());
        goodsVO.setSourceType(SourceTypeConverter.toSourceType(goodsSpu.getSourceType(), goodsSpu.getSourceSubType()));
        goodsVO.setDeltaAmount(goodsSpu.getDeltaAmount());
        goodsVO.setRank(goodsSpu.getRank());
        goodsVO.setTimedOptionType(goodsSpu.getTimedOptionType());
        goodsVO.setEffectiveTime(goodsSpu.getEffectiveTime());
        goodsVO.setMinCount(goodsSpu.getMinCount());
        goodsVO.setMenuIds(goodsSpu.getMenuIds());
        // Only WEIGH_PRICE SPUs become WEIGHT goods; every other SPU type is treated as NORMAL.
        goodsVO.setType(GoodsSpuType.WEIGH_PRICE == goodsSpu.getSpuType() ? GoodsType.WEIGHT : GoodsType.NORMAL);
        goodsVO.setSupportChangePrice(goodsSpu.isSupportChangePrice());
        goodsVO.setPosPicUrl(pickImageUrl(goodsSpu.getPics()));
        if (isDisplayCodeEnabled()) {
            goodsVO.setDisplayCode(goodsSpu.getDisplayCode());
        }

        //商品 纬度的字段属性
        if (goodsSku != null) {
            goodsVO.setSkuId(goodsSku.getSkuId());
            List<SkuInfo> skus = goodsSpu.getSkus();
            // The spec name is appended only when the SPU has several SKUs. For example, SPU
            // "Cola" with SKUs "Large" and "Small" and goodsSku "Large" gives "Cola(Large)", while
            // a single-SKU SPU keeps the plain name.
            if (!CollectionUtils3.isEmpty(skus) && skus.size() > 1) {
                goodsVO.setName(goodsSpu.getName() + "(" + goodsSku.getSpecName() + ")");
            } else {
                goodsVO.setName(goodsSpu.getName());
            }
            goodsVO.setMandatoryGroupId(mandatoryGroupId);
            goodsVO.setTableId(tableId);
            // Mandatory goods get no display min-count label, while non-mandatory goods get one
            // from the type and the SPU minimum count.
            if (!goodsVO.isMandatory()) {
                String displayMinCount = GoodsHelper.getMinSaleText(goodsVO.getType(), goodsSpu.getMinCount());
                goodsVO.setDisplayMinCount(displayMinCount);
            }
            goodsVO.setSkus(Collections.singletonList(GoodsSkuConverter.toGoodsSkuVO(goodsSpu, goodsSku)));
        } else {
            goodsVO.setName(goodsSpu.getName());
            goodsVO.setSkus(GoodsSkuConverter.toGoodsSkuVOs(goodsSpu));
            String displayMinCount = GoodsHelper.getMinSaleText(goodsVO.getType(), goodsSpu.getMinCount());
            goodsVO.setDisplayMinCount(displayMinCount);
        }
        goodsVO.setGoodsSpu(goodsSpu);


        //刷新商品属性信息
        refreshGoodsVO(goodsVO,
                previousCount,
                currentClock,
                param,
                campaignsForSkuCollection);
        return goodsVO;
    }

    /**
     * Convenience overload for whole-SPU goods: no SKU, with group id and table id set to 0.
     */
    public static GoodsVO toGoodsVO(GoodsConfig goodsSpu,
                                    int previousCount,
                                    CurrentClock currentClock,
                                    GoodsMenuParam param,
                                    CampaignsForSkuCollection campaignsForSkuCollection) {
        return toGoodsVO(goodsSpu,
                null,
                0,
                0,
                previousCount,
                currentClock,
                param,
                campaignsForSkuCollection);
    }

    public static GoodsVO toComboGoodsVO(ComboSkuConfig combo,
                                         int previousCount,
                                         CurrentClock currentClock,
                                         GoodsMenuParam param,
                                         CampaignsForSkuCollection campaignsForSkuCollection) {

        GoodsVO goodsVO = null;
        // A null combo logs an error and returns null.
        if (combo == null) {
            Logger2.e(TAG, "comboSpu is null");
            return goodsVO;
        }

        goodsVO = new GoodsVO();
        goodsVO.setSourceType(SourceTypeConverter.toSourceType(combo.getSourceType(), combo.getSourceSubType()));
        goodsVO.setComboSpu(combo);
        goodsVO.setId(combo.getId());
        goodsVO.setName(combo.getName());
        goodsVO.setRank(combo.getRank());
        // Price changes are allowed only if the combo supports them and the current deal scene is
        // not banquet booking.
        goodsVO.setSupportChangePrice(combo.isSupportChangePrice() && !isBanquetBooking());
        goodsVO.setDeltaAmount(combo.getDeltaAmount());
        goodsVO.setTimedOptionType(combo.getTimedOptionType());
        goodsVO.setEffectiveTime(combo.getEffectiveTime());
        goodsVO.setMinCount(combo.getMinCount());
        goodsVO.setMenuIds(combo.getMenuIds());
        goodsVO.setPosPicUrl(pickImageUrl(combo.getPics()));
        //套餐类型
        List<ComboSkuGroup> skuGroups = combo.getSkuGroups();
        // A combo is fixed unless at least one of its SKU groups is SELECT_COMBO. Null or empty
        // groups leave it fixed.
        GoodsType goodsType = GoodsType.COMBO_FIX;
        if (!CollectionUtils3.isEmpty(skuGroups)) {
            for (ComboSkuGroup skuGroup : skuGroups) {
                if (skuGroup.getType() == ComboSkuGroupType.SELECT_COMBO) {
                    goodsType = GoodsType.COMBO_SELECTABLE;
                    break;
                }
            }
        }
        goodsVO.setType(goodsType);
        String displayMinCount = GoodsHelper.getMinSaleText(goodsVO.getType(), combo.getMinCount());
        goodsVO.setDisplayMinCount(displayMinCount);

        //展示编码
        if (isDisplayCodeEnabled()) {
            goodsVO.setDisplayCode(combo.getDisplayCode());
        }


        //刷新商品属性信息
        refreshGoodsVO(goodsVO,
                previousCount,
                currentClock,
                param,
                campaignsForSkuCollection);
        return goodsVO;
    }

    /**
     * Each config level may be null, and any missing level counts as disabled.
     */
    private static boolean isDisplayCodeEnabled() {
        if (SYSTEM_CONFIG != null) {
            BusinessConfig3 businessSetting = SYSTEM_CONFIG.getBusinessSetting();
            if (businessSetting != null) {
                DisplayCodeConfig displayCodeConfig = businessSetting.getDisplayCodeConfig();
                if (displayCodeConfig != null) {
                    return displayCodeConfig.enabled;
                }
            }
        }
        return false;
    }

    /**
     * 获取图片的url地址
     */
    private static String pickImageUrl(List<GoodsPicConfig> imageUrls) {
        // Returns the URL of the first non-null picture whose type is 40 and whose URL does not
        // contain ".gif". It returns null when there is no such picture or the list is empty.
        if (!CollectionUtils2.isEmpty(imageUrls)) {
            for (GoodsPicConfig goodsPicConfig : imageUrls) {
                if (goodsPicConfig != null && goodsPicConfig.getPicType() == 40) {
                    if (!goodsPicConfig.getUrl().contains(".gif")) {
                        return goodsPicConfig.getUrl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 刷新商品属性信息
     */
    public static int refreshGoodsVO(GoodsVO goodsVO, int displayProperty, CurrentClock currentClock,
                                     GoodsMenuParam param, CampaignsForSkuCollection campaignsForSkuCollection) {

        int modifyOutcome = 0;
        if (goodsVO != null) {

            //刷新售卖时间是否有效
            if ((displayProperty & 2) != 0) {
                boolean oldSaleTimeValid = goodsVO.isSaleTimeValid();
                goodsVO.setSaleTimeValid(GoodsHelper.isAvailableInMenu(
                        goodsVO,
                        currentClock.getCurrentTimeInMillis(),
                        param));
                if (oldSaleTimeValid != goodsVO.isSaleTimeValid()) {
                    // Plain assignment is fine here because this is the first check that can set a
                    // bit, so modifyOutcome is still 0.
                    modifyOutcome = 2;
                }
            }

            //刷新点菜数量
            if ((displayProperty & 1) != 0) {
                int oldPickingCount = goodsVO.getPickingCount();
                goodsVO.setPickingCount(GoodsQuantityHelper.getCount(goodsVO));
                if (oldPickingCount != goodsVO.getPickingCount()) {
                    modifyOutcome = modifyOutcome | 1;
                }
            }

            //刷新商品的供应信息
            if ((displayProperty & 4) != 0) {

                GoodsStockVO originGoodsStockVO = goodsVO.getStockInfo();
                goodsVO.setStockInfo(GoodsStockHelper.getGoodsStock(goodsVO));
                // Stock and discount are compared with CollectionUtils3.isEqual, while the boolean
                // and count fields use direct comparison.
                if (!CollectionUtils3.isEqual(originGoodsStockVO, goodsVO.getStockInfo())) {
                    modifyOutcome = modifyOutcome | 4;
                }
            }


            //刷新商品售罄状态
            if ((displayProperty & 0x100) != 0) {
                boolean oldSoldOutNotOverStock = goodsVO.isSoldOutNotOverStock();
                goodsVO.setSoldOutNotOverStock(GoodsStockHelper.isSellOutOrStopSaleToday(goodsVO));
                if (oldSoldOutNotOverStock != goodsVO.isSoldOutNotOverStock()) {
                    modifyOutcome = modifyOutcome | 0x100;
                }
            }

            //刷新会员价显示
            if ((displayProperty & 8) != 0) {
                boolean originShowMemberPrice = goodsVO.isShowMemberPrice();
                goodsVO.setShowMemberPrice(GoodsHelper.isShowMemberPrice(goodsVO));
                if (originShowMemberPrice != goodsVO.isShowMemberPrice()) {
                    modifyOutcome = modifyOutcome | 8;
                }
            }


            //刷新折扣信息
            if ((displayProperty & 0x10) != 0) {

                GoodsDiscountVO originGoodsDiscount = goodsVO.getDiscount();
                goodsVO.setDiscount(DiscountHelper.getGoodsDiscount(goodsVO, campaignsForSkuCollection));
                if (!CollectionUtils3.isEqual(originGoodsDiscount, goodsVO.getDiscount())) {
                    modifyOutcome = modifyOutcome | 0x10;
                }
            }

            //刷新抵扣券支持
            if ((displayProperty & 0x40) != 0) {
                boolean oldSupportDeduction = goodsVO.isSupportDeduction();
                goodsVO.setSupportDeduction(GoodsHelper.isInSaleTime(goodsVO, currentClock));
                if (oldSupportDeduction != goodsVO.isSupportDeduction()) {
                    modifyOutcome = modifyOutcome | 0x40;
                }
            }

            //改价变动
            long currentTimeMillis = currentClock.getCurrentTimeInMillis();
            // A pending price change is reported once and then removed, so a second refresh at the
            // same time no longer sets 0x80.
            if ((displayProperty & 0x80) != 0 && goodsVO.isUpdatePrice(currentTimeMillis)) {
                modifyOutcome = modifyOutcome | 0x80;
                goodsVO.removeUpdatePrice(currentTimeMillis);
            }
        }
        return modifyOutcome;
    }

    private static boolean isBanquetBooking() {
        // The scene is the host's business type; banquet is the banquet-booking scene.
        IDealHostModule dealHostModule = ServiceLocator.getService(IDealHostModule.class);
        DealHostState state = dealHostModule == null ? null : dealHostModule.getDealHostState();
        return state != null && state.getBusinessType() == BusinessType.BANQUET;
    }
}
