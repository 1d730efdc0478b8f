/*
 * Startup step, run in every process, that sets up the shared environment manager and keeps the
 * login SDK's environment matched to it. onCreate logs and then builds an EnvContext that keeps
 * its file under the application's cache directory and forces a refresh only in debug builds. It
 * hands that context to the EnvManager singleton and then registers a listener built with this
 * instance. setEpassportEnv turns a given EnvConfig into an EPassportSDK environment number.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvContext;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.PlatformType;
import com.sankuai.ng.common.env.bean.EnvConfig;

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.ALL, priority = 5)
public class EnvInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EnvInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbfe7933df65333c035a7d8481aea94d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbfe7933df65333c035a7d8481aea94d", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99df3a2d92b647530db70a7bbd96b57b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99df3a2d92b647530db70a7bbd96b57b", new Class[0], Void.TYPE);
            return;
        }
        LoganLogger.logWithTag(mTag, "初始化环境为:1");
        // The environment code 1 matches the value written in the log line above, so the two must
        // be changed together.
        EnvContext envContext = new EnvContext.Builder().setForceRefresh(AppHelper.isDebugBuild()).setAppEnv(AppEnv.getByCode(1)).setEnvFile(mApplication.getCacheDir().getAbsolutePath()).setPlatformType(PlatformType.POS).build();
        // init runs before addListener, so the listener is attached only once the manager holds
        // this context.
        EnvManager.getInstance().init(envContext);
        EnvManager.getInstance().addListener(new EnvChangeListener(this));
    }

    /**
     * Public and final so that code outside the class, such as the listener built with this
     * instance, can pass in a changed config.
     */
    public final void onConfigChanged(EnvConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "bc447c31920e9cf8f5fb3b3b1a631dc7", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "bc447c31920e9cf8f5fb3b3b1a631dc7", new Class[]{EnvConfig.class}, Void.TYPE);
        } else {
            setEpassportEnv(config);
        }
    }

    /**
     * Compares codes in order, and the first match wins. PROD gives 4 and STAGE gives 3, while
     * TEST gives 1, BETA gives 0 and DEV gives 2, and those last three call disableShark first. A
     * null config or any other code changes nothing, so the SDK keeps its earlier setting.
     * Example: a config whose appEnv code equals STAGE's reaches the second branch, and only
     * setEnv(3) runs.
     */
    private void setEpassportEnv(EnvConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "3d130019bda5051f049f5f64fa1913c0", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "3d130019bda5051f049f5f64fa1913c0", new Class[]{EnvConfig.class}, Void.TYPE);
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
