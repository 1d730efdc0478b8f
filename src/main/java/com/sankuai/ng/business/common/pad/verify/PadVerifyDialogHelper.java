/*
 * Static entry points for showing the verification dialog and its guide. isVerifyEnabled reads the
 * pad verify switch from the config service; showVerifyDialog skips the dialog and reports success
 * when that switch is off, while showVerifyDialogUnchecked builds the dialog regardless. Both
 * report failure when showFragment cannot show it. The guide is skipped once a boolean preference
 * keyed by poi id is set, which happens when its confirm button is pressed.
 */
package com.sankuai.ng.business.common.pad.verify;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;

import java.util.Locale;

public final class PadVerifyDialogHelper {
    private static final String FRAGMENT_TAG = "PadVerifyDialogFragment";

    private PadVerifyDialogHelper() {
    }

    /**
     * Defaults to true when the service, the business config or its pad verify section is absent,
     * so the check stays on unless the config turns it off.
     */
    public static boolean isVerifyEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class, "config");
        if (configService != null) {
            BusinessConfig3 businessConfig3 = configService.getBusiness().getBusinessConfig();
            if (businessConfig3 != null && businessConfig3.getPadVerifyConfig() != null) {
                return businessConfig3.getPadVerifyConfig().isEnabled();
            }
        }
        return true;
    }

    public static void showVerifyDialog(FragmentActivity activity, boolean closeVisible,
                                        PadVerifyDialogFragment.VerifyResultListener listener) {
        if (!PadVerifyDialogHelper.isVerifyEnabled()) {
            // With verification off the listener hears success at once, and no dialog or dismissal
            // callback follows.
            if (listener != null) {
                listener.onVerifyResult(true);
            }
            return;
        }
        PadVerifyDialogFragment padVerifyDialogFragment = new PadVerifyDialogFragment();
        padVerifyDialogFragment.setListener(listener);
        padVerifyDialogFragment.setCloseVisible(closeVisible);
        // Failure is reported only when showFragment returns false, e.g. for a null activity or an
        // exception thrown while showing.
        if (!showFragment(activity, padVerifyDialogFragment) && listener != null) {
            listener.onVerifyResult(false);
        }
    }

    /**
     * 强制显示验证码, 不检查配置项
     */
    public static void showVerifyDialogUnchecked(FragmentActivity activity, boolean closeVisible,
                                                 PadVerifyDialogFragment.VerifyResultListener listener) {
        PadVerifyDialogFragment padVerifyDialogFragment = new PadVerifyDialogFragment();
        padVerifyDialogFragment.setListener(listener);
        padVerifyDialogFragment.setCloseVisible(closeVisible);
        if (!showFragment(activity, padVerifyDialogFragment) && listener != null) {
            listener.onVerifyResult(false);
        }
    }

    public static boolean showGuideDialog(FragmentActivity activity,
                                          DialogInterface.OnDismissListener dismissListener) {
        if (PadVerifyDialogHelper.isGuideShown()) {
            return false;
        }
        PadVerifyCodeGuideDialogFragment fragment = new PadVerifyCodeGuideDialogFragment();
        fragment.setDismissListener(dismissListener);
        return showFragment(activity, fragment);
    }

    public static boolean isGuideShown() {
        // The key joins the poi id and a fixed suffix, e.g. poi id 42 gives
        // "42-verify_code_guide", so each poi id keeps its own flag.
        String prefKey = String.format(Locale.getDefault(), "%d-%s",
            ShopInfoManager.getInstance().getPoiId(), "verify_code_guide");
        return PoiPreferenceUtil.getPreference().getBoolean(prefKey, false);
    }

    public static void markGuideShown() {
        // Must build the same key as isGuideShown so that later reads see this write; commit then
        // persists it.
        String prefKey = String.format(Locale.getDefault(), "%d-%s",
            ShopInfoManager.getInstance().getPoiId(), "verify_code_guide");
        Preference2 preference2 = PoiPreferenceUtil.getPreference();
        preference2.putBoolean(prefKey, true);
        preference2.commit();
    }

    /**
     * Returns true for any FragmentActivity when no exception occurs, including when the fragment
     * was already added and showNow was skipped.
     */
    private static boolean showFragment(Activity activity, DialogFragment dialogFragment) {
        if (activity == null || dialogFragment == null) {
            return false;
        }
        try {
            if (activity instanceof FragmentActivity) {
                FragmentManager fragmentManager =
                    ((FragmentActivity) activity).getSupportFragmentManager();
                if (!dialogFragment.isVisible() && !dialogFragment.isAdded()) {
                    // showNow commits synchronously, so the dialog is attached when this returns;
                    // every dialog shown here uses the same tag.
                    dialogFragment.showNow(fragmentManager, FRAGMENT_TAG);
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
