/*
 * Logs a member card in on the current order and emits the order version that results. setCard
 * must run first, because every later step reads the card. createObservable first checks the card
 * status and ends with no value if the card is not usable. It then decides through isFastFoodOrder
 * whether the order is a fast-food order. Fast-food orders are handed to BindMemberCommand. All
 * other orders are fetched with the member's card benefits applied, saved with the card id, and a
 * MemberPayEvent is posted on the bus.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ThriftObservableTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.api.OrderApi;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 登录会员Command
 * 整合执行步骤：
 * 1.检查会员卡状态
 * 2.绑定会员 (1)如果是快餐订单，只需绑定会员身份；(2)如果非快餐订单，需要重算会员价
 * 3.如果会员有价格权益，自动应用会员价
 */
public final class LoginCommand extends PayCommand<Integer> {
    private static final String LOG_TAG = "LoginCommand";

    /**
     * Null until setCard runs. createObservable, bindCardAndSave and fetchMemberOrder all read its
     * card info id or status, so calling them earlier throws.
     */
    private SimpleCardDTO card;
    /**
     * Built by setCard from the same card id and only used on the fast-food path, where its
     * observable becomes this command's whole result.
     */
    private BindMemberCommand cardSession;

    /**
     * Returns this so the caller can chain it before running the command. Calling it again
     * replaces both the card and the bind command.
     */
    public LoginCommand setCard(SimpleCardDTO card) {
        this.card = card;
        this.cardSession = new BindMemberCommand(card.getCardInfo().getId());
        return this;
    }

