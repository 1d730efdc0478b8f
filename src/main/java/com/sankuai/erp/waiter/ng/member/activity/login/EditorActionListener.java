/*
 * Routes keyboard editor actions from a TextView to MemberLoginActivity.onSearchEditorAction and
 * returns its answer, which under the TextView.OnEditorActionListener contract tells the framework
 * whether the action was consumed.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入框响应键盘事件
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberLoginActivity activity;

    public EditorActionListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With a patch installed, the patch's boxed Boolean result is unboxed and returned in
        // place of the activity's answer.
        if (PatchProxy.isSupport(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, "f7e9399fba09a100c0a6a2c2eeb9eb4b", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, "f7e9399fba09a100c0a6a2c2eeb9eb4b", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning false lets the TextView apply its default handling for the action.
        return activity.onSearchEditorAction(v, actionId, event);
    }
}
