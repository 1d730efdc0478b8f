/*
 * 播报的运行环境：应用给出 Context 与租户 id；构造时选定 Android 平台。
 * 引擎的 clientId 取应用的包名（播报任务校验它不为空），clientSecret 这里不配。
 */
package com.sankuai.ng.common.tts.env;

import android.content.Context;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.tts.android.platform.AndroidPlatformTool;

public abstract class Environment2 extends AbstractEnvironment {

    @Override
    public void init() {
        // Sets the inherited platform field to a new Android platform on every call.
        platform = new AndroidPlatformTool();
    }

    public abstract Context getContext();

    public abstract String getTenantId();

    public String getClientId() {
        // Derived from getContext on each call, so it follows whatever context the subclass
        // returns.
        return getContext().getPackageName();
    }

    public String getClientSecret() {
        // Always null: no client secret is configured.
        return null;
    }

    public String getUuid() {
        // Read from the shop info singleton at call time, not stored here.
        return ShopInfoManager.getInstance().getUuid();
    }
}
