/*
 * Drives the member stored-value recharge screen as the view half of a MemberRechargePresenter.
 * initViews reads the card from the key_card_info argument, shows it, and hands it to the
 * presenter. Each later user action is forwarded to the presenter: choosing a charge rule, a
 * payment method or a commission staff, editing gift money or points, or pressing complete. The
 * presenter answers through the ChargeView callbacks, which only change texts, visibility and the
 * complete button. Payment collection is bridged into RxJava: fetchBalance opens a scan flow and
 * returns a PublishSubject, which the scan callback or onActivityResult later fills with a
 * MemberResult.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoView;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberChargeContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.MemberRechargePresenter;
import com.sankuai.ng.business.mobile.member.pay.utils.CouponConverter;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.checkout.pad.adapter.GridSpacingItemDecoration;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.checkout.service.common.interfaces.ScanResultCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.DialogButtonClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.ConfirmDialogHelper;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.List;

/**
 * Reachable through the router at this path. The caller passes key_card_info in the arguments. It
 * reads charge_request_success, and on success resp_toast_txt, back from the result data set here.
 */
@RouterPage(path = "/mobile/member/pay/recharge")
public class MemberRechargeFragment extends BaseMemberFragment<MemberChargeContract.ChargePresenter> implements View.OnClickListener, MemberChargeContract.ChargeView {

    /**
     * Request code given to navigateForResult when opening the scan page; onActivityResult only
     * reacts to results that carry this code.
     */
    private static final int REQUEST_BSCANC = 0x200;
    private static final String TAG = "MemberRechargeFragment";
    private CardInfoView cardInfoView;
    private TextView upperLimitUsedText;
    private TextView bonusDetailText;
    private ImageView commissionStaffArrow;
    private TextView totalMoneyText;
    private TextView emptyPayMethodText;
    private RadiusButton completeButton;

    private RecyclerView payListView;
    private TextView commissionStaffText;
    private TextView modifyBonusText;
    private TextView totalBonusText;
    private FlowLayout bonusListLayout;
    private MemberPaymentAdapter payMethodAdapter;
    private MemberChargeRuleAdapter chargeRuleAdapter;

    /**
     * Column count shared by the payment grid's layout manager and its spacing decoration so that
     * gaps line up with the spans; initViews sets it to 3.
     */
    private int spanCount;
    /**
     * Flags for editing gift money and points. onToggle stores the presenter's values, and the
     * modify-bonus click overwrites both with fresh permission checks before opening the dialog.
     */
    private boolean canEditMoney = true;
    private boolean canEditPoint = true;
    /**
     * Pending payment result. Each fetchBalance call assigns a new subject, and the self-service
     * callback or onActivityResult emits one value into it and completes it.
     */
    private PublishSubject<MemberResult<String>> resultSubject;

