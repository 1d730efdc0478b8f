/*
 * Renders one member coupon with a title, a comma-joined condition summary, a validity line and a
 * collapsible section listing eligible goods and exchange rules. setUserCoupon is the single entry
 * point: it fills every text from the CertifyCouponVO, updateRules decides whether the goods and
 * rule areas exist at all, and setDetailExpanded applies the open or closed state. That state
 * lives in the coupon object's isDetailSpread flag rather than in the view, so a recycled view
 * rebound to the same coupon shows it as the user left it.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.GoodsNameResolver;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoFormatter;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.member.vo.CouponGoodsRuleVO;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;

import java.util.List;

/**
 * 会员优惠券条目视图
 */
public class MemberCouponView extends FrameLayout {

    /**
     * Last coupon bound; toggleDetail does nothing until setUserCoupon has stored a non-null one.
     */
    private CertifyCouponVO userCoupon;

    private TextView titleView;
    private TextView contentView;
    private TextView expiryDateView;
    private LinearLayout detailExpandLayout;
    private ImageView detailArrowImage;

    // 当前可用商品区域
    private LinearLayout detailLayout;
    private TextView detailIndexView;
    private TextView detailTextView;

    // 规则区域
    private LinearLayout ruleLayout;
    private TextView ruleTextView;

    public MemberCouponView(Context context) {
        super(context);
        initViews(context);
    }

    public MemberCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MemberCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this FrameLayout with attach set to true, so the findViewById calls below
        // search the inflated children; every constructor runs this, so all fields are set before
        // any setter is called.
        LayoutInflater.from(context).inflate(R.layout.mobile_member_coupon_item_view, this, true);
        titleView = findViewById(R.id.mobile_member_coupon_title);
        contentView = findViewById(R.id.mobile_member_coupon_content);
        expiryDateView = findViewById(R.id.mobile_member_coupon_expiry_date);
        detailExpandLayout = findViewById(R.id.mobile_member_coupon_item_detail_expand_layout);
        LinearLayout detailArrowLayout = findViewById(R.id.mobile_member_coupon_item_detail_arrow_layout);
        TextView detailArrowTextView = findViewById(R.id.mobile_member_coupon_item_detail_arrow_view_txt);
        detailArrowImage = findViewById(R.id.mobile_member_coupon_item_detail_arrow_img);

