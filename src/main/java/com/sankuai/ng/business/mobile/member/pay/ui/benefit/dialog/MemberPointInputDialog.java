/*
 * Shows a numeric input dialog for how many member points to redeem and reports each committed
 * number through an RxJava Observable. requestPoints builds a PointRule from the card info and
 * shows the dialog on subscribe. Input is capped at the points the order can take for the card's
 * balance. While typing, onValueChanged recomputes the hint from the rule; validate checks the
 * final value and pushes it to the emitter.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.dialog;

import android.support.v4.app.FragmentManager;

import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

/**
 * 文件描述：会员积分兑换弹框
 */

public class MemberPointInputDialog extends NumberInputDialog implements NumberInputDialog.InputListener, NumberInputDialog.Validator2 {

    /**
     * Kept from setup because onValueChanged and validate recompute against the same order and
     * rule.
     */
    private Order order;
    /**
     * The subscriber's emitter; validate calls onNext on it for every accepted commit, and nothing
     * here completes it.
     */
    private Emitter<Long> callback;
    private PointRule pointRule;

    public static Observable<Long> requestPoints(final FragmentManager fm, final Order order, final CompleteCardInfoDTO cardInfoDTO,
                                                 final long pointSelect) {
        // Nothing is built until subscription, and each subscription builds and shows its own
        // dialog.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                MemberPointInputDialog dialog = createDialog(order, cardInfoDTO, pointSelect, emitter);
                // A null dialog means the card info produced no point rule, so the subscriber gets
                // an error instead of a dialog.
                if (dialog == null) {
                    emitter.onError(new NullPointerException("当前规则为null"));
                    emitter.onComplete();
                } else {
                    dialog.show(fm);
                }
            }
        });
    }

    private static MemberPointInputDialog createDialog(Order order, CompleteCardInfoDTO completeCardInfoDTO, long select, Emitter<Long> callback) {
        PointRule rule = MemberCalculateUtils.buildPointRule(completeCardInfoDTO);
        if (rule == null) {
            return null;
        }
        MemberPointInputDialog dialog = new MemberPointInputDialog();
        // The input maximum is the order's available point number for the card's full balance, not
        // the raw balance itself.
        dialog.setup(order, rule, callback, availablePoints(order, rule, completeCardInfoDTO.getAssets().getPointsNum()), select);
        return dialog;
    }

    private static long availablePoints(Order order, PointRule rule, long maxPoint) {
        return MemberCalculateUtils.matchMemberPoint(order, rule, maxPoint).getPointResult().getAvailablePointNum();
    }

    public void setup(Order order, PointRule rule, Emitter<Long> callback, long maxPoint, long select) {
        this.pointRule = rule;

        this.callback = callback;
        this.order = order;
        setInputListener(this);
        setValidator(this);
        setMaxValue(maxPoint);
        // The digit limit follows the maximum, e.g. a maximum of 1200 allows 4 digits.
        setMaxDigits(String.valueOf(maxPoint).length());
        setTitle(ResourceUtils.getString(R.string.mobile_member_vip_dialog_title));
        // The caller's preselected amount, such as the points already in use.
        setInitialValue(select);

        setCommitText(ResourceUtils.getString(R.string.mobile_member_confirm_vip));
        setCallback(callback);
    }

    public void setCallback(Emitter<Long> callback) {
        this.callback = callback;
    }

    @Override
    public void onValueChanged(String newInput) {
        // The converted amount is computed for the typed number; the same parse is repeated below
        // for the comparison.
        PointResult result = MemberCalculateUtils.matchMemberPoint(order, pointRule, NumberUtils.parseLong(newInput)).getPointResult();
        String content;
        long point = NumberUtils.parseLong(newInput);

        // Below one rule unit, e.g. 50 typed when the rule needs 100 points, only the exchange
        // rule is shown. At or above it, the hint adds the available points and the amount the
        // typed value converts to.
        if (point < pointRule.getPointNum()) {
            content = ResourceUtils.getString(R.string.mobile_member_vip_cast_dialog_rule_repeat, pointRule.getPointNum(),
                    MoneyUtils.formatAmount(pointRule.getAsAmount()));
        } else {
            long availablePoints = availablePoints(order, pointRule, point);
            content = AppContext.getString(R.string.mobile_member_vip_cast_dialog_rule, pointRule.getPointNum(), MoneyUtils.formatAmount(pointRule.getAsAmount()), availablePoints, MoneyUtils.formatAmount(result.getAsAmount()));
        }
        setContentText(content);
    }

    @Override
    public void onLimitReached() {
        ToastUtils.show(R.string.mobile_member_vip_dialog_max);
    }

    @Override
    public boolean validate(double value) {
        // The double is truncated to a long, so 150.9 becomes 150.
        long validValue = Double.valueOf(value).longValue();
        // Zero or negative values, and values below one rule unit, show a toast and return false
        // without emitting.
        if (validValue <= 0) {
            ToastUtils.show(R.string.mobile_member_vip_cast_point_import);
        } else if (validValue < pointRule.getPointNum()){
            ToastUtils.show(ResourceUtils.getString(R.string.mobile_member_vip_cast_dialog_rule_repeat,
                    pointRule.getPointNum(), MoneyUtils.formatAmount(pointRule.getAsAmount())));
        } else {
            // Only here does a value reach the subscriber, e.g. 300 with a 100-point rule.
            callback.onNext(validValue);
            return true;
        }
        return false;
    }
}
