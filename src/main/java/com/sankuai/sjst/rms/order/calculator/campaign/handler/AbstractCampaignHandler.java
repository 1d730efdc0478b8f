/*
 * Base template for campaign handlers, with two public flows, replaceCampaign and apply, that call
 * abstract hooks a subclass supplies. replaceCampaign runs preHandle and matching on one Order
 * built from the input. doReplace gets the input order itself, and the conflict check runs on a
 * second Order built from the input after any goods split. apply changes the parameter's order in
 * place through preApply and buildDiscountDetail, then applies the built detail through
 * DiscountCalculator. If applying fails, it returns an Order built before those changes. The
 * protected helpers remove a repeated campaign detail, add gift goods, do ceiling division and
 * trim condition goods.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 模板，处理活动替换和活动应用
 */
public abstract class AbstractCampaignHandler {

    /**
     * 替换活动，按照活动检查添加活动和订单商品与其他优惠的优先级关系
     *
     * @param order
     * @param originCampaignDetail
     * @return
     */
    public AbstractDiscountDetail replaceCampaign(Order order, AbstractCampaignDetail originCampaignDetail) {
        // preHandle and matching work on this Order built from the input, while doReplace below is
        // still given the input order.
        Order copiedOrder = new Order(order);
        // 在活动匹配之前进行一些前置处理，部分活动的应用比较特殊，例如赠菜，要先将原有的赠菜删除，保证匹配时满足活动规则
        this.preHandle(copiedOrder, originCampaignDetail);

        // Only the existing detail's own rule is matched; an empty result list means the rule no
        // longer matches, so no replacement is produced.
        MatchCampaignResult matchCampaignResult = DiscountCalculator.getInstance().matchCampaign(copiedOrder, Lists.newArrayList(originCampaignDetail.getCampaignRule()), null);
        if (CollectionUtils.isEmpty(matchCampaignResult.getCampaignMatchResultList())) {
            return null;
        }

        // Only the first match result is passed on to doReplace.
        AbstractCampaignMatchResult returnCampaignMatchResult = matchCampaignResult.getCampaignMatchResultList().get(0);
        AbstractDiscountDetail replaceDiscount = doReplace(order, returnCampaignMatchResult, originCampaignDetail);
        if (replaceDiscount == null) {
            return null;
        }
        // The conflict check uses a separate Order built from the input, so the goods split below
        // is made on that Order.
        Order originOrder = new Order(order);
        AbstractCampaignDetail replaceCampaignDetail = (AbstractCampaignDetail) replaceDiscount;
        // 问题：拆分操作导致活动条件商品变少，为避免因活动检查导致活动取消，此处需要进行活动拆分前后做好商品关系
        // FIXME:后续要考虑优化拆分商品方案和关系，目前依赖商品no的唯一性做关系映射
        List<GoodsDetailBean> conditionList = OrderGoodsUtils.copyGoodsDetailBeanList(replaceCampaignDetail.getConditionGoodsDetailList());
        // The condition list was copied before the split because campaignGoodsSplit receives the
        // detail's own condition list; the copy is what later restores the main goods.
        CampaignType campaignType = CampaignType.valueOf(replaceCampaignDetail.getCampaignType());
        if (DiscountCalculator.isNeedHandleSplitGoodsCampaign(campaignType)) {
            OrderGoodsUtils.campaignGoodsSplit(originOrder, replaceCampaignDetail.getConditionGoodsDetailList());
        }
        // A replacement is returned only when checkConflict reports no conflicting discounts.
        List<ConflictDiscountDetailInfo> checkConfilctUserNo = DiscountCalculator.getInstance().checkConflict(originOrder, replaceCampaignDetail);
        if (CollectionUtils.isEmpty(checkConfilctUserNo)) {
            // 恢复活动主货商品
            if (replaceCampaignDetail.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
                ((GoodsSpecialCampaignDetail) replaceDiscount).setMainGoodsList(conditionList);
            } else if (replaceCampaignDetail.getCampaignType() == CampaignType.GOODS_DISCOUNT.getValue()) {
                ((GoodsDiscountCampaignDetail) replaceDiscount).setMainGoodsList(conditionList);
            }
            return replaceDiscount;

        }
        // Any reported conflict rejects the replacement.
        return null;
    }

