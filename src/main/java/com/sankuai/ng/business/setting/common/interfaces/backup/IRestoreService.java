/*
 * Callback contract that takes a RestoreDataEvent through onRestore and is looked up by
 * RESTORE_SERVICE_KEY.
 */
package com.sankuai.ng.business.setting.common.interfaces.backup;

import com.sankuai.ng.business.usercenter.common.backup.RestoreDataEvent;

public interface IRestoreService {

    String RESTORE_SERVICE_KEY = "KEY_SETTING_RESTORE_SERVICE";

    void onRestore(RestoreDataEvent event);

}
