/*
 * Shows a member's coupons for one card and, in edit mode, lets staff choose which coupons apply
 * to an order, then returns that choice to the caller. Callers start it through one of two
 * toMemberCoupon overloads, which pack ids, the order and the check flags into the intent.
 * onCreate reads them back, builds MemberRightParams, seeds the view model with initCoupons and
 * then calls loadCoupons. Loaded coupons reach the adapter through couponsLiveData, and selection
 * changes are checked against the order before they go to the view model. On confirm, the result
 * carries the coupons selected beyond the server's memberCoupons and the server coupons left
 * unselected.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.ActivityMemberCouponBinding;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.base.MemberCampaignStatus;
import com.sankuai.erp.waiter.ng.member.api.bean.base.MemberRightParams;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */
public class MemberCouponActivity extends BaseMemberActivity<CouponViewModel> {
    /**
     * Intent extra keys shared by both launch paths; KEY_SELECT_COUPONS and KEY_UNSELECT_COUPONS
     * are read on launch and also written into the result intent.
     */
    public static final String KEY_MEMBER_ID = "key_member_id";
    public static final String KEY_CARD_ID = "key_card_id";
    public static final String KEY_ORDER = "key_order";
    public static final String KEY_SELECT_COUPONS = "key_select_coupons";

    public static final String KEY_UNSELECT_COUPONS = "key_unselect_coupons";

    public static final String KEY_EDIT_MODE = "key_edit_mode";

    public static final String KEY_CARD_INFO = "key_card_info";

    public static final String KEY_PRICE_CHECK = "key_price_check";
    public static final String KEY_DISCOUNT_CHECK = "key_discount_check";
    public static final String KEY_DISCOUNT_VALUE = "key_discount_value";
    public static final String KEY_CAMPAIGN_CHECK = "key_campaign_check";

    /**
     * Passed to setResult on confirm in place of RESULT_OK; edit-mode launches from an Activity
     * use request code 1.
     */
    public static final int RESULT_CODE = 10;

    private static final String TAG = MemberCouponActivity.class.getSimpleName();

    private ActivityMemberCouponBinding binding;
    private CouponAdapter adapter;
    private long memberId;
    private long cardId;

    /**
     * These stay false, 0 and null outside edit mode, so the params given to the view model then
     * carry no price, discount or campaign check.
     */
    private boolean priceCheck = false;
    private boolean discountCheck = false;
    private boolean campaignCheck = false;
    private int discountValue;
    private AbstractCampaign mCampaign;
    /**
     * Lists handed over by the caller in edit mode; each is null when not editing or when the
     * caller's list was empty, because toMemberCoupon leaves empty lists out.
     */
    private List<CertifyCouponVO> lastSelectCoupons;
    private List<CertifyCouponVO> lastUnSelectCoupons;

    private boolean isEditMode;

    /**
     * Read-only launch: edit mode is false, so no confirm button and no selection, and it uses
     * startActivity, so no result comes back.
     */
    public static void toMemberCoupon(Context context, long memberId, long cardId, Order order) {
        Intent intent = new Intent(context, MemberCouponActivity.class);
        intent.putExtra(KEY_MEMBER_ID, memberId);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_ORDER, order);
        intent.putExtra(KEY_EDIT_MODE, false);

