/*
 * Renders one member coupon as a card: setUserCoupon fills the title, a comma-joined rule summary
 * from buildContentText, and either the validity dates or a collapsible block of reasons the
 * coupon can't be used. Two booleans hold the selected and expanded states; they start false and
 * change only through setSelect and toggleExpanded. initView has to run before the other methods,
 * because they all read the binding it inflates. Each method except isCouponSelected first asks
 * PatchProxy.isSupport, and when that returns true its own body is skipped for
 * PatchProxy.accessDispatch.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.CouponViewBinding;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CouponGoodsRuleVO;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;

import java.util.HashSet;
import java.util.Set;

/**
 * 优惠券
 */
public class CouponView extends FrameLayout {
    /**
     * Shared by all instances and passed to every PatchProxy.isSupport call; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * dataBinding实例
     */
    public CouponViewBinding binding;

    /**
     * 是否被选中
     */
    private boolean selected;
    /**
     * 不可用详情是否展开
     */
    private boolean expanded;

    public CouponView(Context context) {
        super(context);
        // When PatchProxy takes over, the constructor returns before initView, so binding stays
        // unassigned for this instance.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "84b0c4fb313c27940b678c29fc3f78bf", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "84b0c4fb313c27940b678c29fc3f78bf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        selected = false;
        expanded = false;
        initView(context);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false, "8e005e06a986897ba11ae364624f2af8", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false, "8e005e06a986897ba11ae364624f2af8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        selected = false;
        expanded = false;
        initView(context);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "2949b1a1d9d7d03f1cfb2e9b9e4bcb7b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeRedirect, false, "2949b1a1d9d7d03f1cfb2e9b9e4bcb7b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        selected = false;
        expanded = false;
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "2b0da81bca0501a397815ff6ac68d257", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "2b0da81bca0501a397815ff6ac68d257", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with attachToRoot true makes the card's views children of this FrameLayout,
        // and binding keeps typed references to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nw_member_coupon_view, this, true);
        // Hands this view to the layout as its coupon variable, so binding expressions can read
        // its state and call its public methods.
        binding.setCoupon(this);
    }

    /**
     * 设置优惠券内容
     *
     * @param cvo 优惠券信息
     */
    public void setUserCoupon(CertifyCouponVO cvo) {
        if (PatchProxy.isSupport(new Object[]{cvo}, this, changeRedirect, false, "e13d7a76922a642baa82792b53a4f694", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cvo}, this, changeRedirect, false, "e13d7a76922a642baa82792b53a4f694", new Class[]{CertifyCouponVO.class}, Void.TYPE);
            return;
        }
        // A null coupon changes nothing, so the card keeps whatever the previous call showed.
        if (cvo == null) {
            return;
        }

        // The title depends on type: CASH puts the price (in cents, via MoneyUtils.formatCents)
        // before the title, GOODS shows the title alone, and any other type shows a discount rate
        // narrowed to int before formatting.
        if (cvo.type == CouponType.CASH.getValue()) {
            binding.tvTitle.setText(getContext().getString(R.string.nw_member_coupon_title_text,
                    MoneyUtils.formatCents(cvo.price, true),
                    cvo.title));
        } else if (cvo.type == CouponType.GOODS.getValue()) {
            binding.tvTitle.setText(cvo.title);
        } else {
            binding.tvTitle.setText(getContext().getString(R.string.nw_member_coupon_title_discount_text,
                    MemberFormatUtils.formatDiscountRate((int) cvo.discount),
                    cvo.title));
        }
        // The rule summary is rebuilt from scratch on every call, so no text from an earlier
        // coupon survives in tvContent.
        binding.tvContent.setText(buildContentText(cvo));

