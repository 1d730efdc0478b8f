/*
 * Declares the discount module's operations: finding which discounts fit goods and orders,
 * describing them as text, and choosing, applying or removing order, goods, member and custom
 * discounts. Lookups such as queryOrderGoodsDiscounts and getOrderCampaigns return plain values.
 * submitCustomDiscount, submitCustomDiscountAsync and chooseDiscountAsync return io.reactivex.Observable
 * streams, and the choose and apply methods without a return value take a callback or nothing. The
 * deprecated chooseDiscount takes the same DiscountChooseParam as chooseDiscountAsync. reset is
 * declared to clear the module's temporary data, so implementations may keep state across calls.
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseResult;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.discount.common.bean.MemberCampaignChooseParam;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.CampaignAutoUseEvent;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 打折 service
 */
public interface IDiscountModuleService {
    /**
     * 订单菜品打折设置
     *
     * @param queryDiscountsParams 查询参数
     * @return {@link GoodsDiscountInfoResult}
     */
    GoodsDiscountInfoResult queryOrderGoodsDiscounts(final OrderGoodsDiscountsQueryParams queryDiscountsParams);

    /**
     * 根据商品id，获取商品可用的优惠集合
     *
     * @param goodsPid 商品id
     * @return 优惠集合
     */
    CampaignsForSkuCollection getCampaignsForSku(long goodsPid);

    /**
     * 自定义改价/打折信息
     *
     * @param customDiscountReq 改价/打折请求
     * @return {@link CampaignApplyEvent}
     */
    Observable<CampaignApplyEvent> submitCustomDiscount(CustomDiscountReq customDiscountReq);

    /**
     * 描述商品优惠
     *
     * @param discountGoodsList 待描述商品
     * @return 描述信息
     */
    String describeDiscountGoods(List<DiscountGoods> discountGoodsList);

    /**
     * 列出可以配置优惠信息的商品
     *
     * @param configParam 参数
     * @return 商品优惠信息列表
     */
    List<ConfigGoodsCampaignInfo> listConfigGoodsCampaigns(ConfigGoodsCampaignInfoParam configParam);

    /**
     * 商品匹配优惠
     *
     * @param goods 商品
     * @param goodsDiscountMap 商品优惠
     * @return 优惠信息
     */
    List<GoodsDiscountInfo> matchGoodsDiscounts(IGoods goods, Map<String, List<GoodsDiscountInfo>> goodsDiscountMap);

    /**
     * Returns one GoodsDiscountInfo per goods key. matchGoodsDiscounts instead takes a list per
     * key, the shape that GoodsDiscountInfoResult.getActualDiscountMaps and getAllDiscountMaps
     * build from a queryOrderGoodsDiscounts result, so there a goods key with both a plain and a
     * condition discount can carry both.
     */
    @Deprecated
    Map<String, GoodsDiscountInfo> getOrderGoodsDiscountMap(Order order);

    /**
     * 施加自定义改价/打折
     *
     * @param customDiscountParam 参数
     */
    void applyCustomDiscount(CustomDiscountParam customDiscountParam);

    /**
     * 订单打折
     *
     * @param discountChooseParam 打折请求
     */
    @Deprecated
    void chooseDiscount(final DiscountChooseParam discountChooseParam);

    /**
     * 商品打折
     *
     * @param discountChooseParam 打折参数
     */
    void chooseDiscountGoods(@NonNull final DiscountGoodsChooseParam discountChooseParam);

    void chooseDiscountGoodsWithCallback(final DiscountGoodsChooseParam discountChooseParam,
                                         final GoodsChooseCallback smartAlacarteSetMealAddCartAdapter);

    /**
     * 会员价
     */
    void chooseMemberCampaign(final MemberCampaignChooseParam chooseParam, final DiscountApplyCallback callback);

    /**
     * The warning passed in offers reportShow and reportClick for monitor events and
     * formatCheckResult for its text. reportClick throws IllegalArgumentException for any button
     * other than the warning's own left or right one, and an empty check list formats to an empty
     * string.
     */
    void showVipSpecialsOverLimit(VipSpecialsOverLimitWarning mWarning);

    /**
     * Takes a CampaignAutoUseEvent and returns nothing; like the other void choose and apply
     * methods, any outcome shows only through side effects or callbacks.
     */
    void onEvent(final CampaignAutoUseEvent event);

    /**
     * 订单打折施加到订单上
     *
     * @param data 订单
     * @param discount 打折
     */
    void applyDiscountToOrder(Order data, IDiscount discount);


    /**
     * 检查商品是否满足商品条件检查
     *
     * @param goods 商品
     * @param data  订单
     * @return boolean
     */
    boolean isGoodsDiscountable(IGoods goods, Order data);

    /**
     * 所有的商品打折
     */
    CampaignsForSkuCollection getAllCampaignsForSku();

    /**
     * 更新菜品优惠价格
     *
     * @param discountGoodsList 打折商品
     */
    void refreshDiscountGoods(final List<DiscountGoods> discountGoodsList);

    /**
     * 活动选择
     * @param request 请求参数封装类
     * @return 服务执行结果(同步or异步)
     */
    Observable<DiscountChooseResult> chooseDiscountAsync(DiscountChooseParam request);

    /**
     * 提交自定义折扣
     * @param request 请求参数封装类
     * @return 服务执行结果(同步or异步)
     */
    Observable<CampaignApplyEvent> submitCustomDiscountAsync(CustomDiscountReq request);

    /**
     * 根据活动的不同，返回活动不同的描述文案
     */
    String describeCampaign(ICampaign campaign);

    /**
     * 移除订单中的自定义改价、打折
     */
    void removeCustomDiscount(CustomDiscountParam param);

    /**
     * 获取订单中已选的优惠的信息，包括商品优惠信息
     */
    OrderDiscountInfoCollection getOrderDiscountInfo(final Order order);

    /**
     * 过滤出满足订单级别限制的打折活动
     */
    List<IDiscount> filterDiscounts(List<IDiscount> discounts);

    /**
     * 清空模块所有临时数据
     */
    void reset();

    /**
     * 获取订单中选用活动文案描述
     */
    DiscountTipResult getDiscountTip(Order order);

    /**
     * 获取订单可用的活动列表
     */
    List<ICampaign> getOrderCampaigns(Order order);
}
