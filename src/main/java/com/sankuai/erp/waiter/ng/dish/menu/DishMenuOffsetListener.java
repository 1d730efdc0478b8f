/*
 * Bridges AppBarLayout offset changes to the activity's onScrollLayoutOffsetChanged. That method
 * receives the twelve header, title, hint, divider and size values captured here, followed by the
 * live bar and offset. The fields are final, so one listener stays tied to the views it was built
 * with and cannot be repointed later. No calculation happens here; all collapse logic is left to
 * the activity.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

public final class DishMenuOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final View collapseHint;
    private final View collapsedHeader;
    private final int collapsedHeight;
    private final TextView collapsedTitle;
    private final float collapseThreshold;
    private final DishMvpActivity activity;
    private final View bottomDivider;
    private final int expandedHeight;
    private final TextView expandedTitle;
    private final View expandHint;
    private final View expandedHeader;
    private final View scrollContainer;
    private final View topDivider;

    /**
     * Arguments are stored as given with no null checks; apart from activity, their order matches
     * the argument order used in onOffsetChanged, which makes mismatches easy to spot.
     */
    public DishMenuOffsetListener(
        DishMvpActivity activity,
        View scrollContainer,
        float collapseThreshold,
        View expandedHeader,
        View collapsedHeader,
        int expandedHeight,
        int collapsedHeight,
        TextView expandedTitle,
        TextView collapsedTitle,
        View expandHint,
        View collapseHint,
        View topDivider,
        View bottomDivider) {
        this.activity = activity;
        this.scrollContainer = scrollContainer;
        this.collapseThreshold = collapseThreshold;
        this.expandedHeader = expandedHeader;
        this.collapsedHeader = collapsedHeader;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.expandedTitle = expandedTitle;
        this.collapsedTitle = collapsedTitle;
        this.expandHint = expandHint;
        this.collapseHint = collapseHint;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports verticalOffset as 0 when fully expanded and as increasingly
        // negative values while collapsing; comparing that offset with collapseThreshold is done
        // by the activity.
        activity.onScrollLayoutOffsetChanged(scrollContainer, collapseThreshold, expandedHeader, collapsedHeader, expandedHeight, collapsedHeight, expandedTitle, collapsedTitle, expandHint, collapseHint, topDivider, bottomDivider, appBarLayout, verticalOffset);
    }
}
