/*
 * Handles the server's reply to one accept request for ToOdcOrderPresenter. On success it
 * dismisses loading, shows the item, posts CommonOrderEvent and, if requested, passes the returned
 * order to the view. On error it branches by error code: some codes show a per-item message, one
 * parses a JSON limit result and opens a dialog whose confirm button re-sends the accept through
 * updateItem with force set, one parses a share-conflict result into a tip, and the rest fall back
 * to a generic message. The first branch applies only when discounts were allowed. Subscriptions
 * are added to the presenter's disposables.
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
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.CommonOrderEvent;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderItem;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import com.sankuai.sjst.rms.ls.order.bo.ShareConflictResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class AcceptOrderObserver extends ApiObserver<OrderTO>
{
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
    final ToOdcOrderPresenter presenter;

    AcceptOrderObserver(ToOdcOrderPresenter presenter, boolean discountAllowed, OdcOrderItem item, boolean redirectToCart) {
        this.presenter = presenter;
        this.discountAllowed = discountAllowed;
        this.item = item;
        this.redirectToCart = redirectToCart;
    }

    /**
     * The handler for the cancel button, which does nothing.
     */
    static void onCancelClick(Button button) { }

    public void onAcceptSuccess(@NonNull OrderTO response) {
        presenter.getView().dismissLoading();


        Logger2.debug("ToOdcPresenter", "{method = acceptOrder, \u63a5\u5355\u6210\u529f, response = " + response);
        // A null response is treated as a failure with code -1. The item is not shown and no event
        // is posted.
        if (response == null) {
            presenter.getView().showMessage(-1, "\u63a5\u5355\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", true);
            return;
        }
        this.presenter.showOrderItem(this.item);
        // Posted after the item is shown, and heard by ToOdcOrderPresenter.onOdcRefresh, which
        // stops refreshing.
        RxBus.getInstance().post(new CommonOrderEvent());
        if (this.redirectToCart) {
            Logger2.info("ToOdcPresenter", "{method = \u9700\u8981\u8df3\u8f6c\u5230\u8d2d\u7269\u8f66}");
            this.presenter.getView().showOrderItem(response, this.item);
        }
    }

    final void retryAcceptWithDiscount(OdcOrderItem item, boolean discountAllowed, boolean needCartPage, Button btn) {
        // Re-sends the accept with isForce and needNoticeMarketing both true, keeping the original
        // discount and cart flags. The button argument is not used, and the reply goes to a new
        // observer created by updateItem.
        presenter.updateItem(item, true, discountAllowed, true, needCartPage);
    }

    @Override
    public void onApiError(ApiException error) {
        presenter.getView().dismissLoading();

        Logger2.error("ToOdcPresenter", "{method = acceptOrder --> onError\uff0c \u63a5\u5355\u5931\u8d25\uff1a " + error);
        int errorCode = error == null ? -1 : error.getErrorCode();
        String string = error == null ? "" : error.getErrorMsg();
        // Codes 1074 and 1075 get a per-item message only when discountAllowed is true. Otherwise
        // they match no later code and reach the generic showMessage branch.
        if (this.discountAllowed && (errorCode == 1074 || errorCode == 1075)) {
            this.presenter.getView().showItemMessage(this.item, string);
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
                presenter.getView().showToast("\u7279\u4ef7\u83dc\u54c1\u8d85\u51fa\u4f1a\u5458\u5361\u9650\u8d2d\u6570\u91cf \uff0c\u8bf7\u5728POS\u7aef\u64cd\u4f5c\u63a5\u5355");
            }
        } else {
            if (errorCode == 1606) {
                // If parsing returns null, control falls through. Since 1606 is neither 1044 nor
                // 22002, the generic message is shown unless the error is marked handled.
                ShareConflictResult result = JsonUtils.fromJson(string, ShareConflictResult.class);
                if (result != null) {
                    this.presenter.getView().showTip(OrderDisplayUtils.buildShareConflictMessage(result));
                    return;
                }
            }
            if (errorCode == 1044 || errorCode == 22002) {
                // For these codes the error message is turned into per-item text by
                // OrderDisplayUtils.
                this.presenter.getView().showItemMessage(this.item, OrderDisplayUtils.parseGoodsCheckResults(string));
            } else if (error == null ||  !error.isHandle()) {
                this.presenter.getView().showMessage(errorCode, string, true);
            }
        }


    }

    @Override
    public void onNext(@NonNull OrderTO response) {
        this.onAcceptSuccess(response);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

}
