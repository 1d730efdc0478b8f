/*
 * Connects the shared network and coroutine layers to this app's schedulers and logging. onInit
 * points NgNetInit and the CoroutineSchedulers default at the same SchedulerUtils default
 * scheduler, sends network-layer logs through KmpLogBridge, and routes background work to
 * Schedulers.io().
 */
package com.sankuai.erp.waiter.init.kmp;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.init.kmp.log.KmpLogBridge;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.kmp.common.coroutine.CoroutineSchedulers;
import com.sankuai.ng.kmp.common.net.NgNetInit;

import io.reactivex.schedulers.Schedulers;

public class KmpInitializer extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void runInit() {
        Logger2.info(getName(), "onInit");
        NgNetInit.INSTANCE.setScheduler(SchedulerUtils.getDefaultScheduler());
        NgNetInit.INSTANCE.setLogger(new KmpLogBridge());
        CoroutineSchedulers.INSTANCE.setDefaultScheduler(SchedulerUtils.getDefaultScheduler());
        CoroutineSchedulers.INSTANCE.setBackgroundScheduler(Schedulers.io());
    }

    @Override
    public String getName() {
        // Also used as the tag of the onInit log line.
        return "KmpInit";
    }
}
