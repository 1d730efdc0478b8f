/*
 * Keeps the process-wide cache of campaigns converted from config, plus the member campaigns and a
 * cache of limit-used records for one member. The single instance is built on the first
 * getInstance call and loads campaigns from the config service at that moment. getAllCampaign
 * compares the cached count with the config count and converts again on any difference. It then
 * returns a read-only copy, limited to campaigns available at a given time when asked. Writers
 * replace mCampaigns as a whole under the CampaignProvider.class lock, and readers iterate either
 * a copy or the current reference.
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.campaign.CampaignConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitUsedTO;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 本地缓存 CAMPAIGN 的 PROVIDER
 */
public final class CampaignProvider {

    /**
     * May be null when DataServiceFacade has no config service. The constructor then loads
     * nothing.
     */
    private IConfigService mConfigService;

    private static final String TAG = "CampaignProvider";

    private List<AbstractCampaign> mCampaigns = Collections.emptyList();

    private List<AbstractCampaign> mMemberCampaigns = Collections.emptyList();

    /**
     * 会员限制使用的缓存 <会员id,DiscountLimitUsed list>
     */
    private Pair<Long, List<DiscountLimitUsed>> mMemberLimitUsedCache;


    private CampaignProvider() {
        mConfigService = DataServiceFacade.getConfigService();
        if (mConfigService != null) {
            final List<CampaignConfig> campaignConfigs = mConfigService.getCampaign().getCampaignConfigs();
            // A copy of the config list is converted, and a null list is turned into an empty one
            // first.
            update(campaignConfigs == null ? new ArrayList<>() : new ArrayList<>(campaignConfigs));
        }
    }

    public static CampaignProvider getInstance() {
        return CampaignProvider.LazyHolder.INSTANCE;
    }

    /**
     * Replaces the cached list as a whole. A null argument empties the cache without converting
     * anything.
     */
    public void update(List<CampaignConfig> campaignBeans) {
        synchronized (CampaignProvider.class) {
            if (campaignBeans == null) {
                this.mCampaigns = Collections.emptyList();
                return;
            }
            this.mCampaigns = ConfigConverter.convert(campaignBeans, new CampaignConverter());
                Logger2.info(TAG, "before convert size is:", campaignBeans.size(), " after convert :", CollectionUtils2.isEmpty(mCampaigns) ? 0 : mCampaigns.size());
        }
    }

    /**
     * For a non-empty list, the lambda returns true when a campaign's channel list is null or
     * empty or contains the POS channel value, and false otherwise. The result of the chain is
     * stored.
     */
    public void updateMemberCampaigns(List<AbstractCampaign> memberCampaigns) {
        if (!CollectionUtils2.isEmpty(memberCampaigns)) {
            this.mMemberCampaigns = Stream.ofNullable(memberCampaigns)
                    .filter(campaign -> {
                        if (!CollectionUtils2.isEmpty(campaign.getChannelList())) {
                            return campaign.getChannelList().contains(CampaignChannel.POS.getValue());
                        }
                        return true;
                    }).toList();
        } else {
            // A null or empty argument is stored as given, so getMemberCampaign can return null.
            this.mMemberCampaigns = memberCampaigns;
        }
    }

    public List<AbstractCampaign> getMemberCampaign() {
        return this.mMemberCampaigns;
    }

    /**
     * Always syncs with config first. With checkTime false, the whole cache is returned as an
     * unmodifiable copy.
     */
    public List<AbstractCampaign> getAllCampaign(boolean checkTime) {
        checkAndUpdateCacheCampaigns();
        if (checkTime) {
            return getAllCampaign(new Date(TimeManager.getInstance().currentTimeMillis()));
        }
        return Collections.unmodifiableList(new ArrayList<>(this.mCampaigns));
    }

    /**
     * 检查缓存营销和配置的营销活动是否有缺漏，有则更新
     */
    private void checkAndUpdateCacheCampaigns() {
        // With no config service the expected count is 0, so a non-empty cache is converted again
        // from an empty list.
        List<CampaignConfig> campaignConfigs = Collections.EMPTY_LIST;
        if (mConfigService != null) {
            campaignConfigs = mConfigService.getCampaign().getCampaignConfigs();
        }
        int configCampaignNum = CollectionUtils2.isEmpty(campaignConfigs) ? 0 : campaignConfigs.size();
        int cacheCampaignNum = CollectionUtils2.isEmpty(mCampaigns) ? 0 : mCampaigns.size();
        // Only sizes are compared, so a config change that keeps the same count goes unnoticed. If
        // conversion gives a different count than the config list, every call converts again.
        if (cacheCampaignNum != configCampaignNum) {
            Logger2.warn(TAG, "checkAndUpdateCacheCampaigns config size not equal cache, so update");
            update(campaignConfigs == null ? new ArrayList<>() : new ArrayList<>(campaignConfigs));
        }
    }

