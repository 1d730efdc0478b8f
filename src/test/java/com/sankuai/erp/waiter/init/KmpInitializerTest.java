/*
 * KMP 公共代码的启动：KmpInitializer 让 KMP 网络结果回到 App 的默认（主线程）调度器，后台工作走 io
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertSame;

import com.sankuai.erp.waiter.init.kmp.KmpInitializer;
import com.sankuai.ng.kmp.common.coroutine.CoroutineSchedulers;
import com.sankuai.ng.kmp.common.net.NgNetInit;

import org.junit.Test;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class KmpInitializerTest {

    @Test
    public void kmpNetworkResultsComeBackOnTheAppDefaultScheduler() {
        // WaiterApplication.onCreate 先把主线程调度器交给 commonutils.Schedulers
        Scheduler main = Schedulers.single();
        // The current test thread's id is registered as the main-thread id.
        com.sankuai.ng.commonutils.Schedulers.setMainThread(main, Thread.currentThread().getId());
        new KmpInitializer().init();

        assertSame(main, NgNetInit.INSTANCE.getUiScheduler());
        assertSame(main, CoroutineSchedulers.INSTANCE.getDefaultScheduler());
        // Background work gets the io scheduler, not the main one set above.
        assertSame(Schedulers.io(), CoroutineSchedulers.INSTANCE.getBackgroundScheduler());
    }
}
