/*
 * Lazily created singleton that wires up the message center. registerListeners first gives
 * TimeManager a time provider backed by ServerTimeUtils. It then attaches a listener, a
 * main-thread executor, a voice notifier and the local server's socket to MessageCenterManager.
 */
package com.sankuai.erp.waiter.ng.message;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;

public final class MessageCenterRegistrar {

    private TimeProvider timeProvider;

    public MessageCenterRegistrar() {
        timeProvider = new TimeProvider() {
            @Override
            public void initialize() {

            }

            @Override
            public void shutdown() {

            }

            @Override
            public long currentTimeMillis() {
                return ServerTimeUtils.currentTimeMillis();
            }
        };
    }


    private static class SingletonHolder {
        /**
         * Built on first access to SingletonHolder, which Java class initialisation guarantees
         * happens once.
         */
        private static final MessageCenterRegistrar instance = new MessageCenterRegistrar();

        private static MessageCenterRegistrar getInstance() {
            return instance;
        }
    }


    public static MessageCenterRegistrar getInstance() {
        return SingletonHolder.getInstance();
    }

    public void registerListeners() {
        TimeManager.createInstance(timeProvider);
        // Each call attaches new instances, so calling this again constructs another
        // VoiceMessageNotifier and initialises the voice player again.
        MessageCenterManager.getInstance().attach(new NoOpMessageListener(), new MessageCenterExecutor(), new VoiceMessageNotifier(), LocalServerPushManager.getSocketIo());
    }
}
