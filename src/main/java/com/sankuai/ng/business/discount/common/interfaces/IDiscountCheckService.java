package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.business.discount.common.bean.CheckDiscountChangeReq;
import com.sankuai.ng.business.discount.common.bean.CheckGoodsUpdateParam;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.bean.MemberCampaignCancelParam;
import com.sankuai.ng.business.discount.common.bean.MemberCheckResult;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignChannel;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

/**
 * 优惠校验 相关业务接口
 */
public interface IDiscountCheckService {

    /**
     * 活动单品限购检查
     */
    CheckResult<Boolean> checkCampaignGoodsLimit(final CampaignGoodsLimitCheckParam param);

    /**
     * 检查自定义打折/改价能否在订单上应用
     * @return CheckResult
     */
    CheckResult checkOrderCustomType(@NonNull final Order order, @NonNull final CustomType customType, final List<String> goodsIds);

    /**
     * 查找Id为discountId的活动
     */
    CheckResult<ICampaign> findCampaign(final Order order, final String discountId);

    /**
     * 菜品打折校验
     * @param discountRate - 折扣率，折扣/会员为折扣率，改价为实付价格，免单为0
     */
    CheckResult<OrderDiscount> checkOrderDiscount(final Order order, final String productId, final DiscountMode discountMode, final int discountRate);

    /**
     * 检查会员价活动
     * @param order 订单
     * @param request 活动请求
     * @return 优惠结果
     */
    MemberCheckResult checkMemberCampaign(final OrderTO order, final StoreCampaignTO request, final CampaignChannel channel);

    /**
     * 校验折扣变化是否影响订单状态
     */
    Single<CheckResult> checkDiscountChange(final CheckDiscountChangeReq req);

    /**
     * 校验订单::商品
     */
    Single<CheckResult> checkGoodsUpdate(final CheckGoodsUpdateParam param);

    /**
     * 删菜操作场景调用
     */
    Single<CheckResult> checkGoodsRemove(final GoodsRemoveCheckParam param);

    /**
     * 退单校验，需要考虑： 退后已出售
     */
    Single<CheckResult> checkGoodsRemoveWithSaleType(final GoodsRemoveCheckParam param, final ReturnDishContinueSellCanSaleType type);

    /**
     * 校验订单
     */
    Single<CheckResult> checkOrder(final Order order);

    /**
     * 检查营销活动是否过期
     */
    Observable<CheckCampaignTimeoutResult> checkCampaignTimeout(final CheckCampaignTimeoutParam param);

    /**
     * 取消会员价、折扣活动
     */
    Observable<CheckResult<Order>> cancelMemberCampaign(final MemberCampaignCancelParam param);

    /**
     * 获取要在订单上展示的文案
     */
    CheckResult<String> getOrderText(@NonNull final Order order);

    /**
     * 校验订单活动
     */
    CheckResult checkOrderCampaign(final Order order, final String discountId);

    /**
     * 获取菜品中选中的自定义打折或者改价数据
     */
    CheckResult<GoodsCustomDiscountInfo> getGoodsCustomDiscount(@NonNull final Order order, @NonNull final String campaignId);

    /**
     * 订单是否满足菜品条件检查
     */
    CheckResult validateOrderGoods(@NonNull final Order order, @NonNull final String campaignId);
}
