/*
 * Runs the member-campaign step of the member pay page: it matches member campaigns against a
 * working copy of the bill, applies or removes them, and shows the matched list on the view. The
 * working copy is held in the order field, which is null until onStatusChanged takes a deep copy
 * from MemberBenefitCacheCenter, so that method must run before onCampaignSelected or onRefresh.
 * Each select or cancel call stores the returned order and then runs applyCampaignsWithCard again, so the
 * view always lists campaigns for the latest bill. Changes stay local until onReload writes the
 * working order back to the cache.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberCampaignStatus;
import com.sankuai.ng.business.mobile.member.pay.contracts.CampaignContract;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 会员支付页会员活动的匹配、选择与取消
 */
public class MemberPayCampaignPresenter extends BasePresenter<CampaignContract.CampaignView> implements CampaignContract.CampaignPresenter {
    private static final String TAG = "MemberPayCampaignPresenter";

    // 当前账单信息
    private Order order;

    /**
     * Starts a fresh matching session, throwing away any earlier working order along with its
     * selections.
     */
    @Override
    public void onStatusChanged(MemberCampaignStatus status) {
        showLoadingDialog();
        Logger2.i(TAG, "[method = init] 开始匹配");

        // A deep copy is taken so that selecting and cancelling campaigns does not touch the
        // cached bill before the user confirms.
        order = MemberBenefitCacheCenter.ins().deepCopyOrder();

        // Matching uses the card info carried by the status object, whereas the later calls read
        // it from the cache. On a failed result handleResult shows nothing, so the view keeps
        // whatever it showed before.
        PayOperationProvider.getPayOperation().
                applyCampaignsWithCard(order, getCampaigns(order), status.getCompleteCardInfoDTO())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate runs after completion or error, so hideLoadingDialog
                        // always follows the showLoading call above.
                        hideLoadingDialog();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new MemberObserver<MemberResult<List<CertifyCampaignVO>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void handleResult(MemberResult<List<CertifyCampaignVO>> result) {
                        Logger2.i(TAG, "[method = init] 匹配结束，结果" + result.isSuccess());
                        if (result.isSuccess()) {
                            getView().showCertifyCampaigns(result.getData());
                        }
                    }
                });
    }

    /**
     * Applies or removes one campaign on the working order, then matches again against the
     * returned order. Two streams run in sequence: applyCampaign, then applyCampaignsWithCard inside
     * flatMap.
     */
    @Override
    public void onCampaignSelected(AbstractCampaign campaign) {
        Logger2.i(TAG, "Method=handleMemberCampaignChoose 开始选中or取消会员折扣:" + campaign);

        showLoadingDialog();

        // The disposable is registered with the presenter so an unfinished select-and-rematch
        // chain can be disposed along with it.
        addDisposable(
                PayOperationProvider.getPayOperation().applyCampaign(order, campaign)
                        .flatMap(new Function<MemberResult<Order>, ObservableSource<MemberResult<List<CertifyCampaignVO>>>>() {
                            @Override
                            public ObservableSource<MemberResult<List<CertifyCampaignVO>>> apply(@NotNull MemberResult<Order> result) throws Exception {
                                Observable<MemberResult<List<CertifyCampaignVO>>> resultObservable;
                                if (result.isSuccess()) {
                                    // The returned order replaces the working copy before
                                    // matching, so the new match list and any later onReload both
                                    // see the selection.
                                    order = result.getData();
                                    resultObservable = PayOperationProvider.getPayOperation().
                                            applyCampaignsWithCard(order, getCampaigns(order), MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                                } else {
                                    // A failed select is turned into a list-typed result with the
                                    // same code and message. The subscriber then handles a single
                                    // result type, and the code still decides whether a toast
                                    // appears.
                                    MemberResult<List<CertifyCampaignVO>> errorResult = new MemberResult<>();
                                    errorResult.setCode(result.getCode());
                                    errorResult.setMessage(result.getMessage());
                                    resultObservable = Observable.just(errorResult);
                                }
                                return resultObservable;
                            }
                        })
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideLoadingDialog();
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new Consumer<MemberResult<List<CertifyCampaignVO>>>() {
                                       @Override
                                       public void accept(MemberResult<List<CertifyCampaignVO>> result) throws Exception {
                                           Logger2.i(TAG, "选中or取消会员活动结束，结果：" + result.isSuccess());
                                           // Success replaces the shown list. A failure with code
                                           // 504 is only logged. Any other failure code shows a
                                           // toast with the server message.
                                           if (result.isSuccess()) {
                                               getView().showCertifyCampaigns(result.getData());
                                           } else if (result.getCode() != 504) {
                                               showToast2("会员活动操作失败" + result.getMessage());
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       // Stream errors, such as an exception thrown by
                                       // applyCampaignsWithCard, are logged but shown to the user neither
                                       // as a toast nor as a view change.
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           Logger2.e(TAG, "会员折扣操作失败" + StringUtils2.getStackTrace(throwable));
                                       }
                                   }
                        ));
    }

    /**
     * 取消所有会员折扣并重新匹配
     */
    @Override
    public void onRefresh() {
        Logger2.i(TAG, "Method=cancelSelectedCampaign 取消所有会员折扣");

        showLoadingDialog();
        // On tablets, if the current order holds any discount campaign that isSupportedCampaign
        // rejects, the method returns before prepareOrder. The working order stays
        // unchanged, and hideLoadingDialog is called directly because no stream will terminate to
        // call it.
        if (MemberCheckUtils.isTabletMode() && hasUnsupportedCampaign(order)) {
            showToast2("平板点餐暂不支持使用该会员促销，如需使用请前往其他端操作");
            hideLoadingDialog();
            return;
        }

        addDisposable(
                PayOperationProvider.getPayOperation().prepareOrder(order)
                        .flatMap(new Function<MemberResult<Order>, ObservableSource<MemberResult<List<CertifyCampaignVO>>>>() {
                            @Override
                            public ObservableSource<MemberResult<List<CertifyCampaignVO>>> apply(@NotNull MemberResult<Order> result) throws Exception {
                                Observable<MemberResult<List<CertifyCampaignVO>>> resultObservable;
                                if (result.isSuccess()) {
                                    // The order with every campaign removed becomes the working
                                    // copy and is matched again against the cached card info.
                                    order = result.getData();
                                    resultObservable = PayOperationProvider.getPayOperation().
                                            applyCampaignsWithCard(order, getCampaigns(order), MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                                } else {
                                    MemberResult<List<CertifyCampaignVO>> errorResult = new MemberResult<>();
                                    // Every cancel failure is given code 502 whatever its original
                                    // code was. Only the message is kept, which the subscriber
                                    // toasts without checking the code.
                                    errorResult.setCode(502);
                                    errorResult.setMessage(result.getMessage());
                                    resultObservable = Observable.just(errorResult);
                                }
                                return resultObservable;
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(Schedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            // This doAfterTerminate sits after observeOn(mainThread), so
                            // hideLoadingDialog runs on the main thread here.
                            @Override
                            public void run() throws Exception {
                                hideLoadingDialog();
                            }
                        })
                        .subscribe(new Consumer<MemberResult<List<CertifyCampaignVO>>>() {
                                       @Override
                                       public void accept(MemberResult<List<CertifyCampaignVO>> result) throws Exception {
                                           Logger2.i(TAG, "取消所有结果：" + result.isSuccess());
                                           if (result.isSuccess()) {
                                               getView().showCertifyCampaigns(result.getData());
                                           } else {
                                               showToast2("取消所有失败" + result.getMessage());
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           Logger2.e(TAG, "会员折扣操作失败" + StringUtils2.getStackTrace(throwable));
                                       }
                                   }
                        ));
    }

    /**
     * 确认使用会员折扣，将当前账单写回缓存
     */
    @Override
    public void onReload() {
        Logger2.i(TAG, "Method=confirm 确认使用会员折扣");
        // Only this call makes selections visible outside the presenter. For example, selecting a
        // campaign and leaving without onReload leaves the cached order as it was before
        // onStatusChanged copied it.
        MemberBenefitCacheCenter.ins().setOrder(order);
    }

    /**
     * Builds the candidate list by passing CampaignUtils.matchCampaigns the member campaigns taken
     * from the cached card info and the discount campaigns already on the given order.
     */
    private List<AbstractCampaign> getCampaigns(Order order) {
        return CampaignUtils.matchCampaigns(MemberCalculateUtils.getMemberCampaigns(MemberBenefitCacheCenter.ins().getCompleteCardInfo()),
                MemberCalculateUtils.getDiscountCampaigns(order));
    }

    /**
     * Returns true at the first discount campaign on the order that
     * MemberCheckUtils.isSupportedCampaign rejects. An order with no discount campaigns yields
     * false.
     */
    private boolean hasUnsupportedCampaign(Order order) {
        for (AbstractCampaign discount : MemberCalculateUtils.getDiscountCampaigns(order)) {
            if (!MemberCheckUtils.isSupportedCampaign(discount)) {
                return true;
            }
        }
        return false;
    }
}
