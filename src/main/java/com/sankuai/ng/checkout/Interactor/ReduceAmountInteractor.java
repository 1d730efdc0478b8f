/*
 * Base for interactors that take an amount off the current order. It works out the amount from the
 * ReduceTypeEnum, checks the MO_LING_TOP_LIMIT permission for that amount on the current order,
 * and calls reduceOperation.reduce only when permission is granted. Outcomes go to
 * ReduceAmountListener. Permission-restriction errors arrive as JSON whose message list is joined
 * into one text. Subclasses decide when to call requestPermissionAndReduceAmount and can override
 * onReduceSuccess.
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseOperationInteractor;
import com.sankuai.ng.checkout.Interactor.base.BaseOrderInteractor;
import com.sankuai.ng.checkout.bean.PermissionRestrictionInfo;
import com.sankuai.ng.checkout.bean.enums.CheckoutLSErrorEnum;
import com.sankuai.ng.checkout.bean.enums.ReduceTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.BizValueType;
import com.sankuai.ng.permission.PermissionBizType;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

import java.util.Collection;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class ReduceAmountInteractor extends BaseOperationInteractor {
    /**
     * reductionPrice is the amount used for REDUCE_ANY; reductionLimit is the value whose low
     * digits become the amount for the other types.
     */
    protected long reductionPrice;
    protected long reductionLimit;

    private ReduceTypeEnum reduceType;

    private ReduceAmountListener listener;

    public ReduceAmountInteractor(ReduceTypeEnum reduceEnum, long getReductionPrice, long getReductionLimit, ReduceAmountListener reduceAmountListener) {
        reduceType = reduceEnum;
        reductionPrice = getReductionPrice;
        reductionLimit = getReductionLimit;
        listener = reduceAmountListener;
        setInteractorView(listener);
    }

    protected void requestPermissionAndReduceAmount() {
        Logger2.info(getName(), "[method = requestPermissionAndReduceAmount] params: reductionPrice = " + reductionPrice);
        long amount = 0;
        // Example with reductionLimit 12345: REDUCE_FEN gives 5, REDUCE_JIAO gives 45 and
        // REDUCE_YUAN gives 345, while REDUCE_ANY ignores reductionLimit and uses reductionPrice.
        // A null reduceType makes the switch throw NullPointerException.
        switch (reduceType) {
            case REDUCE_FEN:
                amount = reductionLimit % 10;
                break;
            case REDUCE_JIAO:
                amount = reductionLimit % 100;
                break;
            case REDUCE_YUAN:
                amount = reductionLimit % 1000;
                break;
            case REDUCE_ANY:
                amount = reductionPrice;
                break;
        }
        checkPermission(amount);
    }

    protected void checkPermission(final long amount) {
        // The permission request carries both the order number and the amount, so whether it is
        // granted can depend on how much is taken off.
        addDisposable(PermissionChecker2.create(Permissions.Business.MO_LING_TOP_LIMIT)
                .bizParam(PermissionBizType.ORDER, orderOperation.getCurrentOrderNo())
                .bizValue(BizValueType.AMOUNT, amount)
                .check()
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<AuthResult>() {
                    @Override
                    public void accept(AuthResult authResult) {
                        // On denial, no reduction runs and the listener gets an empty message.
                        if (authResult.isGranted()) {
                            reduceAmount(amount);
                        } else {
                            listener.onReduceError("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.e(getName(), "[method = accept] error");
                        // API failures go through handleApiError and pass their message on; any
                        // other throwable reports an empty message.
                        if (throwable instanceof ApiException) {
                            handleApiError((ApiException) throwable);
                            listener.onReduceError(((ApiException) throwable).getErrorMsg());
                        } else {
                            listener.onReduceError("");
                        }
                    }
                }));
    }


    protected void reduceAmount(long amount) {

        reduceOperation.reduce(orderOperation.getCurrentOrderNo(), amount)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onReduceSuccess();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        handleApiError(e);
                        handleReduceError(e);
                    }

                    // The request subscription is registered so that disposing the interactor
                    // cancels it.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 处理议价失败后的提示
     */
    protected void handleReduceError(ApiException apiException) {
        // Permission failures carry a JSON PermissionRestrictionInfo in the error message instead
        // of readable text, so it is parsed and its lines are joined. Any other code passes its
        // message through unchanged.
        if (apiException.getErrorCode() == CheckoutLSErrorEnum.ORDER_CHECKOUT_PERMISSION_FAILED.getId()) {
            PermissionRestrictionInfo permissionRestrictionInfo = JsonUtils.fromJson(apiException.getErrorMsg(), PermissionRestrictionInfo.class);
            String msg = buildRestrictionMessage(permissionRestrictionInfo);
            listener.onReduceError(msg);
        } else {
            listener.onReduceError(apiException.getErrorMsg());
        }
    }

    /**
     * Joins the non-empty entries with newlines and drops the trailing one. For example, ["a", "",
     * "b"] becomes "a\nb". Null info or an empty list gives "".
     */
    private String buildRestrictionMessage(PermissionRestrictionInfo permissionRestrictionInfo) {
        String msg = "";
        if (permissionRestrictionInfo != null && !CollectionUtils2.isEmpty((Collection) permissionRestrictionInfo.getMsg())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String string : permissionRestrictionInfo.getMsg()) {
                if (!StringUtils2.isEmpty((CharSequence) string)) {
                    stringBuilder.append(string).append("\n");
                }
            }
            String stringBuilderStr = stringBuilder.toString();
            // 去掉最后一个换行符
            if (stringBuilderStr.length() > 0) {
                msg = stringBuilder.toString().substring(0, stringBuilderStr.length() - 1);
            }
        }
        return msg;
    }

    /**
     * Hook for subclasses, called once the reduce request succeeds; empty by default.
     */
    protected void onReduceSuccess() {

    }

    public interface ReduceAmountListener extends BaseOrderInteractor.InteractorView {

        void onReduceError(String message);

        void onReduceMessage(String message);

    }

    @Override
    protected String getName() {
        return "Checkout_ReduceAmountInteractor";
    }
}
