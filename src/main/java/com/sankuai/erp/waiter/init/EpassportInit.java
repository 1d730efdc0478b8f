/*
 * Main-process startup step that installs the login SDK and then points it at the current
 * environment. onCreate first calls installEpassport, which builds the login theme, clears the
 * beta flag, installs the SDK with the application, theme and a PosRequiredParams, and initialises
 * ErrorHandler. Only after that does it read EnvManager's current config and map it to an SDK
 * environment number. The mapping is the same one EnvInit applies, so the two copies must be kept
 * identical.
 */
package com.sankuai.erp.waiter.init;

import android.app.Application;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.core.error.ErrorHandler;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.sdk.PosRequiredParams;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.MAIN, priority = 7)
public class EpassportInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EpassportInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b59390cee145ac96649e24fafccf01d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b59390cee145ac96649e24fafccf01d1", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec0117561cde7475543b2c41733f07af", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec0117561cde7475543b2c41733f07af", new Class[0], Void.TYPE);
            return;
        }
        // Install comes first so that the environment chosen on the next line is set on an SDK
        // that is already installed.
        installEpassport(mApplication);
        // Reads whatever config EnvManager holds at this moment; if that config is null,
        // setEpassportEnv leaves the SDK environment untouched.
        setEpassportEnv(EnvManager.getInstance().getConfig());
    }

    private void installEpassport(Application app) {
        if (PatchProxy.isSupport(new Object[]{app}, this, changeQuickRedirect, false, "d6c4539500c7a3c0072496e27897b05c", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{app}, this, changeQuickRedirect, false, "d6c4539500c7a3c0072496e27897b05c", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        EPassportTheme theme = buildTheme();
        // The beta flag is cleared before install; a BETA config read afterwards still selects
        // environment 0 through setEnv.
        EPassportSDK.getInstance().setBetaEnv(false);
        EPassportSDK.getInstance().install(app, theme, new PosRequiredParams());
        ErrorHandler.init();
    }

    /**
     * Theme for the login screens: the project's button drawable and yellow theme colour, the
     * register entry hidden, and account login as the login type.
     */
    private EPassportTheme buildTheme() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e82f5334540fa1a17d45fa717d8f54f", 4611686018427387904L, new Class[0], EPassportTheme.class) ? (EPassportTheme) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e82f5334540fa1a17d45fa717d8f54f", new Class[0], EPassportTheme.class) : new EPassportTheme.Builder().setButtonDrawable(R.drawable.nw_order_bottom_select_ok_selector).setThemeColor(R.color.NcStandardYellow).setShowRegister(false).setLoginType(EPassportTheme.LoginType.ACCOUNT).build();
    }

    /**
     * Compares codes in order, and the first match wins: PROD gives 4, STAGE 3, TEST 1, BETA 0 and
     * DEV 2, with disableShark called before setEnv for the last three. A null config or an
     * unknown code sets nothing. Example: with DEV selected, disableShark runs and then setEnv(2).
     */
    private void setEpassportEnv(EnvConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "1a2a7f292b0f302fe38cdf10cf15ab04", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "1a2a7f292b0f302fe38cdf10cf15ab04", new Class[]{EnvConfig.class}, Void.TYPE);
        } else if (config != null) {
            if (config.appEnv.getCode() == AppEnv.PROD.getCode()) {
                EPassportSDK.getInstance().setEnv(4);
            } else if (config.appEnv.getCode() == AppEnv.STAGE.getCode()) {
                EPassportSDK.getInstance().setEnv(3);
            } else if (config.appEnv.getCode() == AppEnv.TEST.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(1);
            } else if (config.appEnv.getCode() == AppEnv.BETA.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(0);
            } else if (config.appEnv.getCode() == AppEnv.DEV.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(2);
            }
        }
    }
}
