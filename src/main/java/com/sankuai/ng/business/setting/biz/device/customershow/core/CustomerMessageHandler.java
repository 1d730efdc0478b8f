/*
 * Listens on RxBus for order price changes, dual-screen connections and leave-host events while a
 * customer display is connected. Each event becomes a total shown or cleared through
 * CustomerShowManager. start subscribes all three streams once, guarded by initialized, and stop
 * clears the flag so a later start subscribes again. Handlers run on the main thread and read the
 * current order from DealOperations each time. Orders with an adjustment type are never shown or
 * cleared.
 */
package com.sankuai.ng.business.setting.biz.device.customershow.core;

import com.sankuai.ng.business.dual.event.DualConnectEvent;
import com.sankuai.ng.business.dual.event.DualLeaveHostEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class CustomerMessageHandler {

    private static final String TAG = "CustomerMessageHandler";

    /**
     * Set only after all three subscriptions exist; stop resets it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Holds the three event subscriptions so stop can act on them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Scheduler subscribeScheduler = Schedulers.d();

    public void start() {
        // A second call while the flag is set does nothing.
        if (!initialized.get()) {
            Logger2.i(TAG, "init");
            // 订阅需要显示的事件
            subscribeDualEvents();
            subscribeCheckoutEvents();
            subscribeLeaveHostEvents();
            initialized.set(true);
        }
    }

    public void stop() {
        if (!disposables.isDisposed()) {
            disposables.a();
        }
        // The flag is cleared whether or not the disposables were already disposed, so the next
        // start always subscribes again.
        initialized.set(false);
    }

    private void subscribeCheckoutEvents() {
        Disposable disposable = RxBus.getInstance().toObservable(CampaignApplyEvent.class)
                .subscribeOn(subscribeScheduler)
                .observeOn(com.sankuai.ng.commonutils.Schedulers.mainThread())
                .subscribe(new Consumer<CampaignApplyEvent>() {
                    @Override
                    public void accept(CampaignApplyEvent event) throws Exception {
                        handleCheckoutEvent(event);
                    }

                    // Ignored events change nothing. CHECK_OUT clears the display to zero, and
                    // every other event type shows the current order's receivable.
                    public void handleCheckoutEvent(CampaignApplyEvent event) {
                        if (!event.isIgnored()) {
                            if (EventTypeEnum.CHECK_OUT == event.getEventType()) {
                                Logger2.i(TAG, "CHECK_OUT");
                                clearPriceDisplay();
                            } else {
                                sendPriceToDisplay();
                            }
                        }
                    }
                });
        disposables.a(disposable);
    }


    private void subscribeDualEvents() {
        Disposable disposable = RxBus.getInstance().toObservable(DualConnectEvent.class)
                .subscribeOn(subscribeScheduler)
                .observeOn(com.sankuai.ng.commonutils.Schedulers.mainThread())
                .subscribe(new Consumer<DualConnectEvent>() {
                    @Override
                    public void accept(DualConnectEvent dualConnectEvent) throws Exception {
                        handleDualEvent(dualConnectEvent);
                    }

                    public void handleDualEvent(DualConnectEvent dualConnectEvent) {
                        // Any connect event resends the current receivable, whatever the event
                        // contains.
                        sendPriceToDisplay();
                    }
                });
        disposables.a(disposable);
    }

    private void subscribeLeaveHostEvents() {
        Disposable disposable = RxBus.getInstance().toObservable(DualLeaveHostEvent.class)
                .subscribeOn(subscribeScheduler)
                .observeOn(com.sankuai.ng.commonutils.Schedulers.mainThread())
                .subscribe(new Consumer<DualLeaveHostEvent>() {
                    @Override
                    public void accept(DualLeaveHostEvent dualLeaveHostEvent) throws Exception {
                        handleLeaveHostEvent(dualLeaveHostEvent);
                    }

                    public void handleLeaveHostEvent(DualLeaveHostEvent dualLeaveHostEvent) {
                        Logger2.i(TAG, "receive msg leave host");
                        // Leaving the host clears the display to zero, the same as a checkout.
                        clearPriceDisplay();
                    }
                });

        disposables.a(disposable);
    }

    /**
     * Adjusted orders leave the display as it was; all other orders get "0" through clearDisplay.
     */
    private void clearPriceDisplay() {
        if (isAdjustOrder()) {
            Logger2.i(TAG, "clearPriceCustomerShow, isAdjustOrder = true");
        } else {
            Logger2.i(TAG, "clearPriceCustomerShow,price = 0");
            CustomerShowManager.getInstance().clearDisplay();
        }
    }

    private void sendPriceToDisplay() {
        if (isAdjustOrder()) {
            Logger2.i(TAG, "sendToCustomerShow, isAdjustOrder = true");
        } else {
            String price = getReceivablePrice();
            Logger2.i(TAG, "sendToCustomerShow,price = " + price);
            CustomerShowManager.getInstance().displayTotalPrice(price);
        }
    }

    /**
     * The receivable is read as a long and formatted by MoneyUtils.formatPrice before it is sent.
     */
    private String getReceivablePrice() {
        long receivable = DealOperations.getInstance().getCurrentOrder().getBase().getReceivable();
        Logger2.i(TAG, "getPrice(long) = " + receivable);
        return MoneyUtils.formatPrice(receivable);
    }

    /**
     * True only when an adjust type is set and AdjustTypeEnum reports it as negative or positive;
     * a null type counts as a regular order.
     */
    private boolean isAdjustOrder() {
        AdjustTypeEnum adjustTypeEnum = DealOperations.getInstance().getCurrentOrder().getBase().getAdjustType();
        return adjustTypeEnum != null
                && (AdjustTypeEnum.isNegative(adjustTypeEnum.getType()) || AdjustTypeEnum.isPositive(adjustTypeEnum.getType()));
    }
}
