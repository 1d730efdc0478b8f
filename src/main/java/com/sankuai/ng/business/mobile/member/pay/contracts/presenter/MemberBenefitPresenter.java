/*
 * Loads a member card and computes its benefits for the current order, then pushes the result to
 * the view. A fixed chain of processors (member price, campaign, discount, points, coupon,
 * balance) runs over one shared MemberBenefitContentVO. Card info and the working order live in
 * the MemberBenefitCacheCenter singleton, which every action reads and several replace; the
 * presenter itself holds only the shown card, the content object and the lazily built chain. Each
 * user action (toggling member price or discount, applying points, switching card, logging out,
 * verifying) builds an Rx pipeline that updates the cached order, reruns the chain and calls
 * showContent. Every subscription's Disposable is handed to addDisposable, and most pipelines show
 * a loading dialog first and hide it in doAfterTerminate.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.Button;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.common.pay.event.CardInfoChangedEvent;
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.RechargeRuleResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.business.mobile.member.pay.command.BindMemberCommand;
import com.sankuai.ng.business.mobile.member.pay.command.LogoutCommand;
import com.sankuai.ng.business.mobile.member.pay.command.MemberDiscountCommand;
import com.sankuai.ng.business.mobile.member.pay.command.MemberPriceCommand;
import com.sankuai.ng.business.mobile.member.pay.command.VipPayCommand;
import com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService;
import com.sankuai.ng.business.mobile.member.pay.constants.PayConstants;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberPayContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.BaseProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberBalanceProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberCampaignProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberCouponProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberDiscountProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberPointsProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.MemberPriceProcessor;
import com.sankuai.ng.business.mobile.member.pay.contracts.processor.Processor;
import com.sankuai.ng.business.mobile.member.pay.exceptions.MemberVipPayCancelException;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeServiceImpl;
import com.sankuai.ng.business.mobile.member.pay.utils.CouponConverter;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResultWithSharedRelation;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;
import com.sankuai.sjst.rms.order.calculator.util.point.SimpleAsset;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the pay contract for a MemberPayView. Most actions read card info and the order from
 * MemberBenefitCacheCenter, and fetchCardContent fills that after showCard, so a card should be
 * shown before benefit actions run.
 */
public class MemberBenefitPresenter extends BasePresenter<MemberPayContract.MemberPayView> implements MemberPayContract.MemberPayPresenter {

    /**
     * Log tag for this class; the point-record messages in applyPoints and cancelPoints log under
     * MemberPointsProcessor instead.
     */
    private static final String TAG = "MemberBenefitPresenter";

    /**
     * Card last shown or switched to. reloadCard falls back to it, and both recharge methods read
     * its card type and grade IDs from it. showCard sets it, and so does a successful switchCard;
     * nothing here clears it.
     */
    private SimpleCardDTO cardDTO;
    /**
     * Shared benefit state that the processor chain fills. getContentVO creates it lazily, and it
     * is replaced with a new instance whenever card content is refetched or a verification is
     * cancelled, so check flags set on it last only until then.
     */
    private MemberBenefitContentVO contentVO;
    /**
     * Head of the processor chain, built once on first use and reused for every later run.
     */
    private BaseProcessor<MemberBenefitContentVO> processorChain;

    @Override
    public void showCard(SimpleCardDTO card) {
        Logger2.info(TAG, "MemberBenefitPresenter#init");
        this.cardDTO = card;
        MemberBenefitCacheCenter.ins().init();
        refreshCardInfo(card);
    }

