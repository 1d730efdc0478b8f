/*
 * 点餐/结账业务的统一入口（单例）：界面与流程从这里取当前订单。当前订单保存在 DealDataContext 中。
 * 各业务操作的访问方法随其实现一同加入：订单门面（OrderFacadeImpl）与点菜操作（ShoppingCartCore）由 init() 建立
 * （配置首次同步后），在此之前取用时按需建立。预判优惠失效（discount()）、当前订单的优惠（getDiscountManager()）、
 * 按 id 取当前订单的活动、规格与单卖套餐的价格也从这里取。
 */
package com.sankuai.ng.deal.sdk;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.DiscountCheckOperation;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignDiscountManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.api.MemberApi;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.member.MemberOperation;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.order.sdk.OrderFacadeImpl;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.pay.sdk.PayOperationImpl;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.deal.shoppingcart.sdk.ShoppingCartCore;
import com.sankuai.ng.deal.stock.StockService;
import com.sankuai.ng.deal.stock.StubStockService;
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class DealOperations {

    private static final DealOperations INSTANCE = new DealOperations();

    private static OrderFacade orderFacade;

    private static IShoppingCartOperation goodsOperation;

    private static final IPayOperation payOperation = new PayOperationImpl();

    private static final StockService stockService = new StubStockService();

    private static final CampaignDiscountService campaignService = new CampaignDiscountService();

    private static final DiscountCheckOperation discountOperation = new DiscountCheckOperation();

    /** 支付二维码锁：订单号 -> 取锁时的订单版本 */
    private static final Map<String, Integer> payQrCodeLocks = new ConcurrentHashMap<>();

    public static DealOperations getInstance() {
        return INSTANCE;
    }

    /** 建立各业务操作 */
    public synchronized void init() {
        if (orderFacade == null) {
            orderFacade = new OrderFacadeImpl();
        }
        if (goodsOperation == null) {
            goodsOperation = new ShoppingCartCore();
        }
    }

    public static OrderFacade getOrderFacade() {
        if (orderFacade == null) {
            INSTANCE.init();
        }
        return orderFacade;
    }

    /**
     * 点餐业务的状态：isActive() 为 init() 已建立各业务操作（订单门面）
     */
    public static DealOperations getDealStatus() {
        return INSTANCE;
    }

    public boolean isActive() {
        return orderFacade != null;
    }

    /**
     * 会员计算（结账时的会员规则）是否生效：当前订单挂了会员卡
     */
    public boolean isMemberCalculateEnabled() {
        return getMemberOperation().hasVipCard();
    }

    /** 当前有订单（已载入、有订单号） */
    public boolean isOrderValid() {
        return getOrder() != null && StringUtils2.isNotEmpty(getOrderId());
    }

    /** 当前订单的会员卡 id，没挂卡时为 0 */
    public long getMemberCardId() {
        return getMemberOperation().getVipCardId4();
    }

    /**
     * 点菜用的库存服务：不限库存的 StubStockService（不查、不占库存）
     */
    public static StockService getStockOperations() {
        return stockService;
    }

    /**
     * 是否禁止超卖：本机没有禁止超卖的开关，菜品可否超卖只看各自沽清设置的 allowOversold
     */
    public static boolean isOversoldDisabled() {
        return false;
    }

    /**
     * 订单优惠服务：应用与保存订单的优惠
     */
    public static CampaignDiscountService getCampaignService() {
        return campaignService;
    }

    /**
     * 预判优惠失效
     */
    public static DiscountCheckOperation discount() {
        return discountOperation;
    }

    /**
     * 当前订单的优惠
     */
    public static CampaignDiscountManager getDiscountManager() {
        return CampaignDiscountManager.getInstance();
    }

    /**
     * 当前订单上未提交的操作
     */
    public static OperationRecorder getOperationRecorder() {
        return new OperationRecorder();
    }

    public static IShoppingCartOperation getGoodsOperation() {
        if (goodsOperation == null) {
            INSTANCE.init();
        }
        return goodsOperation;
    }

    public static IPayOperation getPayOperation() {
        return payOperation;
    }

    /**
     * 会员操作，按 MemberOperationImpl 的规则回答：当前订单挂了会员卡（会员卡 id 或第三方会员卡 id）即已登录会员；
     * 把卡登录到订单照它的做法向本地服务绑卡（DealServices.memberService()）；卡与会员的完整信息照它的做法向会员云（MemberApi）查
     * 并存入 DealDataContext（不建卡的会员活动）；强制会员价与撤销会员优惠以错误结束。
     */
    public static MemberOperation getMemberOperation() {
        return new MemberOperation() {
            @Override
            public boolean isMemberLogin() {
                return hasVipCard();
            }

            @Override
            public boolean hasVipCard() {
                Order order = DealDataContext.getInstance().getOrder();
                return order != null && order.getBase() != null
                        && (order.getBase().getVipCardId() > 0 || StringUtils2.isNotEmpty(order.getBase().getThirdVipCardId()));
            }

            @Override
            public Observable<VipLoginResp> loginVip(long vipCardId) {
                return Observable.defer(() -> {
                    Order order = DealDataContext.getInstance().getOrder();
                    if (order == null) {
                        return Observable.error(new Exception("订单数据错误"));
                    }
                    VipLoginReq req = new VipLoginReq();
                    req.orderId = order.getOrderId();
                    req.orderVersion = order.getOrderVersion();
                    req.vipCardId = vipCardId;
                    return DealServices.memberService().bindVip(req)
                            .observeOn(Schedulers.mainThread());
                });
            }

            @Override
            public Observable<Integer> forceApplyMemberPrice() {
                return notBuilt();
            }

            @Override
            public Observable<CompleteCardInfoDTO> fetchCardInfo(long cardId) {
                Map<String, String> param = new HashMap<>();
                param.put("cardId", Long.toString(cardId));
                return ApiClient.getService(MemberApi.class).queryCompleteCardInfo(param)
                        .compose(ApiTransformers.<CompleteCardInfosResp>transform())
                        .map(resp -> {
                            DealDataContext.getInstance().updateCardInfo(resp.card);
                            return resp.card;
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread());
            }

            @Override
            public Observable<CompleteMemberInfoResp> fetchMemberInfo(long memberId) {
                Map<String, String> param = new HashMap<>();
                param.put("memberId", Long.toString(memberId));
                return ApiClient.getService(MemberApi.class).queryCompleteMemberInfo(param)
                        .compose(ApiTransformers.<CompleteMemberInfoResp>transform())
                        .doOnNext(dto -> DealDataContext.getInstance().updateMemberInfo(dto))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread());
            }

            /** 给出的会员券经本地服务撤销（不按优惠方式筛选），逐张答撤销结果与新的订单版本 */
            @Override
            public Observable<VipPayBackResp> payBackDiscounts(List<OrderDiscount> discounts, boolean subAndObAsync) {
                Order order = DealDataContext.getInstance().getOrder();
                if (order == null) {
                    return Observable.error(new Exception("订单数据错误"));
                }
                if (discounts == null || discounts.isEmpty()) {
                    return Observable.error(new Exception("券列表为空"));
                }
                VipPayBackReq req = couponBackReq(order, discounts);
                Observable<VipPayBackResp> payBack = DealServices.memberService().payCancelV2(req);
                return subAndObAsync ? payBack.compose(RxTransformers.<VipPayBackResp>loadingTransformer(false)).observeOn(Schedulers.mainThread()) : payBack;
            }

            @Override
            public boolean hasMemberAssets() {
                Order order = DealDataContext.getInstance().getOrder();
                return order != null && (!memberPays(order).isEmpty() || !coupons(order).isEmpty());
            }

            /** 会员券与未退的会员储值、积分支付一并经本地服务撤销，订单没用会员资产时以错误结束 */
            @Override
            public Observable<VipPayBackResp> revokeMemberAssets(boolean subAndObAsync) {
                Order order = DealDataContext.getInstance().getOrder();
                if (order == null) {
                    return Observable.error(new Exception("订单数据错误"));
                }
                if (!hasMemberAssets()) {
                    return Observable.error(new Exception("没有使用会员资产"));
                }
                VipPayBackReq req = couponBackReq(order, coupons(order));
                req.payList = new ArrayList<>();
                for (OrderPay pay : memberPays(order)) {
                    VipPayBackItem item = new VipPayBackItem();
                    item.payId = pay.getTradeNo();
                    item.reason = "";
                    req.payList.add(item);
                }
                Observable<VipPayBackResp> revoke = DealServices.memberService().payCancelV2(req);
                return subAndObAsync ? revoke.compose(RxTransformers.<VipPayBackResp>loadingTransformer(false)).observeOn(Schedulers.mainThread()) : revoke;
            }

            /** 订单上已付、未退（没有撤销中或已撤销的退款记录）的会员储值与积分支付 */
            private List<OrderPay> memberPays(Order order) {
                Set<String> refundedTradeNos = new HashSet<>();
                for (OrderPay pay : order.getPays()) {
                    if (pay.getType() == OrderPayTypeEnum.REFUND
                            && (pay.getStatus() == OrderPayStatusEnum.CANCEL || pay.getStatus() == OrderPayStatusEnum.REFUNDING)) {
                        refundedTradeNos.add(pay.getTradeNo());
                    }
                }
                List<OrderPay> pays = new ArrayList<>();
                for (OrderPay pay : order.getPays()) {
                    if (pay.getType() == OrderPayTypeEnum.PAY && pay.getStatus() == OrderPayStatusEnum.PAID
                            && !refundedTradeNos.contains(pay.getTradeNo())
                            && (pay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                            || pay.getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId())) {
                        pays.add(pay);
                    }
                }
                return pays;
            }

            /** 撤销给出的券的请求，带订单 id 与版本 */
            private VipPayBackReq couponBackReq(Order order, List<OrderDiscount> discounts) {
                VipPayBackReq req = new VipPayBackReq();
                req.orderId = order.getOrderId();
                req.orderVersion = order.getOrderVersion();
                req.couponList = new ArrayList<>();
                for (OrderDiscount discount : discounts) {
                    CouponBackItem item = new CouponBackItem();
                    item.discountNo = discount.getDisCountNo();
                    item.reason = "";
                    req.couponList.add(item);
                }
                return req;
            }

            /** 订单上的会员券（券方式的优惠） */
            private List<OrderDiscount> coupons(Order order) {
                List<OrderDiscount> coupons = new ArrayList<>();
                for (OrderDiscount discount : order.getDiscounts()) {
                    if (discount.getDiscountMode() == DiscountMode.COUPON) {
                        coupons.add(discount);
                    }
                }
                return coupons;
            }

            @Override
            public Observable<Integer> logout(String orderId, int orderVersion, boolean subAndObAsync) {
                Observable<Integer> logout = DealServices.memberService().logout(orderId, orderVersion);
                return subAndObAsync ? logout.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread()) : logout;
            }

            private <T> Observable<T> notBuilt() {
                return Observable.error(new ApiException().errorMsg("会员服务暂不可用"));
            }
        };
    }

    /** 会员的完整信息 */
    public Observable<CompleteMemberInfoResp> getCompleteMemberInfo(long memberId) {
        return getMemberOperation().fetchMemberInfo(memberId);
    }

    /** 会员卡的完整信息 */
    public Observable<CompleteCardInfoDTO> getCompleteCardInfo(long cardId) {
        return getMemberOperation().fetchCardInfo(cardId);
    }

    /** 存下改过的会员信息 */
    public void updateMemberInfo(CompleteMemberInfoResp memberInfo) {
        DealDataContext.getInstance().updateMemberInfo(memberInfo);
    }

    /**
     * 当前订单可用的营销活动中该 id 的活动；没有时为 null
     */
    public ICampaign getCampaign(long campaignId) {
        return getCampaignService().getCampaign(campaignId);
    }

    /**
     * 规格的售价与会员价（有会员时）；配置里没有该规格时为 null
     */
    public GoodsPrice2<SkuInfo> getSkuPrice(long skuId) {
        return GoodsPriceUtils2.getMemberPrice(skuId, DealDataContext.getInstance().getMemberInfo());
    }

    /**
     * 单卖套餐的售价（无会员价）；配置里没有该套餐时为 null
     */
    public GoodsPrice2<ComboSkuConfig> getComboSkuPrice(long skuId) {
        return getGoodsOperation().getGoodsConverter(skuId);
    }

    public Order getCurrentOrder() {
        return DealDataContext.getInstance().getCurrentOrder();
    }

    public Order getOrder() {
        return DealDataContext.getInstance().getOrder();
    }

    public String getOrderId() {
        return DealDataContext.getInstance().getOrderId();
    }

    /** 当前订单中临时菜的份数 */
    public int getTempGoodsCount() {
        int count = 0;
        for (IGoods goods : DealDataContext.getInstance().getAllGoods().values()) {
            if (goods != null && goods.isTemp()) {
                count += goods.getCount();
            }
        }
        return count;
    }

    /** 当前是快餐单 */
    public boolean isSnack() {
        Order order = getCurrentOrder();
        return order != null && order.isSnack();
    }

    /**
     * 给当前订单的支付二维码加锁：该订单此版本第一次取锁得 true；同一版本再次取锁（其二维码已出过，顾客可能已扫码支付）
     * 以 TRY_PAY_PARALLEL_ERROR 报错，由调用方提示后决定是否继续。订单有了新版本（支付、改单之后）可重新取得。
     */
    public Observable<Boolean> getPayQrCodeLock() {
        return Observable.fromCallable(() -> {
            Order order = getCurrentOrder();
            if (order == null) {
                return true;
            }
            Integer lockedVersion = payQrCodeLocks.put(order.getOrderId(), order.getOrderVersion());
            if (lockedVersion != null && lockedVersion == order.getOrderVersion()) {
                throw new ApiException().errorCode(ExceptionCode.TRY_PAY_PARALLEL_ERROR.getCode())
                        .errorMsg(ExceptionCode.TRY_PAY_PARALLEL_ERROR.getMsg());
            }
            return true;
        });
    }
}
