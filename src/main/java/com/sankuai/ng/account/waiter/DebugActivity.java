/*
 * Debug screen at the router path "/account/debug" that shows the cached login or connection
 * monitoring trail as plain text. It has no presenter. initView wires two buttons that rebuild the
 * text from MonitorLogCache, AccountMonitorManager and ConnectInfoManager, and the screen starts
 * on the login view. Both loaders write a header block into a StringBuilder and pass it to
 * loadLog, which appends one block per LogItem. Empty caches give the placeholder 暂无日志, and
 * failures are shown as an error string rather than thrown.
 */
package com.sankuai.ng.account.waiter;

import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.connect.ConnectType;
import com.sankuai.ng.account.waiter.monitor.AccountMonitorManager;
import com.sankuai.ng.account.waiter.monitor.ConnectInfoManager;
import com.sankuai.ng.account.waiter.monitor.MonitorLogCache;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpActivity;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.text.SimpleDateFormat;
import java.util.List;

@RouterPage(path = "/account/debug")
public class DebugActivity extends MobileMvpActivity {
    /**
     * The time-only pattern drops the date, so report times from different days look alike.
     */
    private SimpleDateFormat mDateFormat = DateUtils.getDateFormat("HH:mm:ss");
    private TextView mLogInfoView;

    @Override
    public int getLayoutId() {
        return R.layout.account_debug_activcity;
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returning null leaves the activity without a presenter; all data comes straight from
        // static caches and singletons.
        return null;
    }

    @Override
    public void initView() {
        // Both click handlers run the loaders on the calling thread, between showLoading and
        // dismissLoading.
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugActivity.this.showLoading();
                mLogInfoView.setText(loadLoginLog());
                DebugActivity.this.dismissLoading();
            }
        });
        findViewById(R.id.tv_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugActivity.this.showLoading();
                mLogInfoView.setText(loadConnetLog());
                DebugActivity.this.dismissLoading();
            }
        });

        // The listeners above read mLogInfoView only when clicked, so assigning it after wiring
        // them works; the login log is shown first.
        mLogInfoView = findViewById(R.id.log_info);
        mLogInfoView.setText(loadLoginLog());
    }

    private String loadLoginLog() {
        List<MonitorLogCache.LogItem> logList = MonitorLogCache.loginLogs;
        if (CollectionUtils2.isEmpty(logList)) {
            return "暂无日志";
        }
        StringBuilder infoStr = new StringBuilder();

        // If log items exist but no login request is stored, the placeholder is still returned
        // rather than a partial report.
        LoginReqTO loginReqTO = AccountMonitorManager.getInstance().getLoginReq();
        if (loginReqTO == null) {
            return "暂无日志";
        }

        // The try covers the toString calls on the request as well as loadLog; any exception
        // becomes the displayed text.
        try {
            infoStr.append("--------登录信息------------");
            infoStr.append("\n " + "登录参数：" + loginReqTO.toString());
            infoStr.append("\n " + "设备id：" + AccountMonitorManager.getInstance().getDeviceId());

            return loadLog(logList, infoStr);
        } catch (Exception e) {
            return "loadLoginLog error: " + e.toString();
        }
    }

    private String loadConnetLog() {
        List<MonitorLogCache.LogItem> logList = MonitorLogCache.connectLogs;
        if (CollectionUtils2.isEmpty(logList)) {
            return "暂无日志";
        }
        StringBuilder infoStr = new StringBuilder();

        int connectSource = ConnectInfoManager.getInstance().getConnectSource();
        int networkStatus = ConnectInfoManager.getInstance().getConnectStatus();
        boolean is4GNetwork = ConnectInfoManager.getInstance().is4GChannel();
        String masterPOSIp = ConnectInfoManager.getInstance().getMasterPosIp();
        DeviceInfoTO deviceInfoTO = ConnectInfoManager.getInstance().getMasterDeviceInfo();
        String dxMappingId = ConnectInfoManager.getInstance().getDxMappingId();
        String dxDeviceType = ConnectInfoManager.getInstance().getDxDeviceType();
        String dxUserId = ConnectInfoManager.getInstance().getDxUserId();

        infoStr.append("--------连接信息------------");
        infoStr.append("\n " + "连接来源：" + ConnectSourceType.valueOf(connectSource).getDesc());
        // Online is derived by comparing the raw status with ConnectType.ONLINE's code, so any
        // other status prints false.
        infoStr.append("\n " + "是否在线：" + (networkStatus == ConnectType.ONLINE.getCode()));
        infoStr.append("\n " + "是否4G通道：" + is4GNetwork);
        infoStr.append("\n masterPOSIp：" + masterPOSIp);
        if (deviceInfoTO != null) {
            infoStr.append("\n " + "主收银信息：" + deviceInfoTO.toString());
        }

        // The DX mapping id, device type and user id are appended only on the 4G channel.
        if (is4GNetwork) {
            infoStr.append("\n dxMappingId：" + dxMappingId);
            infoStr.append("\n dxDeviceType：" + dxDeviceType);
            infoStr.append("\n dxUserId：" + dxUserId);
        }

        return loadLog(logList, infoStr);
    }

    private String loadLog(List<MonitorLogCache.LogItem> logList, StringBuilder infoStr) {
        try {
            infoStr.append("\n\n --------链路信息------------");
            for (MonitorLogCache.LogItem item : logList) {
                infoStr.append("\n action: " + item.action);
                infoStr.append("\n desc: " + item.desc);
                // Context and errorMsg are added only when non-empty, so entries vary in length.
                if (!CollectionUtils2.isEmpty(item.context)) {
                    infoStr.append("\n context: " + JsonUtils.toJson(item.context));
                }
                // A code of 0 prints 成功; any other code, e.g. 3, prints 失败 code: 3.
                infoStr.append("\n result: " + (item.code == 0 ? "成功" : "失败 code: " + item.code));
                if (!StringUtils2.isEmpty(item.errorMsg)) {
                    infoStr.append("\n errorMsg: " + item.errorMsg);
                }
                infoStr.append("\n 节点耗时: " + item.costTime);
                infoStr.append("\n 上报时间: " + mDateFormat.format(item.reportTime));
                infoStr.append("\n------------------------------\n");
            }
        } catch (Exception e) {
            return "loadLog error: " + e.toString();
        }

        return infoStr.toString();
    }
}
