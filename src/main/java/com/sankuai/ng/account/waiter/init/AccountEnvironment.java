/*
 * 帐号组件的宿主环境：应用类型、登录中心 SDK 的参数、输入本地服务 IP 的页面，以及不改变连接状态的页面
 */
package com.sankuai.ng.account.waiter.init;

import android.app.Activity;

import com.meituan.epassport.base.IRequiredParams;
import com.sankuai.ng.account.waiter.constant.AppCode;

public interface AccountEnvironment {

    /**
     * @return 交给登录中心 SDK 初始化的参数
     */
    Object getPassportConfig();

    /**
     * @return 登录中心 SDK 的必需参数（业务来源等）
     */
    IRequiredParams getRequiredParams();

    /**
     * @return 打开输入本地服务 IP 页面的导航
     */
    IpSettingNavigator getIpSettingNavigator();

    AppCode getAppCode();

    /**
     * @return 回到前台时不改变连接中状态的页面
     */
    Class<? extends Activity> getExcludedActivity();

    interface IpSettingNavigator {
        void open(Activity activity);
    }
}
