/*
 * Restores mobile settings from the server, on a background scheduler. Both restore paths share
 * fetchRestoreItems, which asks for the saved items of the current tenant and app. restore()
 * applies every fetched item. restore(String) applies only items whose key parses to the requested
 * type. Each item goes through parseConfigType and then restoreItemByType. Only the quick-payment
 * type changes anything today. Failures are logged and never returned to the caller.
 */
package com.sankuai.ng.business.setting.ui.mobile.restore;

import android.annotation.SuppressLint;

import com.sankuai.ng.business.setting.ui.mobile.backup.MobileBackupConfigType;
import com.sankuai.ng.business.setting.ui.mobile.backup.MobileBackupPayment;
import com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick.QuickPaymentStorage;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@ServiceInterface(interfaceClass = IMobileRestoreService.class, key = IMobileRestoreService.MOBILE_RESTORE_SERVICE_KEY)
public class MobileRestoreService implements IMobileRestoreService {

    private static final String TAG = "MobileRestoreService";

    @SuppressLint("CheckResult")
    @Override
    public void restore() {
        // Fire-and-forget: the caller gets no result or error, and a network failure only produces
        // a log line.
        fetchRestoreItems().observeOn(Schedulers.io()).subscribe(items -> {
            restoreItems(items);
        }, throwable -> {
            Logger2.error(TAG, "restore(), error");
        });
    }

    private Observable<List<MobileRestoreItem>> fetchRestoreItems() {
        // The request is scoped by tenant id and app code, and the response transformer unwraps
        // the server envelope into the item list.
        String tenantId = ShopInfoManager.getInstance().getTenantId();
        MobileRestoreRequest request = new MobileRestoreRequest(tenantId, AppInfo.appCode);
        return ApiClient.create(MobileRestoreApi.class).getRestoreItems(request).observeOn(Schedulers.io())
                .compose(ApiTransformers.responseTransformer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void restore(String configKey) {
        // An unknown or null key stops the restore here, before any network request is made.
        MobileBackupConfigType configType = MobileBackupConfigType.parseFromKey(configKey);
        if (configType == null) {
            Logger2.error(TAG, "restore()-> failed, params error");
            return;
        }

        fetchRestoreItems()
                .flatMap(items -> {
                    // Splits the list into single items so each can be filtered by type. If
                    // several items share the requested type, each of them is restored in list
                    // order.
                    return Observable.fromIterable(items);
                })
                .observeOn(Schedulers.io())
                .subscribe(item -> {
                    if (item == null) {
                        Logger2.error(TAG, "restore()-> failed, item is null");
                        return;
                    }
                    MobileBackupConfigType type = parseConfigType(item);
                    // The check is an identity comparison, so it relies on parseFromKey returning
                    // the shared constant for a type.
                    if (type != null && configType == type) {
                        restoreItemByType(type, item);
                    }
                }, throwable -> {
                    Logger2.error(TAG, "restore(), error");
                });
    }

    private void restoreItems(List<MobileRestoreItem> items) {
        // A null or empty list is a no-op.
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }
        for (MobileRestoreItem item : items) {
            handleRestoreItem(item);
        }
    }

    private MobileBackupConfigType parseConfigType(MobileRestoreItem item) {
        return MobileBackupConfigType.parseFromKey(item.getConfigItemKey());
    }

    private void handleRestoreItem(MobileRestoreItem item) {
        MobileBackupConfigType type = parseConfigType(item);
        // Items with unrecognised keys are skipped one by one, so the rest of the list is still
        // restored.
        if (type == null) {
            Logger2.error(TAG, "handleRestoreItem(), parse configType failed, type is null");
            return;
        }
        restoreItemByType(type, item);
    }


    private void restoreItemByType(MobileBackupConfigType type, MobileRestoreItem item) {
        String itemName = type.name;
        String moduleName = type.module.name;
        // Any failure while parsing or saving one item is caught here, so restoreItems continues
        // with the next item.
        try {
            // Only PAYMENT_QUICK_SET has restore logic. Items of other parsed types fall through
            // and change nothing.
            if (MobileBackupConfigType.PAYMENT_QUICK_SET.key.equals(type.key)) {
                MobileBackupPayment payment = JsonUtils.fromJson(item.getConfigItemData(),
                        MobileBackupPayment.class);
                // The list from the backed-up JSON is handed to QuickPaymentStorage, which saves
                // it as the quick payment types.
                new QuickPaymentStorage().initAndSaveQuickPaymentTypes(payment.list);
            }
        } catch (Throwable throwable) {
            Logger2.error(TAG, "restoreItemByType()-> restore item failed, " +
                    "itemName: " + itemName + "moduleName: " + moduleName);
        }
    }
}
