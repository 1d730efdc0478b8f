/*
 * Renders and edits the member balance deduction on the benefit page. setFragment wires the views,
 * the amount input and its listeners. renderData then reaches showBalance, which puts the current
 * used amount into the input, fills the need-pay and balance texts, and finally applies
 * updateLimitState. Text typed into the input is parsed back into the bound MemberBalance, so the
 * content object and the input stay in step both ways.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.DecimalInputFilter;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.view.TipsView;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.Permissions;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class BalanceBlock extends AbstractBenefitBlock implements View.OnClickListener {

    private TextView reminderTipView;
    private AppCompatEditText reminderEdit;
    private ImageView questionIcon;
    private TextView receivableView;
    private ImageView clearIcon;
    /**
     * 充值入口
     */
    private TextView rechargeView;

    private TextView unitView;

    @Override
    public void renderContent(MemberBenefitContentVO.BaseContentVO content) {
        showBalance((MemberBenefitContentVO.MemberBalance) content);
    }

    @Override
    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        super.setFragment(fragment);
        // Every view is looked up here, and showBalance uses them without null checks, so
        // setFragment has to run before renderData.
        reminderTipView = (TextView) findView(R.id.tv_reminder_tip);
        reminderEdit = (AppCompatEditText) findView(R.id.et_reminder);

        questionIcon = (ImageView) findView(R.id.img_question);
        questionIcon.setOnClickListener(this);
        questionIcon.setFocusable(true);

        receivableView = (TextView) findView(R.id.tv_receivable);

        clearIcon = (ImageView) findView(R.id.img_clear);
        unitView = (TextView) findView(R.id.tv_unit);
        rechargeView = (TextView) findView(R.id.balance_goto_recharge);
        ViewUtils2.setClickListener(rechargeView, this);

        clearIcon.setOnClickListener(this);

        // ll_reminder is the container that renderData shows or hides, and it receives the
        // enlarged touch delegate below.
        container = (ViewGroup) findView(R.id.ll_reminder);

        //设置金额有效值
        DecimalInputFilter.addDecimalFilter(reminderEdit, Long.MAX_VALUE, true);

        // Each TextViewTextChangeEvent emitted by RxTextView.textChangeEvents for the input has its
        // text() parsed by MoneyUtils.parseAmount and written into the bound content. Programmatic
        // setText calls in showBalance and clearAmount therefore update the used amount too. The
        // clear icon stays INVISIBLE while the text is empty or the input itself is not visible.
        RxTextView.textChangeEvents(reminderEdit).map(new Function<TextViewTextChangeEvent, Long>() {
            @Override
            public Long apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                return MoneyUtils.parseAmount(textViewTextChangeEvent.text().toString());
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long amount) throws Exception {
                // content stays null until renderData first runs, so until then only the clear
                // icon is updated.
                if (content != null) {
                    ((MemberBenefitContentVO.MemberBalance) content).setCurrentUsedAmount(amount.longValue());
                }
                clearIcon.setVisibility((TextUtils.isEmpty(reminderEdit.getText()) || reminderEdit.getVisibility() != View.VISIBLE) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        reminderEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Kept per listener and starting as false. The first layout pass acts only if the
            // keyboard is already up; after that, only a change in visibility triggers anything.
            private Boolean lastKeyboardVisible = false;//避免键盘被识别多次

            @Override
            public void onGlobalLayout() {
                boolean isKeyboardShown = isKeyboardVisible(reminderEdit.getRootView());

                // Acting only on a change stops repeated layout passes from re-requesting focus
                // and logging the click again while the keyboard stays open. A switch to hidden
                // just records the new state.
                if (lastKeyboardVisible == null || !lastKeyboardVisible.equals(isKeyboardShown)) {
                    lastKeyboardVisible = isKeyboardShown;
                    if (isKeyboardShown) {
                        reminderEdit.getRootView().requestLayout();
                        reminderEdit.requestFocus();
                        logClick("b_eco_thbtroic_mc");
                    }
                }

            }
        });


        //修改输入框的触摸响应范围
        reminderEdit.post(new Runnable() {
            @Override
            public void run() {
                //获取输入框的大小
                Rect rect = new Rect();
                // Posting delays this until the edit has been laid out, so the hit rect has a real
                // size. The rect is stretched by 40dp above and below; at 80px per 40dp, a
                // 100px-tall edit gets a 260px-tall touch area.
                reminderEdit.getHitRect(rect);
                rect.top -= UiUtils.dpToPx(40);
                rect.bottom += UiUtils.dpToPx(40);
                //设置焦点区域更大了
                container.setTouchDelegate(new TouchDelegate(rect, reminderEdit));
            }
        });
    }


    /**
     * Compares the root view's bottom with the bottom of the window's visible display frame. A gap
     * taller than 128 times density counts as the keyboard being shown. At density 3.0 the
     * threshold is 384px, so a root bottom of 2000 and a visible bottom of 1200 give a gap of 800
     * and return true.
     */
    private boolean isKeyboardVisible(View rootView) {
        final int softKeyboardHeight = 128;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    public void showBalance(MemberBenefitContentVO.MemberBalance balanceContent) {
        // This setText passes through the parsing subscription in setFragment, writing the same
        // value back into the content. The cursor is then moved to the end.
        reminderEdit.setText(MoneyUtils.formatAmount(balanceContent.getCurrentUsedAmount()));
        reminderEdit.setSelection(reminderEdit.getText().length());
        receivableView.setText(ResourceUtils.getString(R.string.mobile_member_benefit_need_pay, MoneyUtils.formatAmount(balanceContent.getNeedPay())));
        rechargeView.setVisibility(balanceContent.isShowGotoRecharge() ? View.VISIBLE : View.GONE);
        // Without a positive total balance, the input, clear icon, unit and question icon are all
        // hidden and a no-balance tip is shown. When isLimit is true, the tip shows both total and
        // available balance, and the question icon opens the limit explanation.
        if (balanceContent.getTotalBalance() > 0) {
            questionIcon.setVisibility(balanceContent.isLimit() ? View.VISIBLE : View.GONE);
            String currentRemainder;
            if (balanceContent.isLimit()) {
                currentRemainder = ResourceUtils.getString(R.string.mobile_member_benefit_current_remainder_limit,
                        MoneyUtils.formatAmount(balanceContent.getTotalBalance()), MoneyUtils.formatAmount(balanceContent.getAvailableBalance()));
            } else {
                currentRemainder = ResourceUtils.getString(R.string.mobile_member_benefit_current_remainder,
                        MoneyUtils.formatAmount(balanceContent.getTotalBalance()));
            }
            reminderEdit.setVisibility(View.VISIBLE);
            clearIcon.setVisibility(View.VISIBLE);
            unitView.setVisibility(View.VISIBLE);
            reminderTipView.setText(currentRemainder);
            logView("b_eco_thbtroic_mv");

        } else {
            questionIcon.setVisibility(View.GONE);
            reminderEdit.setVisibility(View.GONE);
            clearIcon.setVisibility(View.GONE);
            unitView.setVisibility(View.GONE);
            reminderTipView.setText(ResourceUtils.getString(R.string.mobile_member_benefit_no_balance));
        }
        // Must run last, because the store-restricted case overrides the visibility and used
        // amount set above.
        updateLimitState();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_question) {
            showReminderTips(v);

        } else if (i == R.id.img_clear) {
            clearAmount();

        } else if (i == R.id.balance_goto_recharge) {
            openRecharge();

        }
    }

    /**
     * 余额抵扣限制
     */
    private void updateLimitState() {
        CompleteCardInfoDTO completeCardInfoDTO = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        if (completeCardInfoDTO != null && completeCardInfoDTO.getRule() != null && completeCardInfoDTO.getRule().getRechargeRule() != null) {
            // Applies only when the cached card info carries a recharge rule. For a limitPoi of 1
            // the unit view is reused to show the not-supported message. Any other value only sets
            // the unit colour to NcAssistOrange.
            if (completeCardInfoDTO.getRule().getRechargeRule().getLimitPoi().byteValue() == 1) {
                // 余额抵扣为0 并且不允许编辑
                ((MemberBenefitContentVO.MemberBalance) content).setCurrentUsedAmount(0L);

                reminderEdit.setVisibility(View.INVISIBLE);
                clearIcon.setVisibility(View.GONE);
                unitView.setVisibility(View.VISIBLE);
                unitView.setText("本门店不支持使用余额");
                unitView.setTextColor(ResourceUtils.getColor(R.color.NcPageTitleBgColor));
            } else {
                unitView.setTextColor(ResourceUtils.getColor(R.color.NcAssistOrange));
            }
        }
    }

    /**
     * 跳转会员卡充值
     */
    private void openRecharge() {
        PermissionStatus permission = PermissionChecker2.check(Permissions.Member.MEMBER_CHARGE_2).getStatus();
        // When MemberCheckUtils.hasPermission reports true for the MEMBER_CHARGE_2 status, the
        // dialog is shown instead. Otherwise fragment.onRechargeClick() is called directly.
        if (MemberCheckUtils.hasPermission(permission)) {
            showRechargeDialog(permission);
        } else {
            fragment.onRechargeClick();
        }
    }

    private void showRechargeDialog(PermissionStatus permission) {
        CommonDialog dialog = new CommonDialog(fragment.requireContext());
        dialog.setButtonMode(2);
        dialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        String str = PermissionNameResolver.getInstance().getPermissionName(Permissions.Member.MEMBER_CHARGE_2);
        // A status code of -1 gets a message built from the permission's display name; any other
        // code shows the status's own message.
        if (permission.getCode() == -1) {
            dialog.setMessage(ResourceUtils.getString(R.string.mobile_member_recharge_control_info, str));
        } else {
            dialog.setMessage(permission.getMessage());
        }
        dialog.show();
    }

    /**
     * 清除余额抵扣金额
     */
    private void clearAmount() {
        // The empty text goes through the parsing subscription first. The explicit 0 written next
        // leaves the used amount at 0 whatever parseAmount returned.
        reminderEdit.setText("");
        ((MemberBenefitContentVO.MemberBalance) content).setCurrentUsedAmount(0L);
        reminderEdit.setSelection(reminderEdit.getText().length());
        logClick("b_eco_n4qb5oh2_mc");
    }

    /**
     * 显示余额限制提示信息
     */
    private void showReminderTips(View v) {

        TipsView.Builder builder = new TipsView.Builder();
        builder.setContent(new String[]{ResourceUtils.getString(R.string.mobile_member_reminder_limit_tips)})
                .setActivity(fragment.requireActivity())
                .setDarkStyle(true)
                .setCloseMode(1)
                .build().showAtDirection(v, 2);
    }
}
