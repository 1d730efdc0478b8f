/*
 * Decides whether local settings show the auto-login option. Only a master POS can show it. On a
 * master POS the EMIS option config is parsed as an AutoLoginBean and the Horn flag is read, and
 * the option is shown if either is on. A missing or unparseable EMIS value counts as off, which
 * leaves the Horn flag to decide.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.business.common.setting.HornConfigManager;
import com.sankuai.ng.business.setting.com.interfaces.autologin.AutoLoginBean;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

public final class AutoLoginUtils {

    private static final String TAG="SettingAutoLoginUtils";
    //自动登录的配置key
    public static final String AUTO_LOGIN_CONFIG_KEY = "pos_auto_login_config";

    private AutoLoginUtils() {
    }

    /**
     * 是否在本地设置中显示自动登录设置
     */
    public static boolean isAutoLoginViewVisible() {
        boolean isShowAutoLoginView;
        //只有主机版才有本地设置自动登录设置
        if(!ShopInfoManager.getInstance().isMasterPos()){
            Logger2.info(TAG,"isShowAutoLoginView() -> is not master pos, return false ");
            isShowAutoLoginView = false;
        } else {
            String emisJson = OptConfigManager.getInstance().queryOptConfig(AUTO_LOGIN_CONFIG_KEY);
            // Starts off, so a parse exception caught below leaves the EMIS side off rather than
            // failing the call.
            boolean emisAutoLogin=false;
            Logger2.info(TAG,"isShowAutoLoginView() -> emisJson: "+emisJson );
            try {
                AutoLoginBean autoLoginBean = JsonUtils.fromJson(emisJson, AutoLoginBean.class);
                if (autoLoginBean != null) {
                    // Only a value of exactly 1 turns the EMIS side on; any other number counts as
                    // off.
                    emisAutoLogin = (autoLoginBean.getAutoLogin() == 1);
                    Logger2.info(TAG,"isShowAutoLoginView() -> emisAutoLogin: "+emisAutoLogin );
                } else {
                    emisAutoLogin = false;
                    Logger2.info(TAG,"isShowAutoLoginView() -> emisJson convert failed, autoLoginBean is null" );
                }
            } catch (Exception e) {
                Logger2.info(TAG,"isShowAutoLoginView() -> emisJson convert failed " +e.getMessage() );
            }

            //获取horn自动登录配置
            boolean hornAutoLogin = HornConfigManager.getInstance().getBoolean("is_auto_login_setting_show", false);
            Logger2.info(TAG,"isShowAutoLoginView() -> horn auto login: "+hornAutoLogin );
            Logger2.info(TAG,"isShowAutoLoginView() -> emis auto login: "+emisAutoLogin );

            //Emis和Horn配置二者任一为开，则显示自动登录
            isShowAutoLoginView = (emisAutoLogin || hornAutoLogin);
        }
        // For example, EMIS off and Horn true give true on a master POS, while a non-master POS
        // gives false whatever either config says.
        return isShowAutoLoginView;
    }
}
