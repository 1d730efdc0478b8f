/*
 * Stores a table-filter on/off flag as a boolean under tableFilterKey in SharedPreferences and
 * shows it as a Switch. inflateInto builds the row, wires the guide icon to the shared
 * GuideClickListener and the switch to a TableFilterCheckedListener, so each user toggle reaches
 * onFilterToggled and the base class save(). readFrom sets the switch from storage with its
 * listener removed, writeTo copies the switch state into an editor, and the static readEnabled
 * reads the flag with no view. filterSwitch is null until inflateInto, so that call must come
 * first.
 */
package com.sankuai.erp.waiter.ng.dish.setting.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.mobile.table.dialog.TableFilterGuideFragment;
import com.sankuai.erp.waiter.ng.dish.setting.SettingItem;

/**
 * 处理桌位过滤设置的类
 */
public class TableFilterSettingItem extends SettingItem {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read by readEnabled and written by writeTo; absent means disabled.
     */
    private static final String tableFilterKey = "key_table_filter_enable";


    /**
     * Set in inflateInto; it is the only in-memory copy of the flag, which writeTo reads back.
     */
    private Switch filterSwitch;


    public TableFilterSettingItem(SharedPreferences pref) {
        super(pref);
        if (PatchProxy.isSupport(new Object[]{pref}, this, quickRedirect, false, "de7d6147fab3e93b7d217a48ed77785c", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref}, this, quickRedirect, false, "de7d6147fab3e93b7d217a48ed77785c", new Class[]{SharedPreferences.class}, Void.TYPE);
        }
    }


    @Override
    public void inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, quickRedirect, false, "21bd7bb0a8e48685a2043fcc479a869e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflater, container}, this, quickRedirect, false, "21bd7bb0a8e48685a2043fcc479a869e", new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // With attachToRoot true, inflate returns container itself, so the findViewById calls
        // below search the whole container.
        final View itemView = inflater.inflate(R.layout.nw_layout_setting_table_filter, container, true);
        // One shared listener serves every instance, as it needs no per-item state.
        itemView.findViewById(R.id.iv_guide).setOnClickListener(GuideClickListener.guideClickListener);
        // The cast assumes the layout's view with this id is a Switch.
        filterSwitch = (Switch) itemView.findViewById(R.id.switch_table_filter);
        //过滤桌位开关
        filterSwitch.setOnCheckedChangeListener(new TableFilterCheckedListener(this));
    }

    /**
     * 查看过滤桌位使用说明
     */
    public static final void showFilterGuide(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, quickRedirect, true, "e4a91c9cbfe28c4847aa7f3dfe1edc03", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, quickRedirect, true, "e4a91c9cbfe28c4847aa7f3dfe1edc03", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // If the top activity is not a FragmentActivity, null included, no guide is shown.
        Activity top = AppUtils.getTopActivity();
        if (top instanceof FragmentActivity) {
            FragmentActivity act = (FragmentActivity) top;
            // The null is cast so that the show overload taking an OnDismissListener is selected.
            TableFilterGuideFragment.show(act.getSupportFragmentManager(), (DialogInterface.OnDismissListener) null);
        }

    }

    public final void onFilterToggled(CompoundButton view, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "54425d453de29612a5bfeee317658cde", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "54425d453de29612a5bfeee317658cde", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // The new state is not passed on; the switch already holds it and writeTo reads it from
        // there.
        save();
    }

    @Override
    public void readFrom(@NonNull SharedPreferences pref) {
        if (PatchProxy.isSupport(new Object[]{pref}, this, quickRedirect, false, "993ff1a154a21f63a0ae944602a7d8d0", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref}, this, quickRedirect, false, "993ff1a154a21f63a0ae944602a7d8d0", new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }

        // The checked listener is detached while the stored value is applied, so reading does
        // not call save().
        filterSwitch.setOnCheckedChangeListener(null);
        // readEnabled returns false when nothing is stored, so a fresh install shows the switch
        // off.
        filterSwitch.setChecked(readEnabled(pref));
        // A new listener is attached after the value is set, so later user toggles save again.
        filterSwitch.setOnCheckedChangeListener(new TableFilterCheckedListener(this));
    }

    @Override
    public void writeTo(@NonNull SharedPreferences.Editor editor) {
        if (PatchProxy.isSupport(new Object[]{editor}, this, quickRedirect, false, "cc0a5b9bf6606deadc62ce161509f19f", 4611686018427387904L, new Class[]{SharedPreferences.Editor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editor}, this, quickRedirect, false, "cc0a5b9bf6606deadc62ce161509f19f", new Class[]{SharedPreferences.Editor.class}, Void.TYPE);
            return;
        }

        // Saves the switch's current state, not the value last read from preferences.
        editor.putBoolean(tableFilterKey, filterSwitch.isChecked());
    }

    public static boolean readEnabled(@NonNull SharedPreferences pref) {
        if (PatchProxy.isSupport(new Object[]{pref}, null, quickRedirect, true, "144d7fdcb49e69e67b102d4d2c7e54cb", 4611686018427387904L, new Class[]{SharedPreferences.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pref}, null, quickRedirect, true, "144d7fdcb49e69e67b102d4d2c7e54cb", new Class[]{SharedPreferences.class}, Boolean.TYPE)).booleanValue();
        }

        // Default false matches the switch being off when the key has never been written.
        return pref.getBoolean(tableFilterKey, false);
    }
}
