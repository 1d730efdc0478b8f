/*
 * Stores and reads whether the user accepted the agreement, and opens one of the bundled HTML
 * agreement pages. The flag lives under the key IS_AGREED in the shared preferences reached
 * through ComponentHolder's component, so setAgreed and isAgreed read and write the same store.
 * openAgreementPage launches AgreementActivity with a page name that BaseAgreementActivity turns
 * into an asset URL.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;

/**
 * 展示同意协议
 */

public final class AgreementHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Asset file names meant for the page argument of openAgreementPage; BaseAgreementActivity
     * loads them from the app's assets folder.
     */
    public static final String PRIVACY_POLICY_PAGE = "page_privacy_policy.html";
    public static final String LEGAL_NOTICES_PAGE = "page_legal_notices.html";

    public AgreementHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5b8f25123259369790f79ff2e13969c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5b8f25123259369790f79ff2e13969c", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 已经同意
     * @param agreed 是否同意
     */
    public static void setAgreed(boolean agreed) {
        // The boolean is packed as a byte, 1 or 0, for the dispatch argument array.
        if (PatchProxy.isSupport(new Object[]{(byte) (agreed ? 1 : 0)}, null, changeQuickRedirect, true, "9ed40f20f25320a04bdb4ff2d086fdff", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (agreed ? 1 : 0)}, null, changeQuickRedirect, true, "9ed40f20f25320a04bdb4ff2d086fdff", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor editor = ComponentHolder.getComponent().getSharedPreferencesEditor();
        editor.putBoolean("IS_AGREED", agreed);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following isAgreed call already sees the new value.
        editor.apply();
    }

    /**
     * 是否已经同意
     * @return 是否已经同意
     */
    public static boolean isAgreed() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "874a1e600a21acbbf803ad23ae11bdbd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "874a1e600a21acbbf803ad23ae11bdbd", new Class[0], Boolean.TYPE);
        }
        // Defaults to false, so a user for whom setAgreed was never called counts as not agreed.
        return ComponentHolder.getComponent().getSharedPreferences().getBoolean("IS_AGREED", false);
    }

    /**
     * 打开页面
     * @param act  上下文
     * @param page 查看的页面
     */
    public static void openAgreementPage(Activity act, String page) {
        if (PatchProxy.isSupport(new Object[]{act, page}, null, changeQuickRedirect, true, "9ab28305506155c9aedf0384f0a5c897", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{act, page}, null, changeQuickRedirect, true, "9ab28305506155c9aedf0384f0a5c897", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // A null activity is ignored quietly instead of failing when the Intent is built.
        if (act == null) {
            return;
        }
        Intent intent = new Intent(act, AgreementActivity.class);
        // The page is passed unchecked; a null or empty name opens the activity with no web
        // content.
        intent.putExtra(BaseAgreementActivity.INTENT_PAGE, page);
        act.startActivity(intent);
    }
}
