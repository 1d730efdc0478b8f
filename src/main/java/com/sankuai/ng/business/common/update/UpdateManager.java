/*
 * Application-level entry point for updates. It owns the UpdateScheduler and sets up
 * CheckUpdateManager and UpdateSettings with one shared environment. Its public methods translate
 * app actions into CheckUpdateManager requests of a fixed type, with callbacks taken from
 * ServiceLocator. createInstance must run before getInstance.
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;

public final class UpdateManager {

    /**
     * A static, once-per-process guard for non-forced EVA checks. It is set before the request
     * completes and is never cleared, so even a failed check is not retried through updateByEva.
     */
    private static boolean evaCheckStarted = false;

    private static boolean instanceCreated = false;

    private static volatile UpdateManager instance;

    private UpdateScheduler scheduler;

    /**
     * 自动更新开关，可以在业务运行时手动变更
     */
    public volatile boolean autoCheckEnabled = true;

    private UpdateEnvironment environment;

    /**
     * CheckUpdateManager is created here with this environment. Because its createInstance keeps
     * the first instance, one created earlier with a different environment would stay in use.
     */
    private UpdateManager(UpdateEnvironment environment) {
        this.environment = environment;
        scheduler = new UpdateScheduler(environment);

        CheckUpdateManager.createInstance(this.environment);

        // 初始化UpdateSettings
        UpdateSettings.getInstance().init(this.environment.isDebug());
    }

    /**
     * A null environment is rejected before the created flag is set, so a failed call leaves
     * getInstance still throwing.
     */
    public static synchronized UpdateManager createInstance(UpdateEnvironment environment) {
        if (environment == null) {
            throw new IllegalArgumentException("environment == null");
        }
        markInstanceCreated();
        if (instance == null) {
            instance = new UpdateManager(environment);
        }
        return instance;
    }

    public static synchronized UpdateManager getInstance() {
        checkInstanceCreated();
        return instance;
    }

    private static void markInstanceCreated() {
        instanceCreated = true;
    }

    private static void checkInstanceCreated() {
        if (!instanceCreated) {
            throw new IllegalStateException("UpdateManager::createInstance() needs to be called before" +
                    " UpdateManager::getInstance()");
        }
    }

    public UpdateEnvironment getEnvironment() {
        return environment;
    }

    public void startPeriodicCheck() {
        if (null != scheduler) {
            scheduler.start();
        }
    }

    public void stopPeriodicCheck() {
        if (null != scheduler) {
            scheduler.stop();
        }
    }

    public void checkUpdateManually() {
        checkUpdate(false);
    }

    /**
     * A toast request uses EMIS and skips the strategy gate. A background request uses
     * EMIS_THROUGH_EVA, which also updates the badge and the cached version code. createInstance
     * here just returns the existing CheckUpdateManager.
     */
    public void checkUpdate(boolean showToast) {
        Logger2.info("app update manual : " + showToast);
        ICheckUpdateCallback updCallback = ServiceLocator.getService(
                ICheckUpdateCallback.class,
                showToast,
                AppInfo.downloadDir,
                environment.getAppName());
        CheckUpdateManager.createInstance(environment).checkUpdate(
                showToast ? CheckUpdateRequest.Type.EMIS : CheckUpdateRequest.Type.EMIS_THROUGH_EVA,
                showToast,
                updCallback);
    }

    public void updateByEva() {
        updateByEvaRightNow(false);
    }

    /**
     * force bypasses the one-shot guard without setting it. showToast is always true here, so the
     * result skips the strategy gate and leaves the last-check time unchanged.
     */
    public void updateByEvaRightNow(boolean force) {
        if (!force) {
            if (evaCheckStarted) {
                return;
            }
            evaCheckStarted = true;
        }
        Logger2.info("app update updateByEvaRightNow");
        ICheckUpdateCallback updCallback = ServiceLocator.getService(
                ICheckUpdateCallback.class,
                force,
                AppInfo.downloadDir,
                environment.getAppName());

        CheckUpdateManager.createInstance(environment).checkUpdate(CheckUpdateRequest.Type.EVA, true, updCallback);
    }
}
