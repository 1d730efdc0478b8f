/*
 * Handles the result of one accept request. Two presenters send accepts: OdcOrderPresenter (order
 * detail, setButtonsEnabled) and ToOdcOrderPresenter (to-do list, updateItem); the constructor used
 * tells which one. Detail: on success it dismisses the loading, toasts, returns to the list and posts
 * a CommonOrderEvent; it keeps the needCheck and backToList flags so that a retry from the
 * special-price dialog repeats them, and reads the presenter's orderDetail to decide whether that
 * dialog may appear. List: on success it shows the item, posts CommonOrderEvent and, if requested,
 * passes the returned order to the view; errors show per-item messages, the limit dialog (retry
 * through updateItem with force set), a share-conflict tip or a generic message. Failures are sent
 * by error code to different view prompts. Subscriptions are added to the presenter's disposables.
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
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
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
class AcceptOrderObserver extends ApiObserver<OrderTO> {

    /**
     * Set when the accept comes from the order detail; null for the to-do list.
     */
    final OdcOrderPresenter presenter;
    final boolean needCheck;
    final boolean backToList;
    /**
     * Set when the accept comes from the to-do list; null for the order detail.
     */
    final ToOdcOrderPresenter toOdcPresenter;
    /**
     * Carries needDiscountMarketing from updateItem. It gates the first error branch and is reused
     * on retry.
     */
    final boolean discountAllowed;
    final OdcOrderItem item;
    /**
     * Carries needCartPage. When true, a successful accept also hands the returned order to the
     * view.
     */
    final boolean redirectToCart;

    AcceptOrderObserver(OdcOrderPresenter presenter, boolean needCheck, boolean backToList) {
        this.presenter = presenter;
        this.needCheck = needCheck;
        this.backToList = backToList;
        this.toOdcPresenter = null;
        this.discountAllowed = false;
        this.item = null;
        this.redirectToCart = false;
    }

    AcceptOrderObserver(ToOdcOrderPresenter presenter, boolean discountAllowed, OdcOrderItem item, boolean redirectToCart) {
        this.presenter = null;
        this.needCheck = false;
        this.backToList = false;
        this.toOdcPresenter = presenter;
        this.discountAllowed = discountAllowed;
        this.item = item;
        this.redirectToCart = redirectToCart;
    }

    @Override
    public void onNext(@NonNull OrderTO response) {
        if (toOdcPresenter != null) {
            onAcceptSuccess(response);
        } else {
            handleAcceptSuccess(response);
        }
    }

    /**
     * The handler for the cancel button, which does nothing.
     */
    static void onCancelClick(Button button) { }

    public void onAcceptSuccess(@NonNull OrderTO response) {
        toOdcPresenter.getView().dismissLoading();


        Logger2.debug("ToOdcPresenter", "{method = acceptOrder, \u63a5\u5355\u6210\u529f, response = " + response);
        // A null response is treated as a failure with code -1. The item is not shown and no event
        // is posted.
        if (response == null) {
            toOdcPresenter.getView().showMessage(-1, "\u63a5\u5355\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", true);
            return;
        }
        this.toOdcPresenter.showOrderItem(this.item);
        // Posted after the item is shown, and heard by ToOdcOrderPresenter.onOdcRefresh, which
        // stops refreshing.
        RxBus.getInstance().post(new CommonOrderEvent());
        if (this.redirectToCart) {
            Logger2.info("ToOdcPresenter", "{method = \u9700\u8981\u8df3\u8f6c\u5230\u8d2d\u7269\u8f66}");
            this.toOdcPresenter.getView().showOrderItem(response, this.item);
        }
    }

    final void retryAcceptWithDiscount(OdcOrderItem item, boolean discountAllowed, boolean needCartPage, Button btn) {
        // Re-sends the accept with isForce and needNoticeMarketing both true, keeping the original
        // discount and cart flags. The button argument is not used, and the reply goes to a new
        // observer created by updateItem.
        toOdcPresenter.updateItem(item, true, discountAllowed, true, needCartPage);
    }

    @Override
    public void onApiError(ApiException error) {
        if (toOdcPresenter == null) {
            onDetailAcceptError(error);
            return;
        }
        toOdcPresenter.getView().dismissLoading();

        Logger2.error("ToOdcPresenter", "{method = acceptOrder --> onError\uff0c \u63a5\u5355\u5931\u8d25\uff1a " + error);
        int errorCode = error == null ? -1 : error.getErrorCode();
        String string = error == null ? "" : error.getErrorMsg();
        // Codes 1074 and 1075 get a per-item message only when discountAllowed is true. Otherwise
        // they match no later code and reach the generic showMessage branch.
        if (this.discountAllowed && (errorCode == 1074 || errorCode == 1075)) {
            this.toOdcPresenter.getView().showItemMessage(this.item, string);
        } else if (errorCode == 1212) {
            // When the item's action is not an accept or reject status, the error message is
            // parsed as JSON into a discount check result. Otherwise a toast is shown.
            if (!OrderDisplayUtils.isAcceptOrRejectStatus(this.item.getAction())) {
                CheckAndRecordDiscountDetailResult discountRecordResult = JsonUtils.fromJson(string, CheckAndRecordDiscountDetailResult.class);
                // If parsing yields null or no limit-check failures, nothing is shown and only the
                // error below is logged.
                if (discountRecordResult != null && !CollectionUtils2.isEmpty(discountRecordResult.getCampaignLimitCheckFails())) {

                    IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
                    service.showVipSpecialsOverLimit(
                            VipSpecialsOverLimitWarning.builder()
                                    .title("\u4ee5\u4e0b\u7279\u4ef7\u83dc\u8d85\u51fa\u4f1a\u5458\u5361\u9650\u8d2d\u6570\u91cf\uff0c\u65e0\u6cd5\u63a5\u5355\uff0c\u8bf7\u786e\u8ba4\u8d85\u51fa\u83dc\u54c1\u662f\u5426\u6309\u7279\u4ef7\u4e0b\u5355")
                                    .limitCheck(discountRecordResult.getCampaignLimitCheckFails())
                                    .leftButton(Button.builder().text("\u53d6\u6d88").onClick(AcceptOrderObserver::onCancelClick).build())
                                    .rightButton(Button.builder().text("\u7279\u4ef7\u4e0b\u5355")
                                            .onClick(button -> retryAcceptWithDiscount(this.item, this.discountAllowed, this.redirectToCart, button))
                                            .build()).build());
                    return;
                }

                Logger2.error("ToOdcPresenter", " , discountRecordResult or campaignLimitCheckResultTO is null");
            } else {
                toOdcPresenter.getView().showToast("\u7279\u4ef7\u83dc\u54c1\u8d85\u51fa\u4f1a\u5458\u5361\u9650\u8d2d\u6570\u91cf \uff0c\u8bf7\u5728POS\u7aef\u64cd\u4f5c\u63a5\u5355");
            }
        } else {
            if (errorCode == 1606) {
                // If parsing returns null, control falls through. Since 1606 is neither 1044 nor
                // 22002, the generic message is shown unless the error is marked handled.
                ShareConflictResult result = JsonUtils.fromJson(string, ShareConflictResult.class);
                if (result != null) {
                    this.toOdcPresenter.getView().showTip(OrderDisplayUtils.buildShareConflictMessage(result));
                    return;
                }
            }
            if (errorCode == 1044 || errorCode == 22002) {
                // For these codes the error message is turned into per-item text by
                // OrderDisplayUtils.
                this.toOdcPresenter.getView().showStockWarning(this.item, OrderDisplayUtils.parseGoodsCheckResults(string));
            } else if (error == null ||  !error.isHandle()) {
                this.toOdcPresenter.getView().showMessage(errorCode, string, true);
            }
        }


    }

    /**
     * Error of an accept from the order detail.
     */
    private void onDetailAcceptError(ApiException e) {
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
        if (toOdcPresenter != null) {
            toOdcPresenter.addDisposable(disposable);
        } else {
            presenter.addDisposable(disposable);
        }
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
