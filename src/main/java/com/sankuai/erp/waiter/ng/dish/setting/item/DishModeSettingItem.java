/*
 * Keeps the dish-ordering mode as an int under dishModeKey in SharedPreferences and shows it
 * through a data-binding layout. inflateInto creates the binding and passes this item to it.
 * readFrom loads the stored int into the binding, writeTo copies the binding's mode to an editor,
 * and setMode updates the binding, calls the base class save() and logs the change. The binding is
 * the only in-memory copy of the mode, so inflateInto must run before readFrom, writeTo or
 * setMode, which all dereference it; the static readMode needs no view.
 */
package com.sankuai.erp.waiter.ng.dish.setting.item;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.databinding.SettingDishModeItemBinding;
import com.sankuai.erp.waiter.ng.dish.setting.SettingItem;

/**
 * 点菜模式设置项（菜单/搜索模式）
 */
public class DishModeSettingItem extends SettingItem {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Value readMode returns when no mode has been stored; only MODE_MENU and MODE_SEARCH produce
     * a log line in setMode.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_MENU = 1;
    public static final int MODE_SEARCH = 2;
    private static final String logTag = "DishSettingModeItem";
    /**
     * The same key is used by readMode and writeTo, so a mode written here is what readMode later
     * returns.
     */
    public static final String dishModeKey = "key_dish_mode";

    /**
     * Null until inflateInto runs.
     */
    private SettingDishModeItemBinding binding;

    public DishModeSettingItem(SharedPreferences preferences) {
        super(preferences);
        // When PatchProxy reports a redirect, accessDispatch gets the arguments; the superclass
        // constructor has already run either way.
        if (PatchProxy.isSupport(new Object[]{preferences}, this, quickRedirect, false, "2a94ec5a82943161e336eb555d8101b8", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preferences}, this, quickRedirect, false, "2a94ec5a82943161e336eb555d8101b8", new Class[]{SharedPreferences.class}, Void.TYPE);
        }
    }


    @Override
    public void inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, quickRedirect, false, "395f0e873cafae58b1514aaa884a83b4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inflater, container}, this, quickRedirect, false, "395f0e873cafae58b1514aaa884a83b4", new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // With attachToRoot true the inflated layout is added to container at once.
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_layout_setting_dish_mode_item, container, true);
        binding.setItem(this);
    }

    @Override
    public void readFrom(@NonNull SharedPreferences pref) {
        if (PatchProxy.isSupport(new Object[]{pref}, this, quickRedirect, false, "201fb8c050d02f8b42566f53023fa50d", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pref}, this, quickRedirect, false, "201fb8c050d02f8b42566f53023fa50d", new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }

        int mode = readMode(pref);
        // With nothing stored, readMode yields MODE_NONE (-1) and that is what the binding
        // receives.
        binding.setMode(mode);
    }

    @Override
    public void writeTo(@NonNull SharedPreferences.Editor editor) {
        if (PatchProxy.isSupport(new Object[]{editor}, this, quickRedirect, false, "277d354d68562843658d63d041577a9a", 4611686018427387904L, new Class[]{SharedPreferences.Editor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editor}, this, quickRedirect, false, "277d354d68562843658d63d041577a9a", new Class[]{SharedPreferences.Editor.class}, Void.TYPE);
            return;
        }

        // Writes whatever the binding holds, which is -1 if no mode was ever read or set.
        editor.putInt(dishModeKey, binding.getMode());
    }

    /**
     * 设置点餐模式
     */
    public void setMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, quickRedirect, false, "5597582a8b1c9e8a9e483cd88d6651e8", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, quickRedirect, false, "5597582a8b1c9e8a9e483cd88d6651e8", new Class[]{int.class}, Void.TYPE);
            return;
        }

        // writeTo takes the mode from the binding, not from this argument, so the binding is
        // updated before save().
        binding.setMode(mode);
        //  保存设置
        save();
        // Any other value, such as MODE_NONE, is still bound and saved but not logged.
        if (mode == MODE_SEARCH) {
            LoganLogger.log(logTag, "设置点餐模式为搜索模式");
        } else if (mode == MODE_MENU) {
            LoganLogger.log(logTag, "设置点餐模式为菜单模式");
        }
    }

    /**
     * 获取点餐模式
     */
    public static int readMode(@NonNull SharedPreferences pref) {
        // Static method, so the guard passes null as the target and true for the static flag.
        if (PatchProxy.isSupport(new Object[]{pref}, null, quickRedirect, true, "78bec54dea5987ca6b89a37e46af8f01", 4611686018427387904L, new Class[]{SharedPreferences.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{pref}, null, quickRedirect, true, "78bec54dea5987ca6b89a37e46af8f01", new Class[]{SharedPreferences.class}, Integer.TYPE)).intValue();
        }

        // getInt falls back to MODE_NONE, so callers must handle -1 as well as 1 and 2.
        return pref.getInt(dishModeKey, MODE_NONE);
    }
}
