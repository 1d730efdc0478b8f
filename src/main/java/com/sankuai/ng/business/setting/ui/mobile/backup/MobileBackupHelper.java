/*
 * Turns a backup payload into a server request and sends it: backup serializes the data to JSON
 * and wraps it in a one-item MobileBackupDataBean, then send flattens that bean into a
 * MobileBackRequest stamped with app, device and time details and posts it through
 * MobileBackupApi. The call is asynchronous and its outcome is only logged, so callers never learn
 * whether the upload succeeded. One shared instance is reached through getInstance.
 */
package com.sankuai.ng.business.setting.ui.mobile.backup;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.JsonUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MobileBackupHelper {

    /**
     * Returns the instance created when the class is loaded.
     */
    public static MobileBackupHelper getInstance() {
        return instance;
    }

    private static final String TAG = "SettingMobileBackupHelper";

    public static MobileBackupHelper instance = new MobileBackupHelper();

    private void initialize() {

    }

    public void backup(Object data, MobileBackupConfigType configType) {
        // Each call builds a fresh bean with exactly one item, so every setting is uploaded in its
        // own request.
        String str = JsonUtils.toJson(data);
        MobileBackupDataBean bean = MobileBackupDataBean.Builder.builder().addItem(str, configType).create();
        send(bean);
    }

    private void send(MobileBackupDataBean bean) {
        Logger2.info(TAG, "SettingMobileBackupHelper.backup ->" + bean);
        // Subscribing starts the request off the calling thread; both callbacks only log, so a
        // failed upload is neither retried nor reported back to the caller.
        ApiClient.create(MobileBackupApi.class).backup(buildRequest(bean)).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).subscribe(new Consumer<ApiResponse<Boolean>>() {
            @Override
            public void accept(ApiResponse<Boolean> booleanApiResponse) throws Exception {
                Logger2.warn(TAG, "调用LS接口备份状态--> " + booleanApiResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger2.warn(TAG, "调用LS接口备份失败", throwable);
            }
        });
    }

    private MobileBackRequest buildRequest(MobileBackupDataBean bean) {

        MobileBackRequest request = new MobileBackRequest();
        request.setBackupId(AppInfo.backupId);
        request.setDeviceId(ShopInfoManager.getInstance().getDeviceId());
        request.setAppCode(AppInfo.appCode);

        request.setAppVersionCode(AppInfo.versionCode);
        request.setAppVersionName(AppInfo.versionName);
        request.setStashTime(TimeManager.getInstance().currentTimeMillis());

        request.setStashType("2");

        List<MobileBackRequest.AppConfigBakData> datas = new ArrayList<>();
        request.setBakDataTOList(datas);
        // Flattens the module and item tree into one entry per item, copying the module fields and
        // backup id onto each; the list is attached before it is filled, so the request sees every
        // entry. Example: one module with two items gives two entries.
        for (MobileBackupDataBean.ConfigModule module : bean.getConfigData()) {
            for (MobileBackupDataBean.ConfigItem item : module.getConfigItems()) {
                MobileBackRequest.AppConfigBakData data = new MobileBackRequest.AppConfigBakData();
                data.setBackupId(AppInfo.backupId);
                data.setModule(module.getModule());
                data.setModuleName(module.getModuleName());
                data.setConfigItemKey(item.getItemKey());
                data.setConfigItemData(item.getItemData());
                data.setConfigItemName(item.getItemName());
                data.setLimitMasterPosRestore(item.isMasterPosOnly());
                datas.add(data);
            }
        }
        return request;
    }

}
