/*
 * Confirm dialog with a check box bar. Settings stored before creation (check visibility, default
 * tick, button listeners, dismiss flag) are applied in onCreate, which also binds the layout and
 * wires two click targets. A titleText click reaches onCancelClick, which runs positiveListener. A
 * contentText click reaches onConfirmClick, which runs negativeListener, directly or through a
 * throttle when mode is above 1. Either handler then dismisses when dismissOnClick is true.
 * isCheckBoxChecked reads the live check box, so it needs the binding that onCreate creates.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.DialogConfirmWithCheckBinding;
import com.sankuai.erp.waiter.ng.tech.util.ViewClickUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class ConfirmWithCheckDialog extends ConfirmDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogConfirmWithCheckBinding checkBinding;
    /**
     * checkVisible and checkedByDefault are read only in onCreate, so setCheckVisible and
     * setCheckedByDefault must be called before the dialog is created to have any effect.
     */
    private boolean checkVisible;
    private boolean checkedByDefault;
    /**
     * Shared by both click handlers. Each listener setter overwrites it, so the flag passed to the
     * last setPositiveListener or setNegativeListener call decides dismissal for both clicks.
     */
    private boolean dismissOnClick;
    private ThrottledClickListener positiveListener;
    private ThrottledClickListener negativeListener;
    public final ObservableField<String> content = new ObservableField<>();
    public final MutableLiveData<Integer> titleVisibility = new MutableLiveData<>();
    public final ObservableField<String> leftButtonText = new ObservableField<>();
    public final ObservableField<String> rightButtonText = new ObservableField<>();
    public final ObservableField<Boolean> leftAligned = new ObservableField<>();

    /**
     * Defaults: dismiss after a click, show the check bar, start ticked. A redirected constructor
     * returns before these are assigned, although super(context) has already run.
     */
    public ConfirmWithCheckDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4c3c2ca9da758e5f15dc8fb5657aaa27", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4c3c2ca9da758e5f15dc8fb5657aaa27", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.dismissOnClick = true;
        this.checkVisible = true;
        this.checkedByDefault = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "70f875589174b911ea0299002feaad24", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "70f875589174b911ea0299002feaad24", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.nw_dialog_confirm_with_check);
        // The binding is taken from the ll_confirm_root view of the layout set just above, so
        // setContentView must run first.
        this.checkBinding = (DialogConfirmWithCheckBinding) android.databinding.DataBindingUtil.bind(findViewById(R.id.ll_confirm_root));
        if (this.checkBinding != null) {
            // The dialog is passed as the binding's view model, which is how the public observable
            // fields reach the layout.
            this.checkBinding.setViewModel(this);
        }
        // Pushes the stored configuration onto the views; changes made through the setters after
        // this point do not reach the check box or its bar.
        this.checkBinding.checkBox.setChecked(this.checkedByDefault);
        this.checkBinding.checkBoxBar.setVisibility(this.checkVisible ? View.VISIBLE : View.GONE);
        this.checkBinding.titleText.setOnClickListener(new ConfirmWithCheckConfirmListener(this));
        // With a throttle interval above 1 the click is wrapped so repeated taps are ignored
        if (this.mode <= 1) {
            this.checkBinding.contentText.setOnClickListener(new ConfirmWithCheckCancelListener(this));
        } else {
            this.checkBinding.contentText.setOnClickListener(ViewClickUtils.withClickThrottle(new ConfirmWithCheckCountdownListener(this), this.mode));
        }
    }

    /**
     * This listener runs from onCancelClick, which is reached by clicks on titleText.
     */
    public void setPositiveListener(ThrottledClickListener throttledClickListener, boolean dismissOnClick) {
        this.positiveListener = throttledClickListener;
        this.dismissOnClick = dismissOnClick;
    }

    /**
     * This listener runs from onConfirmClick, which is reached by clicks on contentText.
     */
    public void setNegativeListener(ThrottledClickListener throttledClickListener, boolean dismissOnClick) {
        this.negativeListener = throttledClickListener;
        this.dismissOnClick = dismissOnClick;
    }

    public void setCheckVisible(boolean visible) {
        this.checkVisible = visible;
    }

    /**
     * Returns the box's current state, including the user's toggles, not checkedByDefault. Before
     * onCreate, checkBinding is still null and the call throws.
     */
    public boolean isCheckBoxChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "406ba50a15937c4156920c5d88fe1b7b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "406ba50a15937c4156920c5d88fe1b7b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.checkBinding.checkBox.isChecked();
    }

    public void setCheckedByDefault(boolean checked) {
        this.checkedByDefault = checked;
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5052de1cb236863045c2169309379b0c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5052de1cb236863045c2169309379b0c", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The listener runs before dismiss(), so it acts while the dialog is still showing and can
        // read isCheckBoxChecked. Without a listener, the click only dismisses, and only if the
        // flag is set.
        if (this.positiveListener != null) {
            this.positiveListener.onClick(view);
        }
        if (this.dismissOnClick) {
            dismiss();
        }
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0fe4faf415f688f8df2bc77ba8f6fbcc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0fe4faf415f688f8df2bc77ba8f6fbcc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Same order as onCancelClick, but with negativeListener: callback first, then dismissal
        // when dismissOnClick is true.
        if (this.negativeListener != null) {
            this.negativeListener.onClick(view);
        }
        if (this.dismissOnClick) {
            dismiss();
        }
    }
}
