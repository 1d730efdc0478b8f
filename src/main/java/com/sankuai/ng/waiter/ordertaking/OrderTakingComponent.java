/*
 * Registered as the IOrderTakingComponent service under key order_taking_common, it forwards each
 * entry point to a singleton: call-waiter registration, TTS setup (with the message centre's voice
 * side) and the to-process order count.
 * initOdcCount must run before account events are posted, because it is what links
 * AccountStatusEvent to ToOdcCountManager registration.
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.tts.VoicePlayManager;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;
import com.sankuai.ng.waiter.ordertaking.message.CallWaiterRegistrar;
import com.sankuai.ng.waiter.ordertaking.voice.OrderTakingVoiceHelper;
import com.sankuai.ng.waiter.ordertaking.voice.SilentMessageListener;
import com.sankuai.ng.waiter.ordertaking.voice.VoiceScheduler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

@ServiceInterface(interfaceClass = IOrderTakingComponent.class, key = "order_taking_common")
public class OrderTakingComponent implements IOrderTakingComponent {
    @Override
    public void initCallWaiter() {
        CallWaiterRegistrar.register();
    }

    @Override
    public void initTTS() {
        VoicePlayManager.getInstance(AppContext.getContext()).init();
        // 消息中心的消息只播报不弹窗：经长连接的 MSG_CENTER 频道到来
        MessageCenterManager.getInstance().register(new SilentMessageListener(), new VoiceScheduler(), new OrderTakingVoiceHelper());
    }

    @Override
    public void initOdcCount() {
        // The returned subscription is not kept, so it lasts as long as the bus and each call adds
        // one more subscriber. Status 1 registers the count manager; any other status unregisters
        // it.
        RxBus.getDefault().toObservable(AccountStatusEvent.class).subscribe(new Consumer<AccountStatusEvent>() {
            @Override
            public void accept(AccountStatusEvent accountEvent) throws Exception {
                if (1 == accountEvent.status) {
                    ToOdcCountManager.getInstance().register();
                } else {
                    ToOdcCountManager.getInstance().unregister();
                }
            }
        });
    }

    @Override
    public Observable<Integer> getToOdcCount() {
        return ToOdcCountManager.getInstance().observeCount();
    }
}
