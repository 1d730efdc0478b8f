/*
 * Displays one discount card with a header, a divider and a bottom section, plus two collapsible
 * rows: a detail message and an unavailable reason. Callers fill it through setters and react to
 * taps through OnDetailClickListener and OnUnavailableClickListener. A tap only flips an internal
 * flag and notifies the listener; the arrows and the text visibility change only when the caller
 * then calls setDetailTitle or setUnavailableTitleText. An embedded NumberPeekLayout holds the
 * chosen quantity, which getSelectedDiscounts reads back.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.coupon;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

public class MemberDiscountItemView extends ConstraintLayout {
    private ConstraintLayout headerContainer;

    private AppCompatImageView divider;

    private ConstraintLayout bottomContainer;

    private AppCompatTextView titleView;

    private AppCompatImageView selectedTag;

    private NumberPeekLayout numberPeekLayout;

    private AppCompatTextView useDateView;

    private AppCompatTextView totalView;

    private AppCompatTextView checkDetailView;

    private AppCompatImageView checkDetailArrow;

    private AppCompatTextView detailMsgView;

    private AppCompatTextView bottomInfoView;

    private AppCompatTextView unavailableView;

    private AppCompatImageView unavailableArrow;

    private OnDetailClickListener detailListener;

    private OnUnavailableClickListener unavailableListener;

    private AppCompatTextView availableDescriptionView;

    private boolean detailExpanded = false;

    private boolean unavailableExpanded = false;

    public MemberDiscountItemView(Context context) {
        this(context, null);
    }

    public MemberDiscountItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here. The layout is inflated into this view, and
     * full-width, wrap-height layout params are set, which a parent may replace when the view is
     * added.
     */
    public MemberDiscountItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.mobile_member_discount_item, this, true);
        this.setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        selectedTag = (AppCompatImageView) this.findViewById(R.id.discount_selected_tag);

        headerContainer = (ConstraintLayout) this.findViewById(R.id.discount_item_header);

        divider = (AppCompatImageView) findViewById(R.id.discount_divider);

        bottomContainer = (ConstraintLayout) this.findViewById(R.id.discount_item_bottom);

        titleView = (AppCompatTextView) this.findViewById(R.id.discount_item_title);

        numberPeekLayout = (NumberPeekLayout) findViewById(R.id.discount_item_number_peek);

        useDateView = (AppCompatTextView) this.findViewById(R.id.discount_member_use_date);

        totalView = (AppCompatTextView) this.findViewById(R.id.discount_member_total);

        checkDetailView = (AppCompatTextView) this.findViewById(R.id.discount_check_detail);

        checkDetailArrow = (AppCompatImageView) this.findViewById(R.id.discount_check_detail_arrow);

        detailMsgView = (AppCompatTextView) this.findViewById(R.id.discount_detail_msg);
        // clickListener is a field initializer, which Java runs after super() and before the rest
        // of this constructor body, so it is already non-null here.
        checkDetailView.setOnClickListener(clickListener);
        checkDetailArrow.setOnClickListener(clickListener);

        bottomInfoView = (AppCompatTextView) this.findViewById(R.id.discount_bottom_info);

        unavailableView = (AppCompatTextView) this.findViewById(R.id.discount_unavailable);

        unavailableArrow = (AppCompatImageView) this.findViewById(R.id.discount_unavailable_arrow);

        unavailableView.setOnClickListener(clickListener);
        unavailableArrow.setOnClickListener(clickListener);

        availableDescriptionView = (AppCompatTextView) this.findViewById(R.id.discount_available_description);
    }

    /**
     * One listener serves all four tappable views and tells them apart by id. Each flag starts
     * false, flips here on a tap, and takes the expanded value later passed to setDetailTitle or
     * setUnavailableTitleText.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.discount_check_detail || id == R.id.discount_check_detail_arrow) {
                detailExpanded = !detailExpanded;
                if (detailListener != null) {
                    detailListener.onDetailToggle(MemberDiscountItemView.this, detailExpanded);
                }
            } else if (id == R.id.discount_unavailable || id == R.id.discount_unavailable_arrow) {
                unavailableExpanded = !unavailableExpanded;
                if (unavailableListener != null) {
                    unavailableListener.onUnavailableToggle(MemberDiscountItemView.this, unavailableExpanded);
                }
            }
        }
    };

    public void setHeaderContainerBg(@DrawableRes int resId) {
        this.headerContainer.setBackgroundResource(resId);
    }

    public void setCenterBg(@DrawableRes int resId) {
        this.divider.setBackgroundResource(resId);
    }

    public void setBottomContainerBg(@DrawableRes int resId) {
        this.bottomContainer.setBackgroundResource(resId);
    }

    public void setTitle(String title, @ColorInt int color) {
        this.titleView.setText(title);
        this.titleView.setTextColor(color);
    }

    public void setSelectedVisibility(int visibility) {
        this.selectedTag.setVisibility(visibility);
    }

    /**
     * The max count is set before the count. The control is shown only when useinternalHandleClick
     * is true, and typed input is always turned off, so the count changes only through the control
     * itself.
     */
    public void setNumberPeekValues(int count, int maxCount, String maxToastTip, boolean useinternalHandleClick, NumberPeekLayout.NumberPeekCallback callback) {
        numberPeekLayout.setMaxCount(maxCount);
        numberPeekLayout.setCount(count);
        numberPeekLayout.setMaxToastTip(maxToastTip);
        numberPeekLayout.setCallback(callback);
        numberPeekLayout.setVisibility(useinternalHandleClick ? VISIBLE : GONE);
        numberPeekLayout.setEnableNumberInput(false);
    }

    /**
     * Returns the peek control's current count even while the control is hidden.
     */
    public int getSelectedDiscounts(){
        return numberPeekLayout.getCount();
    }

    public void setAvailableTime(String timeStr, @ColorInt int color) {
        this.useDateView.setText(timeStr);
        this.useDateView.setTextColor(color);
    }

    public void setTotalMsg(String totalMsg, @ColorInt int color) {
        this.totalView.setText(totalMsg);
        this.totalView.setTextColor(color);
    }

    /**
     * An empty or null message hides the detail link, its arrow and the message text together;
     * otherwise all three are shown.
     */
    public void setDetailMessage(String detailMessage) {
        this.detailMsgView.setText(detailMessage);

        int visibility = TextUtils.isEmpty(detailMessage) ? GONE : VISIBLE;

        this.checkDetailView.setVisibility(visibility);
        this.checkDetailArrow.setVisibility(visibility);
        this.detailMsgView.setVisibility(visibility);
    }

    /**
     * Same rule as setDetailMessage, applied to the unavailable link, its arrow and the reason
     * text.
     */
    public void setUnavailableMsg(String unavailableMsg) {
        this.bottomInfoView.setText(unavailableMsg);

        int visibility = TextUtils.isEmpty(unavailableMsg) ? GONE : VISIBLE;
        this.unavailableView.setVisibility(visibility);
        this.unavailableArrow.setVisibility(visibility);
        this.bottomInfoView.setVisibility(visibility);
    }

    /**
     * Sets the arrow and the reason text visibility from the parameter, and stores it in
     * unavailableExpanded, so the next tap flips from the shown state.
     */
    public void setUnavailableTitleText(String text, boolean detailExpanded) {
        this.unavailableExpanded = detailExpanded;
        unavailableView.setText(text);
        if(detailExpanded) {
            unavailableArrow.setImageResource(R.drawable.mobile_member_black_arrow_up);
            bottomInfoView.setVisibility(VISIBLE);
        }  else {
            unavailableArrow.setImageResource(R.drawable.mobile_member_black_arrow_down);
            bottomInfoView.setVisibility(GONE);
        }

    }

    /**
     * The yellow arrows mark this row. Called after setDetailMessage, it decides the message
     * text's visibility alone, while the link and its arrow keep the visibility setDetailMessage
     * gave them.
     */
    public void setDetailTitle(String text, boolean detailExpanded) {
        this.detailExpanded = detailExpanded;
        checkDetailView.setText(text);
        if(detailExpanded) {
            checkDetailArrow.setImageResource(R.drawable.mobile_member_yellow_arrow_up);
            detailMsgView.setVisibility(VISIBLE);
        } else {
            checkDetailArrow.setImageResource(R.drawable.mobile_member_yellow_arrow_down);
            detailMsgView.setVisibility(GONE);
        }
    }

    /**
     * An empty or null description hides the view; the text is set either way.
     */
    public void setDescription(String description) {
        int visibility = TextUtils.isEmpty(description) ? GONE : VISIBLE;
        availableDescriptionView.setVisibility(visibility);
        availableDescriptionView.setText(description);
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.detailListener = listener;
    }

    public void setOnUnavailableClickListener(OnUnavailableClickListener listener) {
        this.unavailableListener = listener;
    }

    public NumberPeekLayout getNumberLayout() {
        return this.numberPeekLayout;
    }

    /**
     * Package-private, so only code in this package can implement these callbacks; each receives
     * the view and its new expanded flag.
     */
    interface OnDetailClickListener {
        void onDetailToggle(MemberDiscountItemView view, boolean expanded);
    }

    interface OnUnavailableClickListener {
        void onUnavailableToggle(MemberDiscountItemView view, boolean expanded);
    }
}
