/*
 * ViewPager 的页码指示器：绑定 ViewPager、切到某一页、转发翻页监听，数据变化后刷新。
 */
package com.sankuai.ng.common.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * An indicator is itself a ViewPager.OnPageChangeListener, so an implementation can receive page
 * events from the pager it is bound to.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void refresh();
}
