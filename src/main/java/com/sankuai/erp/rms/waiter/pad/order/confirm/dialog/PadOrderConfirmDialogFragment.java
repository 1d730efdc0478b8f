/*
 * A dialog that cannot be cancelled and plays a timed confirmation sequence. Once its view exists,
 * it posts four delayed steps on one Handler. At 500, 1500 and 2500 ms, each step turns one icon
 * into a green check and greys its tip text. At 3000 ms, it notifies the ConfirmListener and
 * dismisses itself. The dialog is 30% of the screen width.
 */
package com.sankuai.erp.rms.waiter.pad.order.confirm.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.PadDialogConfirmOrderBinding;

public class PadOrderConfirmDialogFragment extends WaiterBaseDialogFragment {
    private PadDialogConfirmOrderBinding binding;
    private PadOrderConfirmDialogFragment.ConfirmListener listener;
    /**
     * Created with the looper of the thread that constructs the fragment, so the posted steps run
     * on that thread.
     */
    private Handler handler = new Handler();


    public static PadOrderConfirmDialogFragment newInstance() {
        return new PadOrderConfirmDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_dialog_confirm_order, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleAnimations();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending step, so none of them touches binding or resources
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    private void scheduleAnimations() {
        // 第一阶段
        handler.postDelayed(() -> {
            binding.imgIcon1.setImageResource(R.drawable.shopping_pad_order_gou_green);
            binding.tvTip1.setTextColor(getResources().getColor(R.color.nw_pad_order_text_light_gray_color));
        }, 500);

        // 第二阶段
        handler.postDelayed(() -> {
            binding.imgIcon2.setImageResource(R.drawable.shopping_pad_order_gou_green);
            binding.tvTip2.setTextColor(getResources().getColor(R.color.nw_pad_order_text_light_gray_color));
        }, 1500);

        // 第三阶段
        handler.postDelayed(() -> {
            binding.imgIcon3.setImageResource(R.drawable.shopping_pad_order_gou_green);
            binding.tvTip3.setTextColor(getResources().getColor(R.color.nw_pad_order_text_light_gray_color));
        }, 2500);

        // 结束阶段
        handler.postDelayed(() -> {
            // The listener is notified before dismiss, and the dialog still closes when no
            // listener was set.
            if (listener != null) {
                listener.onConfirmed();
            }
            dismiss();
        }, 3000);
    }

    /**
     * Must be called before the 3000 ms step runs, or the confirmation callback is missed.
     */
    public void setDismissListener(PadOrderConfirmDialogFragment.ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldAllowCancel() {
        return false;
    }

    @Override
    public int getDialogWidth() {
        // For a 1920-pixel-wide screen this gives 576; the cast drops any fraction.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.3);
    }

    public interface ConfirmListener {
        void onConfirmed();
    }

}
