/*
 * Compound view that shows a member card summary: name, card type and grade, masked phone, card
 * number, coupon count, balance and points, plus an overlay with a reason when the card cannot be
 * used. Each constructor inflates a data-binding layout and hands this view to it as a variable.
 * setSimpleCardDTO fills the fields and keeps the DTO. setOrder and setEnableCouponDetail store
 * state that openCouponDetail reads later. When coupon detail is enabled, a tap opens the coupon
 * screen for the stored card and order; otherwise the tap is passed to the container. setOrder
 * must be called before the tap for the order to be passed along.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.databinding.MemberCardInfoViewBinding;
import com.sankuai.erp.waiter.ng.member.activity.coupon.MemberCouponActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * 会员卡片
 */

public class CardInfoView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Generated binding for the inflated layout. It is public, so callers can reach its child
     * views.
     */
    public MemberCardInfoViewBinding binding;
    /**
     * Last non-null card passed to setSimpleCardDTO; openCouponDetail reads it.
     */
    private SimpleCardDTO simpleCardDTO;
    /**
     * Passed unchanged to the coupon screen. It stays null unless setOrder was called.
     */
    private Order order;
    /**
     * Defaults to true in every constructor's own path; false makes taps go to the container
     * instead.
     */
    private boolean enableCouponDetail;

    public CardInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e9f526e92567a669dac4ef62763760a5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e9f526e92567a669dac4ef62763760a5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Coupon detail is on by default; setEnableCouponDetail can turn it off after
        // construction.
        this.enableCouponDetail = true;
        initView(context);
    }

    public CardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d628a636dcbd5e2a225ee1d8ccbb0587", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d628a636dcbd5e2a225ee1d8ccbb0587", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.enableCouponDetail = true;
        initView(context);
    }

    public CardInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b474ff979ba2fef16703c20ccb468475", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "b474ff979ba2fef16703c20ccb468475", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.enableCouponDetail = true;
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4550f04c7b1a22b15770b8792b7423cd", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4550f04c7b1a22b15770b8792b7423cd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout;
        // openCouponDetail relies on this when it walks up two parents.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nw_member_card_info_view, this, true);
        binding.setCardInfoView(this);
    }

    public void setSimpleCardDTO(SimpleCardDTO simpleCardDTO) {
        if (PatchProxy.isSupport(new Object[]{simpleCardDTO}, this, changeQuickRedirect, false, "555a73c7ca44ab6f5fb0a1da8f83a69f", 4611686018427387904L, new Class[]{SimpleCardDTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleCardDTO}, this, changeQuickRedirect, false, "555a73c7ca44ab6f5fb0a1da8f83a69f", new Class[]{SimpleCardDTO.class}, Void.TYPE);
            return;
        }
        // A null card is ignored, and the view keeps whatever it showed before.
        if (simpleCardDTO == null) {
            return;
        }
        this.simpleCardDTO = simpleCardDTO;
        // From here on, the code expects cardInfo and assets to be non-null. A missing member name
        // shows the "no name" string.
        if (TextUtils.isEmpty(simpleCardDTO.cardInfo.memberName)) {
            binding.tvName.setText(getContext().getResources().getString(R.string.nw_member_common_no_name));
        } else {
            binding.tvName.setText(simpleCardDTO.cardInfo.memberName);
        }

        MemberFormatUtils.CardDisplayInfo cardDisplayInfo = MemberFormatUtils.toCardDisplayInfo(simpleCardDTO.cardInfo);

        binding.tvCardType.setText(cardDisplayInfo.cardTypeName);
        binding.tvCardGrade.setText(cardDisplayInfo.gradeName);
        // The type value from the display info is passed straight to setVisibility, so it must be
        // one of View's visibility constants.
        binding.ivViewPoint.setVisibility(cardDisplayInfo.type);

        // With no mobile number, both the label and the value are hidden; otherwise the number is
        // shown masked by MemberFormatUtils.maskPhone.
        if (TextUtils.isEmpty(simpleCardDTO.cardInfo.mobile)) {
            binding.tvPhoneNumberTitle.setVisibility(GONE);
            binding.tvPhoneNumber.setVisibility(GONE);
        } else {
            binding.tvPhoneNumberTitle.setVisibility(VISIBLE);
            binding.tvPhoneNumber.setVisibility(VISIBLE);
            binding.tvPhoneNumber.setText(MemberFormatUtils.maskPhone(simpleCardDTO.cardInfo.mobile));
        }

        binding.tvCardNumber.setText(simpleCardDTO.cardInfo.cardNo);

        // The coupon count is formatted into a string resource using the application's resources.
        String coupons = AppHelper.getApplication().getResources().getString(R.string.nw_member_coupon_number, simpleCardDTO.assets.coupons);
        binding.tvCouponNumber.setText(coupons);
        // Prefixes the fullwidth currency sign U+FFE5 to the balance, which is formatted from
        // cents by MoneyUtils.
        binding.tvMoney.setText("\uffe5" + MoneyUtils.formatCents(simpleCardDTO.assets.balance, true));
        binding.tvPoints.setText(String.valueOf(simpleCardDTO.assets.pointsNum));

        // Active and virtual cards hide the overlay. Every other status shows it, with a reason
        // chosen by matching the status code.
        if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.ACTIVE.getStatus() ||
                simpleCardDTO.cardInfo.status == CardInfoStatusEnum.VIRTUAL.getStatus()) {
            binding.rlDisable.setVisibility(GONE);
        } else {
            binding.rlDisable.setVisibility(VISIBLE);
            if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.DEACTIVE.getStatus()) {
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_deactive));
            } else if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.REFUNDED.getStatus()) {
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_refunded));
            } else if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.LOST.getStatus()) {
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_lost));
            } else if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.OVERDUE.getStatus()) {
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_overdue));
            } else if (simpleCardDTO.cardInfo.status == CardInfoStatusEnum.DEPRECATED.getStatus()) {
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_deprecated));
            } else {
                // A status code that matches none of the listed cases shows the same text as a
                // lost card.
                binding.tvNoUseTip.setText(getContext().getString(R.string.nw_member_common_reason_lost));
            }
        }
    }


    /**
     * 设置订单，查看优惠券时一并传入
     *
     * @param order 当前订单
     */
    public void setOrder(Order order) {
        // Unlike the other setters, this one has no PatchProxy check. It only stores the order and
        // redraws nothing.
        this.order = order;
    }

    /**
     * 设置是否可用查看优惠券
     *
     * @param enable true 可用点击查看优惠券，false 不可用
     */
    public void setEnableCouponDetail(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e56d0a3ed9d31fc6629182e624cc7226", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e56d0a3ed9d31fc6629182e624cc7226", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.enableCouponDetail = enable;
        // Only disabling changes the views: it hides the coupon icon and dims the label to 60%
        // white. Passing true later sets the flag but leaves both views as they are.
        if (!enable && binding != null) {
            binding.ivCouponIcon.setVisibility(GONE);
            binding.tvCouponName.setTextColor(getResources().getColor(R.color.nw_60white));
        }
    }

    public void openCouponDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69a6a9a2b43fdc3b90e53fe954bb4a42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69a6a9a2b43fdc3b90e53fe954bb4a42", new Class[0], Void.TYPE);
            return;
        }
        // The binding root's parent is this view, so getParent().getParent() is the container
        // holding this card. A null parent or a non-ViewGroup gives an exception, which is logged
        // and swallowed.
        if (!enableCouponDetail) {
            // 不可查看优惠券时，把点击交给外层容器处理
            try {
                ((ViewGroup) binding.getRoot().getParent().getParent()).performClick();
            } catch (Exception e) {
                LoganLogger.logException(e);
            }
            return;
        }

        // Nothing happens before a card has been set, or when the card has zero or fewer coupons.
        if (simpleCardDTO == null) {
            return;
        }
        if (simpleCardDTO.assets.coupons <= 0) {
            return;
        }
        // Opens the coupon screen with the member id, the card id and the stored order, which may
        // be null.
        MemberCouponActivity.toMemberCoupon(getContext(), simpleCardDTO.cardInfo.memberId, simpleCardDTO.cardInfo.id, order);
    }
}
