/*
 * Base for one setting on the settings screen: subclasses supply the views and the mapping to
 * SharedPreferences, while load and save run that mapping against the preferences given at
 * construction. load passes the preferences to readFrom. save opens an editor, lets writeTo fill
 * it, applies it and shows a success toast.
 */
package com.sankuai.erp.waiter.ng.dish.setting;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

/**
 * Desc: 设置项
 */
public abstract class SettingItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and used by both load and save; save calls edit on it, so a null
     * here fails there.
     */
    private SharedPreferences sharedPreferences;

    public SettingItem(SharedPreferences sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false, "056fb4bfdd1aaff340db977385aa55fb", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false, "056fb4bfdd1aaff340db977385aa55fb", new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }
        sharedPreferences = sp;
    }

    public abstract void inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    public abstract void readFrom(@NonNull SharedPreferences sp);

    public abstract void writeTo(@NonNull SharedPreferences.Editor editor);

    public void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "277306e6d6e1780f4b8e7cf5a7487ae0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "277306e6d6e1780f4b8e7cf5a7487ae0", new Class[0], Void.TYPE);
            return;
        }
        this.readFrom(sharedPreferences);
    }

    public void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "965122d34020fa5cd205e98529a78022", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "965122d34020fa5cd205e98529a78022", new Class[0], Void.TYPE);
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        this.writeTo(editor);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the toast below can show before the write finishes. The toast appears on every save,
        // without checking the outcome.
        editor.apply();
        ToastUtils.show("设置成功");
    }
}
