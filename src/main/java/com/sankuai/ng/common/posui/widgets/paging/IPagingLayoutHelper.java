/*
 * Contract through which PagingFlowLayout drives its current layout manager: page flips from the
 * buttons, the page checks that enable them, the flip area's width, an optional last-item hiding
 * flag and the line limit.
 */
package com.sankuai.ng.common.posui.widgets.paging;

import android.support.annotation.Px;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPagingLayoutHelper {

    void scrollToNextPage();

    void scrollToPrevPage();

    boolean hasPreviousPage();

    boolean hasNextPage();

    @Orientation
    int getLayoutOrientation();

    boolean isFlipVisible();

    void setFlipContainerWidth(@Px int width);

    void setHideLastItem(boolean hideLastItem);

    void setMaxDisplayLines(int maxLines);

    int getMaxDisplayLines();

    @Retention(RetentionPolicy.SOURCE)
    @interface Orientation {
    }
}