    @Override
    public void loadCard(long cardId) {
        showLoadingDialog();
        // The map uses a raw Function, so the cast to CompleteCardInfoDTO relies on
        // queryCompleteCardInfo emitting that type.
        ServiceLocator.getService(IMemberManagerComponent.class).queryCompleteCardInfo(cardId).map(new Function() {
            @Override
            public Object apply(@NonNull Object o) throws Exception {
                return toSimpleCard((CompleteCardInfoDTO) o);
            }

            public SimpleCardDTO toSimpleCard(@NonNull CompleteCardInfoDTO dto) throws Exception {
                return CouponConverter.toSimpleCardDTO(dto);
            }
        }).subscribe(new MemberObserver<SimpleCardDTO>() {
            @Override
            public void onSubscribe(@NonNull Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(SimpleCardDTO dto) {
                showCard(dto);
            }

            @Override
            public void showErrorToast(ApiException e1) {
                super.showErrorToast(e1);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void reloadCard() {
        if (cardDTO == null && MemberBenefitCacheCenter.ins().getCompleteCardInfo() != null) {
            cardDTO = CouponConverter.toSimpleCardDTO(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
        }
        if (cardDTO == null) {
            ToastUtils.show("无会员卡信息");
        } else {
            showCard(cardDTO);
        }
    }

    /**
     * The setNext calls link the processors in construction order, and getHead returns the front
     * of the chain, which is the member price processor. The chain object is shared, so only the
     * useStub flag written below differs between runs. Paths that start from fresh content pass
     * false; recalculations after a user change pass true.
     */
    private Processor<MemberBenefitContentVO> getProcessorChain(boolean useStub) {
        if (processorChain == null) {
            processorChain = new MemberPriceProcessor()
                    .setNext(new MemberCampaignProcessor()).setNext(new MemberDiscountProcessor())
                    .setNext(new MemberPointsProcessor()).setNext(new MemberCouponProcessor())
                    .setNext(new MemberBalanceProcessor())
                    .getHead();
        }
        // This is written on every call, even when the chain already exists, because contentVO may
        // have been replaced since the last run and the new instance must carry the caller's
        // choice.
        getContentVO().setUseStubCheckStatus(useStub);
        return processorChain;
    }

    /**
     * 同时拉取会员信息与会员卡权益信息，并刷新界面
     */
    private void refreshCardInfo(SimpleCardDTO dto) {
        showLoadingDialog();
        // merge subscribes to both sources and forwards each item as it arrives. The two items
        // have different types, so handleResult dispatches on instanceof. The dialog is hidden
        // once, after both sources complete or either one fails.
        Observable.merge(fetchMemberInfo(dto.getCardInfo().getMemberId()),
                fetchCardContent(dto))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.mainThread()).subscribe(new MemberObserver<Object>() {
            @Override
            public void onSubscribe(Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(Object o) {
                // Member info updates only the card count, and card content updates the benefit
                // panel. Items of any other type are ignored.
                if (o instanceof CompleteMemberInfoResp) {
                    Logger2.info(TAG, "fetchInfo#CompleteMemberInfoResp:" + o.toString());
                    getView().showCardCount(((CompleteMemberInfoResp) o).getCardCount());
                } else if (o instanceof MemberBenefitContentVO) {
                    Logger2.info(TAG, "fetchInfo#MemberBenefitContentVO:" + o.toString());
                    getView().showContent((MemberBenefitContentVO) o);
                }
            }

            @Override
            public void showErrorToast(ApiException e1) {
                super.showErrorToast(e1);
                getView().resetView();
            }
        });
    }

    /**
     * Queries member-level info. Here it is used only for the card count shown by refreshCardInfo.
     */
    private Observable<CompleteMemberInfoResp> fetchMemberInfo(long memberId) {
        Logger2.info(TAG, "MemberBenefitPresenter#getMemberInfo");
        return ServiceLocator.getService(IMemberManagerComponent.class).queryMemberInfo(memberId);
    }

    @Override
    public void logout() {
        showLoadingDialog();
        new LogoutCommand().execute().doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(RxSchedulers.mainThread()).subscribe(new MemberObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(Integer integer) {
                showToast2("登出成功");
                getView().resetView();
            }

            @Override
            public void showErrorToast(ApiException e1) {
                if (e1.getCause() instanceof MemberLogoutException) {
                    getView().resetView();
                } else {
                    super.showErrorToast(e1);
                }
            }
        });
    }

    @Override
    public void switchCard(SimpleCardDTO cardDTO) {
        if (cardDTO == null) {
            Logger2.error(TAG, "切换会员卡：cardDTO == null");
            return;
        }
        // Compares against the cached complete card info rather than the cardDTO field, and
        // returns with a toast when the IDs match.
        if (cardDTO.getCardInfo().getId() == MemberBenefitCacheCenter.ins().getCompleteCardInfo().getCardInfo().getId()) {
            Logger2.error(TAG, "切换会员卡：相同的会员卡，无需切换");
            showToast2("相同会员卡，无需切换");
            return;
        }
        showLoadingDialog();
        Logger2.info(TAG, "切换会员卡：开始切换");
        new LogoutCommand().execute().
                flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The Integer emitted by logout is passed on but not used; only the
                        // arrival of the logout result triggers the bind.
                        return bindCard((Integer) o);
                    }

                    public ObservableSource<Integer> bindCard(Integer integer) throws Exception {

                        return new BindMemberCommand(cardDTO.getCardInfo().getId()).execute();
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // Likewise, the bind result only triggers the content fetch, which rebuilds
                // contentVO from scratch.
                return loadCardContent((Integer) o);
            }

            public ObservableSource<MemberBenefitContentVO> loadCardContent(Integer integer) throws Exception {
                return fetchCardContent(cardDTO);
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(RxSchedulers.mainThread()).subscribe(new MemberObserver<MemberBenefitContentVO>() {
            @Override
            public void onSubscribe(Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(MemberBenefitContentVO vo) {
                getView().showContent(vo);
                // The parameter shadows the field, so the outer-class reference is needed to store
                // the new card. It is stored only after content was shown.
                MemberBenefitPresenter.this.cardDTO = cardDTO;
                Logger2.info(TAG, "切换会员卡：开始切换");
            }

            @Override
            public void showErrorToast(ApiException e1) {
                // Same rule as logout: a MemberLogoutException cause resets the view without the
                // default toast.
                if (e1.getCause() instanceof MemberLogoutException) {
                    getView().resetView();
                } else {
                    super.showErrorToast(e1);
                }
            }
        });
    }

    @Override
    public void checkMemberPrice(final boolean flag) {
        showLoadingDialog();
        new MemberPriceCommand(MemberBenefitCacheCenter.ins().getCompleteCardInfo(),
                MemberBenefitCacheCenter.ins().getOrder(), flag).execute().
                filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return isResultPresent((MemberResult<Order>) o);
                    }

                    public boolean isResultPresent(MemberResult<Order> memberResult) throws Exception {
                        return memberResult != null;
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return toContentFlow((MemberResult<Order>) o);
            }

            public ObservableSource<MemberBenefitContentVO> toContentFlow(MemberResult<Order> memberResult) throws Exception {
                getContentVO().getMemberPrice().setChecked(flag);
                return applyOrderResult(memberResult);
            }
        }).
                doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(RxSchedulers.mainThread()).
                subscribe(new MemberObserver<MemberBenefitContentVO>() {
                    @Override
                    public void handleResult(MemberBenefitContentVO vo) {
                        getView().showContent(vo);
                    }

                    @Override
                    public void onSubscribe(Disposable b1) {
                        addDisposable(b1);
                    }
                });
    }

    @Override
    public void checkMemberDiscount(final boolean flag) {
        showLoadingDialog();
        new MemberDiscountCommand(MemberBenefitCacheCenter.ins().getCompleteCardInfo(),
                MemberBenefitCacheCenter.ins().getOrder(), flag).execute().
                filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return isResultPresent((MemberResult<Order>) o);
                    }

                    public boolean isResultPresent(MemberResult<Order> memberResult) throws Exception {
                        return memberResult != null;
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return toContentFlow((MemberResult<Order>) o);
            }

            public ObservableSource<MemberBenefitContentVO> toContentFlow(MemberResult<Order> memberResult) throws Exception {
                getContentVO().getMemberDiscount().setChecked(flag);
                return applyOrderResult(memberResult);
            }
        }).
                doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(RxSchedulers.mainThread()).
                subscribe(new MemberObserver<MemberBenefitContentVO>() {
                    @Override
                    public void handleResult(MemberBenefitContentVO vo) {
                        getView().showContent(vo);
                    }

                    @Override
                    public void onSubscribe(Disposable b1) {
                        addDisposable(b1);
                    }
                });
    }