        context.startActivity(intent);
    }

    /**
     * Edit-mode launch. The card info travels as a JSON string, while both coupon lists are cast
     * to Serializable, which only works if the runtime list type is serializable.
     */
    public static void toMemberCoupon(Context context, MemberCampaignStatus status, CompleteCardInfoDTO cardInfoDTO) {
        Intent intent = new Intent(context, MemberCouponActivity.class);
        intent.putExtra(KEY_MEMBER_ID, cardInfoDTO.cardInfo.memberId);
        intent.putExtra(KEY_CARD_ID, cardInfoDTO.cardInfo.id);
        intent.putExtra(KEY_ORDER, status.getOrder());
        intent.putExtra(KEY_EDIT_MODE, true);
        intent.putExtra(KEY_PRICE_CHECK, status.isPriceCheck());
        intent.putExtra(KEY_DISCOUNT_CHECK, status.isDiscountCheck());
        intent.putExtra(KEY_CAMPAIGN_CHECK, status.isCampaignCheck());
        intent.putExtra(KEY_CARD_INFO, JsonUtils.toJson(cardInfoDTO));

        if (!CollectionUtils2.isEmpty(status.getSelectCoupons())) {
            intent.putExtra(KEY_SELECT_COUPONS, (Serializable) status.getSelectCoupons());
        }

        if (!CollectionUtils2.isEmpty(status.getUnSelectCoupons())) {
            intent.putExtra(KEY_UNSELECT_COUPONS, (Serializable) status.getUnSelectCoupons());
        }

        // startActivityForResult needs an Activity; from any other Context the page still opens
        // but its result has nowhere to go.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public CouponViewModel getViewModel() {
        // NewInstanceFactory creates CouponViewModel through its no-argument constructor;
        // ViewModelProviders keeps one instance per activity across configuration changes.
        return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(CouponViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(getResources().getColor(R.color.NcMainBackgroundColor));

        // -1 marks a missing extra; the page closes at once because coupons cannot be loaded
        // without both the card id and the member id.
        cardId = getIntent().getLongExtra(KEY_CARD_ID, -1);
        if (cardId == -1) {
            finish();
            return;
        }

        memberId = getIntent().getLongExtra(KEY_MEMBER_ID, -1);
        if (memberId == -1) {
            finish();
            return;
        }

        isEditMode = getIntent().getBooleanExtra(KEY_EDIT_MODE, false);
        // Assigned before initCoupons and loadCoupons run, so the view model sees the mode from
        // the first call.
        viewModel.selectAll = isEditMode;

        Order order = (Order) getIntent().getSerializableExtra(KEY_ORDER);

        //如果是编辑模式
        if (isEditMode) {
            // 取上个页面传过来的值
            String cardInfoStr = getIntent().getStringExtra(KEY_CARD_INFO);

            // Without card info, discountValue stays 0 and mCampaign stays null in the params.
            if (!TextUtils.isEmpty(cardInfoStr)) {
                CompleteCardInfoDTO cardInfoDTO = JsonUtils.fromJson(cardInfoStr, CompleteCardInfoDTO.class);
                discountValue = MemberCalculateUtils.getDiscountValue2(cardInfoDTO);
                mCampaign = MemberCalculateUtils.getCampaign(cardInfoDTO);
            }

            // Unchecked casts; either list is null when the caller had none to pass.
            lastSelectCoupons = (List<CertifyCouponVO>) getIntent().getSerializableExtra(KEY_SELECT_COUPONS);

            lastUnSelectCoupons = (List<CertifyCouponVO>) getIntent().getSerializableExtra(KEY_UNSELECT_COUPONS);

            priceCheck = getIntent().getBooleanExtra(KEY_PRICE_CHECK, false);
            discountCheck = getIntent().getBooleanExtra(KEY_DISCOUNT_CHECK, false);
            campaignCheck = getIntent().getBooleanExtra(KEY_CAMPAIGN_CHECK, false);
        }

        MemberRightParams params = new MemberRightParams();
        params.setOrder(order);
        params.setPriceCheck(priceCheck);
        params.setDiscountCheck(discountCheck);
        params.setDiscountValue(discountValue);
        params.setCampaignCheck(campaignCheck);
        params.setCampaign(mCampaign);

        // Runs before the layout is bound and before loadCoupons, so the order, checks and earlier
        // lists are in the view model before loading starts.
        viewModel.initCoupons(lastSelectCoupons, lastUnSelectCoupons, params);

        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_member_coupon);
        setTitlebarTheme(false);

        binding.setCouponActivity(this);
        binding.setLifecycleOwner(this);

        binding.couponList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null items; onCouponsLoaded uses that null to tell the first
        // delivery from later ones.
        adapter = new CouponAdapter(null);
        binding.couponList.setAdapter(adapter);

        // Observed with this activity as lifecycle owner, so updates are only delivered while the
        // page is active.
        viewModel.couponsLiveData.observe(this, this::onCouponsLoaded);

        viewModel.loadCoupons(memberId, cardId);

        binding.toolbar.setOnBackClickListener(this::onBackClicked);
        binding.toolbar.setOnRightTitleClickListener(this::onConfirmButtonClicked);
        binding.toolbar.setRightTitleVisible(isEditMode);
        binding.confirmButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        adapter.setSelectMode(isEditMode);
        adapter.setOnSelectChangedListener(this::onSelectChanged);
    }

    /**
     * On the first delivery it sets the list, then adds the caller's selected coupons and the
     * server memberCoupons minus those the caller had unselected; for example memberCoupons
     * {A,B,C} with lastUnSelectCoupons {B} adds A and C. Later deliveries only replace the items.
     * removeAll matches coupons by CertifyCouponVO.equals.
     */
    private void onCouponsLoaded(List<CertifyCouponVO> coupons) {

        if (adapter.getItems() == null) {
            adapter.setItems(coupons);
            adapter.addCoupons(lastSelectCoupons);
            if (!CollectionUtils2.isEmpty(lastUnSelectCoupons)) {
                List<CertifyCouponVO> unSelectCoutomCoupons = new ArrayList<>(viewModel.memberCoupons);
                unSelectCoutomCoupons.removeAll(lastUnSelectCoupons);
                adapter.addCoupons(unSelectCoutomCoupons);
            } else {
                adapter.addCoupons(viewModel.memberCoupons);
            }
        } else {
            adapter.setItems(coupons);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onConfirmButtonClicked(View view) {
        adapter.clearSelection();
        onConfirmClicked();
    }

    /**
     * A newly selected coupon is checked against the order with matchCoupon2; on a mismatch the
     * adapter selection is reverted and the coupon's unsupported reason is shown, so the view
     * model never records it. Deselection always goes to the view model.
     */
    private void onSelectChanged(CertifyCouponVO couponVO, boolean selected) {
        MemberLogger.logFormatted(TAG, "[method = adapter.setOnSelectCouponChangeListener] coupon", couponVO);

        if (selected) {
            if (!MemberCalculateUtils.matchCoupon2(viewModel.getOrder(), couponVO)) {

                adapter.setCouponSelected(couponVO, false);
                ToastUtils.show(couponVO.getUnSupportReason());
            } else {
                viewModel.selectCoupon(couponVO);
            }
        } else {
            viewModel.deselectCoupon(couponVO);
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void onConfirmClicked() {
        BusinessMonitor.logOrderBooking("会员优惠", viewModel.getOrder().getOrderId(), "优惠券页面，选择了优惠券", "", 0, 0);
        Intent intent = new Intent();
        // Both helpers return a new ArrayList, which is Serializable, so these casts hold.
        intent.putExtra(KEY_SELECT_COUPONS, (Serializable) getSelectCoupons());
        intent.putExtra(KEY_UNSELECT_COUPONS, (Serializable) getUnSelectCoupons());

        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Returns the selected coupons that are not in the server's memberCoupons; for example
     * selected {A,X} with memberCoupons {A,B} gives {X}. The copy keeps the adapter's own list
     * unchanged.
     */
    private List<CertifyCouponVO> getSelectCoupons() {
        //最后用到的coupon
        List<CertifyCouponVO> certifyCouponVO = new ArrayList<>(adapter.getSelectedCoupons());

        //服务端的MemberCoupons
        List<CertifyCouponVO> memberCouponList = viewModel.memberCoupons;
        //去掉服务端原有的
        if (!CollectionUtils2.isEmpty(memberCouponList)) {
            certifyCouponVO.removeAll(memberCouponList);
        }
        return certifyCouponVO;

    }

    /**
     * Returns the server memberCoupons that are not selected; for example memberCoupons {A,B} with
     * selected {A,X} gives {B}. Together with getSelectCoupons this is the pair that
     * onCouponsLoaded rebuilds the selection from on the next edit.
     */
    private List<CertifyCouponVO> getUnSelectCoupons() {
        //服务端原本的
        List<CertifyCouponVO> unSelectCoutomCoupons = new ArrayList<>(viewModel.memberCoupons);
        //选中的coupon
        ArrayList<CertifyCouponVO> certifyCouponVO = adapter.getSelectedCoupons();
        if (!CollectionUtils2.isEmpty(certifyCouponVO)) {
            unSelectCoutomCoupons.removeAll(certifyCouponVO);
        }
        return unSelectCoutomCoupons;
    }

}
