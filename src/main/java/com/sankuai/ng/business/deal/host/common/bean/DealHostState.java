/*
 * Holds the business type, page type, optional action type and display style that describe the
 * deal host's current situation, and answers yes/no questions about those values. All values are
 * set in a constructor, and only the style can be replaced afterwards. Each predicate compares
 * enum constants by identity, so a null business or page type makes every check that depends on it
 * return false rather than throw.
 */
package com.sankuai.ng.business.deal.host.common.bean;

import com.sankuai.ng.business.deal.host.common.constants.ActionType;
import com.sankuai.ng.business.deal.host.common.constants.BusinessStyleEnum;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.constants.PageType;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class DealHostState {

    /**
     * The three-argument constructor leaves this at NORMAL; the four-argument constructor
     * overwrites it with whatever it is given, including null.
     */
    private BusinessStyleEnum styleEnum = BusinessStyleEnum.NORMAL;
    private BusinessType mBusinessType;
    private PageType mPageType;
    private ActionType mActionType;

    public DealHostState(BusinessType type, PageType pageType, ActionType actionType) {
        this.mBusinessType = type;
        this.mPageType = pageType;
        this.mActionType = actionType;
    }

    /**
     * Same as the three-argument form, except the style replaces the NORMAL default.
     */
    public DealHostState(BusinessType type, PageType pageType, ActionType actionType, BusinessStyleEnum styleEnum) {
        this.mBusinessType = type;
        this.mPageType = pageType;
        this.mActionType = actionType;
        this.styleEnum = styleEnum;
    }

    public BusinessStyleEnum getStyleEnum() {
        return styleEnum;
    }

    public void setStyleEnum(BusinessStyleEnum styleEnum) {
        this.styleEnum = styleEnum;
    }

    @NonNull
    public BusinessType getBusinessType() {
        return mBusinessType;
    }

    @NonNull
    public PageType getPageType() {
        return mPageType;
    }

    /**
     * The action type may be null, unlike the business and page types, which are marked non-null;
     * callers must check it before use.
     */
    @Nullable
    public ActionType getActionType() {
        return mActionType;
    }

    public boolean isDinnerState() {
        return mBusinessType == BusinessType.DINNER;
    }

    public boolean isSnackState() {
        return mBusinessType == BusinessType.SNACK;
    }

    // FIXME: 和isSnackState()是否可以统一
    public boolean isSnackTypeState() {
        return mBusinessType == BusinessType.SNACK;
    }

    public boolean isBanquetState() {
        return mBusinessType == BusinessType.BANQUET;
    }

    public boolean isOrderState() {
        return mPageType == PageType.ORDER;
    }

    public boolean isCheckoutState() {
        return mPageType == PageType.CHECKOUT;
    }

    /**
     * Only the exact DINNER type counts here. A DINNER_RESERVATION state on the ORDER page returns
     * false, and isDinnerReservationOrderState reports that case instead.
     */
    public boolean isDinnerOrderState() {
        return mBusinessType == BusinessType.DINNER && mPageType == PageType.ORDER;
    }

    public boolean isSnackOrderState() {
        return isSnackState() && mPageType == PageType.ORDER;
    }

    public boolean isBanquetOrderState() {
        return mBusinessType == BusinessType.BANQUET && mPageType == PageType.ORDER;
    }

    public boolean isDinnerCheckoutState() {
        return mBusinessType == BusinessType.DINNER && mPageType == PageType.CHECKOUT;
    }

    public boolean isSnackCheckoutState() {
        return isSnackState() && mPageType == PageType.CHECKOUT;
    }

    public boolean isDinnerReservationOrderState() {
        return mBusinessType == BusinessType.DINNER_RESERVATION && mPageType == PageType.ORDER;
    }

    /**
     * This is true for both reservation-style business types, so a banquet state is also a
     * reservation state. For example, BANQUET with CHECKOUT returns true here and also from
     * isBanquetState, while isDinnerState stays false.
     */
    public boolean isReservationState() {
        return mBusinessType == BusinessType.DINNER_RESERVATION || mBusinessType == BusinessType.BANQUET;
    }

    public boolean isSnackTypeOrderState() {
        return mBusinessType == BusinessType.SNACK && mPageType == PageType.ORDER;
    }

    public boolean isSnackTypeCheckoutState() {
        return mBusinessType == BusinessType.SNACK && mPageType == PageType.CHECKOUT;
    }

}
