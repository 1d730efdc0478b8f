/*
 * Base for welcome-style dialogs built on one data-binding layout. onCreateView inflates the
 * layout from getLayoutResId and keeps the binding, and onViewCreated then fills that binding from
 * the subclass's abstract hooks: title, subtitle, button text, three click listeners and
 * close-button visibility. The binding is assigned only in onCreateView, so onViewCreated relies
 * on running after it, as the fragment lifecycle orders them. Each method with a PatchProxy check
 * defers to a hot patch when one is registered.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.TableWelcomeBinding;

public abstract class BaseWelcomeDialogFragment extends WaiterBaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onCreateView runs, and replaced on each new view creation.
     */
    private TableWelcomeBinding binding;

    public BaseWelcomeDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b406ea602e151352d8ef91514ec5bfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b406ea602e151352d8ef91514ec5bfe", new Class[0], Void.TYPE);
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e20e58d30cbf0df56ef65fa279dffa65", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return ((View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "e20e58d30cbf0df56ef65fa279dffa65", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class));
        } else {
            // attachToRoot is false because the fragment framework adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            return binding.getRoot();
        }
    }

    /**
     * Subclasses may override the layout, but its generated binding must be a TableWelcomeBinding,
     * because the inflate result is assigned to that type.
     */
    public int getLayoutResId() {
        return R.layout.nw_dlg_table_welcome;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "15a661f9d613ab0163b4bd31cb4661cd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "15a661f9d613ab0163b4bd31cb4661cd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The hooks are queried on every view creation, so their values can differ between shows.
        binding.setTitleText(getTitleText());
        // GONE also removes the confirm view's space from the layout, unlike INVISIBLE.
        if (isCloseButtonVisible()) {
            binding.confirmView.setVisibility(View.VISIBLE);
        } else {
            binding.confirmView.setVisibility(View.GONE);
        }
        // The pairing crosses over: the subtitle goes to the second text slot and the button text
        // to the first.
        binding.setSecondText(getSubtitleText());
        binding.setFirstText(getButtonText());
        // The positive listener binds to the second slot and the negative one to the first,
        // matching the text pairing above; the close listener uses the binding's general click
        // listener.
        binding.setSecondClickListener(getPositiveClickListener());
        binding.setFirstClickListener(getNegativeClickListener());
        binding.setClickListener(getCloseClickListener());
    }

    public abstract String getTitleText();

    public abstract String getSubtitleText();

    public abstract String getButtonText();

    public abstract View.OnClickListener getPositiveClickListener();

    public abstract View.OnClickListener getNegativeClickListener();

    public abstract View.OnClickListener getCloseClickListener();

    public abstract boolean isCloseButtonVisible();
}
