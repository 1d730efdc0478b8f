/*
 * Keeps this device's settings backed up on the local server through SettingsBackupApi.
 * registerEventListeners subscribes to two bus events. When the initial config sync completes, it
 * asks the server whether a full backup is needed. When a previous master device is to be
 * restored, it does a full backup at once with the restore flag set. Full backups gather eleven
 * fixed config types from IBackupService. backupItem sends a single changed value as a partial
 * backup. Both kinds go through uploadBackup, which flattens modules and items into a BackRequest
 * and sends it without waiting. The result is only logged.
 */
package com.sankuai.ng.business.setting.backup;

import com.sankuai.ng.business.setting.base.net.api.SettingsBackupApi;
import com.sankuai.ng.business.setting.base.net.bean.BackRequest;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupDataBean;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.backup.RestorePreviousMasterDeviceEvent;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class SettingsBackupHelper {

    private static final String TAG = "SettingsBackupHelper";
    /**
     * Created eagerly when the class loads, and shared through getInstance.
     */
    private static SettingsBackupHelper instance = new SettingsBackupHelper();

    /**
     * 获取实例
     *
     * @return SettingsBackupHelper
     */
    public static SettingsBackupHelper getInstance() {
        return instance;
    }

    private SettingsBackupHelper() {
    }

    /**
     * 注册各种事件
     */
    public void registerEventListeners() {

        // 接到配置同步完成的时候，主动请求LS判断是否需要备份
        RxBus.getDefault().toObservable(ConfigSyncEvent.class)
                .filter(ConfigSyncEvent.INIT_SYNC_COMPLETE)
                .subscribe(new Consumer<ConfigSyncEvent>() {
                    @Override
                    public void accept(ConfigSyncEvent event) throws Exception {
                        Logger2.info("accept ConfigSyncEvent INIT_SYNC_COMPLETE");
                        // The server decides here, so a sync completing does not always lead to a
                        // backup.
                        requestFullBackupIfNeeded();
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped without logging. By RxJava rules an error also ends the
                    // subscription, so later sync events would no longer trigger the check.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // 监听切换主收银机事件
        RxBus.getDefault().toObservable(RestorePreviousMasterDeviceEvent.class)
                .subscribe(new Consumer<RestorePreviousMasterDeviceEvent>() {
                    @Override
                    public void accept(RestorePreviousMasterDeviceEvent event) throws Exception {
                        Logger2.info("accept RestorePreviousMasterDeviceEvent");
                        // This skips the server check and always uploads a full backup with
                        // restorePrevious set to true.
                        performFullBackup(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 检查是否需要全量备份
     */
    private void requestFullBackupIfNeeded() {
        // Both the request and its callback are placed on Schedulers.io(), so any full backup
        // triggered by the reply runs there too.
        ApiClient.create(SettingsBackupApi.class).checkNeedFullBackup()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<Boolean>>() {
                    @Override
                    public void accept(ApiResponse<Boolean> response) throws Exception {
                        Logger2.info("检测是否需要全量备份--> " + response);
                        // The backup runs only when the call succeeded and the data is Boolean
                        // true. A null or false result does nothing beyond the log line.
                        if (response.isSuccessful() &&
                                response.getData() != null &&
                                response.getData()) {
                            // Unlike the restore event, a backup requested by the server does not
                            // ask to restore the previous device.
                            performFullBackup(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.info("检测是否需要全量备份失败", throwable);
                    }
                });
    }

    /**
     * 执行全量备份
     *
     * @param restorePrevious 是否需要还原备份
     */
    private void performFullBackup(boolean restorePrevious) {
        // The service is used without a null check, so IBackupService must be registered before
        // either trigger fires.
        IBackupService backupService = ServiceLocator.getService(IBackupService.class);
        // Every value is turned into JSON and paired with its config type. Adding a new backup
        // type means adding another addItem line here.
        BackupDataBean backupDataBean = BackupDataBean.Builder.builder()
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.DEVICE_SCALE)), BackupConfigType.DEVICE_SCALE)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.DEVICE_VOICE)), BackupConfigType.DEVICE_VOICE)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.DEVICE_CARD_READER)), BackupConfigType.DEVICE_CARD_READER)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.PAYMENT_QUICK_SET)), BackupConfigType.PAYMENT_QUICK_SET)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.POS_SECONDARY_SCREEN)), BackupConfigType.POS_SECONDARY_SCREEN)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.POS_LOCK_SCREEN)), BackupConfigType.POS_LOCK_SCREEN)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.PAYMENT_OFFLINE_VOUCHER)), BackupConfigType.PAYMENT_OFFLINE_VOUCHER)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.POS_PRINT_ORDERLIST)), BackupConfigType.POS_PRINT_ORDERLIST)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.POS_AUTO_LOGIN)), BackupConfigType.POS_AUTO_LOGIN)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.DEVICE_SMART_PLATE)), BackupConfigType.DEVICE_SMART_PLATE)
                .addItem(JsonUtils.toJson(backupService.getBackupValue(BackupConfigType.POS_DISH_SORT_DISPLAY_LINES)), BackupConfigType.POS_DISH_SORT_DISPLAY_LINES)
                .create();
        // These flags are copied into fullBak and restorePrevious by buildBackRequest.
        backupDataBean.setFull(true);
        backupDataBean.setRestorePrevious(restorePrevious);
        uploadBackup(backupDataBean);
    }

    /**
     * 配置变更后执行备份
     *
     * @param value 配置变更后的值
     * @param type  备份类型
     */
    public void backupItem(Object value, BackupConfigType type) {
        // Only the one changed value is sent. It is wrapped the same way as a full backup, with
        // one item.
        BackupDataBean backupDataBean = BackupDataBean.Builder.builder()
                .addItem(JsonUtils.toJson(value), type)
                .create();
        // restorePrevious is never set on this path, so the request carries whatever default
        // BackupDataBean has.
        backupDataBean.setFull(false);
        uploadBackup(backupDataBean);
    }

    /**
     * 处理上传备份
     *
     * @param backupDataBean 备份内容
     */
    private void uploadBackup(BackupDataBean backupDataBean) {
        Logger2.debug("SettingsBackupHelper.backup -> " + backupDataBean);
        // Fire-and-forget. Callers get no result, and a failed upload is only logged and never
        // retried.
        ApiClient.create(SettingsBackupApi.class).backup(buildBackRequest(backupDataBean))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<Boolean>>() {
                    @Override
                    public void accept(ApiResponse<Boolean> response) throws Exception {
                        Logger2.info("调用LS接口备份状态--> " + response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.info("调用LS接口备份失败", throwable);
                    }
                });
    }

    /**
     * 构建配置改变请求
     *
     * @param data 备份数据
     * @return 配置改变请求
     */
    private BackRequest buildBackRequest(BackupDataBean data) {
        BackRequest backRequest = new BackRequest();
        // Every request carries the device id and the app's code and version, so the server can
        // tell which device and build the backup belongs to.
        backRequest.setDeviceId(ShopInfoManager.getInstance().getDeviceId());
        backRequest.setAppCode(AppInfo.appCode);
        backRequest.setAppVersionCode(AppInfo.appVersionCode);
        backRequest.setAppVersionName(AppInfo.appVersionName);
        backRequest.setFullBak(data.isFull());
        backRequest.setRestorePrevious(data.isRestorePrevious());

        List<BackRequest.AppConfigBakData> configBakDatas = new ArrayList<>();
        backRequest.setAppConfigBakDatas(configBakDatas);

        // Each module and item pair becomes one flat entry. For example, two modules with 3 and 2
        // items give 5 entries, and each repeats its module's id and name.
        List<BackupDataBean.ConfigModule> modules = data.getConfigData();
        // getConfigData is iterated without a null check, so it must return a list, even an empty
        // one.
        for (BackupDataBean.ConfigModule configModule : modules) {

            List<BackupDataBean.ConfigItem> items = configModule.getConfigItems();

            for (BackupDataBean.ConfigItem item : items) {
                BackRequest.AppConfigBakData appConfigBakData = new BackRequest.AppConfigBakData();
                appConfigBakData.setModule(configModule.getModule());
                appConfigBakData.setModuleName(configModule.getModuleName());

                appConfigBakData.setConfigItemKey(item.getItemKey());
                appConfigBakData.setConfigItemData(item.getItemData());
                appConfigBakData.setConfigItemName(item.getItemName());
                // The item's master-only flag is passed on as limitMasterPosRestore.
                appConfigBakData.setLimitMasterPosRestore(item.isMasterPosOnly());

                configBakDatas.add(appConfigBakData);
            }
        }

        return backRequest;
    }
}