    @Override
    public MemberChargeContract.ChargePresenter createPresenter() {
        // Delegates to newPresenter, which returns a MemberRechargePresenter.
        return newPresenter();
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_recharge_title);
    }

    @Override
    public View.OnClickListener getLeftClickListener() {
        // Keeps the base back behaviour so the wrapper can first log the click and record
        // charge_request_success=false, then navigate back as before.
        final View.OnClickListener leftListener = super.getLeftClickListener();
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeMC("b_eco_59xb57qz_mc");
                Bundle data = new Bundle();
                data.putBoolean("charge_request_success", false);
                setResultData(data);
                leftListener.onClick(v);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_recharge;
    }


    @Override
    public void initViews() {
        spanCount = 3;

        cardInfoView = (CardInfoView) findView(R.id.mobile_member_recharge_card_info);
        cardInfoView.setEnableCouponDetail(false);
        upperLimitUsedText = (TextView) findView(R.id.mobile_member_recharge_tv_upperlimit_used);
        bonusDetailText = (TextView) findView(R.id.mobile_member_recharge_tv_bouns_detail);
        totalMoneyText = (TextView) findView(R.id.mobile_member_recharge_tv_total_money);

        commissionStaffText = (TextView) findView(R.id.mobile_member_recharge_tv_select_commission_staff);
        commissionStaffArrow = (ImageView) findView(R.id.mobile_member_recharge_iv_select_commission_staff);
        modifyBonusText = (TextView) findView(R.id.mobile_member_recharge_tv_modify_bonus_and_points);
        ViewUtils2.setOnClickListener(commissionStaffText, this);
        ViewUtils2.setOnClickListener(commissionStaffArrow, this);
        ViewUtils2.setOnClickListener(modifyBonusText, this);

        bonusListLayout = (FlowLayout) findView(R.id.mobile_member_recharge_fl_bonus_list);
        bonusListLayout.setVSpaceing(ResourceUtils.getDimensionPixelSize(R.dimen.dp_5));
        bonusListLayout.setHSpaceing(ResourceUtils.getDimensionPixelSize(R.dimen.dp_5));
        totalBonusText = (TextView) findView(R.id.mobile_member_recharge_tv_total_bonus_and_points);

        emptyPayMethodText = (TextView) findView(R.id.mobile_member_recharge_tv_empty_pay_method);
        payListView = (RecyclerView) findView(R.id.mobile_member_recharge_rv_pay_list);
        completeButton = (RadiusButton) findView(R.id.mobile_member_btn_complete);
        ViewUtils2.setOnClickListener(completeButton, this);

        payListView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));

        // Grid of spanCount columns, with a 5dp spacing decoration built from the same column
        // count.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), spanCount);
        payListView.setLayoutManager(manager);
        payListView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ResourceUtils.getDimensionPixelSize(R.dimen.dp_5), false));
        payListView.setHasFixedSize(true);
        // Any value that is not a CompleteCardInfoDTO, including an absent one, takes the else
        // branch.
        Serializable cardInfo = getArgumentsOrEmpty().getSerializable("key_card_info");
        if (cardInfo instanceof CompleteCardInfoDTO) {
            CompleteCardInfoDTO dto = (CompleteCardInfoDTO) cardInfo;
            // The card view gets a simplified DTO built by CouponConverter for display, while the
            // presenter receives the full DTO.
            cardInfoView.setSimpleCardDTO(CouponConverter.toSimpleCardDTO(dto));
            getPresenter().showCardInfo(dto);
        } else {
            // Without usable card data the page cannot charge. It logs and toasts a message,
            // reports charge_request_success=false to the caller and closes.
            Logger2.e("\u5361\u4fe1\u606f\u4e3a\u7a7a");
            ToastUtils.show("\u5361\u4fe1\u606f\u4e3a\u7a7a");
            Bundle result = new Bundle();
            result.putBoolean("charge_request_success", false);
            setResultData(result);
            goBack();
        }

    }

    /**
     * 创建Presenter
     *
     * @return 会员储值Presenter接口
     */
    public MemberChargeContract.ChargePresenter newPresenter() {
        return new MemberRechargePresenter();
    }

    @Override
    public void showToast3(String msg) {
        // Presenter callbacks can arrive after the page has gone away, so the toast is only shown
        // while isAlive() is true.
        if (isAlive()) {
            super.showToast3(msg);
        }
    }

    @Override
    public String getCid() {
        return "c_eco_3j4ps1tp";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The complete button first checks the MEMBER_CHARGE_2 status. When
        // MemberCheckUtils.hasPermission returns true for it, the explanation dialog is shown and
        // the presenter is not called. Otherwise resetState on the presenter carries the flow on.
        if (id == R.id.mobile_member_btn_complete) {
            // 储值
            PermissionStatus permissionStatus = PermissionChecker2.check(Permissions.Member.MEMBER_CHARGE_2).getStatus();
            if (MemberCheckUtils.hasPermission(permissionStatus)) {
                showPermissionDialog(permissionStatus);
            } else {
                getPresenter().resetState();
            }
        } else if (id == R.id.mobile_member_recharge_tv_select_commission_staff || id == R.id.mobile_member_recharge_iv_select_commission_staff) {
            writeMC("b_eco_mbgoqrq8_mc");
            // 提成员工
            MemberStaffSelectDialog.newInstance(getPresenter().getStaffList())
                    .setListener(new MemberStaffSelectDialog.OnStaffSelectListener() {
                        @Override
                        public void onStaffSelected(MemberStaffVO staff) {
                            getPresenter().showStaff(staff);
                            if (staff == null) {
                                commissionStaffText.setText(R.string.mobile_member_recharge_select_commission_staff);
                            } else {
                                commissionStaffText.setText(staff.getStaffDisplayName());
                            }
                        }
                    }).show(getChildFragmentManager());
        } else if (id == R.id.mobile_member_recharge_tv_modify_bonus_and_points) {
            writeMC("b_eco_7bb12ps9_mc");
            // 修改金额和积分
            canEditMoney = PermissionChecker2.check(Permissions.Member.EDIT_PRESENT_MONEY).isGranted();
            canEditPoint = PermissionChecker2.check(Permissions.Member.EDIT_PRESENT_POINT).isGranted()
                    && !getPresenter().isChargeValid();
            // With neither right the dialog is not opened; only a toast appears.
            if (!canEditMoney && !canEditPoint) {
                ToastUtils.show("\u6ca1\u6709\u4fee\u6539\u4f1a\u5458\u79ef\u5206\u548c\u91d1\u989d\u7684\u6743\u9650\uff0c\u8bf7\u5728PC\u7ba1\u5bb6\u7aef\u5f00\u901a");
            } else {
                // The dialog is pre-filled from the presenter's currently selected gift. On
                // confirm, a new Gift built from the entered amount in cents, points and reason
                // replaces it through showGift.
                MemberRechargeModifyAmountDialog.newInstance(canEditMoney, canEditPoint)
                        .setGift(getPresenter().getSelectedGift())
                        .setListener(new MemberRechargeModifyAmountDialog.AmountConfirmListener() {
                            @Override
                            public void onConfirm(long amount, long points, String reason) {
                                MemberChargeRuleVO.Gift gift = new MemberChargeRuleVO.Gift();
                                gift.setAmount(amount);
                                gift.setPoints(points);
                                gift.setReason(reason);
                                getPresenter().showGift(gift);
                            }
                        }).show(getChildFragmentManager());
            }
        }
    }

    /**
     * Informational dialog. A status code of -1 uses the control-info template filled with the
     * permission's display name; any other code shows the status's own message.
     */
    private void showPermissionDialog(PermissionStatus permissionStatus) {
        CommonDialog commonDialog = new CommonDialog(requireContext());
        commonDialog.setButtonMode(2);
        commonDialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        String permissionDesc = PermissionNameResolver.getInstance().getPermissionName(Permissions.Member.MEMBER_CHARGE_2);
        String content = permissionStatus.getCode() == -1 ? getResources().getString(R.string.mobile_member_recharge_control_info, permissionDesc) : permissionStatus.getMessage();
        commonDialog.setMessage(content);
        commonDialog.show();
    }


    @Override
    public void onDestroy() {
        // Dismisses any loading indicator still showing before the fragment is torn down.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onRulesLoaded(List<MemberChargeRuleVO> data) {
        // A null or empty rule list leaves the bonus layout and chargeRuleAdapter unchanged.
        if (!CollectionUtils2.isEmpty(data)) {
            chargeRuleAdapter = new MemberChargeRuleAdapter(getContext(), data, new OnItemSelectListener<MemberChargeRuleVO>() {
                @Override
                public void onItemSelected(MemberChargeRuleVO data) {
                    if (data != null) {
                        // Custom and preset rules log different click events. The selection is
                        // forwarded to showChargeRule even when it is null.
                        writeMC(data.isCustom() ? "b_eco_zja79cym_mc" : "b_eco_hki0u66i_mc");
                    }
                    getPresenter().showChargeRule(data);
                }
            });
            bonusListLayout.setAdapter(chargeRuleAdapter);
        }
    }

    @Override
    public void onInputChanged(String input) {
        upperLimitUsedText.setVisibility(View.VISIBLE);
        upperLimitUsedText.setText(input);
    }

    @Override
    public void hideUpperLimitUsed() {
        upperLimitUsedText.setVisibility(View.GONE);
    }

    @Override
    public void onCodeEntered(String codeToUse) {
        bonusDetailText.setVisibility(View.VISIBLE);
        bonusDetailText.setText(codeToUse);
    }

    @Override
    public void onConfirm() {
        bonusDetailText.setVisibility(View.GONE);
    }

    @Override
    public void onNumberEntered(String number) {
        totalBonusText.setText(number);
    }

    @Override
    public void loadMemberById(long amount) {
        // The amount arrives in cents and is formatted by MoneyUtils.formatCent before display.
        String totalMoney = MoneyUtils.formatCent(amount);
        totalMoneyText.setText(totalMoney);
    }

    @Override
    public void onPhoneEntered(String msg) {
        // An empty message falls back to the generic pay-failed title; the confirm text is always
        // the custom-confirm string.
        showConfirmDialog(TextUtils.isEmpty(msg) ? getString(R.string.mobile_member_pay_failed_title) : msg, getString(R.string.mobile_member_recharge_custom_confirm));
    }

    private void showConfirmDialog(String title, String content) {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setButtonMode(2);
        commonDialog.setMessage(title);
        commonDialog.setConfirmText(content);
        commonDialog.show();
    }

    @Override
    public Observable<Boolean> checkCode(String msg, boolean isGO) {
        // Each button emits a single value: false for cancel, true for confirm. The subject is not
        // completed here.
        final PublishSubject<Boolean> subject = PublishSubject.create();
        // An empty message uses the retry title. isGO picks the recharge-continue label for the
        // confirm button instead of the plain confirm label.
        String title = TextUtils.isEmpty(msg) ? getString(R.string.mobile_member_online_retry_dialog_title) : msg;
        ConfirmDialogHelper.show(getContext(), title, getString(R.string.mobile_member_cancel), isGO ? getString(R.string.mobile_member_online_retry_dialog_recharge_continue) : getString(R.string.mobile_member_online_retry_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                subject.onNext(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subject.onNext(true);
            }
        });
        return subject;
    }

    @Override
    public void onGiftsLoaded(List<PaymentConfig> data) {
        // Non-empty payment configs replace the empty hint with the grid; a selection logs an
        // event and goes to showPayConfig. A null or empty list falls back to onCancel, which
        // shows the hint and hides the grid.
        if (!CollectionUtils2.isEmpty(data)) {
            emptyPayMethodText.setVisibility(View.GONE);
            payListView.setVisibility(View.VISIBLE);
            payMethodAdapter = new MemberPaymentAdapter(data, new OnItemSelectListener<PaymentConfig>() {
                @Override
                public void onItemSelected(PaymentConfig wrapLayoutParams) {
                    writeMC("b_eco_15a1o0zb_mc");
                    getPresenter().showPayConfig(wrapLayoutParams);
                }
            });
            payListView.setAdapter(payMethodAdapter);
        } else {
            onCancel();
        }
    }

    @Override
    public void onCancel() {
        emptyPayMethodText.setVisibility(View.VISIBLE);
        payListView.setVisibility(View.GONE);
    }

    @Override
    public void showCommissionStaff() {
        commissionStaffArrow.setVisibility(View.VISIBLE);
        commissionStaffText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStaffSelected(MemberStaffVO staff) {
        // Unlike the dialog listener in onClick, this path reads staff without a null check, so it
        // expects a non-null staff.
        commissionStaffText.setText(staff.getStaffDisplayName());
    }

    @Override
    public void onSubmit() {
        commissionStaffArrow.setVisibility(View.GONE);
        commissionStaffText.setVisibility(View.GONE);
    }

    @Override
    public void onToggle(boolean canEditMoney, boolean canEditPoint) {
        // Stores the presenter's edit rights and reveals the modify entry. onClick later
        // recomputes these flags from live permission checks before they are used.
        this.canEditMoney = canEditMoney;
        this.canEditPoint = canEditPoint;
        modifyBonusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        modifyBonusText.setVisibility(View.GONE);
    }

    @Override
    public Observable<MemberResult<String>> fetchBalance(long amount) {
        // Self-service mode collects payment through the scan dialog; otherwise the scan page is
        // opened for a result. Both report back later, after the subject below has been assigned,
        // by emitting a MemberResult and completing it.
        if (isPadMode()) {
            startScanPayment(amount);
        } else {
            openBscanPage(amount);
        }
        resultSubject = PublishSubject.create();
        return resultSubject;
    }

    private void startScanPayment(long amount) {
        ICkMobileSelfService selfService = ServiceLocator.getService(ICkMobileSelfService.class);
        if (selfService == null) {
            Logger2.info("\u8df3\u8f6c\u626b\u7801\u9875\u9762\u7684\u65f6\u5019service == null");
            return;
        }
        // A negative charge count from the presenter stops the flow before the dialog opens. As
        // with a missing service, nothing is then emitted into the subject.
        if (getPresenter().getChargeCount() < 0) {
            Logger2.info("\u8df3\u8f6c\u626b\u7801\u9875\u9762\u7684\u65f6\u5019\u6ca1\u6709\u9009\u652f\u4ed8\u65b9\u5f0f");
            return;
        }
        // Passes the amount and the presenter's charge count to the self-service dialog. Its scan
        // text is turned into a MemberResult that completes the pending subject.
        selfService.showSelfServiceDialog(getFragmentManager(), amount, getPresenter().getChargeCount(), true, false, true, new ScanResultCallback() {
            @Override
            public void onScanResult(String result) {
                MemberResult<String> parseResult = parseScanResult(result);
                resultSubject.onNext(parseResult);
                resultSubject.onComplete();
            }
        });
    }

    private void openBscanPage(long amount) {
        Bundle bundle = new Bundle();
        // The scan page opens with the amount fixed, the C-scan-B option hidden and a result
        // requested; that result arrives in onActivityResult under REQUEST_BSCANC.
        bundle.putBoolean("extra_money_uneditable", true);
        bundle.putBoolean("extra_show_cscanb", false);
        bundle.putBoolean("extra_need_result", true);
        bundle.putLong("extra_receivable_money", amount);
        navigateForResult("/checkout/bscanc", bundle, REQUEST_BSCANC, REQUEST_BSCANC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Outcome mapping: RESULT_OK with data parses the extra_bscanc_result text; RESULT_OK
        // without data shows a toast and uses code 501; any other result code uses 502. Every
        // branch emits into the subject and completes it.
        if (requestCode == REQUEST_BSCANC) {
            MemberResult<String> result = new MemberResult<>();
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    result = parseScanResult(data.getStringExtra("extra_bscanc_result"));
                } else {
                    ToastUtils.show("\u672a\u8bc6\u522b\u5230\u626b\u7801\u4fe1\u606f");
                    result.setCode(501);
                }
            } else {
                result.setCode(502);
            }
            resultSubject.onNext(result);
            resultSubject.onComplete();
        }
    }

    @NonNull
    private MemberResult<String> parseScanResult(String result) {
        MemberResult<String> parseResult = new MemberResult<>();
        if (!TextUtils.isEmpty(result)) {
            parseResult.markSuccess();
            parseResult.setData(result);
        } else {
            parseResult.setCode(501);
        }
        return parseResult;
    }

    @Override
    public void onNameEntered(String toastText) {
        // Success exit: the result data carries charge_request_success=true plus the toast text
        // for the caller, and then the page closes.
        Bundle data = new Bundle();
        data.putBoolean("charge_request_success", true);
        data.putString("resp_toast_txt", toastText);
        setResultData(data);
        goBack();
    }

    @Override
    public void onPayResult(boolean success, String buttonMsg) {
        // The presenter decides both whether the complete button is enabled and what its label
        // says.
        completeButton.setEnabled(success);
        completeButton.setText(buttonMsg);
    }

    @Override
    public void submitCharge(String title, String content) {
        showConfirmDialog(title, content);
    }

    @Override
    public void onNextPressed() {
        // A fixed-message dialog whose confirm button navigates back out of the recharge page.
        CommonDialog commonDialog = new CommonDialog(requireContext());
        commonDialog.setButtonMode(2);
        commonDialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        commonDialog.setMessage("\u50a8\u503c\u89c4\u5219\u6709\u53d8\u5316\uff0c\u9700\u91cd\u65b0\u64cd\u4f5c");
        commonDialog.show();
        commonDialog.setConfirmListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public Observable<Boolean> verifyCode(String msg) {
        // Same one-shot confirm pattern as checkCode, with fixed cancel and confirm labels: false
        // on cancel, true on confirm, and the subject is not completed.
        final PublishSubject<Boolean> subject = PublishSubject.create();
        ConfirmDialogHelper.show(getContext(), msg, getString(R.string.mobile_member_cancel), getString(R.string.mobile_member_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                subject.onNext(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subject.onNext(true);
            }
        });
        return subject;
    }
}
