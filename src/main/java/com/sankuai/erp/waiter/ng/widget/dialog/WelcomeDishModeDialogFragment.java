/*
 * A guide dialog fragment that asks the user to pick an ordering mode, with title, subtitle and
 * button texts read from string resources. Its getters return new close, positive and negative
 * click listeners that each wrap this fragment. Each of the three click handlers logs the choice
 * and, when a DishModeListener was supplied, stores the mode in DishSettingsStore and reports it
 * (1 for menu, 2 for search); each then dismisses. The static show supplies that listener and
 * skips showing when a fragment with the same tag is already added.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.erp.waiter.utils.ResourceUtils;

public class WelcomeDishModeDialogFragment extends BaseWelcomeDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used both as the log tag and as the fragment tag that show looks up to detect an existing
     * instance.
     */
    private static final String TAG = "WelcomeDishModeDialogFragment";
    /**
     * Set only by the static show; it is held in this field and not in the fragment arguments, and
     * the handlers treat null as a choice with nothing to store or report.
     */
    private DishModeListener listener;

    public WelcomeDishModeDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ad5d8470b045451f120223f7e45b2c74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ad5d8470b045451f120223f7e45b2c74", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public boolean isCloseButtonVisible() {
        // This method has no PatchProxy check, so it always returns true.
        return true;
    }

    @Override
    public String getButtonText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "35298d56adaf1711e4dee5d4fc4cbd48", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "35298d56adaf1711e4dee5d4fc4cbd48", new Class[0], String.class);
        }
        // The positive button is labeled with the search-mode string.
        return ResourceUtils.getString(R.string.nw_settings_dish_mode_search);
    }

    @Override
    public String getSubtitleText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06608822eac143893313652378f0d559", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06608822eac143893313652378f0d559", new Class[0], String.class);
        }
        // The subtitle shows the menu-mode string.
        return ResourceUtils.getString(R.string.nw_settings_dish_mode_menu);
    }

    @Override
    public String getTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "362ecc920c73493a43883ac1c1585e3a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "362ecc920c73493a43883ac1c1585e3a", new Class[0], String.class);
        }
        return ResourceUtils.getString(R.string.nw_settings_dish_mode_guide);
    }

    @Override
    public View.OnClickListener getCloseClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ca53b0345fa9ac2ac28d43f4ad4bd241", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ca53b0345fa9ac2ac28d43f4ad4bd241", new Class[0], View.OnClickListener.class);
        }
        // A new listener is built on each call, and it holds a reference to this fragment.
        return new WelcomeDishModeFirstClickListener(this);
    }

    public final void onSkipGuideClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "74a256ade97b44edaa6ba59fdba722d2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "74a256ade97b44edaa6ba59fdba722d2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Skipping is treated like choosing menu mode: it stores and reports mode 1.
        LoganLogger.log(TAG, "跳过,设置点餐模式为菜单模式");

        if (listener != null) {
            // The mode is stored before the listener is told, and only when a listener exists;
            // without one the dialog just closes and the setting is left unchanged.
            DishSettingsStore.setDishMode(1);
            listener.onModeSelected(1);
        }
        // Dismiss runs whether or not a listener was present.
        dismiss();
    }

    @Override
    public View.OnClickListener getPositiveClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8898847cbcfbfe4c8321941d1a4d961b", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8898847cbcfbfe4c8321941d1a4d961b", new Class[0], View.OnClickListener.class);
        }
        return new WelcomeDishModeClickListener(this);
    }

    public final void onMenuModeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c980da52658f1a2101f0c6345375e782", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c980da52658f1a2101f0c6345375e782", new Class[]{View.class}, Void.TYPE);
            return;
        }
        LoganLogger.log(TAG, "设置点餐模式为菜单模式");

        if (listener != null) {
            // Menu mode is value 1, the same value the skip handler uses.
            DishSettingsStore.setDishMode(1);
            listener.onModeSelected(1);
        }
        dismiss();
    }

    @Override
    public View.OnClickListener getNegativeClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0026476a01a0ee084ba72230556f3a5", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0026476a01a0ee084ba72230556f3a5", new Class[0], View.OnClickListener.class);
        }
        return new WelcomeDishModeSecondClickListener(this);
    }

    public final void onSearchModeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "779d18d0188d613855453f8d3fe7957d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "779d18d0188d613855453f8d3fe7957d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        LoganLogger.log(TAG, "设置点餐模式为搜索模式");

        if (listener != null) {
            // Search mode is value 2.
            DishSettingsStore.setDishMode(2);
            listener.onModeSelected(2);
        }
        dismiss();

    }

    public static void show(FragmentManager manager, DishModeListener listener) {
        if (PatchProxy.isSupport(new Object[]{manager, listener}, null, patchRedirect, true, "784a82b5210f4af97809d0ea518f8b54", 4611686018427387904L, new Class[]{FragmentManager.class, DishModeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, listener}, null, patchRedirect, true, "784a82b5210f4af97809d0ea518f8b54", new Class[]{FragmentManager.class, DishModeListener.class}, Void.TYPE);
            return;
        }
        // When an instance with this tag is already added, nothing is shown; one that is found but
        // not yet added does not block a new dialog.
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null && fragment.isAdded()) {
            return;
        }
        WelcomeDishModeDialogFragment fragment1 = new WelcomeDishModeDialogFragment();
        // Assigned directly before show so the handlers can store and report the chosen mode.
        fragment1.listener = listener;
        fragment1.show(manager, TAG);
    }

    public interface DishModeListener {
        /**
         * Receives 1 for menu mode or 2 for search mode, matching the value just written to
         * DishSettingsStore.
         */
        void onModeSelected(int mode);
    }
}
