/*
 * Shows which member benefits can apply to the current order and lets staff switch cards, open
 * coupon selection, recharge, and then complete payment with member assets. A
 * MemberBenefitPresenter does the loading and calculation and calls back into the view methods
 * here. Child pages open through
 * navigateInContainer with request codes, and onResultData routes their results back by code,
 * usually ending in a benefit refresh. The card must arrive in the fragment arguments, either as a
 * full card or as an id; otherwise the page closes at start-up.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoView;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberPayContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.MemberBenefitPresenter;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.BalanceBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.CampaignBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.CouponBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.DiscountBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.MemberPointsBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.block.MemberPriceBlock;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionNameResolver;
import com.sankuai.ng.permission.PermissionQuery;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

/**
 * 会员优惠页面
 */
@RouterPage(
        path = "/mobile/member/pay/benefit",
        interceptors = LoginInterceptor.class
)
public class MemberBenefitFragment extends BaseMemberFragment<MemberPayContract.MemberPayPresenter>
        implements View.OnClickListener, MemberPayContract.MemberPayView {

    private static final String LOG_TAG = "MemberBenefitActivity";

    // 会员卡信息容器
    private CardInfoView cardInfoView;

    // 会员价
    private MemberPriceBlock priceBlock;
    // 会员折扣
    private DiscountBlock discountBlock;
    // 会员活动
    private CampaignBlock campaignBlock;
    // 会员优惠券
    private CouponBlock couponBlock;
    // 会员积分
    private MemberPointsBlock pointsBlock;
    // 会员储值（余额）
    private BalanceBlock balanceBlock;

    /**
     * createPresenter delegates here, so this is the presenter getPresenter() returns.
     */
    public MemberPayContract.MemberPayPresenter createMemberPayPresenter() {
        return new MemberBenefitPresenter();
    }

    /**
     * 获取title
     */
    @Override
    public CharSequence getTitleText() {
        return "会员优惠";
    }

    /**
     * 获取标题右侧文案
     */
    @Override
    public CharSequence getRightButtonText() {
        return "退出登录";
    }

    /**
     * 标题右侧点击回调
     */
    @Override
    public View.OnClickListener getRightClickListener() {
        // The right title button, labelled for leaving the member login, clears the presenter's
        // input and then records the click event.
        return new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                getPresenter().logout();
                writeMC("b_eco_a6a6zglk_mc");
            }
        };
    }

    @Override
    public View.OnClickListener getLeftClickListener() {
        // The base listener is captured before wrapping, so the default back behaviour still runs
        // after the click event is recorded.
        View.OnClickListener defaultListener = super.getLeftClickListener();
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                writeMC("b_eco_azc1e35x_mc");
                defaultListener.onClick(view);
            }
        };
    }

    @Override
    public MemberPayContract.MemberPayPresenter createPresenter() {
        return createMemberPayPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_benefit;
    }

    @Override
    public void initViews() {
        cardInfoView = (CardInfoView) findView(R.id.card_info_view);

        // 会员价
        priceBlock = new MemberPriceBlock();
        // Each benefit block gets this fragment before any render call reaches it through
        // showBenefit.
        priceBlock.setFragment(this);

        // 会员折扣
        discountBlock = new DiscountBlock();
        discountBlock.setFragment(this);

        // 会员营销
        campaignBlock = new CampaignBlock();
        campaignBlock.setFragment(this);

        // 会员优惠券
        couponBlock = new CouponBlock();
        couponBlock.setFragment(this);

        // 会员积分
        pointsBlock = new MemberPointsBlock();
        pointsBlock.setFragment(this);

        // 会员储值
        balanceBlock = new BalanceBlock();
        balanceBlock.setFragment(this);

        // 切换会员卡区域
        View cardRoot = findView(R.id.ll_change_card);
        cardRoot.setOnClickListener(this);

        // 完成按钮
        RadiusButton btn = (RadiusButton) findView(R.id.btn_complete);
        btn.setOnClickListener(this);

        // key_submit_txt set to true selects the checkout label; a missing key reads as false from
        // a Bundle and gives the confirm label.
        btn.setText(getArgumentsOrEmpty().getBoolean("key_submit_txt")
                ? ResourceUtils.getString(R.string.mobile_member_benefit_checkout)
                : ResourceUtils.getString(R.string.mobile_member_benefit_confirm));

        // Card loading runs after the click listeners are set, and it may close the page at once
        // when neither card argument is present.
        loadCardFromArguments();

        // Coupon clicks on the card header come back to onClick, which matches the coupon
        // container id.
        cardInfoView.setOnCouponClick(this);
    }

    @Override
    public void showCardCount(int size) {
        View cardChangeArea = findView(R.id.ll_change_card);
        // The switch-card area appears only when the member has more than one card. For example, a
        // size of 3 shows the area with text formatted from 3, while a size of 1 hides it.
        cardChangeArea.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

        Logger2.info(LOG_TAG, "cardSize:" + size);
        if (size > 1) {
            TextView cardChangeView = (TextView) findView(R.id.tv_change_card);
            cardChangeView.setText(ResourceUtils.getString(R.string.mobile_member_card_charge, size));
            Logger2.info(LOG_TAG, "切换卡文案：" + cardChangeView.getText() + " 控件状态：" + cardChangeView.getVisibility());

            // This exposure event is recorded whenever a multi-card count is rendered, in addition
            // to the one recorded in onStart.
            writeMV("b_eco_otmhfhmr_mv");
        }
    }

    @Override
    public void showToast(String errorMessage) {
        // Errors that arrive after the fragment is no longer alive are dropped instead of shown.
        if (isAlive()) {
            super.showToast(errorMessage);
        }
    }

    /**
     * 顶部卡片区域
     */
    @Override
    public void showCard(SimpleCardDTO cardResp) {
        Logger2.info(LOG_TAG, "updateHeadArea");
        cardInfoView.setSimpleCardDTO(cardResp);
    }

    /**
     * 显示可用会员资产
     */
    @Override
    public void showContent(MemberBenefitContentVO benefitVO) {
        // 63：全部区块
        showBenefit(benefitVO, 63);
    }

    /**
     * 打点页面 cid
     */
    @Override
    public String getCid() {
        return "c_eco_26o1kfb3";
    }

    @Override
    public void onStart() {
        super.onStart();

        // These page exposure events are recorded on every start, not only the first one.
        writeMV("b_eco_92a2xvb5_mv");
        writeMV("b_eco_2lyqotvj_mv");

        View bView = findView(R.id.ll_change_card);

        // Change-card exposure is recorded only when the area is currently shown, which happens
        // after showCardCount saw more than one card.
        if (bView != null && bView.getVisibility() == View.VISIBLE) {
            writeMV("b_eco_otmhfhmr_mv");
        }

        // Coupon exposure requires the coupon block to exist and to be visible.
        if (couponBlock != null && couponBlock.isVisible()) {
            writeMV("b_eco_n6mqfw7b_mv");
        }
    }

    /**
     * typeValue is a bit mask that chooses which blocks re-render: 1 is price, 2 is discount, 4 is
     * campaign, 8 is coupon, 0x10 is points and 0x20 is balance. For example, 9 (1 + 8) redraws
     * only price and coupons, and 63 sets all six bits. Blocks whose bit is clear keep their
     * previous content.
     */
    @Override
    public void showBenefit(MemberBenefitContentVO benefitVO, int typeValue) {
        boolean typePrice = (typeValue & 1) != 0;
        if (typePrice) {
            priceBlock.renderData(benefitVO.getMemberPrice());
        }

        boolean typeDiscount = (typeValue & 2) != 0;
        if (typeDiscount) {
            discountBlock.renderData(benefitVO.getMemberDiscount());
        }

        boolean typeCampaign = (typeValue & 4) != 0;
        if (typeCampaign) {
            campaignBlock.renderData(benefitVO.getMemberCampaign());
        }

        boolean typeCoupon = (typeValue & 8) != 0;
        if (typeCoupon) {
            couponBlock.renderData(benefitVO.getMemberCoupons());
            // The coupon section must be non-null when bit 8 is set; the header's coupon detail is
            // enabled only if that section is both enabled and shown.
            cardInfoView.setEnableCouponDetail(benefitVO.getMemberCoupons().isEnable()
                    && benefitVO.getMemberCoupons().isShow(), this);
        }

        boolean typePoints = (typeValue & 0x10) != 0;
        if (typePoints) {
            pointsBlock.renderData(benefitVO.getMemberPoints());
        }

        boolean typeBalance = (typeValue & 0x20) != 0;
        if (typeBalance) {
            balanceBlock.renderData(benefitVO.getMemberBalance());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, and any id not listed here is ignored.
        int id = v.getId();
        if (id == R.id.ll_change_card) {
            navigateToChangeCard();
        } else if (id == R.id.btn_complete) {
            onCompleteClick();
        } else if (id == R.id.member_manager_card_coupon_container) {
            showCouponDetail();
        }
    }

    private void showCouponDetail() {
        // The click is recorded before the checks, so it is logged even when nothing opens.
        writeMC("b_eco_2lyqotvj_mc");

        if (cardInfoView.getCardDTO() == null) {
            Logger2.error(LOG_TAG, "mCardDTO == null");
            return;
        }
        // If assets are missing or the coupon count is zero or less, a toast appears instead of
        // the coupon selection.
        if (cardInfoView.getCardDTO().getAssets() == null || cardInfoView.getCardDTO().getAssets().getCoupons() <= 0) {
            com.sankuai.ng.common.widget.mobile.utils.ToastUtils.show("暂无优惠券");
            return;
        }

        this.couponBlock.openCouponSelect();
    }

    private void onCompleteClick() {

        // Without the member pay permission, the click only writes a log line; no message reaches
        // the user.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Pay.MEMBER_PAY)) {
            Logger2.info(LOG_TAG, "会员资产核销时没有权限");
            return;
        }

        // Nothing happens when the presenter reports that the selection cannot be completed.
        if (getPresenter().isCardValid()) {

            // The recharge prompt appears only when the presenter reports that a recharge is
            // needed and it has not been declined; otherwise payment starts directly.
            if (getPresenter().needRecharge()
                    && !getPresenter().isRechargeLimited()) {

                CommonDialog toRecharge = new CommonDialog(getContext());
                toRecharge.setButtonMode(1);
                // The prompt shows the presenter's recharge amount as formatted by MoneyUtils.
                toRecharge.setMessage(getString(R.string.mobile_member_benefit_goto_recharge_desc,
                        MoneyUtils.format(getMemberPayPresenter().getTotalBalance())));
                toRecharge.setConfirmText(R.string.mobile_member_benefit_goto_recharge);
                toRecharge.setCancelText(R.string.mobile_member_benefit_goto_recharge_use_balance);
                // Cancel goes on to pay without recharging, while confirm takes the same
                // permission-checked recharge path as onRechargeClick.
                toRecharge.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        writeMC("b_eco_xb580ylk_mc");
                        getPresenter().confirmVerification();
                    }
                });
                toRecharge.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        writeMC("b_eco_ul5nnmrr_mc");
                        requestRecharge();
                    }
                });
                toRecharge.show();

                // The dialog exposure is recorded after show, and only on this branch.
                writeMV("b_eco_lksaju26_mv");
            } else {
                getPresenter().confirmVerification();
            }
        }
    }

    /**
     * Public entry for starting a recharge outside the completion flow; it records its own click
     * event before the shared permission check.
     */
    public void onRechargeClick() {
        writeMC("b_eco_cheqqzhl_mc"); // MC 打点
        requestRecharge();
    }

    /**
     * 从传递参数中获取会员卡信息
     */
    private void loadCardFromArguments() {
        // A full card under key_current_card takes priority over key_card_id; the id path hands
        // only the id to the presenter.
        if (getArgumentsOrEmpty().containsKey("key_current_card")) {
            SimpleCardDTO cardDTO = (SimpleCardDTO) getArgumentsOrEmpty().getSerializable("key_current_card");
            getPresenter().showCard(cardDTO);
        } else if (getArgumentsOrEmpty().containsKey("key_card_id")) {
            long cardId = getArgumentsOrEmpty().getLong("key_card_id");
            getPresenter().loadCard(cardId);
        } else {
            // With neither key present, the page closes immediately, because nothing can be shown
            // without a card.
            goBack();
            Logger2.info(LOG_TAG, "调用端没有传入正确的数据");
        }
    }

    private void handlePermissionResult(PermissionStatus status) {
        String msgContent = PermissionNameResolver.getInstance().getPermissionName(Permissions.Member.MEMBER_CHARGE_2);
        // A status code of -1 formats a local message around the permission's display name; any
        // other code shows the status message as given.
        if (status.getCode() == -1) {
            msgContent = getResources().getString(R.string.mobile_member_recharge_control_info, msgContent);
        } else {
            msgContent = status.getMessage();
        }

        showRechargeError(msgContent);

    }

    @Override
    public void showRechargeError(String content) {
        CommonDialog dialog = new CommonDialog(requireContext());
        dialog.setButtonMode(2);
        dialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        dialog.setMessage(content);
        dialog.show();
    }

    private void checkChargePermission() {
        // There are three outcomes: a denied permission shows a hint, a switched-off asset charge
        // switch starts the plain recharge, and a switched-on one starts the asset recharge.
        PermissionStatus status = PermissionQuery.of(Permissions.Member.MEMBER_CHARGE_2).check();
        if (!MemberCheckUtils.hasPermission(status)) {
            handlePermissionResult(status);
        } else if (!MemberCheckUtils.isAssetChargeSwitchOn()) {
            getPresenter().gotoRecharge();
        } else {
            getPresenter().gotoRechargeWithCheck();
        }
    }

    @Override
    public void showRechargeDialog() {
        Bundle args = new Bundle();
        // The presenter's current card is passed under key_card_info, and request code 600 makes
        // onResultData treat the reply as a recharge result.
        args.putSerializable("key_card_info", getPresenter().getCompleteCardInfo());

        navigateInContainer("/mobile/member/pay/recharge", args, 600);
    }

    private void requestRecharge() {
        checkChargePermission();
    }

    /**
     * 切换会员卡
     */
    private void navigateToChangeCard() {
        // The current member and card ids go to the change-card page, and code 200 routes its
        // result to switchCard.
        writeMC("b_eco_otmhfhmr_mc");

        Bundle params = new Bundle();
        params.putLong("key_member_id", getPresenter().getMemberId());
        params.putLong("key_card_id", getPresenter().getCardId());

        navigateInContainer("/mobile/member/change/card", params, 200);
    }

    @Override
    public void goBack() {
        Logger2.info(LOG_TAG, "会员优惠页面，finish页面");
        super.goBack();
    }

    @Override
    protected void onResultData(@NonNull int requestCode, @NonNull Bundle data) {
        Logger2.info(LOG_TAG, "会员优惠页面，onFragmentResult");
        // A null bundle ends handling early, so none of the branches run, including the final
        // refresh.
        if (data == null) {
            Logger2.info(LOG_TAG, "会员优惠页面，onFragmentResult bundle == null");
            return;
        }

        // Results are routed by request code. A code of 300 or 400 whose success flag is false
        // matches none of the specific branches and falls through to the final refresh, whereas a
        // 600 without success does nothing at all.
        if (200 == requestCode) {

            // The change-card page is expected to return the chosen card under key_card_info,
            // since toString is called on it straight away.
            SimpleCardDTO targetCard = (SimpleCardDTO) data.getSerializable("key_card_info");
            Logger2.info(LOG_TAG, "会员优惠页面，切换卡结果：" + targetCard.toString());
            getPresenter().switchCard(targetCard);

        } else if (300 == requestCode && data.getBoolean("key_select_success")) {

            Logger2.info(LOG_TAG, "会员优惠页面，选优惠券");
            getPresenter().refreshBenefits();
        } else if (600 == requestCode) {

            boolean requestResult = data.getBoolean("charge_request_success");
            if (requestResult) {
                Logger2.info(LOG_TAG, "会员充值成功");
                ToastUtils.show(data.getString("resp_toast_txt"));

                // After a successful recharge, the order and benefits refresh one second later,
                // posted through the card view.
                cardInfoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshOrderStatus();
                    }
                }, 1000);
            }
        } else if (400 == requestCode && data.getBoolean("key_campaign_select_success")) {

            Logger2.info(LOG_TAG, "会员折扣页面，选择折扣");
            getPresenter().reloadBenefits();
        } else {
            // Any request code not listed above also refreshes the order and benefits.
            refreshOrderStatus();
        }
    }

    private void refreshOrderStatus() {
        // Snack orders and regular orders are fetched through different queries, both keyed by the
        // cached order id, so the cache center must hold an order at this point.
        boolean isSnack = MemberBenefitCacheCenter.ins().getOrder().isSnack();

        Observable<Order> orderObservable;
        if (isSnack) {
            orderObservable = DealOperations.getOrderFacade().querySnackOrder(MemberBenefitCacheCenter.ins().getOrder().getOrderId());
        } else {
            orderObservable = DealOperations.getOrderFacade().queryOrder(MemberBenefitCacheCenter.ins().getOrder().getOrderId());
        }

        // The returned order itself is not used; success and failure both end in reloadCard,
        // so benefits reload even when the order query fails.
        orderObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new MemberObserver<Order>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void handleResult(Order orderResp) {
                        getPresenter().reloadCard();
                    }

                    @Override
                    public void showErrorToast(ApiException exception) {
                        getPresenter().reloadCard();
                    }
                });
    }

    @Override
    public void showMessage(String toast) {
        // 支付成功，回传结果并关闭页面
        Intent intent = new Intent();
        // The caller receives key_pay_result set to true with RESULT_OK, before the toast is shown
        // and the page closes.
        intent.putExtra("key_pay_result", true);
        finishWithResult(Activity.RESULT_OK, intent);

        showToast(toast);

        goBack();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // An empty or null message falls back to the generic pay-failed text.
        String content = TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(R.string.mobile_member_pay_failed) : errorMessage;

        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setButtonMode(2);
        dialog.setMessage(content);
        dialog.setConfirmText(R.string.mobile_member_confirm_vip_ok);
        // Acknowledging the failure closes the page.
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                goBack();
            }
        });
        dialog.show();
    }

    /**
     * Releases the presenter first, then dismisses any loading indicator before handing over to
     * the base teardown.
     */
    @Override
    public void onDestroy() {
        getPresenter().clearCache();

        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void resetView() {
        goBack();
    }

    /**
     * Returns getPresenter(), exposed for callers outside this class.
     */
    public MemberPayContract.MemberPayPresenter getMemberPayPresenter() {
        return getPresenter();
    }
}