    /**
     * 执行Observable
     * 最终输出order的version（登录会员后，订单version已变更）
     */
    @Override
    protected Observable<Integer> createObservable() {
        // The status is checked before any network or order work, so an unusable card never
        // touches the order.
        int status = card.getCardInfo().getStatus();
        if (!MemberCheckUtils.isCardStatusAvailable(status)) {
            // 校验会员卡是否有效
            String msg = "会员卡不可用";
            MonitorHelper.report(msg + " status:" + status);
            Logger2.e(LOG_TAG, msg, "status:" + status);
            // An empty observable completes without a version and without an error. Subscribers
            // see neither a new version nor a failure; the only trace is the report and the log
            // line.
            return Observable.empty();
        } else {
            // isFastFoodOrder emits at most one Boolean. That value picks between plain binding
            // and binding plus member pricing.
            return isFastFoodOrder().flatMap(new Function<Boolean, ObservableSource<? extends Integer>>() {
                @Override
                public ObservableSource<? extends Integer> apply(@NonNull Boolean isFastFood) throws Exception {
                    if (isFastFood) {
                        // On this path nothing here saves the order or posts a MemberPayEvent.
                        // Whatever BindMemberCommand emits is passed through as the version.
                        return cardSession.createObservable();
                    } else {
                        // The chain runs in this order: fetch the card detail, optionally reprice
                        // the order, set the card id, save, then post the event. If
                        // fetchMemberOrder ends empty, nothing is saved and no event is posted.
                        return fetchMemberOrder()
                                .flatMap(new Function<Order, ObservableSource<? extends Integer>>() {
                                    @Override
                                    public ObservableSource<? extends Integer> apply(@NonNull Order order) throws Exception {
                                        return bindCardAndSave(order)
                                                .doOnNext(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        // The order id is read again from the current order
                                                        // after the save, not taken from the order that was
                                                        // passed in.
                                                        String orderId = DealOperations.getOrderFacade().getCachedOrder().getOrderId();
                                                        RxBus.getInstance().post(new MemberPayEvent(orderId, true, false, card));
                                                    }
                                                });
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public String getDescription() {
        return "登录";
    }

    /**
     * 会员绑定会员卡，并保存订单
     */
    private Observable<Integer> bindCardAndSave(Order order) {
        // The card id is written and the order is pushed into DealDataContext before the save. The
        // save calls take no order argument, so the card has to be in the shared order state
        // first.
        order.getBase().setVipCardId(card.getCardInfo().getId());
        DealDataContext.getInstance().updateOrder(order);
        // Both branches turn the saved Order into its order version and switch to the main thread.
        // Only the save call differs: server order or local order.
        if (DealOperations.getOrderFacade().isServerOrder()) {
            return DealOperations.getOrderFacade()
                    .saveServerOrder()
                    .map(new Function<Order, Integer>() {
                         @Override
                         public Integer apply(@NonNull Order order) throws Exception {
                             return order.getOrderVersion();
                         }
                     })
                    .observeOn(Schedulers.mainThread());
        } else {
            return DealOperations.getOrderFacade()
                    .saveOrder()
                    .map(new Function<Order, Integer>() {
                            @Override
                            public Integer apply(@NonNull Order order) throws Exception {
                                return order.getOrderVersion();
                            }
                        })
                    .observeOn(Schedulers.mainThread());
        }
    }

    /**
     * 检查是否是快餐订单，决定绑定会员是如何处理价格的算法
     */
    private Observable<Boolean> isFastFoodOrder() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        // Only server orders ask the backend for the business type. For any other order the method
        // falls through and emits true.
        if (DealOperations.getOrderFacade().isServerOrder()) {
            return ApiClient.create(OrderApi.class)
                    .queryOrder(order.getOrderId(), true)
                    .compose(ThriftObservableTransformers.<OrderTO>observableTransformer())
                    .map(new Function<OrderTO, Boolean>() {
                        @Override
                        public Boolean apply(@NonNull OrderTO orderTO) throws Exception {
                            // Emits true only when the fetched order's business type equals the
                            // FAST_FOOD type. Every other type leads to the repricing path.
                            return orderTO.getOrder().getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD.getType();
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                        @Override
                        public ObservableSource<? extends Boolean> apply(@NonNull Throwable throwable) throws Exception {
                            // 当前订单id为空，说明当前还没有下单，允许继续登录会员
                            if (throwable instanceof ApiException
                                    && ((ApiException) throwable).getErrorCode() == ExceptionCode.ORDER_ID_IS_NULL.getCode()) {
                                return Observable.just(false);
                            }
                            return Observable.error(throwable);
                        }
                    });
        }

        // For orders that are not server orders this emits true, so they always take the plain
        // bind path.
        return Observable.just(true);
    }

    /**
     * 拉取会员卡信息，按会员价权益处理当前订单
     */
    private Observable<Order> fetchMemberOrder() {
        // Emits the current order, repriced when the card has a member-price benefit. If the card
        // detail is null it emits nothing at all.
        return ServiceLocator.getService(IMemberManagerComponent.class)
                .queryCompleteCardInfo(card.getCardInfo().getId())
                .filter(new Predicate<CompleteCardInfoDTO>() {
                    @Override
                    public boolean test(@NonNull CompleteCardInfoDTO completeCardInfoResp) throws Exception {
                        Logger2.info(LOG_TAG, "completeCardInfoResp == null");
                        // The log line runs for every response, whether or not it is null. A null
                        // response is dropped here, so the map below never sees it.
                        return completeCardInfoResp != null;
                    }
                })
                .map(new Function<CompleteCardInfoDTO, Order>() {
                    @Override
                    public Order apply(@NonNull CompleteCardInfoDTO completeCardInfoResp) throws Exception {
                        boolean hasVipPrice = MemberCheckUtils.isVipPriceCard(completeCardInfoResp);
                        Order order = DealOperations.getOrderFacade().getCachedOrder();
                        if (hasVipPrice) {
                            Logger2.info(LOG_TAG, "有会员价权益，自动应用会员价");
                            // Member prices are tagged on the OrderTO form, which is the form
                            // DiscountCalculator takes. The result is then converted back, so the
                            // returned Order is a new object and not the one held in
                            // DealOperations.
                            OrderTO orderTO = OrderConverter.getInstance().to(order);
                            DiscountCalculator.getInstance().tagOrderMemberPrice(orderTO.getOrder());
                            order = OrderConverter.getInstance().from(orderTO);
                        } else {
                            Logger2.info(LOG_TAG, "无会员价权益，不做处理");
                        }
                        return order;
                    }
                });
    }
}
