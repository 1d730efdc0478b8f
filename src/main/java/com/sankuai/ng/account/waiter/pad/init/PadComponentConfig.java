/*
 * 平板的帐号组件环境：应用类型 PAD，输入 IP 的页面是 IPActivity（它在前台时不改变连接中状态），
 * 登录中心 SDK 没有额外参数
 */
package com.sankuai.ng.account.waiter.pad.init;

import android.app.Activity;

import com.meituan.epassport.base.IRequiredParams;
import com.sankuai.ng.account.waiter.constant.AppCode;
import com.sankuai.ng.account.waiter.init.AccountEnvironment;
import com.sankuai.ng.account.waiter.pad.ip.IPActivity;

public class PadComponentConfig implements AccountEnvironment {

    @Override
    public Object getPassportConfig() {
        // Null means the pad gives no extra passport config.
        return null;
    }

    @Override
    public IRequiredParams getRequiredParams() {
        // 平板的业务来源 17（与 EpassportParamsModule 的 APP_TYPE 相同）
        return new IRequiredParams() {
            @Override
            public int getBgSource() {
                return 17;
            }
        };
    }

    @Override
    public IpSettingNavigator getIpSettingNavigator() {
        // Each call returns a new navigator that opens IPActivity from the given activity.
        return new IpSettingNavigator() {
            @Override
            public void open(Activity activity) {
                IPActivity.start(activity);
            }
        };
    }

    @Override
    public AppCode getAppCode() {
        return AppCode.PAD;
    }

    @Override
    public Class<? extends Activity> getExcludedActivity() {
        // Only this one activity is excluded.
        return IPActivity.class;
    }
}
