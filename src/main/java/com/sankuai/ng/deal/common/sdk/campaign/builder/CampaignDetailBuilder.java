/*
 * Base for builders that turn one campaign match result into a campaign detail. A subclass
 * receives a non-null AbstractCampaignMatchResult, implements createDetail, and uses the protected
 * helpers. applyCampaignInfo stamps campaign ID and type, the goods helpers sort goods by creation
 * time and convert them, validateGiftGoods checks the chosen gifts, and matchDiscountGoods with
 * truncateGoods caps discounted goods per gift SKU. Grouping by SKU reads the goods map from
 * DealDataContext, so that context must already hold the goods being referenced.
 */
package com.sankuai.ng.deal.common.sdk.campaign.builder;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CampaignDetailBuilder {
    protected static final String logTag = "CampaignDetailBuilder";

    protected AbstractCampaignMatchResult matchResult;

    private CampaignDetailBuilder(){}

    public CampaignDetailBuilder(AbstractCampaignMatchResult matchResult) {
        // The field is assigned before the null check, but the thrown exception means no builder
        // exists with a null result; setMatchResult can still set null later, which
        // applyCampaignInfo tolerates.
        this.matchResult = matchResult;
        if (matchResult == null) {
            throw new IllegalArgumentException("matchResult 参数不能为空");
        }
    }

    /**
     * 抽象工厂方法
     * 当前方法返回一个对应的优惠明细实体
     */
    public abstract AbstractCampaignDetail createDetail();

    public AbstractCampaignMatchResult getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(AbstractCampaignMatchResult matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * 对detail赋值活动ID、活动类型、优惠模式
     */
    protected void applyCampaignInfo(AbstractCampaignDetail campaignDetail){
        if(campaignDetail == null || matchResult == null){
            return ;
        }
        campaignDetail.setCampaignId(matchResult.getCampaignId());
        campaignDetail.setCampaignType(matchResult.getCampaignType());
        // Discount mode is always CAMPAIGN, whatever the match result holds.
        campaignDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
    }

    /**
     * 输入实际赠送商品及赠送规则，计算份数
     */
    protected int calcGiftPackCount(List<IGoods> actualGiftGoods, int perGiftCount){
        int totalGiftCount = 0;
        for (IGoods goods : actualGiftGoods) {
            totalGiftCount += goods.getCount();
        }
        if (perGiftCount == 0) {
            Logger2.e(logTag, "赠送份数为0");
            return totalGiftCount;
        }
        return totalGiftCount % perGiftCount == 0 ?
                totalGiftCount / perGiftCount : (totalGiftCount / perGiftCount + 1);
    }


    /**
     * Sorts the caller's list in place by creation time before converting, so the input order
     * changes. Each entry is built from the goods UUID and count, and empty input yields an
     * immutable empty list.
     */
    protected static List<GoodsDetailBean> toGoodsDetails(List<IGoods> goodsList) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return Collections.emptyList();
        }
        sortGoodsByCreatedTime(goodsList);
        List<GoodsDetailBean> goodsDetails = new ArrayList<>();
        for (IGoods goods : goodsList) {
            goodsDetails.add(new GoodsDetailBean(goods.getUUID(), goods.getCount()));
        }
        return goodsDetails;

    }

    /**
     * 商品明细按照菜品编号 过滤
     * @param goodsDetailList 商品明细
     * @param goodsNo 菜品no
     */
    protected static GoodsDetailBean findGoodsDetail(List<GoodsDetailBean> goodsDetailList, String goodsNo) {
        if (CollectionUtils2.isEmpty(goodsDetailList)) {
            return null;
        }
        for (GoodsDetailBean goodsDetail : goodsDetailList) {
            if (StringUtils2.isEqual(goodsNo, goodsDetail.getGoodsNo())) {
                return goodsDetail;
            }
        }
        return null;
    }

    /**
     * 按照 createdTime 升序排序
     */
    private static void sortGoodsByCreatedTime(List<IGoods> goodsList) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return;
        }
        // Collections.sort is stable, so goods with equal creation times keep their relative
        // order.
        Collections.sort(goodsList, new Comparator<IGoods>(){
            @Override
            public int compare(IGoods goods1, IGoods goods2) {
                return (int)(goods1.getCreatedTime() - goods2.getCreatedTime());
            }
        });
    }

    /**
     * Like toGoodsDetails, reorders the input list in place, so the UUIDs come out oldest first.
     */
    protected List<String> toUuidList(List<IGoods> goodsList) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return Collections.emptyList();
        }
        sortGoodsByCreatedTime(goodsList);
        List<String> uuidList = new ArrayList<>();
        for (IGoods goods : goodsList) {
            uuidList.add(goods.getUUID());
        }
        return uuidList;
    }


    /**
     * 校验每一个赠送商品都在赠送商品选取范围内，且不是套餐或称重菜
     * 如果范围为空，返回false
     */
    protected boolean validateGiftGoods(List<Long> actualGiftSkuIds, List<IGoods> actualGiftGoods) {
        if (CollectionUtils2.isEmpty(actualGiftSkuIds) || CollectionUtils2.isEmpty(actualGiftGoods)) {
            return false;
        }
        for (IGoods goods : actualGiftGoods) {
            Long skuId = goods.getSkuId();
            if (!actualGiftSkuIds.contains(skuId)) {
                Logger2.e(logTag, "活动中不包含选取的商品：" + goods.getName() + goods.getSpecs());
                return false;
            }
            if (goods.isCombo()) {
                Logger2.e(logTag, "赠品不能是套餐：" + goods.getName() + goods.getSpecs());
                return false;
            }
            if (goods.isWeight()) {
                Logger2.e(logTag, "赠品不能是称重菜：" + goods.getName() + goods.getSpecs());
                return false;
            }
        }
        return true;
    }

    /**
     *
     * @param discountGoodsDetailList 参与优惠商品列表
     * @param discountCount   每份的优惠数量
     * @param perGiftCount    每份的赠送份数
     * @param actualGiftGoodsDetailList   实际赠送商品列表
     */
    protected List<GoodsDetailBean> matchDiscountGoods(List<GoodsDetailBean> discountGoodsDetailList, int discountCount, int perGiftCount, List<GoodsDetailBean> actualGiftGoodsDetailList) {
        // Both inputs are grouped by SKU ID through the context goods map. For each gift SKU, the
        // summed gift units of its entries are rounded up into packs, and
        // truncateGoods caps that SKU's discount goods at discountCount per pack. Example: 3 gift
        // units with perGiftCount 2 give 2 packs, and with discountCount 1 at most 2 discounted
        // units are kept. perGiftCount must be non-zero.
        Map<Long, List<GoodsDetailBean>> bucket = groupBySkuId(discountGoodsDetailList);
        Map<Long, List<GoodsDetailBean>> giftBucket = groupBySkuId(actualGiftGoodsDetailList);
        List<GoodsDetailBean> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(giftBucket)) {
            return result;
        }
        for (Map.Entry<Long, List<GoodsDetailBean>> entry : giftBucket.entrySet()) {
            if (CollectionUtils.isEmpty(entry.getValue())) {
                continue;
            }

            int giftCount = 0;
            for (GoodsDetailBean giftDetail : entry.getValue()) {
                giftCount += giftDetail.getDiscountCount();
            }
            int invocationCount = giftCount % perGiftCount == 0 ? giftCount / perGiftCount : (giftCount / perGiftCount + 1);
            List<GoodsDetailBean> matchDiscount = bucket.get(entry.getKey());
            // A gift SKU with no matching discount goods yields an empty result and is skipped.
            List<GoodsDetailBean> matchResult = truncateGoods(matchDiscount, discountCount, invocationCount);
            if (CollectionUtils2.isEmpty(matchResult)) {
                continue;
            }
            result.addAll(matchResult);
        }
        return result;
    }

    /**
     * 根据赠送份数，获取指定数量的商品
     * @param discountGoodsDetailList 优惠商品
     * @param invocationCount 赠送份数
     */
    protected List<GoodsDetailBean> truncateGoods(List<GoodsDetailBean> discountGoodsDetailList, int discountCount, int invocationCount) {
        if (CollectionUtils2.isEmpty(discountGoodsDetailList)) {
            return discountGoodsDetailList;
        }

        List<GoodsDetailBean> list = new ArrayList<>();

        int maxDiscountCount = discountCount * invocationCount;

        int count = 0;
        for (GoodsDetailBean detailBean : discountGoodsDetailList) {
            if (count >= maxDiscountCount) {
                break;
            }
            GoodsDetailBean goodsDetail;
            if (count + detailBean.getDiscountCount() <= maxDiscountCount) {
                goodsDetail = new GoodsDetailBean();
                goodsDetail.setGoodsNo(detailBean.getGoodsNo());
                goodsDetail.setDiscountCount(detailBean.getDiscountCount());
            } else {
                goodsDetail = new GoodsDetailBean();
                goodsDetail.setGoodsNo(detailBean.getGoodsNo());
                goodsDetail.setDiscountCount(maxDiscountCount - count);
            }
            list.add(goodsDetail);
            count += goodsDetail.getDiscountCount();
        }
        return list;

    }

    /**
     * 按照商品 SkuId 将 GoodsNo 分组，首先需要从上下文中获取 no to goods 映射关系
     */
    private Map<Long, List<GoodsDetailBean>> groupBySkuId(List<GoodsDetailBean> goodsDetailList) {
        if (CollectionUtils2.isEmpty(goodsDetailList)) {
            return Collections.emptyMap();
        }
        Map<String, IGoods> goodsMap = DealDataContext.getInstance().getGoodsMap();
        Map<Long, List<GoodsDetailBean>> result = new HashMap<>();
        for (GoodsDetailBean goodsDetail : goodsDetailList) {
            IGoods goods = goodsMap.get(goodsDetail.getGoodsNo());
            if (goods == null) {
                continue;
            }
            List<GoodsDetailBean> sameSkuIdDetailList;
            if (result.containsKey(goods.getSkuId())) {
                sameSkuIdDetailList = result.get(goods.getSkuId());
            } else {
                sameSkuIdDetailList = new ArrayList<>();
                result.put(goods.getSkuId(), sameSkuIdDetailList);
            }
            sameSkuIdDetailList.add(goodsDetail);
        }
        return result;

    }


}