        // Both the arrow container and its label toggle the details, so a tap on either area
        // expands or collapses them.
        detailArrowLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetail();
            }
        });
        detailArrowTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDetail();
            }
        });

        detailLayout = findViewById(R.id.mobile_member_coupon_item_detail_layout);
        detailIndexView = findViewById(R.id.mobile_member_coupon_item_detail_index);
        detailTextView = findViewById(R.id.mobile_member_coupon_item_detail_txt);

        ruleLayout = findViewById(R.id.mobile_member_coupon_item_rule_layout);
        ruleTextView = findViewById(R.id.mobile_member_coupon_item_rule_txt);
    }

    /**
     * A null coupon leaves every field as it was, including the previously stored coupon.
     */
    public void setUserCoupon(CertifyCouponVO userCoupon) {
        if (userCoupon != null) {
            this.userCoupon = userCoupon;

            // 优惠券标题
            if (this.userCoupon.type == CouponType.CASH.getValue()) {
                // Title by coupon type: a cash coupon shows its formatted price with the title, a
                // goods coupon shows the title alone, and any other type is treated as a discount,
                // with the discount value truncated to int before formatting.
                titleView.setText(getContext().getString(R.string.mobile_member_coupon_title_text, MoneyUtils.formatMoney(this.userCoupon.price), this.userCoupon.title));
            } else if (this.userCoupon.type == CouponType.GOODS.getValue()) {
                titleView.setText(this.userCoupon.title);
            } else {
                titleView.setText(getContext().getString(R.string.mobile_member_coupon_title_discount_text, CardInfoFormatter.formatTenths((int) this.userCoupon.discount), this.userCoupon.title));
            }

            //内容
            contentView.setText(buildContentText(this.userCoupon));

            // 有效期
            expiryDateView.setVisibility(VISIBLE);
            // If the coupon starts in the future, both the start and end dates are shown as
            // yyyy/MM/dd, e.g. for a coupon starting tomorrow; once it has started, only the end
            // date appears.
            if (this.userCoupon.startTime > TimeManager.getInstance().currentTimeMillis()) {
                expiryDateView.setText(getContext().getString(R.string.mobile_member_coupon_item_expire_date, DateUtils.format(this.userCoupon.startTime, "yyyy/MM/dd"), DateUtils.format(this.userCoupon.endTime, "yyyy/MM/dd")));
            } else {
                expiryDateView.setText(getContext().getString(R.string.mobile_member_coupon_item_expire_date1, DateUtils.format(this.userCoupon.endTime, "yyyy/MM/dd")));
            }
            titleView.setTextColor(getResources().getColor(R.color.NcTitleColor));

            // 可用商品及规则显示
            updateRules(this.userCoupon);

            //设置可用商品和规则展开状态
            setDetailExpanded(this.userCoupon.isDetailSpread);
        }
    }

    /**
     * Turns the rule's item and combo ids into display names through GoodsNameResolver, passing
     * the item type along unchanged.
     */
    private List<String> buildRules(Integer itemType, List<Long> itemIds, List<Long> comboIds) {
        return GoodsNameResolver.resolveDisplayNames(itemType, itemIds, comboIds);
    }

    /**
     * Only multiGoodsCouponRule feeds this section; without it the name list stays null and the
     * whole expandable area is hidden.
     */
    private void updateRules(CertifyCouponVO userCoupon) {
        List<String> itemRuleNameList = null;
        String ruleText = null;

        if (userCoupon.multiGoodsCouponRule != null) {
            itemRuleNameList = buildRules(userCoupon.multiGoodsCouponRule.itemType, userCoupon.multiGoodsCouponRule.itemIdList, userCoupon.multiGoodsCouponRule.comboIdList);
            // 兑换类型为0时不展示规则文案，为1时按高价规则，否则按低价规则
            if (userCoupon.multiGoodsCouponRule.exchangeType != 0) {
                // exchangeType 0 leaves ruleText null, 1 picks the high-price rule text, and any
                // other value picks the low-price one.
                if (userCoupon.multiGoodsCouponRule.exchangeType == 1) {
                    ruleText = ResourceUtils.getString(R.string.mobile_member_coupon_rule_high);
                } else {
                    ruleText = ResourceUtils.getString(R.string.mobile_member_coupon_rule_low);
                }
            }
        }

        if (CollectionUtils2.isEmpty(itemRuleNameList)) {
            detailExpandLayout.setVisibility(View.GONE);
        } else {
            detailExpandLayout.setVisibility(View.VISIBLE);
            detailIndexView.setVisibility(View.VISIBLE);
            detailTextView.setText(Joiner.on("；").join(itemRuleNameList));
            // The rule text is shown only when it exists and at least two goods are listed, e.g. a
            // single eligible item with exchangeType 1 still hides it.
            if (!TextUtils.isEmpty(ruleText) && itemRuleNameList.size() > 1) {
                ruleLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ruleLayout.setVisibility(View.VISIBLE);
                detailIndexView.setVisibility(View.VISIBLE);
                ruleTextView.setText(ruleText);
            } else {
                ruleLayout.setVisibility(View.GONE);
                // Setting the height to zero as well as GONE keeps the rule area taking no space
                // even after setDetailExpanded later makes it VISIBLE on expand.
                ruleLayout.getLayoutParams().height = 0;
            }
        }
    }

    /**
     * Builds the summary from optional fragments, each followed by a full-width comma; the
     * transferability fragment is the only one always present.
     */
    private String buildContentText(CertifyCouponVO userCoupon) {
        StringBuilder strBuilder = new StringBuilder();

        // 优惠券使用门槛金额
        if (userCoupon.amountCondition > 0) {
            strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text1, MoneyUtils.formatMoney(userCoupon.amountCondition)));
            strBuilder.append("，");
        }

        //优惠券是否可转赠必须展示
        if (userCoupon.shared) {
            strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text8));
        } else {
            strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text9));
        }
        strBuilder.append("，");

        // 优惠券可叠加张数
        int overlayNum = Math.min(userCoupon.overlayNum, userCoupon.sameCouponNum);
        // overlayNum is capped by how many coupons of the same template the member holds, a count
        // set by CouponListAdapter; e.g. overlayNum 5 with 2 held shows 2, and a result of 1 or
        // less shows nothing. Discount coupons never show it.
        if (overlayNum > 1 && userCoupon.type != CouponType.DISCOUNT.getValue()) {
            strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text13, overlayNum));
            strBuilder.append("，");
        }

        // 优惠金额上限
        if (userCoupon.upperAmount > 0) {
            strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text14, MoneyUtils.formatMoney(userCoupon.upperAmount)));
            strBuilder.append("，");
        }

        // 文案内容：是否指定商品
        CouponGoodsRuleVO goodRule = userCoupon.goodsLimit;
        // 现金券和折扣券适用商品
        if (goodRule != null && (userCoupon.type == CouponType.CASH.getValue() || userCoupon.type == CouponType.DISCOUNT.getValue())) {
            // itemScope 1 adds no scope text; any other scope adds text12 when itemType is 3 and
            // text11 otherwise, and only for cash and discount coupons that have a goods limit.
            if (goodRule.itemScope != 1) {
                if (goodRule.itemType == 3) {
                    strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text12));
                } else {
                    strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text11));
                }
                strBuilder.append("，");
            }
        }

        //展示同类券是否可叠加（代金券）
        if (userCoupon.type != CouponType.DISCOUNT.getValue()) {
            // Every non-discount coupon states whether coupons of the same kind can be combined.
            if (userCoupon.overlay) {
                strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text6));
                strBuilder.append("，");
            } else {
                strBuilder.append(getContext().getString(R.string.mobile_member_coupon_content_text7));
                strBuilder.append("，");
            }
        }

        // The transferability text always ends with a comma, so the builder is never empty here
        // and the character removed is always the trailing separator, e.g. text1，text9， becomes
        // text1，text9.
        if (!TextUtils.isEmpty(strBuilder.toString())) {
            strBuilder.deleteCharAt(strBuilder.length() - 1);
        }

        return strBuilder.toString();
    }

    /**
     * Flips the flag on the coupon object itself so the choice survives rebinding, then redraws;
     * before a coupon is bound this has no effect.
     */
    public void toggleDetail() {
        if (userCoupon != null) {
            userCoupon.isDetailSpread = !userCoupon.isDetailSpread;
            setDetailExpanded(userCoupon.isDetailSpread);
        }
    }

    /**
     * Shows or hides the goods and rule areas together and swaps the arrow; a rule area that
     * updateRules collapsed to height zero stays invisible even when set VISIBLE here.
     */
    private void setDetailExpanded(boolean expanded) {
        if (expanded) {
            detailLayout.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
            detailArrowImage.setImageResource(R.drawable.nw_arrow_up_black);
        } else {
            detailLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
            detailArrowImage.setImageResource(R.drawable.nw_arrow_down_black);
        }
    }
}
