/*
 * Shows a non-cancelable order-success dialog that lights up three tips one after another and then
 * closes itself. After the view is created, scheduleTipReveals posts four delayed runnables on a
 * handler. Each runnable calls back into a package-private method here, and each of those checks
 * isAdded before touching views, so a late runnable does nothing once the fragment is gone. The
 * last step notifies the optional listener and then dismisses. Every show variant first applies
 * setCancelable from isCancelable, so back presses or outside taps cannot close the dialog early.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.base.BaseDialogFragment;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 下单成功提示弹窗
 * <p>
 * 0.5s、1.5s、2.5s 依次点亮三个提示，3.0s 自动消失
 */
public class OrderSuccessDialogFragment extends BaseDialogFragment {

    /**
     * The handler takes the looper of the thread that builds the fragment. Posted runnables are
     * never removed, which is why every target method is guarded by isAdded.
     */
    private Handler handler = new Handler();

    private OrderSuccessListener listener;

    /**
     * 处理完成的监听回调
     */
    public interface OrderSuccessListener {
        /**
         * 自动消失
         */
        void onAutoDismiss();
    }


    public static OrderSuccessDialogFragment newInstance() {
        return new OrderSuccessDialogFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.shopping_pad_dialog_confirm_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleTipReveals(view);
    }

    /**
     * 安排提示显示时间
     *
     * @param view 根视图
     */
    private void scheduleTipReveals(View view) {
        // Delays are in milliseconds from view creation: tips at 500, 1500 and 2500, then
        // dismissal at 3000, which is 500 ms after the last tip.
        handler.postDelayed(new ShowFirstTipRunnable(this, view), 500);
        handler.postDelayed(new ShowSecondTipRunnable(this, view), 1500);
        handler.postDelayed(new ShowThirdTipRunnable(this, view), 2500);
        handler.postDelayed(new FinishDialogRunnable(this), 3000);
    }

    final void showFirstTip(View view) {
        // Runs from a delayed runnable and returns silently if the fragment has already been
        // detached.
        if (this.isAdded()) {
            ImageView img = view.findViewById(R.id.img_icon1);
            TextView txt = view.findViewById(R.id.tv_tip1);
            img.setImageResource(R.drawable.shopping_pad_order_gou_green);
            // Changing both the icon and the text color marks this tip as reached. The second and
            // third tips repeat this with their own view ids.
            txt.setTextColor(ResourceUtils.getColor(R.color.widgetSubTitleColor));
        }
    }

    final void showSecondTip(View view) {
        if (this.isAdded()) {
            ImageView img = view.findViewById(R.id.img_icon2);
            TextView txt = view.findViewById(R.id.tv_tip2);
            img.setImageResource(R.drawable.shopping_pad_order_gou_green);
            txt.setTextColor(ResourceUtils.getColor(R.color.widgetSubTitleColor));
        }
    }

    final void showThirdTip(View view) {
        if (this.isAdded()) {
            ImageView img = view.findViewById(R.id.img_icon3);
            TextView txt = view.findViewById(R.id.tv_tip3);
            img.setImageResource(R.drawable.shopping_pad_order_gou_green);
            txt.setTextColor(ResourceUtils.getColor(R.color.widgetSubTitleColor));
        }
    }

    final void dismissWithCallback() {
        if (this.isAdded()) {
            // The listener is optional and is called before dismiss, while the fragment is still
            // added. It must be set before the 3000 ms step to be notified.
            if (listener != null) {
                listener.onAutoDismiss();
            }
            this.dismiss();
        }
    }

    public void setListener(OrderSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isCancelable() {
        // This is always false, and every show override feeds it into setCancelable.
        return false;
    }

    @Override
    public int getWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width is 30% of the screen width, truncated. For example, a 1920 px wide screen
        // gives 576 px.
        return (int) (displayMetrics.widthPixels * 0.3);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        this.setCancelable(this.isCancelable());
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        this.setCancelable(this.isCancelable());
        super.show(manager, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        this.setCancelable(this.isCancelable());
        super.showNow(manager, tag);
    }
}
