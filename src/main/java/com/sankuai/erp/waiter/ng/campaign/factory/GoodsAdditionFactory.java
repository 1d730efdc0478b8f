/*
 * Handles a full-gift (goods addition) campaign on top of CampaignDiscountHandler, reading the
 * inherited campaignData, order and dishMenuStore. Most getters prefer the campaign in the
 * GoodsAdditionMatchResult and fall back to the applied OrderDiscount decoded by
 * DiscountTransformUtils. getExtraDishes builds the selectable gifts by cloning the campaign's
 * SKUs as temporary dishes, merges gifts already in the order through mergeDishes, then caps
 * counts per SKU. handleCancelResult undoes the gifts of related discounts that are no longer on
 * the order.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc: 满赠活动处理类
 */
public class GoodsAdditionFactory extends CampaignDiscountHandler {
  /**
   * Patch hook read by every PatchProxy.isSupport check in this class; when a check reports
   * support, the method's result comes from accessDispatch instead of its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String TAG = "GoodsAdditionFactory";

  public GoodsAdditionFactory() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bb88d8fa77568b8b7b71c8150917df1", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bb88d8fa77568b8b7b71c8150917df1", new Class[0], Void.TYPE);
    }
  }

  /**
   * Uses the matched campaign's title when a campaign is present, otherwise the name of the
   * applied discount; returns null when neither exists.
   */
  @Override
  public String getTypeName() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "678605e3827e47bc557b3cae94975ef4", 4611686018427387904L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "678605e3827e47bc557b3cae94975ef4", new Class[0], String.class);
    }
    GoodsAdditionMatchResult matchCampaignGoodsAdditionResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchCampaignGoodsAdditionResult != null && matchCampaignGoodsAdditionResult.getCampaign() != null) {
      return matchCampaignGoodsAdditionResult.getCampaign().getTitle();
    }

    if (campaignData.getDiscount() != null) {
      return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
    }
    return null;
  }

  /**
   * Gives the number of gifts the campaign allows: the match result's discountGoodsCount when it
   * is positive, otherwise additionalCount times the number of times the discount applies; returns
   * 0 without a matched campaign.
   */
  @Override
  public int getFlag(Object data) {
    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dd4b1c355510fca7bee481d9bfaf32bb", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
      return (Integer) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dd4b1c355510fca7bee481d9bfaf32bb", new Class[]{Object.class}, Integer.TYPE);
    }
    // data 参数未使用
    GoodsAdditionMatchResult matchCampaignGoodsAdditionResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchCampaignGoodsAdditionResult == null || matchCampaignGoodsAdditionResult.getCampaign() == null) {
      return 0;
    }
    if (matchCampaignGoodsAdditionResult.getDiscountGoodsCount() != null
        && matchCampaignGoodsAdditionResult.getDiscountGoodsCount() > 0) {
      return matchCampaignGoodsAdditionResult.getDiscountGoodsCount();
    }

    // The times-applied count is at least 1, so additionalCount 2 with discountCount 0 gives 2 × 1
    // = 2, and with discountCount 3 it gives 6.
    int additionalCount = Math.max(matchCampaignGoodsAdditionResult.getDiscountCount(), 1);
    return matchCampaignGoodsAdditionResult.getCampaign().getAdditionalCount() * additionalCount;
  }

  /**
   * Campaign type code that identifies full-gift campaigns.
   */
  @Override
  public int getType() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d3d3a5657650a392624b5a64eab40d0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d3d3a5657650a392624b5a64eab40d0", new Class[0], Integer.TYPE);
    }
    return CampaignType.GOODS_FULL_ADDITION.getValue();
  }

  /**
   * Builds a tip only when the matched campaign reports a purchase limit and has a PurchaseLimit
   * object; otherwise returns null. Each positive limit adds its own clause, so an order limit of
   * 2 and no per-dish limit give 折扣商品每单限2份，超出部分不享受优惠.
   */
  @Override
  public String getPurchaseLimitTip() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9db721d380aab2c0a626b1ed46f21141", 4611686018427387904L, new Class[0], String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9db721d380aab2c0a626b1ed46f21141", new Class[0], String.class);
    }
    if (campaignData == null) {
      return null;
    }
    GoodsAdditionMatchResult matchResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchResult != null) {
      GoodsAdditionCampaign goodsAdditionCampaign = matchResult.getCampaign();
      if (goodsAdditionCampaign != null && goodsAdditionCampaign.hasPurchaseLimit()) {
        PurchaseLimit purchaseLimit = goodsAdditionCampaign.getPurchaseLimit();
        if (purchaseLimit != null) {
          StringBuilder name = new StringBuilder();
          name.append("折扣商品");
          if (purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() > 0) {
            name.append("每单限");
            name.append(purchaseLimit.getGoodsCountForOrder());
            name.append("份，");
          }
          if (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame() > 0) {
            name.append("每道菜限");
            name.append(purchaseLimit.getGoodsCountForSame());
            name.append("份，");
          }
          name.append("超出部分不享受优惠");
          return name.toString();
        }
      }
    }
    return null;
  }

  /**
   * Runs the base cancel handling first. Then, for each discount related to this campaign's
   * discount that is no longer in order.discounts (matched by discount number), it detaches that
   * discount's gift dishes in the menu store from the campaign and deducts the ones still in TEMP
   * status.
   */
  @Override
  public void handleCancelResult(DiscountHandleResult result) {
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "b73a6d44ceb931887efe9f472b703a4f", 4611686018427387904L, new Class[]{DiscountHandleResult.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "b73a6d44ceb931887efe9f472b703a4f", new Class[]{DiscountHandleResult.class}, Void.TYPE);
      // A patched version replaces the whole body, including the base call.
      return;
    }
    // 移除关联赠品
    super.handleCancelResult(result);
    if (campaignData != null && campaignData.getDiscount() != null) {
      List<OrderDiscount> allDiscounts = getRelatedDiscounts(campaignData.getDiscount());
      if (CollectionUtils2.isEmpty(allDiscounts)) {
        return;
      }
      for (OrderDiscount orderDiscount : allDiscounts) {
        // Matching goes by discount number through DiscountPredicate; the isEmpty test below also
        // covers an order that has no discounts at all.
        boolean found = CollectionUtils2.anyMatch(order.discounts, new DiscountPredicate(orderDiscount));

        // 当前的优惠列表中不存在
        if (CollectionUtils2.isEmpty(order.discounts) || !found) {
          AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
          GoodsAdditionCampaignDetail goodsAdditionDiscountDetail =
              discountDetail instanceof GoodsAdditionCampaignDetail ? (GoodsAdditionCampaignDetail) discountDetail
                  : null;
          // Related discounts that are not goods-addition details, or that list no gift numbers,
          // are left alone.
          if (goodsAdditionDiscountDetail == null
              || CollectionUtils2.isEmpty(goodsAdditionDiscountDetail.getDiscountGoodsNoList())) {
            continue;
          }

          List<String> giftNos = goodsAdditionDiscountDetail.getDiscountGoodsNoList();
          for (String no : giftNos) {
            OrderDishBean giftDishBean = dishMenuStore.findByDishNo(no);
            if (giftDishBean != null) {
              // The gift is detached from the campaign even if it stays in the order. Only dishes
              // in TEMP status, the status getExtraDishes gives its clones, are deducted, and the
              // log line is written only when deductDishNotify reports success.
              giftDishBean.clearApplyDiscount();
              giftDishBean.isCampaign = false;
              if (giftDishBean.dish.status == GoodsStatusEnum.TEMP.getType()
                  && dishMenuStore.deductDishNotify(giftDishBean, false)) {
                LoganLogger.log(TAG, "取消活动，删除赠品成功");
              }
            }
          }
        }
      }
    }
  }

  /**
   * Two discounts match when their discount numbers are equal, and TextUtils.equals counts two
   * null numbers as equal. Both arguments must be non-null.
   */
  public static final boolean isSameDiscount2(OrderDiscount src, OrderDiscount dst) {
    if (PatchProxy.isSupport(new Object[]{src, dst}, null, changeQuickRedirect, true, "e8c496372932ec82d5360db93503dbb5", 4611686018427387904L, new Class[]{OrderDiscount.class, OrderDiscount.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{src, dst}, null, changeQuickRedirect, true, "e8c496372932ec82d5360db93503dbb5", new Class[]{OrderDiscount.class, OrderDiscount.class}, Boolean.TYPE);
    }
    return TextUtils.equals(dst.getDiscountNo(), src.getDiscountNo());
  }

  /**
   * Returns the campaign's additionalPrice, taken from the matched campaign first and otherwise
   * from the campaign inside the applied discount's detail. Returns 0 when neither is available;
   * both parameters are ignored.
   */
  @Override
  public long getValue(long value, Object object) {
    if (PatchProxy.isSupport(new Object[]{new Long(value), object}, this, changeQuickRedirect, false, "48805c362a39c978b79a44a86a6e746b", 4611686018427387904L, new Class[]{Long.TYPE, Object.class}, Long.TYPE)) {
      return (Long) PatchProxy.accessDispatch(new Object[]{new Long(value), object}, this, changeQuickRedirect, false, "48805c362a39c978b79a44a86a6e746b", new Class[]{Long.TYPE, Object.class}, Long.TYPE);
    }
    GoodsAdditionMatchResult matchResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchResult != null && matchResult.getCampaign() != null) {
      return matchResult.getCampaign().getAdditionalPrice();
    } else if (campaignData.getDiscount() != null) {
      AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(campaignData.getDiscount());
      GoodsAdditionCampaignDetail goodsAdditionDiscountDetail =
          discountDetail instanceof GoodsAdditionCampaignDetail ? (GoodsAdditionCampaignDetail) discountDetail : null;
      if (goodsAdditionDiscountDetail != null) {
        GoodsAdditionCampaign campaign = goodsAdditionDiscountDetail.getCampaign();
        if (campaign != null) {
          return campaign.getAdditionalPrice();
        }
      }
    }

    return 0;
  }

  /**
   * Builds the choose-gift prompt and returns null, with a log entry, when there is no matched
   * campaign. The order-level limit text is used only when that limit is positive and the count
   * reaches it.
   */
  @Override
  public String getDescription(int newCount) {
    if (PatchProxy.isSupport(new Object[]{new Integer(newCount)}, this, changeQuickRedirect, false, "09741ef61e325dfde9ba7a7c5cbd8d85", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
      return (String) PatchProxy.accessDispatch(new Object[]{new Integer(newCount)}, this, changeQuickRedirect, false, "09741ef61e325dfde9ba7a7c5cbd8d85", new Class[]{Integer.TYPE}, String.class);
    }
    if (campaignData == null || campaignData.getMatchResult() == null) {
      LoganLogger.log(TAG, "mMatchCampaignMetaData为空！");
      return null;
    }
    GoodsAdditionMatchResult matchResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchResult == null || matchResult.getCampaign() == null) {
      LoganLogger.log(TAG, "GoodsAdditionMatchResult/campaign为空！");
      return null;
    }
    PurchaseLimit purchaseLimit = matchResult.getCampaign().getPurchaseLimit();
    // count is the larger of the allowed gift count and newCount. For example, getFlag 3, newCount
    // 5 and an order limit of 4 give count 5 ≥ 4, so the limit text gets 4 and 5; with a limit of
    // 6, the plain text gets 5 and 5.
    int count = Math.max(getFlag(null), newCount);
    if (purchaseLimit != null
        && purchaseLimit.getGoodsCountForOrder() != null
        && purchaseLimit.getGoodsCountForOrder() > 0
        && count >= purchaseLimit.getGoodsCountForOrder()) {
      return AppUtils.getString(R.string.nw_campaign_choose_promotion_dish_limit_desc,
          purchaseLimit.getGoodsCountForOrder(), newCount);
    } else {
      return AppUtils.getString(R.string.nw_campaign_choose_promotion_dish_desc, count, newCount);
    }
  }

  /**
   * Returns the gift candidates for the matched campaign, or null when there is none. Each SKU in
   * additionalSkuIdList that DishCart finds and that is available is cloned once. Gifts already in
   * the order are merged in, and then positive counts in skuIdDiscountCountMap cap maxCount and
   * limitCount.
   */
  @Override
  public List<OrderDishBean> getExtraDishes() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93ab11ecd1dc67ed547dbc3d93c6b69f", 4611686018427387904L, new Class[0], List.class)) {
      return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93ab11ecd1dc67ed547dbc3d93c6b69f", new Class[0], List.class);
    }
    if (campaignData == null || campaignData.getMatchResult() == null) {
      return null;
    }
    GoodsAdditionMatchResult matchResult =
        campaignData.getMatchResult() instanceof GoodsAdditionMatchResult
            ? (GoodsAdditionMatchResult) campaignData.getMatchResult() : null;
    if (matchResult == null) {
      return null;
    }

    GoodsAdditionCampaign campaign = matchResult.getCampaign();
    if (campaign == null) {
      return null;
    }

    List<OrderDishBean> dishBeans = new ArrayList<>();
    // The holder only groups the clones as their shared parent and is not part of the returned
    // list.
    OrderDishBean holder = new OrderDishBean();
    holder.children = new ArrayList<>();
    holder.dishGroup = "default";
    holder.extra = campaign; // 满赠的数据存在 extra 字段
    for (Long skuId : campaign.getAdditionalSkuIdList()) {
      OrderDishBean skuDish = DishCart.getInstance().findSkuDishById(skuId);

      // 不可用的赠品不予加入
      if (skuDish != null && !OrderDishUtils.isDishUnavailable(skuDish)) {
        // Cloning leaves the cart's SKU dish untouched, and the fresh UUID makes each gift a
        // separate dish from any existing one. parentNo is set to that same new number.
        OrderDishBean clone = skuDish.cloneCompleted();
        clone.dish.no = UUIDUtil.randomUUID(); // 赠品生成新的菜品号
        clone.dish.parentNo = clone.dish.no;
        clone.dish.status = GoodsStatusEnum.TEMP.getType();
        clone.maxCount = 99999; // 默认无限制
        clone.parent = holder;
        holder.children.add(clone);
        dishBeans.add(clone);
      }
    }

    // 合并赠品已点份数
    mergeDishes(dishBeans);
    // The loop also covers entries that mergeDishes appended. SKUs with no positive entry in the
    // map keep maxCount 99999.
    Map<Long, Integer> maxCountLimitMap = matchResult.getSkuIdDiscountCountMap();
    if (maxCountLimitMap != null && !CollectionUtils2.isEmpty(dishBeans)) {
      for (OrderDishBean each : dishBeans) {
        if (each != null && each.dish != null) {
          Integer maxCount = maxCountLimitMap.get(each.dish.skuId);
          if (maxCount != null && maxCount > 0) {
            each.maxCount = maxCount;
            each.limitCount = maxCount;
          }
        }
      }
    }

    return dishBeans;
  }

  // 将订单中已有的赠品合并到待选赠品列表
  private void mergeDishes(List<OrderDishBean> dishes) {
    if (PatchProxy.isSupport(new Object[]{dishes}, this, changeQuickRedirect, false, "2bdf1a7ff5b11101a3a31c822d6f6fe6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dishes}, this, changeQuickRedirect, false, "2bdf1a7ff5b11101a3a31c822d6f6fe6", new Class[]{List.class}, Void.TYPE);
      return;
    }
    // Nothing is merged without candidates or an applied discount. The gift numbers come from the
    // discount detail, passed through distinctNos.
    if (CollectionUtils2.isEmpty(dishes) || campaignData.getDiscount() == null) {
      return;
    }

    AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(campaignData.getDiscount());
    List<String> giftNos = null;
    GoodsAdditionCampaignDetail goodsAdditionDiscountDetail =
        discountDetail instanceof GoodsAdditionCampaignDetail ? (GoodsAdditionCampaignDetail) discountDetail : null;
    if (goodsAdditionDiscountDetail != null) {
      giftNos = distinctNos(goodsAdditionDiscountDetail.getDiscountGoodsNoList());
    }

    if (CollectionUtils2.isEmpty(giftNos)) {
      return;
    }

    // Each gift number whose dish is in the order with a positive count is handed to the same-SKU
    // candidates in list order. An empty candidate (count 0 or less) takes over the order dish and
    // its children; otherwise OrderDishUtils.mergeDish is tried.
    for (String no : giftNos) {
      OrderDishBean giftDishBean = OrderUtil2.findDishByNo(order, no);
      if (giftDishBean == null || giftDishBean.dish == null || giftDishBean.dish.count <= 0) {
        continue;
      }

      OrderDishBean toAddGift = null;
      for (int i = 0; i < dishes.size(); i++) {
        OrderDishBean toCheckGift = dishes.get(i);
        if (toCheckGift.dish.skuId != giftDishBean.dish.skuId) {
          continue;
        }
        // The order gift takes the candidate's extra whatever happens below.
        giftDishBean.extra = toCheckGift.extra;
        if (toCheckGift.dish.count <= 0) {
          toCheckGift.dish = giftDishBean.dish;
          toCheckGift.children = giftDishBean.children;
        } else if (!OrderDishUtils.mergeDish(giftDishBean, toCheckGift, false)) {
          // When the merge fails, a copy of this candidate carrying the order dish is kept
          // pending, and the search moves on to later candidates of the same SKU.
          toAddGift = toCheckGift.cloneCompleted();
          toAddGift.dish = giftDishBean.dish;
          toAddGift.children = giftDishBean.children;
          continue;
        }
        // A take-over or a successful merge drops any pending copy and ends the search for this
        // gift number.
        toAddGift = null;
        break;
      }

      // The copy is appended only when no same-SKU candidate absorbed the gift. Gift numbers
      // processed later can then merge into it.
      if (toAddGift != null) {
        dishes.add(toAddGift);
      }
    }
  }
}