        // Usable and unusable coupons swap which block is shown: the dates line or the llExtend
        // reasons block, never both.
        if (cvo.canuse) {
            binding.llExtend.setVisibility(View.GONE);
            binding.tvExpiryDate.setVisibility(View.VISIBLE);
            // Times are compared with System.currentTimeMillis, so startTime and endTime are epoch
            // milliseconds; a start still in the future shows the full start–end range, otherwise
            // only the end date.
            if (cvo.startTime > System.currentTimeMillis()) {
                binding.tvExpiryDate.setText(getContext().getString(R.string.nw_member_coupon_item_expire_date,
                        DateUtils2.formatMillisPattern(cvo.startTime, "yyyy/MM/dd"),
                        DateUtils2.formatMillisPattern(cvo.endTime, "yyyy/MM/dd")));
            } else {
                binding.tvExpiryDate.setText(getContext().getString(R.string.nw_member_coupon_item_expire_date1,
                        DateUtils2.formatMillisPattern(cvo.endTime, "yyyy/MM/dd")));
            }
            // Title colour is reset in both branches because a reused view may have held a coupon
            // of the other kind.
            binding.tvTitle.setTextColor(getResources().getColor(R.color.NcTitleColor));
        } else {
            binding.llExtend.setVisibility(View.VISIBLE);
            binding.tvExpiryDate.setVisibility(View.GONE);
            // Only the reasons text is set here; whether tvReasons is visible stays whatever
            // toggleExpanded last left it, since expanded isn't reset.
            binding.tvReasons.setText(cvo.getUnSupportReason());
            binding.tvTitle.setTextColor(getResources().getColor(R.color.NcContentTextColor));
        }
    }

    private String buildContentText(CertifyCouponVO cvo) {
        if (PatchProxy.isSupport(new Object[]{cvo}, this, changeRedirect, false, "4910bdffb8509a7b5d344cd51e4766ee", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cvo}, this, changeRedirect, false, "4910bdffb8509a7b5d344cd51e4766ee", new Class[]{CertifyCouponVO.class}, String.class);
        }
        // Each clause is appended followed by a full-width comma, and the final one is trimmed at
        // the end.
        StringBuilder builder = new StringBuilder();
        // A zero or negative threshold adds no minimum-spend clause; the amount goes to
        // MoneyUtils.formatCents as cents.
        if (cvo.amountCondition > 0) {
            builder.append(getContext().getString(
                    R.string.nw_member_coupon_content_text1,
                    MoneyUtils.formatCents(cvo.amountCondition, true)));
            builder.append("，");
        }

        // The shared/not-shared clause is added on every call, so the result is never empty.
        if (cvo.shared) {
            builder.append(getContext().getString(R.string.nw_member_coupon_content_text8));
        } else {
            builder.append(getContext().getString(R.string.nw_member_coupon_content_text9));
        }
        builder.append("，");

        // The stacking count appears only above 1 and never for DISCOUNT coupons.
        if (cvo.overlayNum > 1 && cvo.type != CouponType.DISCOUNT.getValue()) {
            builder.append(getContext().getString(R.string.nw_member_coupon_content_text13, cvo.overlayNum));
            builder.append("，");
        }

        // A goods-scope clause applies only to CASH or DISCOUNT coupons with a goodsLimit and an
        // itemScope other than 1; itemType 3 picks one wording, any other value the other.
        if (cvo.goodsLimit != null && (cvo.type == CouponType.CASH.getValue()
                || cvo.type == CouponType.DISCOUNT.getValue())) {
            CouponGoodsRuleVO ruleVO = cvo.goodsLimit;
            if (ruleVO.itemScope != 1) {
                if (ruleVO.itemType == 3) {
                    builder.append(getContext().getString(R.string.nw_member_coupon_content_text12));
                } else {
                    builder.append(getContext().getString(R.string.nw_member_coupon_content_text11));
                }
                builder.append("，");
            }
        }
        // DISCOUNT coupons get no overlay clause; every other type gets exactly one of the two.
        if (cvo.type != CouponType.DISCOUNT.getValue()) {
            if (cvo.overlay) {
                builder.append(getContext().getString(R.string.nw_member_coupon_content_text6));
                builder.append("，");
            } else {
                builder.append(getContext().getString(R.string.nw_member_coupon_content_text7));
                builder.append("，");
            }
        }
        
        if (isChannelRestricted(cvo)) {
            builder.append(getContext().getString(R.string.nw_member_coupon_content_text10));
            builder.append("，");
        }
        // Removes the trailing comma; for a CASH coupon with a threshold, shared and overlay true,
        // the result reads "text1，text8，text6" with no trailing separator.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 渠道限制：指定渠道且包含渠道1、不包含渠道2
     *
     * @param coupon 优惠券信息
     */
    private boolean isChannelRestricted(CertifyCouponVO coupon) {
        if (PatchProxy.isSupport(new Object[]{coupon}, this, changeRedirect, false, "80f3a27c0a07b48eb85031826ff0d91c", 4611686018427387904L, new Class[]{CertifyCouponVO.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{coupon}, this, changeRedirect, false, "80f3a27c0a07b48eb85031826ff0d91c", new Class[]{CertifyCouponVO.class}, Boolean.TYPE);
        }
        // Only channelScope 2 can restrict; in that case channelIdList must be non-null, because
        // the HashSet copy constructor throws on null.
        if (coupon.channelScope == 2) {
            Set<Integer> idSet = new HashSet<>(coupon.channelIdList);
            // For example, ids [1, 3] give true, [1, 2] give false, and [3] gives false.
            if (idSet.contains(1) && !idSet.contains(2)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCouponSelected() {
        return selected;
    }

    /**
     * 选中
     *
     * @param select 是否选中
     */
    public void setSelect(boolean select) {
        if (PatchProxy.isSupport(new Object[]{new Byte(select ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "d0106e46334da55c4cdf3266481856f3", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(select ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "d0106e46334da55c4cdf3266481856f3", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The stored flag is what isCouponSelected reports, regardless of what the drawables show.
        selected = select;
        binding.imgSelect.setVisibility(selected ? VISIBLE : GONE);
        // Only the upper half's background differs between the two states; the lower half and
        // divider get the same resources either way.
        if (select) {
            binding.couponUp.setBackgroundResource(R.drawable.nw_coupon_selected_half_up);
            binding.couponDown.setBackgroundResource(R.drawable.nw_coupon_view_half_down);
            binding.divider.setImageResource(R.drawable.nw_coupon_divider_light);
        } else {
            binding.couponUp.setBackgroundResource(R.drawable.nw_coupon_view_half_up);
            binding.couponDown.setBackgroundResource(R.drawable.nw_coupon_view_half_down);
            binding.divider.setImageResource(R.drawable.nw_coupon_divider_light);
        }
    }

    /**
     * 切换“不可用原因”按钮的展开状态
     */
    public void toggleExpanded() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "62a5ca39654c84dd37074bb5b7776a76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "62a5ca39654c84dd37074bb5b7776a76", new Class[0], Void.TYPE);
            return;
        }
        // Starts false in every constructor, so the first call expands the reasons and shows the
        // up arrow.
        expanded = !expanded;
        if (expanded) {
            binding.tvReasons.setVisibility(View.VISIBLE);
            binding.imgWatchReasonArrow.setImageResource(R.drawable.nw_member_arraw_up);
        } else {
            binding.tvReasons.setVisibility(View.GONE);
            binding.imgWatchReasonArrow.setImageResource(R.drawable.nw_member_arraw_down);
        }
    }
}