    /**
     * 重复活动先删除，只删除匹配中相同的活动优惠
     *
     * @param applyParam
     * @return
     */
    protected String doRemoveSameDetailBeforeApply(CampaignApplyParam applyParam) {
        // Finds a detail already in the order for the same campaign id as the new match; null
        // means there is no discount number to reuse.
        long campaignId = applyParam.getMatchResult().getCampaignId();
        Order order = applyParam.getOrder();
        AbstractCampaignDetail existDetail = DiscountTransformUtils.queryDiscountByCampaignId(order, campaignId);
        if (existDetail == null) {
            return null;
        }
        DiscountTransformUtils.removeDiscountByNo(order, Lists.newArrayList(existDetail.getDiscountNo()));
        // The removed detail's number is returned so that apply can give it to the newly built
        // detail.
        return existDetail.getDiscountNo();
    }

    /**
     * 重复活动先删除，只删除匹配中相同的活动优惠与赠菜商品
     *
     * @param applyParam
     * @return
     */
    protected String doRemoveSameDetailAndGoodsBeforeApply(CampaignApplyParam applyParam) {
        // Works like doRemoveSameDetailBeforeApply, but also removes the old detail's goods that
        // are still in TEMP status, along with their root-related goods.
        long campaignId = applyParam.getMatchResult().getCampaignId();
        Order order = applyParam.getOrder();
        AbstractCampaignDetail origin = DiscountTransformUtils.queryDiscountByCampaignId(order, campaignId);
        if (origin == null) {
            return null;
        }

        DiscountTransformUtils.removeDiscountByNo(order, Lists.newArrayList(origin.getDiscountNo()));
        if (CollectionUtils.isEmpty(origin.getDiscountGoodsNoList())) {
            return origin.getDiscountNo();
        }
        Map<String, OrderGoods> goodsNo2Goods = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        List<String> removeGoodsNos = Lists.newArrayList();
        for (String goodsNo : origin.getDiscountGoodsNoList()) {
            // A goods number is removed only if it is still in the order and its status equals
            // TEMP; any other listed gift goods stay in the order.
            if (goodsNo2Goods.containsKey(goodsNo) && GoodsStatusEnum.TEMP.getType().intValue() == goodsNo2Goods.get(goodsNo).getStatus()) {
                removeGoodsNos.add(goodsNo);
            }
        }
        if (CollectionUtils.isEmpty(removeGoodsNos)) {
            return origin.getDiscountNo();
        }
        // 添加主商品和其绑定的关联商品删除
        List<String> removeRelatedGoodsNos = OrderGoodsUtils.listRootRelatedGoodsNoList(order, removeGoodsNos);
        // Member price details for these goods are removed before the goods themselves are
        // removed.
        OrderGoodsUtils.removeMemberPriceDetailByGoodsNo(order, removeRelatedGoodsNos);
        OrderGoodsUtils.removeGoodsByNo(order, removeRelatedGoodsNos);
        return origin.getDiscountNo();
    }

    /**
     * Appends only the discount goods whose number is not yet in the order; a goods already
     * present is kept, not replaced. The map is built once before the loop, so two entries that
     * share a new number are both added.
     */
    protected void addDiscountGoodsToOrder(Order order, List<OrderGoods> discountGoodsList) {
        if (CollectionUtils.isEmpty(discountGoodsList)) {
            return;
        }
        Map<String, OrderGoods> goodsNo2Goods = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        for (OrderGoods discountGoods : discountGoodsList) {
            if (!goodsNo2Goods.keySet().contains(discountGoods.getNo())) {
                order.getGoods().add(discountGoods);
            }
        }
    }

    /***
     * 1、清除订单中旧的相同匹配活动详情 : 防止重复应用活动
     * 2、根据活动匹配结果生成优惠详情
     * 3、恢复被替换优惠的 discountNo
     * 4、应用并校验 : 不通过则恢复为应用前的订单
     * @param param
     * @return
     */
    public DiscountApplyResult apply(CampaignApplyParam param) {
        // Built before preApply and buildDiscountDetail change the parameter's order, so it can
        // stand in for the result's order if applying fails.
        Order copiedOrder = new Order(param.getOrder());
        // 重复活动先删除，并获取被替换的no号
        String preDiscountNo = this.preApply(param);

        // 根据活动匹配生成detail
        DiscountBuildResult detailResult = this.buildDiscountDetail(param);
        // buildDiscountDetail may return null; the detail then stays null and a null discount goes
        // to applyDiscount.
        AbstractDiscountDetail detail = null;
        if (detailResult != null) {
            detail = detailResult.getDetail();
        }

        // 恢复删除的DiscountNo
        if (detail != null && preDiscountNo != null && !"".equals(preDiscountNo)) {
            // Giving the new detail the removed detail's number keeps the discount number the same
            // when a campaign is applied again.
            detail.setDiscountNo(preDiscountNo);
        }

        // 应用 generate discount detail
        DiscountApplyParam discountApplyParam = new DiscountApplyParam();
        discountApplyParam.setDiscount(detail);
        // Applies to the parameter's order, which preApply and buildDiscountDetail have already
        // changed.
        discountApplyParam.setOrder(param.getOrder());
        discountApplyParam.setForce(param.isForce());
        DiscountApplyResult applyResult = DiscountCalculator.getInstance().applyDiscount(discountApplyParam);
        // On failure the result carries the Order built before old details were removed and gift
        // goods were added.
        if (!applyResult.isSuccess()) {
            applyResult.setOrder(copiedOrder);
        }
        // The split result is attached whether or not the apply succeeded.
        applyResult.setSplitResult(detailResult != null ? detailResult.getSplitResult() : null);
        return applyResult;
    }

