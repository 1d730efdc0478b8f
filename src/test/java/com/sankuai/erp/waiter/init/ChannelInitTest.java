/*
 * 远程通道启动：ChannelInit 把 XmBusinessImpl 交给 IM 通道做业务参数与账号回调；IM 通道报账号被挤下线时，
 * XmBusinessImpl 在 RxBus 上发 AccountIsKickEvent（强制下线处理订阅它）
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.xm.XmBusinessImpl;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ChannelInitTest {

    @Test
    public void channelStartsAndAKickFromTheImChannelIsPostedAsAccountIsKickEvent() {
        // EnvInitializer and ChannelInit need the application context set first.
        AppContext.init(RuntimeEnvironment.getApplication());
        // 启动首批任务里的 EnvInitializer 先定环境，ChannelInit 在闪屏的延后一批里跑
        new EnvInitializer().init();
        new ChannelInit().init();

        // Subscribe before triggering the kick, so the observer is already listening when the
        // event is posted.
        TestObserver<AccountIsKickEvent> kicks = RxBus.getInstance().toObservable(AccountIsKickEvent.class).test();
        XmBusinessImpl.getInstance().onAccountKicked();

        // Exactly one event is expected for a single kick callback.
        kicks.assertValueCount(1);
    }
}
