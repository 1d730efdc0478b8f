/*
 * Chooses a FlipTarget for a view by its class. It returns a no-op target when flipping is turned
 * off or the view is of no supported kind, and looks inside a SmartRefreshLayout for a child that
 * can scroll.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.utils.DeviceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 滑动目标工厂类
 */
class FlipTargetFactory {
    /**
     * 创建滑动目标
     *
     * @param target 试图关联的View
     * @return 滑动目标
     */
    public static FlipTarget<? extends View> createFlipTarget(View target, FlipButtonGroup buttonGroup, boolean forceEnable,
                                                              FlipListener flipListener) {
        FlipTarget<? extends View> flipTarget;
        // 首先判断是否需要打开滑动功能
        if (!SettingManager.getInstance().getBoolean("flipEnable", true) || (DeviceUtils.isFlipDisabled() && !forceEnable)) {
            flipTarget = new NoOpFlipTarget(target);
        } else if (target instanceof RecyclerView) {
            RecyclerView rvTarget = (RecyclerView) target;
            flipTarget = new RecyclerFlipTarget(rvTarget, buttonGroup, flipListener);
        } else if (target instanceof ScrollView) {
            flipTarget = new ScrollViewFlipTarget((ScrollView) target, buttonGroup, flipListener);
        } else if (target instanceof NestedScrollView) {
            flipTarget = new NestedScrollFlipTarget((NestedScrollView) target, buttonGroup, flipListener);
        } else if (target instanceof HorizontalScrollView) {
            flipTarget = new HorizontalScrollFlipTarget((HorizontalScrollView) target, buttonGroup, flipListener);
        } else if (target instanceof SmartRefreshLayout) {
            int count = ((SmartRefreshLayout) target).getChildCount();
            // 找到第一个子控件能滑动的
            for (int i = 0; i < count; i++) {
                // Recurses into each child with the same arguments and returns the first result
                // that is not a no-op. Example: a plain View followed by a RecyclerView yields the
                // RecyclerView's target. The discarded no-op results register nothing on their
                // views.
                flipTarget = createFlipTarget(((SmartRefreshLayout) target).getChildAt(i), buttonGroup, forceEnable, flipListener);
                if (flipTarget instanceof NoOpFlipTarget) {
                    continue;
                }
                return flipTarget;
            }
            // Reached when no child qualified or the layout has no children, so the refresh layout
            // itself gets a no-op target.
            flipTarget = new NoOpFlipTarget(target);
        } else {
            flipTarget = new NoOpFlipTarget(target);
        }
        return flipTarget;
    }

}
