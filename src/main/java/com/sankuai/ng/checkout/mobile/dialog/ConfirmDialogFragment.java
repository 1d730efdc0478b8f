/*
 * Shows a two-button confirm dialog whose layout reads its texts and state through data binding.
 * The layout binds the public observable fields, and the setters change them. Clicks come back to
 * onConfirmClick or onCancelClick. Each click runs the matching listener, if one is set, and then
 * dismisses. Dismiss drops both listeners, so a reused fragment needs them set again. The
 * constructor sets the button labels to default resource strings.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.BaseLoadingDialogFragment;
import com.sankuai.ng.checkout.mobile.databinding.ConfirmDialogBinding;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class ConfirmDialogFragment extends BaseLoadingDialogFragment {

    private static final String TAG = "ConfirmDialogFragment";

    public static final int STATE_DEFAULT = 1;
    public static final int STATE_LOADING = 2;

    protected ConfirmDialogBinding binding;

    public ObservableField<String> title   = new ObservableField<>();
    public ObservableField<String> message = new ObservableField<>();
    /**
     * The anonymous subclass's initializer sets STATE_DEFAULT at construction, so observers never
     * see a null state. LiveData's setValue must run on the main thread, so construction and
     * setState belong there.
     */
    public MutableLiveData<Integer> state = new MutableLiveData<Integer>() {
        {
            setValue(STATE_DEFAULT);
        }
    };
    public ObservableField<String> cancelText = new ObservableField<>();
    public ObservableField<String> confirmText = new ObservableField<>();
    public ObservableField<Boolean> progressVisible = new ObservableField<>();
    public ObservableField<String> subMessage = new ObservableField<>();

    private ViewClickListener confirmListener;
    private ViewClickListener cancelListener;

    public ConfirmDialogFragment() {
        cancelText.set(ResourceUtils.getString(R.string.nw_cancel));
        confirmText.set(ResourceUtils.getString(R.string.ck_confirm));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	// If inflation yields no binding, an empty View is returned. In that case the fields are
    	// never bound and bindClickListeners is skipped.
    	binding = DataBindingUtil.inflate(inflater, R.layout.ck_dialog_fragment_confirm, container, false);
        if (binding != null) {
            binding.setFragment(this);
            bindClickListeners();
            return binding.getRoot();
        } else {
            return new View(getContext());
        }
    }

    /**
     * Runs only once binding is non-null. Overriding it changes how the two buttons react.
     */
    protected void bindClickListeners() {
        binding.btnCancel.setOnClickListener(new CancelClickListener(this));
        binding.btnConfirm.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void dismiss() {
        // Listeners are cleared after the base dismiss. A callback that led to this dismiss has
        // already run, and afterwards the fragment holds no reference to the caller.
        super.dismiss();
        this.confirmListener = null;
        this.cancelListener = null;
    }

    public void setMessage(String message) {
        this.message.set(message);
    }

    public void setTitleText(String title) {
        this.title.set(title);
    }

    public void setState(int state) {
        this.state.setValue(state);
    }

    public void setMessage(int messageResId) {
        setMessage(ResourceUtils.getString(messageResId));
    }

    public void setTitleText(int titleResId) {
        setTitleText(ResourceUtils.getString(titleResId));
    }

    public void setProgressVisible(Boolean visible) {
        progressVisible.set(visible);
    }

    public void setSubMessage(String message) {
        subMessage.set(message);
    }

    public void setCancelText(String cancelText) {
        this.cancelText.set(cancelText);
    }
    public void setCancelText(int cancelTextId) {
        setCancelText(ResourceUtils.getString(cancelTextId));
    }

    public void setConfirmText(String confirmText) {
        this.confirmText.set(confirmText);
    }
    public void setConfirmText(int confirmTextId) {
        setConfirmText(ResourceUtils.getString(confirmTextId));
    }

    public void setConfirmListener(ViewClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(ViewClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The listener runs before dismiss, so it can still read the fragment's fields. Dismiss then
     * clears both listeners.
     */
    public void onConfirmClick(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

    public void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dismiss();
    }
}
