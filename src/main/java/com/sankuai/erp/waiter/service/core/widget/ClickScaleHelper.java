/*
 * Adds optional click throttling, a scale pulse and a veto callback to one view, each enabled by a
 * bit in the flags mask. The constructor stores the target and builds one reusable animator. The
 * owning widget calls onViewClick on each click and skips its normal click handling when that
 * returns true. Between clicks it keeps only the time of the last accepted click and that
 * animator.
 */
package com.sankuai.erp.waiter.service.core.widget;

import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.util.Property;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.WidgetMonitorFactory;

/**
 * 提供点击缩放动画及限制快速多次点击功能
 */
public class ClickScaleHelper {
    /**
     * When PatchProxy.isSupport reports true for a method, the call goes to accessDispatch and the
     * original body below it does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 开启限制连续多次点击功能
     */
    public static final int FLAG_THROTTLE = 1;
    /**
     * 开启点击缩放动画
     */
    public static final int FLAG_ANIMATE = 1 << 1;
    /**
     * 开启点击回调，需要使用 setClickListener 设置监听，监听返回 true 表示拦截此次点击
     */
    public static final int FLAG_CALLBACK = 1 << 2;

    /**
     * The pulse runs from 1.0 to 1.2 and back, so a view 100 px wide briefly reaches 120 px.
     */
    private static final float SCALE_PEAK = 1.2f;
    private static final int ANIMATION_DURATION = 200;
    private View view = null;
    private int flags = 0;
    /**
     * Uptime of the last accepted click; starting at -1 makes the first gap t + 1.
     */
    private long lastClickTime = -1;
    /**
     * The 400 ms default is replaced by the constructor's interval unless a patch skips that body.
     */
    private long throttleInterval = 400;
    private ObjectAnimator animator = null;
    /**
     * Dereferenced without a null check when FLAG_CALLBACK is set, so it must be set before such a
     * click.
     */
    private WidgetMonitorFactory.ViewFilter clickListener;

    /**
     * 构造函数
     *
     * @param target   目标控件
     * @param interval 两次有效点击的最小间隔（毫秒）
     * @param flags    功能标志的组合
     */
    public ClickScaleHelper(View target, long interval, int flags) {
        if (PatchProxy.isSupport(new Object[]{target, new Long(interval), new Integer(flags)}, this, patchRedirect, false, "8b39db18ecaffb199724852643d2a08e", 4611686018427387904L, new Class[]{View.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[]{target, new Long(interval), new Integer(flags)}, this, patchRedirect, false, "8b39db18ecaffb199724852643d2a08e", new Class[]{View.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.flags = flags;
        throttleInterval = interval;
        view = target;
        // Must follow the view assignment, because createScaleAnimator targets the view field.
        animator = createScaleAnimator();
    }

    public void setClickListener(WidgetMonitorFactory.ViewFilter listener){
        this.clickListener = listener;
    }

    /**
     * True if any bit of f is set; flags 5 (THROTTLE and CALLBACK) gives 5 & 2 = 0 for
     * FLAG_ANIMATE.
     */
    public boolean hasFlag(int f) {
        return (flags & f) != 0;
    }

    private long currentUptime() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "02e72cdb21b347fda01674a1b167fd9c", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "02e72cdb21b347fda01674a1b167fd9c", new Class[0], Long.TYPE)).longValue();
        }
        return SystemClock.uptimeMillis();
    }

    /**
     * 点击事件的入口
     *
     * @param view 被点击的控件
     * @return 是否处理触摸事件，即若返回 true 就不需要继续传递此事件
     */
    public final boolean onViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f74c462c001455e1681bf49a91119882", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch( new Object[]{view}, this, patchRedirect, false, "f74c462c001455e1681bf49a91119882", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }

        boolean handled = false;

