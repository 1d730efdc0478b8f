package com.sankuai.erp.waiter.ng.entry.login.base;

import com.meituan.epassport.libcore.modules.login.LoginView;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

/**
 * Implementers must also fulfil LoginView; offline results arrive through the two methods below.
 */
public interface OfflineAuthListener extends LoginView {

    void onAuthOfflineSucceed(UserTO user);

    void onAuthOfflineFailed(Throwable throwable);
}
