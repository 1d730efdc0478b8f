/*
 * Shows a two-button confirmation whose title, message, button labels, check state, hint and
 * progress sit in observable fields that the bound layout reads, so each setter only writes a
 * field and the view follows. The constructor seeds defaults, onCreate binds the view under
 * ll_confirm_root and wires clicks, and clicks travel through the small listener classes into
 * onCancelClick or onConfirmClick. Those run the caller's ThrottledClickListener and then dismiss,
 * and dismiss clears both listeners, so they must be set again before each showing. The mode in
 * effect when onCreate runs decides whether confirm clicks are throttled.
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
import com.sankuai.erp.waiter.ng.databinding.DialogConfirmBinding;
import com.sankuai.erp.waiter.ng.tech.util.ViewClickUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class ConfirmDialog extends TransparentDialog {
    /**
     * Robust patch slot; each patched method below first asks PatchProxy whether a patch is
     * registered here and, if so, runs it and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared with mode in bindClickListeners: any value at or below MODE_SIMPLE gives a direct
     * confirm listener, any value above it a throttled one.
     */
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_ADVANCED = 2;

    /**
     * Public so the layout can read them after onCreate passes this dialog to the binding; title
     * and message stay null until a setter runs.
     */
    public ObservableField<String> title;
    public ObservableField<String> message;
    public ObservableField<String> cancelText;
    public ObservableField<String> confirmText;
    /**
     * checked and hint start null, unlike the button labels, which get defaults in the
     * constructor.
     */
    public ObservableField<Boolean> checked;
    public ObservableField<String> hint;
    public MutableLiveData<Integer> progress;


    /**
     * Null until onCreate assigns it; bindClickListeners reaches views through it, so that method
     * needs onCreate to have run first.
     */
    private DialogConfirmBinding binding;
    /**
     * Run by onCancelClick just before dismissing; dismiss resets it to null.
     */
    protected ThrottledClickListener cancelListener;

    protected ThrottledClickListener confirmListener;

    /**
     * Read only in bindClickListeners, so a change after onCreate has no effect until that method
     * runs again.
     */
    protected int mode;

    public ConfirmDialog(Context context) {
        super(context);
        // A patched constructor returns here, before any field below is created.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "99ef9248b701391340fefcaf3792c0db", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "99ef9248b701391340fefcaf3792c0db", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mode = MODE_SIMPLE;
        title = new ObservableField<>();
        message = new ObservableField<>();
        cancelText = new ObservableField<>();
        confirmText = new ObservableField<>();
        checked = new ObservableField<>();
        hint = new ObservableField<>();
        // The instance initializer sets 1 at construction, so observers see 1 before setProgress
        // is ever called; LiveData.setValue must run on the main thread, so the dialog has to be
        // built there.
        progress = new MutableLiveData<Integer>() {
            {
                setValue(1);
            }
        };
        // Default button labels, replaced by setCancelText or setConfirmText and their resource-id
        // variants.
        cancelText.set(ResourceUtils.getString(R.string.nw_cancel));
        confirmText.set(ResourceUtils.getString(R.string.nw_confirm));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2324816188bb788bd6fcc05227241718", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2324816188bb788bd6fcc05227241718", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_dialog_confirm);
        // Binds the view already inflated by setContentView, found by ll_confirm_root, rather than
        // inflating a new one.
        binding = (DialogConfirmBinding) android.databinding.DataBindingUtil.bind(findViewById(R.id.ll_confirm_root));
        if (binding != null) {
            binding.setDialog(this);
        }
        // Runs after binding is set because it reaches views through it, and it reads mode at this
        // moment.
        bindClickListeners();
    }

    /**
     * 绑定取消/确认按钮的点击监听
     */
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5924898b3288a3848623afc10f5f8fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5924898b3288a3848623afc10f5f8fa", new Class[0], Void.TYPE);
            return;
        }
        // Clicks on tvHint take the cancel path: CancelClickListener calls onCancelClick.
        binding.tvHint.setOnClickListener(new CancelClickListener(this));
        // For example mode 1, or 0, attaches ConfirmClickListener directly, while mode 2 wraps
        // GuardedConfirmClickListener with withClickThrottle(listener, 2).
        if (mode <= MODE_SIMPLE) {
            binding.tvMessage.setOnClickListener(new ConfirmClickListener(this));
        } else {
            // 非简单模式下确认点击按 mode 包装为防抖监听
            binding.tvMessage.setOnClickListener(ViewClickUtils.withClickThrottle(new GuardedConfirmClickListener(this), mode));
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdc4373e22a5b71048518f007ae81c30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdc4373e22a5b71048518f007ae81c30", new Class[0], Void.TYPE);
            return;
        }
        // Listeners are cleared after the window closes so the dialog no longer holds them; a
        // dialog shown again needs new listeners.
        super.dismiss();
        cancelListener = null;
        confirmListener = null;
    }

    public void setMessage(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "3b58e917b20e214f8f8c16c5656ea080", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "3b58e917b20e214f8f8c16c5656ea080", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Writing the field is enough; the bound layout updates from it.
        message.set(msg);
    }

    public void setTitleText(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "b78033809960399f890bc253b5519fc0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "b78033809960399f890bc253b5519fc0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        title.set(msg);
    }

    public void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, "e9ddef7eda8c0499c146e7f454b41007", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, false, "e9ddef7eda8c0499c146e7f454b41007", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Calls LiveData.setValue, so this too must be called on the main thread.
        this.progress.setValue(progress);
    }

    public void setMessageResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "8d618ec9841671f9df81119de894ca75", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "8d618ec9841671f9df81119de894ca75", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resolves res through getString3 and sends the text through setMessage, so a patch on
        // setMessage also covers this path.
        setMessage(getString3(res));
    }

    @Override
    public void setTitle(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "e03760334a866167c8e4b2bbef3077e8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "e03760334a866167c8e4b2bbef3077e8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overrides the Dialog resource-id title setter so the text lands in the title field
        // instead; the base version is not called.
        setTitleText(getString3(res));
    }

    public void setChecked(Boolean check) {
        if (PatchProxy.isSupport(new Object[]{check}, this, changeQuickRedirect, false, "1ceca24c08e9051d4a0bb57e9096a576", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{check}, this, changeQuickRedirect, false, "1ceca24c08e9051d4a0bb57e9096a576", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // Takes a boxed Boolean, so null can be stored and reaches the layout as is.
        checked.set(check);
    }

    public void setHint(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, "5bad717c3224c704acaed31df818eb7f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, "5bad717c3224c704acaed31df818eb7f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.hint.set(hint);
    }

    public void setCancelText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "d8cb236c60dd4506a83790b89337cd5c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "d8cb236c60dd4506a83790b89337cd5c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        cancelText.set(text);
    }

    public void setCancelTextResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "6e2a4994b8b03b4c718c180b9bdfbb32", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "6e2a4994b8b03b4c718c180b9bdfbb32", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setCancelText(getString3(res));
    }

    public void setConfirmText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "bd51a26f8a02a6921012da7e46901465", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "bd51a26f8a02a6921012da7e46901465", new Class[]{String.class}, Void.TYPE);
            return;
        }
        confirmText.set(text);
    }

    public void setConfirmTextResId(int res) {
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, "efa2f84fa241ef5224f2102ba28467ba", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, "efa2f84fa241ef5224f2102ba28467ba", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setConfirmText(getString3(res));
    }

    /**
     * Stores the listener only; it is used on the next cancel click and lost on any dismiss,
     * whether that dismiss came from a click or not.
     */
    public void setCancelListener(ThrottledClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ThrottledClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "290f587fa10ea2118c75499b0438ee22", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "290f587fa10ea2118c75499b0438ee22", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Listener first, dismiss second: dismiss sets cancelListener to null, so reversing the
        // order would drop the callback.
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
        dismiss();
    }

    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4f2de101e62843fd62484ba50b2eda3f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4f2de101e62843fd62484ba50b2eda3f", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Same order as onCancelClick; the dialog closes after the confirm listener returns,
        // whatever that listener did.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Takes effect only if called before onCreate, or if bindClickListeners is called again
     * afterwards, since only that method reads mode.
     */
    @Deprecated
    public void setMode(int mode) {
        this.mode = mode;
    }
}
