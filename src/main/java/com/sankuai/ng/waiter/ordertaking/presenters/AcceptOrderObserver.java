/*
 * Handles the result of one accept request made by OdcOrderPresenter.setButtonsEnabled. On success
 * it dismisses the loading, toasts, returns to the list and posts a CommonOrderEvent. Failures are
 * sent by error code to different view prompts. It keeps the needCheck and backToList flags of the
 * original request so that a retry from the special-price dialog repeats them, and it reads the
 * presenter's orderDetail to decide whether that dialog may appear.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.business.discount.common.bean.Button;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderDetailContract;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import com.sankuai.sjst.rms.ls.order.bo.ShareConflictResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Holds the presenter to reach its view, its last loaded detail and addDisposable.
 */
class AcceptOrderObserver extends ApiObserver {

    final OdcOrderPresenter presenter;
    final boolean needCheck;
    final boolean backToList;

    AcceptOrderObserver(OdcOrderPresenter presenter, boolean needCheck, boolean backToList) {
        this.presenter = presenter;
        this.needCheck = needCheck;
        this.backToList = backToList;
    }

    @Override
    public void onNext(@NonNull Object response) {
        handleAcceptSuccess((OrderTO) response);
    }

    @Override
    public void onError(ApiException e) {
        presenter.getView().dismissLoading();
        Logger2.error("OdcOrderPresenter", "{method = acceptOrder, onError --> }接单失败:" + e);
        int errorCode = e.getErrorCode();
        String errorMsg = e.getErrorMsg();
        // Codes 1074 and 1075 offer the re-accept prompt only when the request asked for a check;
        // otherwise they fall to the generic warning at the end.
        if (needCheck && (errorCode == 1074 || errorCode == 1075)) {
            presenter.getView().showWarningAndReAcceptOrder(errorMsg);
        } else if (errorCode == 1212) {
            // For code 1212, nothing is shown when no detail has been loaded, and the user is told
            // to accept at the POS when OrderDisplayUtils reports the order action as
            // accept-or-reject. Otherwise the error message is parsed as a discount check result,
            // and its failed limit checks are listed in a dialog.
            if (presenter.orderDetail == null) {
                Logger2.error("OdcOrderPresenter", " , orderDetail is null");
                return;
            }
            if(OrderDisplayUtils.isAcceptOrRejectStatus(presenter.orderDetail.getOrderBase().getOrderAction())){
                presenter.getView().showToast("特价菜品超出会员卡限购数量 ，请在POS端操作接单");
                return;
            }
            CheckAndRecordDiscountDetailResult discountRecordResult = JsonUtils.fromJson(errorMsg, CheckAndRecordDiscountDetailResult.class);
            if (discountRecordResult == null || CollectionUtils2.isEmpty(discountRecordResult.getCampaignLimitCheckFails())) {
                Logger2.error("OdcOrderPresenter", " , discountRecordResult or campaignLimitCheckResultTO is null");
                return;
            }

            // The left button's handler is empty. The right button resends the accept with
            // allowOversold and checkStock set to true, keeping this request's needCheck and
            // backToList.
            ServiceLocator.getService(IDiscountModuleService.class).showVipSpecialsOverLimit(
                    VipSpecialsOverLimitWarning.builder()
                            .title("以下特价菜超出会员卡限购数量，无法接单，请确认超出菜品是否按特价下单")
                            .limitCheck(discountRecordResult.getCampaignLimitCheckFails())
                            .leftButton(Button.builder()
                                    .text("取消")
                                    .onClick((button) -> {
                                    })
                                    .build())
                            .rightButton(Button.builder()
                                    .text("特价下单")
                                    .onClick((button) -> {
                                        acceptAnyway( needCheck, backToList, button);
                                    })
                                    .build())
                            .build());

        } else if (errorCode == 1044 || errorCode == 22002) {
            //库存不足
            ((OrderDetailContract.View2) presenter.getView()).showStockWarning(OrderDisplayUtils.parseGoodsCheckResults(errorMsg));
        } else if (errorCode == 1606) {
            // For code 1606, the message is parsed as a share-conflict result and shown formatted;
            // if it does not parse, the raw message is shown unless the error is already handled.
            ShareConflictResult shareConflictResult = JsonUtils.fromJson(errorMsg, ShareConflictResult.class);
            if (shareConflictResult != null) {
                presenter.getView().showShareConflictError(OrderDisplayUtils.buildShareConflictMessage(shareConflictResult));
                return;
            }
            if (!e.isHandle()) {
                presenter.getView().showWarning(errorMsg);
            }
        } else {
            if (!e.isHandle()) {
                presenter.getView().showWarning(errorMsg);
            }
        }
    }

    /**
     * button is unused; only the two carried flags vary, and allowOversold and checkStock are
     * always true on this retry.
     */
    private void acceptAnyway(boolean needCheck, boolean backToList, Button button){
        presenter.setButtonsEnabled(true, needCheck, true, backToList);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // Hands the subscription to the presenter's addDisposable.
        presenter.addDisposable(disposable);
    }

    public void handleAcceptSuccess(@NonNull OrderTO result) {
        // backToList comes from the original request and is passed straight to the view.
        presenter.getView().dismissLoading();
        Logger2.info("OdcOrderPresenter", "{method = acceptOrder 接单成功, result  = }" + result);
        ToastUtils.show("接单成功");
        presenter.getView().backToList(backToList);
        RxBus.getDefault().post(new CommonOrderEvent());
    }
}
