/*
 * Backs a two-button confirm layout whose text and mode live in observable fields that the binding
 * reads through setFragment. Callers set the texts, mode and optional ThrottledClickListener
 * callbacks through the setters. onConfirmClick and onCancelClick run the matching callback and
 * then dismiss.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.ConfirmDialogFragmentBinding;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

/**
 * 确认对话框：标题、内容、左右两个按钮，布局 nw_dialog_fragment_confirm 绑定下面七个字段。
 * buttonVisibility 为按钮模式：1 两个按钮，2 只有右侧按钮。点击按钮先回调监听，再关闭对话框。
 */
public class ConfirmDialogFragment extends WaiterBaseDialogFragment {

    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();
    /**
     * Button mode written by setButtonMode; 1 shows both buttons and 2 shows only the right one.
     */
    public final MutableLiveData<Integer> buttonVisibility = new MutableLiveData<>();
    public final ObservableField<String> tipText = new ObservableField<>();
    public final ObservableField<Boolean> alignLeft = new ObservableField<>();
    public final ObservableField<String> leftText = new ObservableField<>();
    public final ObservableField<String> rightButtonText = new ObservableField<>();

    /**
     * Both listeners are optional; a null listener still lets its button close the dialog.
     */
    private ThrottledClickListener leftButtonListener;
    private ThrottledClickListener rightButtonListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConfirmDialogFragmentBinding binding = ConfirmDialogFragmentBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // 显示 rightButtonText 的是右侧（确认）按钮，显示 leftText 的是左侧（取消）按钮
        binding.tvTip.setOnClickListener(new DialogConfirmClickListener(this));
        binding.rightButtonView.setOnClickListener(new DialogCancelClickListener(this));
        return binding.getRoot();
    }

    /**
     * The callback runs before dismiss, so it can still use the fragment and its arguments.
     */
    public void onConfirmClick(View view) {
        if (rightButtonListener != null) {
            rightButtonListener.onClick(view);
        }
        dismiss();
    }

    public void onCancelClick(View view) {
        if (leftButtonListener != null) {
            leftButtonListener.onClick(view);
        }
        dismiss();
    }

    public void setButtonMode(int mode) {
        buttonVisibility.setValue(mode);
    }

    public void setTitle(String title) {
        titleText.set(title);
    }

    /**
     * The resource variants resolve the string at call time through ResourceUtils and store the
     * plain text.
     */
    public void setTitleRes(int titleRes) {
        titleText.set(ResourceUtils.getString(titleRes));
    }

    public void setMessage(String message) {
        messageText.set(message);
    }

    public void setMessage(int messageRes) {
        messageText.set(ResourceUtils.getString(messageRes));
    }

    public void setLeftButtonText(String text) {
        leftText.set(text);
    }

    public void setLeftButtonText(int textRes) {
        leftText.set(ResourceUtils.getString(textRes));
    }

    public void setRightButtonText(String text) {
        rightButtonText.set(text);
    }

    public void setRightButtonText(int textRes) {
        rightButtonText.set(ResourceUtils.getString(textRes));
    }

    public void setLeftButtonListener(ThrottledClickListener listener) {
        leftButtonListener = listener;
    }

    public void setRightButtonListener(ThrottledClickListener listener) {
        rightButtonListener = listener;
    }
}