    /**
     * 活动替换时，在活动匹配之前对订单做前置处理，例如赠菜活动需先删除原有的赠菜
     * 是在活动替换时校验冲突使用的
     * @param order
     * @param campaignDetail
     */
    protected abstract void preHandle(Order order, AbstractCampaignDetail campaignDetail);

    /**
     * 优惠应用前处理，处理重复活动等
     *
     * @param param
     */
    protected abstract String preApply(CampaignApplyParam param);

    /**
     * 生成DiscountDetail
     *
     * @param param
     * @return
     */
    public abstract DiscountBuildResult buildDiscountDetail(CampaignApplyParam param);

    /**
     * 替换活动时，获取活动映射生成优惠detail
     *
     * @param order
     * @param returnCampaignMatchResult
     * @param originCampaignDetail
     * @return
     */
    protected abstract AbstractDiscountDetail doReplace(Order order,
                                                        AbstractCampaignMatchResult returnCampaignMatchResult,
                                                        AbstractCampaignDetail originCampaignDetail);

    /**
     * Ceiling division. For example, 5 with 2 gives 5 % 2 = 1, so 5 / 2 + 1 = 3, and 4 with 2
     * gives exactly 2. A minDiscountCount of zero throws ArithmeticException.
     */
    protected int calcDiscountCount(int totalCount, int minDiscountCount) {
        // 向上取整：totalCount / minDiscountCount
        return totalCount % minDiscountCount == 0 ? totalCount / minDiscountCount : totalCount / minDiscountCount + 1;
    }

    /**
     * 按照最新的订单情况和总份数，重新设置总份数
     *
     * @param order
     * @param newConditionGoodsCount
     * @param conditionGoodsList
     * @return
     */
    protected List<GoodsDetailBean> getNewConditionGoodsBeanList(Order order, int newConditionGoodsCount, List<GoodsDetailBean> conditionGoodsList) {
        // Walks the condition beans in their given order and skips any whose goods number is no
        // longer in the order. It stops once the running count reaches newConditionGoodsCount. The
        // check comes before each add, so the last bean can overshoot: with a target of 3 and
        // counts 2 and 2, both beans are kept, for a total of 4. A target of zero gives an empty
        // list.
        Map<String, OrderGoods> goodsNo2Goods = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        List<GoodsDetailBean> newList = Lists.newArrayList();
        int totalConditionGoodsCount = 0;
        for (GoodsDetailBean bean : conditionGoodsList) {
            if (!goodsNo2Goods.containsKey(bean.getGoodsNo())) {
                continue;
            }
            if (totalConditionGoodsCount >= newConditionGoodsCount) {
                break;
            }
            // New beans take the full count of their source bean; no bean's count is trimmed down
            // to the target.
            newList.add(new GoodsDetailBean(bean.getGoodsNo(), bean.getDiscountCount()));
            totalConditionGoodsCount += bean.getDiscountCount();
        }
        return newList;
    }

    /**
     * 过滤打包盒、加料等附属商品
     *
     * @param discountGoodsList
     * @return
     */
    protected List<OrderGoods> buildMainDiscountGoodsList(List<OrderGoods> discountGoodsList) {
        // Null or empty input gives a new empty list; otherwise box and feeding goods are dropped
        // and the rest keep their order.
        if (CollectionUtils.isEmpty(discountGoodsList)) {
            return Lists.newArrayList();
        }
        List<OrderGoods> list = Lists.newArrayList();
        for (OrderGoods goods : discountGoodsList) {
            if (OrderGoodsUtils.isBoxOnGoods(goods) || OrderGoodsUtils.isFeedingOnGoods(goods)) {
                continue;
            }
            list.add(goods);
        }
        return list;
    }
}
