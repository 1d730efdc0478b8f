/*
 * Sets up the settings module once when the app starts. After the base init, it registers the
 * backup helper's event listeners and the restore listener, then loads the voice config through
 * VoiceConfigStorage. All helpers are process-wide singletons. Calling init again would register
 * their listeners again.
 */
package com.sankuai.ng.business.setting.backup;

import com.sankuai.ng.business.setting.biz.pos.voice.VoiceConfigStorage;
import com.sankuai.ng.common.init.BaseInitializer;
import com.sankuai.ng.common.log.Logger2;

public class SettingsInitializer extends BaseInitializer {

    private static SettingsInitializer instance = new SettingsInitializer();

    /**
     * 获取实例
     *
     * @return SettingsInitializer
     */
    public static SettingsInitializer getInstance() {
        return instance;
    }

    @Override
    public String getName() {
        return "SettingsInit";
    }

    @Override
    public void init() {
        // The base initializer runs before any listener is registered.
        super.init();
        Logger2.info(getName(), "SettingsInit");
        // The backup listeners must be in place before the config sync finishes, or the backup
        // check at the end of the initial sync is missed.
        getBackupHelper().registerEventListeners();
        getRestoreHelper().registerRestoreListener();
        new VoiceConfigStorage().initFromHorn();
    }

    public SettingsBackupHelper getBackupHelper() {
        return SettingsBackupHelper.getInstance();
    }

    public RestoreEventHelper getRestoreHelper() {
        return RestoreEventHelper.getInstance();
    }
}