    @Override
    public void switchMemberPoints(boolean selected) {
        if (selected) {
            applyPoints(getContentVO().getMemberPoints().getAvailablePoint(), false);
        } else {
            cancelPoints();
        }
    }

    @Override
    public CompleteCardInfoDTO getCompleteCardInfo() {
        return MemberBenefitCacheCenter.ins().getCompleteCardInfo();
    }

    @Override
    public long getCardId() {
        CompleteCardInfoDTO dto = getCompleteCardInfo();
        return dto != null && dto.getCardInfo() != null ? dto.getCardInfo().getId() : -1L;
    }

    @Override
    public long getMemberId() {
        CompleteCardInfoDTO dto = getCompleteCardInfo();
        return dto != null && dto.getCardInfo() != null ? dto.getCardInfo().getMemberId() : -1L;
    }

    @Override
    public Order getOrder() {
        return MemberBenefitCacheCenter.ins().getOrder();
    }

    /**
     * @param points      使用的积分数
     * @param balanceOnly 为 true 时只重新计算余额
     */
    @Override
    public void applyPoints(final long points, final boolean balanceOnly) {
        // A negative count is only logged: nothing is recomputed and the view is left unchanged.
        if (points < 0) {
            Logger2.info(TAG, "积分数量<0");
        } else {
            // Steps: match the requested points against the cached order with the card's point
            // rule, translate the match into the points section of contentVO, add a temporary
            // point record to the order if it has none, then rerun either the balance processor
            // alone or the whole chain.
            Observable.just(points).
                    map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return calcPointResult((Long) o);
                        }

                        public PointResultWithSharedRelation calcPointResult(Long pointsValue) throws Exception {
                            // The rule is rebuilt from the cached card info on every call, so it
                            // reflects the card as of the latest fetch.
                            PointRule rule = MemberCalculateUtils.buildPointRule(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                            return MemberCalculateUtils.matchMemberPoint(MemberBenefitCacheCenter.ins().getOrder(), rule, pointsValue);
                        }
                    })
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return toPointContent((PointResultWithSharedRelation) o);
                        }

                        public MemberBenefitContentVO toPointContent(PointResultWithSharedRelation relation) throws Exception {
                            // vo and getContentVO() are the same object, so every setter below,
                            // whichever reference it uses, changes the one shared points section.
                            MemberBenefitContentVO vo = getContentVO();
                            // The section starts enabled, with the switch on only when some points
                            // are usable. The branches below may turn both off.
                            vo.getMemberPoints().setEnable(true);
                            getContentVO().getMemberPoints().setSwitchOn(relation.getPointResult().getAvailablePointNum() != 0);
                            //积分不满足最低使用数量
                            if (relation.getPointResult().getAsAmount() == 0) {
                                vo.getMemberPoints().setPointDesc("积分不满足最低使用数量");
                                vo.getMemberPoints().setUsedPoint(0);
                                getContentVO().getMemberPoints().setSwitchOn(false);
                            } else {//积分满足最低使用数量，但存在互斥活动
                                // Points that reach the minimum but cannot be shared with the
                                // listed discounts are disabled and switched off, and a reason
                                // joins the conflicting names with 、. Example: conflicts A and B
                                // give 不能与A、B同享. When isShare is false but no names are given,
                                // nothing is disabled.
                                if (!relation.isShare() && !CollectionUtils.isEmpty(relation.getConflictName())) {
                                    String conflictName = Stream.of(relation.getConflictName()).collect(Collectors.joining("、"));
                                    vo.getMemberPoints().setDisableReason("不能与" + conflictName + "同享");
                                    vo.getMemberPoints().setSwitchOn(false);
                                    getContentVO().getMemberPoints().setSwitchOn(false);
                                    vo.getMemberPoints().setEnable(false);
                                }
                            }
                            //积分满足使用数量
                            if (relation.getPointResult().getAsAmount() != 0) {
                                // Used points and the description are filled whenever the amount
                                // is non-zero, even after the conflict branch disabled the
                                // section. The amount is in cents and goes through
                                // MoneyUtils.centToYuan for display, so 200 points worth 150 cents
                                // show 200 together with the converted 150.
                                vo.getMemberPoints().setUsedPoint(relation.getPointResult().getAvailablePointNum());
                                vo.getMemberPoints().setPointDesc(String.format("使用%1$d积分，抵扣%2$s元", relation.getPointResult().getAvailablePointNum(),
                                        MoneyUtils.centToYuan(relation.getPointResult().getAsAmount())));
                            }
                            //积分可用或开关打开，且订单中尚无积分记录时，生成临时积分流水
                            if ((vo.getMemberPoints().isEnable() || getContentVO().getMemberPoints().isSwitchOn()) &&
                                    CollectionUtils.isEmpty(MemberCalculateUtils.getTempPayNos(MemberBenefitCacheCenter.ins().getOrder()))) {
                                // The temporary record is added only while the order has no point
                                // payment yet, which keeps repeated calls from stacking records.
                                PointRule rule = MemberCalculateUtils.buildPointRule(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                                MemberPointApplyResult result = MemberCalculateUtils.applyMemberPoint2(MemberBenefitCacheCenter.ins().getOrder(), rule);
                                if (result.isSuccess()) {
                                    Logger2.info("MemberPointsProcessor", "牛，生成临时积分流水成功");
                                } else {
                                    Logger2.error("MemberPointsProcessor", "生成临时会员积分流水失败");
                                    // Throwing ends the pipeline before any processor runs, so
                                    // handleResult is not called and the view keeps its earlier
                                    // content.
                                    throw new Error("生成临时会员积分流水失败");
                                }
                                // The result's order, converted back through OrderConverter,
                                // replaces the cached order so the processors below see the new
                                // point record.
                                MemberBenefitCacheCenter.ins().setOrder(OrderConverter.getInstance().from(new OrderTO().setOrder(result.getOrder())));
                            }
                            return vo;
                        }
                    }).flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            return processPointContent((MemberBenefitContentVO) o);
                        }

                        public ObservableSource<MemberBenefitContentVO> processPointContent(MemberBenefitContentVO vo) throws Exception {
                            // balanceOnly skips every other processor and recomputes only the
                            // balance section. Otherwise the full chain runs with useStub true.
                            if (balanceOnly) {
                                return new MemberBalanceProcessor().process(vo);
                            } else {
                                return getProcessorChain(true).process(vo);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new MemberObserver<MemberBenefitContentVO>() {
                        @Override
                        public void onSubscribe(Disposable b1) {
                            addDisposable(b1);
                        }

                        @Override
                        public void handleResult(MemberBenefitContentVO vo) {
                            getView().showContent(vo);
                        }
                    });
        }
    }

    @Override
    public boolean needRecharge() {
        CompleteCardInfoDTO completeCardInfo = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        final long needPay = getContentVO().getMemberBalance().getNeedPay();
        final long currentBalance = completeCardInfo.getAssets().getBalance();
        MemberBenefitContentVO.MemberBalance memberBalance = getContentVO().getMemberBalance();
        Logger2.info(TAG, "needPay:" + needPay + " currentBalance:" + currentBalance + "memberBalance enable:" + memberBalance.isEnable()
                + " showRecharge:" + memberBalance.isShowGotoRecharge());
        return needPay > currentBalance && memberBalance.isEnable() && memberBalance.isShowGotoRecharge();
    }

    /**
     * 会员卡的充值规则是否限制在本门店充值
     */
    @Override
    public boolean isRechargeLimited() {
        // Missing card info, rule or recharge rule counts as not limited. Otherwise only a
        // limitPoi of 1 means recharge is limited.
        boolean result = true;
        CompleteCardInfoDTO completeCardInfo = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        if (completeCardInfo != null && completeCardInfo.getRule() != null && completeCardInfo.getRule().getRechargeRule() != null) {
            if (completeCardInfo.getRule().getRechargeRule().getLimitPoi().byteValue() != 1) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public long getTotalBalance() {
        return getContentVO().getMemberBalance().getTotalBalance();
    }

    @Override
    public boolean hasUsedBenefit() {
        //使用了积分、余额或优惠券
        return getContentVO().getMemberPoints().isUse() || getContentVO().getMemberBalance().getCurrentUsedAmount() > 0 || !CollectionUtils.isEmpty(MemberBenefitCacheCenter.ins().getSelectCoupons());
    }

    /**
     * 校验会员卡状态、余额使用金额以及会员权益是否可用
     */
    @Override
    public boolean isCardValid() {
        // Checks run in order and stop at the first failure: missing card info, an unavailable
        // card status, balance use above today's maximum, negative balance use, then the
        // asset-discount rule. Example: using 12000 against a daily maximum of 10000 fails at the
        // third check. The status failure only logs, and checkAssetDiscount shows its own
        // messages.
        boolean result = false;
        CompleteCardInfoDTO completeCardInfo = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        if (completeCardInfo == null || completeCardInfo.getCardInfo() == null) {
            Logger2.error(TAG, "卡状态错误：状态->cardInfoDTO == null || cardInfoDTO.getCardInfo() == null");
            showToast2("会员卡状态错误，请关闭当前页面后重试");
        } else if (!MemberCheckUtils.isCardStatusAvailable(completeCardInfo.getCardInfo().getStatus())) {//会员卡状态是否有效
            Logger2.error(TAG, "卡状态错误：状态->" + completeCardInfo.getCardInfo().getStatus());
        } else if (getContentVO().getMemberBalance().getCurrentUsedAmount() > getContentVO().getMemberBalance().getTodayMaxBalance()) {
            showToast2("支付金额已足够，不需要使用余额");
            Logger2.error(TAG, "余额超限");
        } else if (getContentVO().getMemberBalance().getCurrentUsedAmount() < 0) {
            showToast2("输入金额不合法，请修改");
            Logger2.error(TAG, "余额为负数");
        } else if (!checkAssetDiscount()) {
            Logger2.info(TAG, "不可使用会员权益");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 按资产优惠类型校验本单能否使用会员权益
     */
    private boolean checkAssetDiscount() {
        Order order = MemberBenefitCacheCenter.ins().getOrder();
        ICkCommonMobileService service = ServiceLocator.getService(ICkCommonMobileService.class);
        // The rule is enforced only when the checkout service exists and the deal config enables
        // asset-discount checking; otherwise every order passes. Types other than 1 and 2 also
        // pass.
        if (service != null && DealOperations.getInstance().isMemberCalculateEnabled()) {
            Logger2.error(TAG, "assetDiscountType = " + service.getCount());
            switch (service.getCount()) {
                case 1:{//必须使用整单资产支付才能使用会员权益
                    CompleteCardInfoDTO completeCardInfo = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
                    //没有使用会员权益或者不是必须全部使用会员资产支付才能使用会员权益。就不用进行下面的校验
                    if( !MemberCheckUtils.hasAnyMemberDiscount(order) ) {
                        Logger2.info(TAG, "没有使用会员权益或者不是必须全部使用会员资产支付才能使用会员权益。就不用进行下面的校验");
                        return true;
                    }
                    if ( MemberCheckUtils.hasNonMemberPayment(order)) {
                        // subscribe() is what makes the message Observable run; its result is
                        // ignored and false is returned right away.
                        ServiceLocator.getService(IViewService.class).showDialog(
                                "会员权益不可用提示", "整单使用余额和积分消费时，才可使用会员权益，因订单已使用其他支付方式，本单无法使用会员权益").subscribe();
                        return false;
                    }
                    SimpleAsset asset = CouponConverter.toSimpleAsset(completeCardInfo.getAssets());
                    // matchAmount is computed from the converted order, the card's point rule and
                    // its assets, and must reach the unpaid remainder, receivable minus payed.
                    // Example: receivable 10000 and payed 2000 leave 8000, so a matchAmount of
                    // 7500 fails with the insufficient-assets message.
                    long matchAmount = CalculateUtil.matchAmount(OrderConverter.getInstance().to(order).getOrder(), MemberCalculateUtils.buildPointRule(completeCardInfo), asset);
                    long needPayAmount = order.getBase().getReceivable() - order.getBase().getPayed();
                    if( matchAmount < needPayAmount ) {
                        Logger2.info(TAG, "整单使用余额和积分消费时，才可使用会员权益:matchAmount" + matchAmount + " needPayAmount" + needPayAmount);
                        ServiceLocator.getService(IViewService.class).showDialog(
                                "会员权益不可用提示", "整单使用余额和积分消费时，才可使用会员权益，因会员卡余额和积分不足，本单无法使用会员权益").subscribe();
                        return false;
                    }
                    break;
                }
                case 2:{//至少使用一笔会员资产
                    // Type 2 passes outright when the order carries member discount items and
                    // nothing is left receivable.
                    if (!CollectionUtils.isEmpty(service.getDiscounts2(order)) && order.getBase() != null && 0L == order.getBase().getReceivable()) {
                        break;
                    }
                    // It also passes when this screen is using some balance or points.
                    if (getContentVO().getMemberBalance().getCurrentUsedAmount() > 0 || getContentVO().getMemberPoints().isUse()) {
                        break;
                    }
                    // Otherwise it fails only when a member discount applies to the order and no
                    // member payment is recorded on it yet.
                    if (service.isMemberDiscountable(order)) {
                        if(service.hasMember(order)) {
                            break;
                        }
                        ServiceLocator.getService(IViewService.class).showDialog("会员权益不可用提示",
                                "订单至少使用一笔会员储值或会员积分时，才可以使用会员权益").subscribe();
                        return false;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        Logger2.info(TAG, "可以使用会员权益");
        return true;
    }

    /**
     * 确认使用会员优惠并核销
     */
    @Override
    public void confirmVerification() {
        // 核销接口
        new VipPayCommand(MemberBenefitCacheCenter.ins().getCompleteCardInfo(), (MemberContract.MemberView) getView(), getContentVO()).execute().
                doAfterTerminate(new Action() {
                    // VipPayCommand receives the cached card, the view and contentVO. This method
                    // shows no dialog and applies no subscribeOn or observeOn, so its callbacks
                    // run on whatever thread the command emits on.
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).
                subscribe(new MemberObserver<MemberResult<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable b1) {
                        addDisposable(b1);
                    }

                    @Override
                    public void handleResult(MemberResult<Integer> memberResult) {
                        // The command's message is toasted as it is. The view then gets a success
                        // text, or on failure that message or an empty string when the message is
                        // empty.
                        showToast2(memberResult.getMessage());
                        String message = memberResult.isSuccess() ? "会员核销成功" : StringUtils.isEmpty(memberResult.getMessage()) ? "" : memberResult.getMessage();
                        getView().showMessage(message);
                    }

                    @Override
                    public void showErrorToast(ApiException e1) {
                        Logger2.error(TAG, "确认使用优惠" + StringUtils.getStackTrace(e1));
                        // Errors branch three ways. A cancel exception resets content through the
                        // chain. CHECK_DISCOUNT_FAILED carries a JSON
                        // CheckAndRecordDiscountDetailResult in its message, and its campaign
                        // limit failures are shown in an over-limit dialog. Any other error shows
                        // its own message.
                        if (e1.getCause() instanceof MemberVipPayCancelException) {
                            resetContent();
                        } else if (e1.getErrorCode() == PayConstants.PayCodeSet.defaultCode.intValue()) {
                            if (StringUtils.isEmpty(e1.getErrorMsg())) {
                                Logger2.info(TAG, "确认使用优惠: errorCode=1212 , Message is null");
                                getView().showErrorMessage("确认使用优惠: errorCode=1212 , Message is null");
                            } else {
                                CheckAndRecordDiscountDetailResult result = JsonUtils.fromJson(e1.getErrorMsg(), CheckAndRecordDiscountDetailResult.class);
                                // When parsing yields no result or no limit failures, a diagnostic
                                // text is shown instead of the dialog.
                                if (result == null || result.getCampaignLimitCheckFails() == null) {
                                    Logger2.info(TAG, " , discountRecordResult or campaignLimitCheckResultTO is null");
                                    getView().showErrorMessage("discountRecordResult or campaignLimitCheckResultTO is null");
                                } else {
                                    ServiceLocator.getService(IDiscountModuleService.class).showVipSpecialsOverLimit(
                                            VipSpecialsOverLimitWarning.builder()
                                                    .title("以下特价菜超出会员卡限购数量，超出部分将恢复原价，请重新核销")
                                                    .limitCheck(result.getCampaignLimitCheckFails())
                                                    .leftButton(Button.builder().text("我知道了")
                                                            .onClick(new Button.OnButtonClickListener() {
                                                                @Override
                                                                public void onButtonClicked(Button button) {
                                                                    // Acknowledging the dialog reloads the card, which
                                                                    // refetches card content and rebuilds contentVO
                                                                    // before the user verifies again.
                                                                    reloadCard();
                                                                }
                                                            })
                                                            .build())
                                                    .build());
                                }
                            }
                        } else {
                            getView().showErrorMessage(e1.getErrorMsg());
                        }
                    }
                });
    }

    private void resetContent() {
        // Discards all check state by creating a new contentVO and running the full chain with
        // useStub false; the cached order and card are kept.
        contentVO = new MemberBenefitContentVO();
        getProcessorChain(false).process(contentVO).
                subscribe(new MemberObserver<MemberBenefitContentVO>() {
                    @Override
                    public void handleResult(MemberBenefitContentVO vo) {
                        getView().showContent(vo);
                    }

                    @Override
                    public void onSubscribe(Disposable b1) {
                        addDisposable(b1);
                    }
                });
    }

    @Override
    public void clearCache() {
        MemberBenefitCacheCenter.ins().clear();
    }

    private Observable<MemberBenefitContentVO> fetchCardContent(final SimpleCardDTO dto) {
        Logger2.info(TAG, "MemberBenefitPresenter#onCardInfoChanged");
        // Fetches full card info. As a side effect it caches that info, posts CardInfoChangedEvent
        // on RxBus and shows the card header. It then resets the cache center and runs the chain
        // on a fresh contentVO with useStub false. Both refreshCardInfo and switchCard end with
        // this content.
        return ServiceLocator.getService(IMemberManagerComponent.class).queryCompleteCardInfo(dto.getCardInfo().getId())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleCardInfo((CompleteCardInfoDTO) o);
                    }

                    public void handleCardInfo(CompleteCardInfoDTO dto) throws Exception {
                        Logger2.info(TAG, "MemberBenefitPresenter#onCardInfoChanged" + dto.toString());
                        MemberBenefitCacheCenter.ins().setCompleteCardInfo(dto);
                        RxBus.getDefault().post(new CardInfoChangedEvent(dto));
                        getView().showCard(CouponConverter.toSimpleCardDTO(dto));
                    }
                }).flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return resetAndProcess((CompleteCardInfoDTO) o);
                    }

                    public ObservableSource<MemberBenefitContentVO> resetAndProcess(CompleteCardInfoDTO dto) throws Exception {
                        // Resetting the cache and replacing contentVO means every check flag and
                        // point choice starts over after each fetch.
                        MemberBenefitCacheCenter.ins().init();
                        contentVO = new MemberBenefitContentVO();
                        return getProcessorChain(false).process(contentVO);
                    }
                });
    }

    private void cancelPoints() {
        // Switches points off, removes the temporary point record from the cached order and reruns
        // the chain with useStub true. If the removal fails, it throws and no content is shown. No
        // schedulers are applied here.
        Observable.just(getContentVO()).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return cancelPointsFlow((MemberBenefitContentVO) o);
            }

            public ObservableSource<MemberBenefitContentVO> cancelPointsFlow(MemberBenefitContentVO vo) throws Exception {
                getContentVO().getMemberPoints().setSwitchOn(false);
                if (MemberCalculateUtils.cancelMemberPoint(MemberBenefitCacheCenter.ins().getOrder())) {
                    return getProcessorChain(true).process(vo);
                } else {
                    Logger2.error("MemberPointsProcessor", "删除临时会员积分流水失败");
                    throw new Error("删除临时会员积分流水失败");
                }
            }

        }).subscribe(new MemberObserver<MemberBenefitContentVO>() {
            @Override
            public void onSubscribe(Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(MemberBenefitContentVO vo) {
                getView().showContent(vo);
            }
        });
    }

    /**
     * Creates the shared content object on first use. It is synchronized because pipeline
     * callbacks reach it as well as direct calls from the view.
     */
    private synchronized MemberBenefitContentVO getContentVO() {
        if (contentVO == null) {
            contentVO = new MemberBenefitContentVO();
        }
        return contentVO;
    }


    /**
     * On success the command's order replaces the cached order and the chain reruns with useStub
     * true. On failure the pipeline errors with the result's message and the cached order stays as
     * it was.
     */
    private Observable<MemberBenefitContentVO> applyOrderResult(@NonNull MemberResult<Order> memberResult) {
        Observable<MemberBenefitContentVO> observable;
        if (memberResult.isSuccess()) {
            MemberBenefitCacheCenter.ins().setOrder(memberResult.getData());
            observable = getProcessorChain(true).process(getContentVO());
        } else {
            observable = Observable.error(new Exception(memberResult.getMessage()));
        }
        return observable;
    }

    /**
     * 获取会员价、会员折扣、营销活动的应用状态以及优惠券选择情况
     */
    @Override
    public MemberCampaignStatus getCampaignStatus() {
        // A new snapshot on every call: the applied flags come from contentVO as the processors
        // left it, and the coupons and card info come from the cache center.
        MemberCampaignStatus status = new MemberCampaignStatus();
        status.setPriceCheck(getContentVO().getMemberPrice().isApplied());
        status.setDiscountCheck(getContentVO().getMemberDiscount().isApplied());
        status.setCampaignCheck(getContentVO().getMemberCampaign().isApplied());
        status.setSelectCoupons(MemberBenefitCacheCenter.ins().getSelectCoupons());
        status.setCanceledCoupons(MemberBenefitCacheCenter.ins().getUnSelectCoupons());
        status.setCompleteCardInfoDTO(getCompleteCardInfo());
        return status;
    }

    @Override
    public void refreshBenefits() {
        recalculateAndRefresh();
    }

    @Override
    public void reloadBenefits() {
        recalculateAndRefresh();
    }

    /**
     * 重新计算订单，再重新计算会员价、会员折扣等-->刷新界面
     */
    private void recalculateAndRefresh() {
        showLoadingDialog();
        // Converts the cached order to the calculator's order type and recalculates it. The next
        // step reads the cached order again through getOrder, not the calculation result.
        Observable.just(OrderConverter.getInstance().to(getOrder()).getOrder())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return calcOrder((com.sankuai.sjst.rms.ls.order.bo.Order) o);
                    }

                    public OrderCalculateResult calcOrder(com.sankuai.sjst.rms.ls.order.bo.Order order) throws Exception {
                        return MemberCalculateUtils.calculateOrder(order, false);
                    }
                }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return applyCalcResult((OrderCalculateResult) o);
            }

            public ObservableSource<MemberBenefitContentVO> applyCalcResult(OrderCalculateResult result) throws Exception {
                getContentVO().setUseStubCheckStatus(true);
                // The member price checkbox follows whether the order already carries a member
                // price discount, so it matches the order after changes made elsewhere.
                getContentVO().getMemberPrice().setChecked(MemberCheckUtils.hasMemberPriceDiscountInOrder(getOrder()));
                return getProcessorChain(true).process(getContentVO());
            }

        }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MemberObserver<MemberBenefitContentVO>() {
            @Override
            public void onSubscribe(Disposable b1) {
                addDisposable(b1);
            }

            @Override
            public void handleResult(MemberBenefitContentVO vo) {
                getView().showContent(vo);
            }
        });
    }

    @Override
    public void gotoRechargeWithCheck() {
        showLoadingDialog();
        //查询充值规则，校验通过后打开充值界面
        new MemberRechargeServiceImpl().getRechargeRules(cardDTO.getCardInfo().getCardTypeId(), cardDTO.getCardInfo().getGradeId())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MemberObserver<RechargeRuleResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable b1) {
                        addDisposable(b1);
                    }


                    @Override
                    public void handleResult(RechargeRuleResp resp) {
                        if (resp == null || resp.status == null || !resp.status.isSuccess() ||
                                resp.rechargeRule == null || resp.rechargeRule.rechargeRuleDetails == null) {
                            getView().showRechargeError("当前门店无法储值，请设置固定储值套餐或打开线下自定义充值入口【路径：PC管家端-营销中心-用户-用户设置-业务开关与储值】");
                        } else if (resp != null && resp.limitPoi.byteValue() == 1) {
                            getView().showToast("此卡在本门店不支持会员充值");
                        } else {
                            getView().showRechargeDialog();
                        }
                    }

                    @Override
                    public void showErrorToast(ApiException e1) {
                        getView().showRechargeError(e1.getErrorMsg());
                    }

                });
    }

    @Override
    public void gotoRecharge() {
        showLoadingDialog();
        //查询充值规则，本门店允许充值时打开充值界面
        new MemberRechargeServiceImpl().getRechargeRules(cardDTO.getCardInfo().getCardTypeId(), cardDTO.getCardInfo().getGradeId())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MemberObserver<RechargeRuleResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable b1) {
                        addDisposable(b1);
                    }


                    @Override
                    public void handleResult(RechargeRuleResp resp) {
                        if (resp != null && resp.limitPoi.byteValue() == 1) {
                            getView().showToast("此卡在本门店不支持会员充值");
                        } else {
                            getView().showRechargeDialog();
                        }
                    }

                    @Override
                    public void showErrorToast(ApiException e1) {
                        getView().showRechargeError(e1.getErrorMsg());
                    }

                });
    }

    @Override
    public void showBenefit(MemberBenefitContentVO coupon, int index) {
        getView().showBenefit(coupon, index);
    }

}
