/*
 * Maps each CampaignType to the CampaignNotice class that writes its texts and hands out one
 * lazily created instance per type. getNotice instantiates the mapped class by reflection on first
 * request and caches it; unmapped types and failed instantiations fall back to a new
 * DefaultCampaignNotice. getNoticeText leads from a campaign straight to its display text.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.HashMap;
import java.util.Map;

public final class CampaignNoticeFactory {

    private CampaignNoticeFactory() {
    }

    /**
     * Shared across callers; getNotice creates entries while holding a lock on this map.
     */
    static Map<CampaignType, CampaignNotice> noticeCache = new HashMap<>();

    /**
     * Mapped classes need an accessible no-argument constructor for newInstance. Several types
     * share NthGoodsNotice, yet each type still gets its own cached instance.
     */
    @SuppressWarnings("all")
    static final Map<CampaignType, Class> classByType = new HashMap<>();

     static {
         classByType.put(CampaignType.GOODS_BUY_FREE, GiftNotice.class);
         classByType.put(CampaignType.GOODS_BUY_SINGLE_FREE, FreeGoodsNotice.class);
         classByType.put(CampaignType.GOODS_FULL_ADDITION, GoodsAdditionNotice.class);
         classByType.put(CampaignType.GOODS_SPECIAL_PRICE, SpecialPriceNotice.class);
         classByType.put(CampaignType.GOODS_DISCOUNT, DiscountAmountNotice.class);
         classByType.put(CampaignType.ORDER_DISCOUNT, SavedAmountNotice.class);
         classByType.put(CampaignType.ORDER_MULTI_DISCOUNT, ReducedAmountNotice.class);
         classByType.put(CampaignType.GOODS_NTH_DISCOUNT, NthGoodsNotice.class);
         classByType.put(CampaignType.GOODS_NTH_REDUCE, NthGoodsNotice.class);
         classByType.put(CampaignType.GOODS_NTH_SPECIAL, NthGoodsNotice.class);
         classByType.put(CampaignType.ORDER_FULL_ADDITION, MoneyExchangeNotice.class);
         classByType.put(CampaignType.ORDER_FULL_FREE, FullGiftNotice.class);
         classByType.put(CampaignType.ORDER_FULL_REDUCE, FullReduceNotice.class);
         classByType.put(CampaignType.GOODS_PACKAGE_DISCOUNT, DiscountRateNotice.class);
         classByType.put(CampaignType.GOODS_PACKAGE_REDUCE, ReduceMoneyNotice.class);
         classByType.put(CampaignType.GOODS_PACKAGE_SPECIAL, PackageSpecialNotice.class);
         classByType.put(CampaignType.ORDER_FULL_DISCOUNT, FullDiscountRateNotice.class);
         classByType.put(CampaignType.ORDER_FULL_GOODS_REDUCE, FullReduceMaxNotice.class);
         classByType.put(CampaignType.GOODS_FULL_SPECIAL, FullSpecialNotice.class);
         classByType.put(CampaignType.UNKNOWN, DefaultCampaignNotice.class);
    }

    public static CampaignNotice getNotice(CampaignType type) {

        // The check and the insert happen under one lock, so two threads cannot create two
        // instances for the same type.
        synchronized (noticeCache) {
            if (!noticeCache.containsKey(type)) {
                Class noticeClass = classByType.get(type);
                if (noticeClass != null) {
                    try {
                        CampaignNotice notice = (CampaignNotice) noticeClass.newInstance();
                        noticeCache.put(type, notice);
                    } catch (InstantiationException e) {
                        Logger2.error(e);
                    } catch (IllegalAccessException e) {
                        Logger2.error(e);
                    }
                }
            }
        }

        CampaignNotice notice;
        synchronized (noticeCache) {
            notice = noticeCache.get(type);
        }
        // The fallback is never cached; each call for an unmapped type builds a fresh
        // DefaultCampaignNotice.
        return notice != null ? notice : new DefaultCampaignNotice();
    }

    public static String getNoticeText(ICampaign campaign) {
        // A null campaign gives an empty string before any notice lookup.
        return campaign == null ? "" : CampaignNoticeFactory.getNotice(campaign.getCampaignType()).describeCampaign(campaign);
    }

}