        // 限制连续多次点击的间隔时间
        if (hasFlag(FLAG_THROTTLE)) {
            long t = currentUptime();
            // With interval 400 and last 1000, a click at 1300 is swallowed and last stays 1000,
            // so the window counts from the last accepted click; a click at 1401 passes and
            // becomes the new last.
            if (exceedsInterval(t, lastClickTime)) {
                lastClickTime = t;
            } else {
                // A throttled click still animates and still reaches the callback; only the return
                // value marks it.
                handled = true;
            }
        }

        // 以控件中心（取整）为缩放中心播放缩放动画
        if (hasFlag(FLAG_ANIMATE)) {
            // The shift halves and rounds down: width 101 gives pivot 50.
            int cx = view.getWidth() >> 1;
            int cy = view.getHeight() >> 1;

            // The pivot is set on the clicked view, while the animator scales the target given to
            // the constructor.
            view.setPivotX(cx);
            view.setPivotY(cy);
            // Cancel first so that a click in the middle of a pulse restarts the pulse from the
            // beginning.
            animator.cancel();
            animator.start();
        }

        // 如果设置标志，应在 callback 中明确是否拦截当前事件，callback 返回 true 表示已处理此事件
        if (hasFlag(FLAG_CALLBACK)) {
            // The callback can only add a claim; returning false does not clear one already made
            // by throttling.
            if (clickListener.accept(view)) {
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Compares the absolute gap, and a gap exactly equal to the interval is rejected.
     */
    private boolean exceedsInterval(long t, long last) {
        if (PatchProxy.isSupport(new Object[]{new Long(t), new Long(last)}, this, patchRedirect, false, "2660637dcac29c326487e43defcbcdc3", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch( new Object[]{new Long(t), new Long(last)}, this, patchRedirect, false, "2660637dcac29c326487e43defcbcdc3", new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // 两次点击的时间差超过间隔才算有效点击
        if (Math.abs(t - last) > throttleInterval) {
            return true;
        }
        return false;
    }

    /**
     * 创建缩放动画
     */
    private ObjectAnimator createScaleAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1c2d75de5b802381dcf285d1e255d08", 4611686018427387904L, new Class[0], ObjectAnimator.class)) {
            return (ObjectAnimator) PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "c1c2d75de5b802381dcf285d1e255d08", new Class[0], ObjectAnimator.class);
        }
        ObjectAnimator animator = new ObjectAnimator();

        animator.setFloatValues(1.0f, SCALE_PEAK, 1.0f);
        animator.setTarget(view);
        // The property writes scaleX and scaleY together, so the view grows evenly.
        animator.setProperty(new ScaleProperty());
        animator.setDuration(ANIMATION_DURATION);

        return animator;
    }

    /**
     * 为 View 提供 scale 属性
     */
    private class ScaleProperty extends Property<View, Float> {
        public static ChangeQuickRedirect patchRedirect;

        public ScaleProperty() {
            super(Float.class, "scale");
            if (PatchProxy.isSupport(new Object[]{ClickScaleHelper.this}, this, patchRedirect, false, "0a7f34bcf9ad8b2f7af0dcb09393f646", 4611686018427387904L, new Class[]{ClickScaleHelper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch( new Object[]{ClickScaleHelper.this}, this, patchRedirect, false, "0a7f34bcf9ad8b2f7af0dcb09393f646", new Class[]{ClickScaleHelper.class}, Void.TYPE);
            }
        }

        @Override
        public void set(View view, Float scale) {
            applyScale(view, scale);
        }

        @Override
        public Float get(View view) {
            return readScale(view);
        }

        public void applyScale(View view, Float s) {
            if (PatchProxy.isSupport(new Object[]{view, s}, this, patchRedirect, false, "fd314245c13a5b2deab29c5eab5f5556", 4611686018427387904L, new Class[]{View.class, Float.class}, Void.TYPE)) {
                PatchProxy.accessDispatch( new Object[]{view, s}, this, patchRedirect, false, "fd314245c13a5b2deab29c5eab5f5556", new Class[]{View.class, Float.class}, Void.TYPE);
                return;
            }
            view.setScaleX(s);
            view.setScaleY(s);
        }

        public Float readScale(View view) {
            return null;
        }
    }
}
