/*
 * 点餐/结账业务的统一入口（单例）：界面与流程从这里取当前订单。当前订单保存在 DealDataContext 中。
 * 各业务操作的访问方法随其实现一同加入：订单门面（OrderFacadeImpl）、点菜操作（ShoppingCartCore）与会员操作（MemberOperationImpl）由 init() 建立
 * （配置首次同步后），在此之前取用时按需建立。预判优惠失效（discount()）、当前订单的优惠（getDiscountManager()）、
 * 按 id 取当前订单的活动、规格与单卖套餐的价格也从这里取。
 */
package com.sankuai.ng.deal.sdk;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.DiscountCheckOperation;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignDiscountManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.stock.StockManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.member.MemberOperation;
import com.sankuai.ng.deal.member.MemberOperationImpl;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.order.sdk.OrderFacadeImpl;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.pay.sdk.PayOperationImpl;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.deal.shoppingcart.sdk.ShoppingCartCore;
import com.sankuai.ng.deal.stock.StockService;
import com.sankuai.ng.deal.stock.StubStockService;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class DealOperations {

    /**
     * Eager singleton created when the class loads. Every accessor reaches the same instance, and
     * getDealStatus returns it as well.
     */
    private static final DealOperations INSTANCE = new DealOperations();

    /**
     * Written only inside the synchronized init. The static getters read it without the lock and
     * call init when they see null, so an early caller builds it instead of getting null.
     */
    private static OrderFacade orderFacade;

    private static IShoppingCartOperation goodsOperation;

    /**
     * Volatile, and init assigns it only after operation.init() has run, so a reader never sees a
     * member operation that has not been initialised.
     */
    private static volatile MemberOperation memberOperation;

    /**
     * Built once at class load, unlike the three operations above, so getPayOperation never
     * triggers init.
     */
    private static final IPayOperation payOperation = new PayOperationImpl();

    private static final StockService stockService = new StubStockService() {
        // 单品库存取本机销售计划换算的库存（菜品与规格 id 查同一份）
        @Override
        public GoodsStockInfo getStockItem(long stockId) {
            return StockManager.getInstance().getStockInfo(stockId);
        }
    };

    private static final CampaignDiscountService campaignService = new CampaignDiscountService();

    private static final DiscountCheckOperation discountOperation = new DiscountCheckOperation();

    /** 支付二维码锁：订单号 -> 取锁时的订单版本 */
    private static final Map<String, Integer> payQrCodeLocks = new ConcurrentHashMap<>();

    public static DealOperations getInstance() {
        return INSTANCE;
    }

    /** 建立各业务操作 */
    public synchronized void init() {
        // Each member is built only while it is still null. Repeated calls are therefore harmless,
        // and a later call fills in only what is missing.
        if (orderFacade == null) {
            orderFacade = new OrderFacadeImpl();
        }
        if (goodsOperation == null) {
            goodsOperation = new ShoppingCartCore();
        }
        if (memberOperation == null) {
            // Built and initialised in a local variable first. Publishing it to the volatile field
            // as the last step keeps other threads from using it while it is half set up.
            MemberOperation operation = new MemberOperationImpl();
            operation.init();
            memberOperation = operation;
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

    /**
     * Checks only the order facade; the goods and member operations are not looked at.
     */
    public boolean isActive() {
        return orderFacade != null;
    }

    /**
     * 会员计算（结账时的会员规则）是否生效：当前订单挂了会员卡
     */
    public boolean isMemberCalculateEnabled() {
        // Goes through getMemberOperation, so the first call may run init.
        return getMemberOperation().hasVipCard();
    }

    /** 当前有订单（已载入、有订单号） */
    public boolean isOrderValid() {
        // Both checks read DealDataContext. A loaded order whose id is empty still counts as
        // invalid.
        return getOrder() != null && StringUtils2.isNotEmpty(getOrderId());
    }

    /** 当前订单的会员卡 id，没挂卡时为 0 */
    public long getMemberCardId() {
        return getMemberOperation().getVipCardId();
    }

    /**
     * 点菜用的库存服务：单品库存查本机销售计划，其余同不限库存的 StubStockService（不占库存）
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
        // Returns a fresh recorder on each call. The recorder keeps no state of its own and reads
        // the order every time it is asked.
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
     * 会员操作（MemberOperationImpl），由 init() 建立并订阅活动应用事件
     */
    public static MemberOperation getMemberOperation() {
        if (memberOperation == null) {
            INSTANCE.init();
        }
        return memberOperation;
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
        // Member prices depend on the member info that DealDataContext holds at call time. The
        // same sku can therefore be priced differently before and after a member is attached.
        return GoodsPriceUtils2.getMemberPrice(skuId, DealDataContext.getInstance().getMemberInfo());
    }

    /**
     * 单卖套餐的售价（无会员价）；配置里没有该套餐时为 null
     */
    public GoodsPrice2<ComboSkuConfig> getComboSkuPrice(long skuId) {
        // Goes through getGoodsOperation, so an early call runs init. ShoppingCartCore builds this
        // price from the combo config alone.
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
        // Sums portions, not entries: two temporary dishes with counts 2 and 3 give 5. Null
        // entries in the goods map are skipped.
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
        // When there is no current order, the result is false.
        return order != null && order.isSnack();
    }

    /**
     * 给当前订单的支付二维码加锁：该订单此版本第一次取锁得 true；同一版本再次取锁（其二维码已出过，顾客可能已扫码支付）
     * 以 TRY_PAY_PARALLEL_ERROR 报错，由调用方提示后决定是否继续。订单有了新版本（支付、改单之后）可重新取得。
     */
    public Observable<Boolean> getPayQrCodeLock() {
        // fromCallable defers the work until subscription. The thrown ApiException reaches the
        // subscriber as onError rather than escaping from this method.
        return Observable.fromCallable(() -> {
            Order order = getCurrentOrder();
            // With no current order there is nothing to lock, so the lock is granted without
            // recording anything.
            if (order == null) {
                return true;
            }
            // put stores the current version before the check, so the map always holds the latest
            // version seen. Example: the first call for version 5 finds nothing and returns true.
            // A second call for version 5 gets 5 back and fails. After the order moves to version
            // 6, the next call gets 5 back, which differs, so it succeeds.
            Integer lockedVersion = payQrCodeLocks.put(order.getOrderId(), order.getOrderVersion());
            if (lockedVersion != null && lockedVersion == order.getOrderVersion()) {
                throw new ApiException().errorCode(ExceptionCode.TRY_PAY_PARALLEL_ERROR.getCode())
                        .errorMsg(ExceptionCode.TRY_PAY_PARALLEL_ERROR.getMsg());
            }
            return true;
        });
    }
}