    /**
     * Unlike the boolean overload, this one does no sync. Campaigns that fail
     * isAvailableWhenCheckTime for the given date are removed from a copy, and the copy is
     * returned read-only in both branches.
     */
    public List<AbstractCampaign> getAllCampaign(Date checkAnd) {
        final ArrayList<AbstractCampaign> abstractCampaigns = new ArrayList<>(this.mCampaigns);
        final ArrayList<AbstractCampaign> unCanUsedCampaigns = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(abstractCampaigns)) {
            for (AbstractCampaign campaign : abstractCampaigns) {
                if (!campaign.isAvailableWhenCheckTime(checkAnd)) {
                    unCanUsedCampaigns.add(campaign);
                }
            }
        }

        if (!CollectionUtils2.isEmpty(unCanUsedCampaigns)) {
            abstractCampaigns.removeAll(unCanUsedCampaigns);
            return Collections.unmodifiableList(abstractCampaigns);
        }

        return Collections.unmodifiableList(abstractCampaigns);
    }

    /**
     * Builds a new mutable list of the campaigns whose getAutoEffected is true. It reads the
     * current cache without the lock and without a sync.
     */
    public List<AbstractCampaign> getAutoUsedCampaign() {
        List<AbstractCampaign> eachFullCampaigns = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(this.mCampaigns)) {
            for (AbstractCampaign campaign : this.mCampaigns) {

                if (campaign.getAutoEffected()) {
                    eachFullCampaigns.add(campaign);
                }
            }
        }

        return eachFullCampaigns;
    }

    /**
     * Returns the first campaign with a matching id, or null if none matches. The cast to T is
     * unchecked, so a wrong T shows up as a ClassCastException where the caller uses the result.
     */
    public <T extends AbstractCampaign> T findCampaignById(long campaignId) {
        synchronized (CampaignProvider.class) {
            if (this.mCampaigns != null) {
                for (AbstractCampaign campaign : this.mCampaigns) {

                    if (campaign.getCampaignId() == campaignId) {
                        return (T) campaign;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A member id that differs from the current order's vip card id is only logged. The new pair
     * still replaces whichever member was cached before.
     */
    public void setMemberLimitUsed(long memberId, List<DiscountLimitUsed> limitUsed) {
        long currentVipCardId = DealDataContext.getInstance().getOrder().getBase().getVipCardId();
        if (currentVipCardId != memberId) {
            Logger2.warn(TAG, "setMemberLimitUsed with vipCardId(", memberId, ") != currentVipCardId(" + currentVipCardId + ")");
        }
        mMemberLimitUsedCache = new Pair<>(memberId, limitUsed);
    }

    public void setMemberLimitUsedByTO(long memberId, List<DiscountLimitUsedTO> limitUsed) {
        List<DiscountLimitUsed> limitUsedList = Stream.ofNullable(limitUsed).map(JacksonUtils::convert).toList();
        setMemberLimitUsed(memberId, limitUsedList);
    }

    /**
     * Example: with (42, list) cached, asking for 42 returns list and asking for 7 returns an
     * empty list. Ids of 0 or below return empty before the cache is read, so a null cache, which
     * gives cachedMemberId 0, never reaches the .second dereference.
     */
    public List<DiscountLimitUsed> getMemberLimitUsed(long memberId) {
        if (memberId <= 0) {
            return Collections.emptyList();
        }
        List<DiscountLimitUsed> limitUsedList = null;
        long cachedMemberId = mMemberLimitUsedCache != null ? mMemberLimitUsedCache.first : 0L;
        if (cachedMemberId == memberId) {
            limitUsedList = mMemberLimitUsedCache.second;
        }
        return limitUsedList == null ? Collections.emptyList() : limitUsedList;
    }

    public void clearMemberLimitUsedCache() {
        mMemberLimitUsedCache = null;
    }

    /**
     * The holder class is initialised, and the constructor run, only on the first access to
     * INSTANCE, and the JVM runs that initialisation once.
     */
    private static class LazyHolder {
        static final CampaignProvider INSTANCE = new CampaignProvider();
    }




}
