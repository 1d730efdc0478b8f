/*
 * Renders one member coupon card and keeps its selection and expand states on the coupon object
 * itself. setUserCoupon is the single entry point: it fills the title by coupon type, builds the
 * condition line, chooses between the validity date and the not-usable reason, binds the
 * applicable goods and their rule, then restores both expand states and the check mark from the
 * coupon. The toggle methods flip flags on the stored coupon and redraw the matching rows, so the
 * state survives when the same coupon is bound again. Until a coupon is set, the toggles and
 * setSelect do nothing.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.GoodsNameResolver;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.member.vo.CouponGoodsRuleVO;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;

import java.util.HashSet;
import java.util.List;

public class MemberCouponSelectableView extends FrameLayout {
    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 内容
     */
    private TextView contentView;

    /**
     * 上部区域
     */
    private LinearLayout upLayout;

    /**
     * 下部区域
     */
    private LinearLayout downLayout;

    /**
     * 分割线
     */
    private ImageView dividerView;

    /**
     * 日期
     */
    private TextView expiryDateView;

    /**
     * 不适用原因
     */
    private TextView reasonsView;

    /**
     * 不适用原因收起布局
     */
    private LinearLayout cannotUseReasonCollapseLayout;

    /**
     * 不适用原因布局
     */
    private LinearLayout cannotUseReasonLayout;


    /**
     * 不适用原因箭头
     */
    private ImageView cannotUseReasonArrow;

    /**
     * 查看原因
     */
    private TextView cannotUseReasonWatchReason;

    /**
     * 选中标签
     */
    private ImageView selectImage;

    /**
     * 使用范围箭头布局
     */
    private LinearLayout itemDetailArrowLayout;

    /**
     * 使用范围箭头文本
     */
    private TextView itemDetailArrowText;

    /**
     * 使用范围箭头图片
     */
    private ImageView itemDetailArrowImage;

    /**
     * 使用范围详细布局
     */
    private LinearLayout itemDetailLayout;

    /**
     * 使用范围编号
     */
    private TextView itemDetailIndex;

    /**
     * 使用范围详细文本
     */
    private TextView itemDetailText;

    /**
     * 使用范围具体东西
     */
    private LinearLayout itemDetailExpandLayout;

    /**
     * 同品规则布局
     */
    private LinearLayout itemRuleLayout;

    /**
     * 同品规则的文本view
     */
    private TextView itemRuleText;

    /**
     * 用户优惠券
     */
    private CertifyCouponVO coupon;


    public MemberCouponSelectableView(Context context) {
        super(context);
        initView(context);
    }

    public MemberCouponSelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberCouponSelectableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor, so the child views are cached before setUserCoupon runs; the
     * layout is inflated straight into this FrameLayout. Each collapsible row registers the same
     * toggle on both of its tappable parts, so a tap on either one gives the same result.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.mobile_member_coupon_selectable_view, this, true);

        titleView = (TextView) findViewById(R.id.mobile_member_coupon_title);
        contentView = (TextView) findViewById(R.id.mobile_member_coupon_content);

        cannotUseReasonLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_cannot_use_reason_layout);
        cannotUseReasonCollapseLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_cannot_use_reason_collapse_layout);
        cannotUseReasonCollapseLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleReason();
            }
        });
        cannotUseReasonArrow = (ImageView) findViewById(R.id.mobile_member_coupon_cannot_use_reason_arrow);
        cannotUseReasonWatchReason = (TextView) findViewById(R.id.mobile_member_coupon_cannot_use_reason_collapse_watch_reason);
        cannotUseReasonWatchReason.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleReason();
            }
        });
        expiryDateView = (TextView) findViewById(R.id.mobile_member_coupon_expiry_date);
        reasonsView = (TextView) findViewById(R.id.mobile_member_coupon_reasons);
        upLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_up);
        downLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_down);
        dividerView = (ImageView) findViewById(R.id.mobile_member_coupon_divider);

        itemDetailExpandLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_item_detail_expand_layout);
        itemDetailArrowLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_item_detail_arrow_layout);
        itemDetailArrowText = (TextView) findViewById(R.id.mobile_member_coupon_item_detail_arrow_view_txt);
        itemDetailArrowImage = (ImageView) findViewById(R.id.mobile_member_coupon_item_detail_arrow_img);

        itemDetailArrowLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleDetail();
            }
        });

        itemDetailArrowText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleDetail();
            }
        });

        itemDetailLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_item_detail_layout);
        itemDetailIndex = (TextView) findViewById(R.id.mobile_member_coupon_item_detail_index);
        itemDetailText = (TextView) findViewById(R.id.mobile_member_coupon_item_detail_txt);
        itemRuleLayout = (LinearLayout) findViewById(R.id.mobile_member_coupon_item_rule_layout);
        itemRuleText = (TextView) findViewById(R.id.mobile_member_coupon_item_rule_txt);

        selectImage = (ImageView) findViewById(R.id.mobile_member_img_select);
    }

    /**
     * 设定用户优惠券信息
     *
     * @param coupon 用户优惠券
     */
    public void setUserCoupon(CertifyCouponVO coupon) {
        // A null coupon leaves both the stored coupon and the displayed content untouched, so a
        // reused view keeps showing the previous coupon.
        if (coupon == null) {
            return;
        }
        this.coupon = coupon;
        // The title depends on type: cash puts the formatted price before the title, goods uses
        // the title alone, and every other type is formatted as a discount.
        if (this.coupon.type == CouponType.CASH.getValue()) {
            titleView.setText(getContext().getString(
                    R.string.mobile_member_coupon_title_text,
                    MoneyUtils.format(this.coupon.price),
                    this.coupon.title));

        } else if (this.coupon.type == CouponType.GOODS.getValue()) {
            titleView.setText(this.coupon.title);

        } else {
            // The stored discount is divided by 10.0 before formatting with the pattern below, so
            // a value of 85 becomes 8.5.
            titleView.setText(getContext()
                    .getString(
                            R.string.mobile_member_coupon_title_discount_text,
                            NumberUtils.format(this.coupon.discount / 10.0,
                                    "###################.#"),
                            this.coupon.title));
        }

        contentView.setText(buildContentText(this.coupon));

        if (this.coupon.isUsable()) {
            cannotUseReasonLayout.setVisibility(GONE);
            expiryDateView.setVisibility(VISIBLE);
            // A coupon whose start time is still ahead of the current time shows both start and
            // end dates; one already started shows only the end date, e.g. a coupon starting
            // tomorrow shows a range.
            if (this.coupon.startTime > TimeManager.getInstance().currentTimeMillis()) {
                expiryDateView.setText(
                        getContext().getString(
                                R.string.mobile_member_coupon_item_expire_date,
                                DateUtils.format(this.coupon.startTime, "yyyy/MM/dd"),
                                DateUtils.format(this.coupon.endTime, "yyyy/MM/dd")));
            } else {
                expiryDateView.setText(
                        getContext().getString(
                                R.string.mobile_member_coupon_item_expire_date1,
                                DateUtils.format(this.coupon.endTime, "yyyy/MM/dd")));
            }
            titleView.setTextColor(getResources().getColor(
                    R.color.NcTitleColor));

        } else {
            // An unusable coupon hides the date, fills the reason text and dims the title colour;
            // whether the reason text itself is shown is decided later by updateReasonView.
            cannotUseReasonLayout.setVisibility(VISIBLE);
            expiryDateView.setVisibility(GONE);
            reasonsView.setText(this.coupon.getUnSupportReason());
            titleView.setTextColor(getResources().getColor(
                    R.color.NcContentTextColor));
        }

        // Order matters: bindGoodsRule sets the rule row's height, then updateDetailView overrides
        // its visibility from isDetailSpread. The height of 0 set for a coupon without a rule
        // keeps that row from taking space when the detail is expanded.
        bindGoodsRule(this.coupon);
        updateDetailView(coupon.isDetailSpread);
        updateReasonView(coupon.isReasonSpread);

        // The check mark is applied last, and setSelect writes the same checked value back into
        // the coupon.
        setSelect(this.coupon.isChecked());
    }

    /**
     * 构建商品名称
     */
    private List<String> buildItemNames(Integer itemType, List<Long> itemIdList, List<Long> comboIdList) {
        return GoodsNameResolver.resolveDisplayNames(itemType, itemIdList, comboIdList);
    }

    /**
     * 设定商品规则信息
     *
     * @param coupon 用户优惠券
     */
    private void bindGoodsRule(CertifyCouponVO coupon) {
        List<String> itemNames = null;
        String itemRules = null;
        // The exchangeType value picks the rule text: 0 gives none, 1 gives the high-price rule
        // string, and any other value gives the low-price one.
        if (coupon.multiGoodsCouponRule != null) {
            itemNames = buildItemNames(coupon.multiGoodsCouponRule.itemType, coupon.multiGoodsCouponRule.itemIdList, coupon.multiGoodsCouponRule.comboIdList);
            if(coupon.multiGoodsCouponRule.exchangeType == 0) {
                itemRules = null;
            } else if(coupon.multiGoodsCouponRule.exchangeType == 1) {
                itemRules = ResourceUtils.getString(R.string.mobile_member_coupon_rule_high);
            } else {
                itemRules = ResourceUtils.getString(R.string.mobile_member_coupon_rule_low);
            }
        }

        // With no item names the whole usage-range area is hidden, and the rule row keeps whatever
        // height it had before.
        if (CollectionUtils2.isEmpty(itemNames)) {
            itemDetailExpandLayout.setVisibility(GONE);
        } else {
            itemDetailExpandLayout.setVisibility(VISIBLE);
            itemDetailIndex.setVisibility(VISIBLE);
            // Names are joined with a full-width semicolon, e.g. names A and B become "A；B".
            itemDetailText.setText(Joiner.on("；").join(itemNames));

            // The rule row appears only when there is rule text and at least two item names, so a
            // single item hides it even when exchangeType is 1.
            if (!TextUtils.isEmpty(itemRules) && itemNames.size() > 1) {
                this.itemRuleLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemRuleLayout.setVisibility(VISIBLE);
                itemDetailIndex.setVisibility(VISIBLE);
                itemRuleText.setText(itemRules);
            } else {
                itemRuleLayout.setVisibility(GONE);
                itemRuleLayout.getLayoutParams().height = 0;
            }
        }
    }

    /**
     * 构建内容显示文本
     *
     * @param coupon 用户优惠券
     * @return 内容显示文本
     */
    private String buildContentText(CertifyCouponVO coupon) {
        // Each segment is followed by a full-width comma, and the trailing one is removed at the
        // end.
        StringBuilder builder = new StringBuilder();
        // The spending threshold segment is added only for a positive amountCondition.
        if (coupon.amountCondition > 0) {
            builder.append(getContext()
                    .getString(
                            R.string.mobile_member_coupon_content_text1,
                            MoneyUtils
                                    .format(coupon.amountCondition)));
            builder.append("，");
        }

        // One of the two shared segments is always appended, so the builder is never empty when
        // the trailing comma is removed.
        if(coupon.shared) {
            builder.append(getContext().getString(R.string.mobile_member_coupon_content_text8));
        } else {
            builder.append(getContext().getString(R.string.mobile_member_coupon_content_text9));
        }
        builder.append("，");

        // The stacking count shown is the smaller of overlayNum and sameCouponNum, e.g. 5 and 2
        // give 2. It is shown only when above 1, and never for discount coupons.
        int overlayNum = Math.min(coupon.overlayNum, coupon.sameCouponNum);
        if (overlayNum > 1 && coupon.type != CouponType.DISCOUNT.getValue()) {
            builder.append(getContext().getString(R.string.mobile_member_coupon_content_text13, overlayNum));
            builder.append("，");
        }

        // The goods-limit segment is used only for cash and discount coupons. An itemScope of 1
        // adds nothing; otherwise an itemType of 3 picks text12 and any other value picks text11.
        if (coupon.goodsLimit != null
                && (coupon.type == CouponType.CASH.getValue() || coupon.type == CouponType.DISCOUNT.getValue())) {
            CouponGoodsRuleVO goodsLimit = coupon.goodsLimit;
            if (goodsLimit.itemScope != 1) {
                if (goodsLimit.itemType == 3) {
                    builder.append(getContext().getString(
                            R.string.mobile_member_coupon_content_text12));
                } else {
                    builder.append(getContext().getString(
                            R.string.mobile_member_coupon_content_text11));
                }
                builder.append("，");
            }
        }

        // Discount coupons get no overlay segment; every other type gets one of the two overlay
        // strings.
        if (coupon.type != CouponType.DISCOUNT.getValue()) {
            if (coupon.overlay) {
                builder.append(getContext().getString(
                        R.string.mobile_member_coupon_content_text6));
                builder.append("，");
            } else {
                builder.append(getContext().getString(
                        R.string.mobile_member_coupon_content_text7));
                builder.append("，");
            }
        }

        // Drops the last character, which is always the trailing comma, e.g. "X，Y，" becomes "X，Y".
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);

        }
        return builder.toString();
    }

    /**
     * 判断渠道范围是否仅包含渠道 1 而不包含渠道 2
     *
     * @param coupon 用户优惠券
     * @return <code>true</code> - 仅渠道 1 <code>false</code> - 其他情况
     */
    private boolean isSingleChannelEligible(CertifyCouponVO coupon) {
        // True only when channelScope is 2 and channelIdList contains 1 but not 2, e.g. [1, 3]
        // gives true and [1, 2] gives false.
        return coupon.channelScope == 2
                && new HashSet<>(coupon.channelIdList).contains(1)
                && !new HashSet<>(coupon.channelIdList).contains(2);
    }

    /**
     * 设置选中状态
     *
     * @param isSelect true - 已选中 false - 未选中
     */
    public void setSelect(boolean isSelect) {
        // Without a bound coupon nothing happens. Otherwise the checked flag is written into the
        // coupon, so the selection lives on the data object and survives rebinding.
        if (coupon != null) {
            coupon.setChecked(isSelect);

            // The selected tag follows the coupon's checked flag rather than the parameter
            // directly.
            selectImage
                    .setVisibility(coupon.isChecked() ? VISIBLE : GONE);

            if (isSelect) {
                this.upLayout
                        .setBackgroundResource(R.drawable.mobile_member_coupon_selected_half_up);
                this.downLayout
                        .setBackgroundResource(R.drawable.mobile_member_coupon_view_half_down);
                this.dividerView
                        .setImageResource(R.drawable.mobile_member_coupon_divider_light);
            } else {
                this.upLayout
                        .setBackgroundResource(R.drawable.mobile_member_coupon_selected_half_up);
                this.downLayout
                        .setBackgroundResource(R.drawable.mobile_member_coupon_view_half_down);
                this.dividerView
                        .setImageResource(R.drawable.mobile_member_coupon_divider_light);
            }
        }
    }

    /**
     * 切换展开收起状态
     */
    public void toggleDetail() {
        // Flips isDetailSpread on the coupon, not on the view, so a rebound view restores the same
        // expanded state.
        if (coupon != null) {
            coupon.isDetailSpread = !coupon.isDetailSpread;
            updateDetailView(coupon.isDetailSpread);
        }
    }

    private void updateDetailView(boolean isDetailSpread) {
        // The usage-range text and the rule row expand and collapse together, and the arrow points
        // up while expanded.
        if (isDetailSpread) {
            itemDetailLayout.setVisibility(VISIBLE);
            itemRuleLayout.setVisibility(VISIBLE);
            itemDetailArrowImage.setImageResource(R.drawable.nw_arrow_up_black);
        } else {
            itemDetailLayout.setVisibility(GONE);
            itemRuleLayout.setVisibility(GONE);
            itemDetailArrowImage.setImageResource(R.drawable.nw_arrow_down_black);
        }
        postInvalidate();
    }

    public void toggleReason() {
        if (coupon != null) {
            // Stored on the coupon like the detail flag, so the reason row keeps its state across
            // rebinding.
            coupon.isReasonSpread = !coupon.isReasonSpread;
            updateReasonView(coupon.isReasonSpread);
        }
    }

    /**
     * Only the reason text hides; the collapse header and its arrow stay visible so the row can be
     * reopened.
     */
    private void updateReasonView(boolean isReasonSpread) {
        if(isReasonSpread) {
            reasonsView.setVisibility(VISIBLE);
            cannotUseReasonArrow.setImageResource(R.drawable.nw_arrow_up_black);
        } else {
            reasonsView.setVisibility(GONE);
            cannotUseReasonArrow.setImageResource(R.drawable.nw_arrow_down_black);
        }
        postInvalidate();
    }
}
