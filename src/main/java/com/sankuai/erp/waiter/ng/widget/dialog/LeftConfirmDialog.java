/*
 * Shows a confirmation whose title, message, button labels and progress sit in observable fields
 * read by the bound nw_dialog_left_g_confirm layout, so setters only write fields. The constructor
 * seeds defaults, onCreate binds the view under ll_confirm_root and attaches listeners to tipView
 * and titleView, and onCancelClick and onConfirmClick run the matching ThrottledClickListener
 * before dismissing. dismiss clears both listeners, so they are set again before each showing. It
 * has no mode field, and the click wiring has no branch.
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
import com.sankuai.erp.waiter.ng.databinding.DialogLeftGConfirmBinding;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class LeftConfirmDialog extends TransparentDialog {
    /**
     * Robust patch slot consulted by PatchProxy at the top of each method that checks it; a
     * registered patch replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MODE_SIMPLE = 1;
    public static final int MODE_ADVANCED = 2;

    /**
     * Read by the layout after onCreate passes this dialog to the binding; title and message start
     * null.
     */
    public ObservableField<String> title;
    public ObservableField<String> message;
    public ObservableField<String> cancelText;
    public ObservableField<String> confirmText;
    public MutableLiveData<Integer> progress;


    private DialogLeftGConfirmBinding binding;//数据绑定
    private ThrottledClickListener cancelListener;//取消按钮的点击监听对象
    private ThrottledClickListener confirmListener;//确定按钮的点击监听对象

    public LeftConfirmDialog(Context context) {
        super(context);
        // A patched constructor returns before any field below is set.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8075d74932be71c177437d0ca7801169", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8075d74932be71c177437d0ca7801169", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        title = new ObservableField<>();
        message = new ObservableField<>();
        cancelText = new ObservableField<>();
        confirmText = new ObservableField<>();
        // The initializer sets 1 during construction, before any observer attaches;
        // LiveData.setValue requires the main thread.
        progress = new MutableLiveData<Integer>() {
            {
                setValue(1);
            }
        };
        // Default labels from nw_cancel and nw_confirm until a setter replaces them.
        cancelText.set(ResourceUtils.getString(R.string.nw_cancel));
        confirmText.set(ResourceUtils.getString(R.string.nw_confirm));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3a68460fd68527cbfb4a85654c5144fc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3a68460fd68527cbfb4a85654c5144fc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before the bind, since the root view is looked up in the layout
        // it inflates.
        setContentView(R.layout.nw_dialog_left_g_confirm);
        // Binds the view inflated just above rather than inflating again; binding stays null until
        // this line.
        binding = (DialogLeftGConfirmBinding) android.databinding.DataBindingUtil.bind(findViewById(R.id.ll_confirm_root));
        if (binding != null) {
            binding.setDialog(this);
        }
        // Called after binding is assigned because it reaches tipView and titleView through it.
        bindClickListeners();
    }

    /**
     * 绑定点击监听事件
     */
    private void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6552c7509e613cb8deaed10d481978a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6552c7509e613cb8deaed10d481978a9", new Class[0], Void.TYPE);
            return;
        }
        // tipView and titleView each get a listener holding this dialog; the click views are
        // fixed, with no throttle branch.
        binding.tipView.setOnClickListener(new DialogConfirmListener(this));
        binding.titleView.setOnClickListener(new DialogCancelListener(this));
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "502cbc67c1aa34cad41fd45d66f95836", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "502cbc67c1aa34cad41fd45d66f95836", new Class[0], Void.TYPE);
            return;
        }
        // super.dismiss runs first, then both listeners are dropped so the dialog stops holding
        // them; a reused dialog needs them set again.
        super.dismiss();
        cancelListener = null;
        confirmListener = null;
    }

    public void setMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "60922178ea3b374d8627659049f59826", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "60922178ea3b374d8627659049f59826", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The layout reads message, so writing the field updates the shown text.
        message.set(msg);
    }

    public void setTitleText(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "7f5ef04108cf903baaefbab56048b6ee", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "7f5ef04108cf903baaefbab56048b6ee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The id-based setTitle also ends here, after resolving its text.
        title.set(msg);
    }

    public void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, "7114b3f4f0a90cc4e1bb23dd307426b2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, false, "7114b3f4f0a90cc4e1bb23dd307426b2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // setValue must run on the main thread.
        this.progress.setValue(progress);
    }

    public void setMessageResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "7f2c8c078b68d6e26ecb88b9b5689f21", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "7f2c8c078b68d6e26ecb88b9b5689f21", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resolves the id with getString3, then routes through setMessage.
        setMessage(getString3(res));
    }

    @Override
    public void setTitle(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "3dbc2184816faac5d7bd421ff23bf423", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "3dbc2184816faac5d7bd421ff23bf423", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Replaces Dialog's id-based setTitle and writes the title field instead of calling the
        // base version.
        setTitleText(getString3(res));
    }

    public void setCancelText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "e63a61cd278c088a4fd9e84db5023467", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "e63a61cd278c088a4fd9e84db5023467", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Overrides the default cancel label set in the constructor.
        cancelText.set(text);
    }

    public void setCancelTextResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "f18194f3a4a738ec3c71d5928ab4b3db", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "f18194f3a4a738ec3c71d5928ab4b3db", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Goes through setCancelText, so a patch on that method also applies here.
        setCancelText(getString3(res));
    }

    public void setConfirmText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "f3b67a0bb1a41ebb819d1c2ebbfe06fe", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "f3b67a0bb1a41ebb819d1c2ebbfe06fe", new Class[]{String.class}, Void.TYPE);
            return;
        }
        confirmText.set(text);
    }

    public void setConfirmTextResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "1485e79800c7ee5b5971cce62214c734", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "1485e79800c7ee5b5971cce62214c734", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The resolved text replaces the constructor's default confirm label.
        setConfirmText(getString3(res));
    }

    /**
     * Not routed through PatchProxy; stores the listener for the next cancel click until dismiss
     * clears it.
     */
    public void setCancelListener(ThrottledClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Stored for onConfirmClick; a null listener means confirm only dismisses.
     */
    public void setConfirmListener(ThrottledClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "525db5d8f04d15c2af5dc1cae2fa44e4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "525db5d8f04d15c2af5dc1cae2fa44e4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The listener runs before dismiss because dismiss nulls it; with no listener set, the
        // click only closes the dialog.
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dismiss();
    }

    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1a3b9cd81fc531130fe6cee3833a6497", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1a3b9cd81fc531130fe6cee3833a6497", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Same order for confirm: callback, then dismiss, so the dialog closes even when the
        // listener does nothing.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

}
