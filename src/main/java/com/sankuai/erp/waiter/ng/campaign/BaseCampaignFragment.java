/*
 * Bottom-anchored campaign popup that closes itself when a dish event arrives on the bus. The
 * constructor creates the disposable container. applyWindowStyle subscribes to
 * DishEventTypes.ExtraDishEvent on the main thread and styles the window, and onDestroy disposes
 * those subscriptions before the parent tears down. Every method first asks PatchProxy whether
 * quickRedirect holds a replacement; if so, it dispatches there and skips its own body.
 */
package com.sankuai.erp.waiter.ng.campaign;

import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.helper.SubscriptionUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.view.BaseMenuPopupWindowFragment;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 活动弹窗基类
 */
public abstract class BaseCampaignFragment extends BaseMenuPopupWindowFragment {
    /**
     * Consulted by PatchProxy at the top of each method here; it is static, so one setting covers
     * every instance.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds this popup's event subscriptions; disposed as a group in onDestroy.
     */
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public BaseCampaignFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5e67182b2978f97921ba80f39a0af462", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5e67182b2978f97921ba80f39a0af462", new Class[0], Void.TYPE);
            return;
        }
        // Created here, before any window setup, because bindEvents relies on it and
        // onDestroy hands it to SubscriptionUtils.disposeQuietly.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void applyWindowStyle() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a4daec0fe831c897d7e1828cace35286", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a4daec0fe831c897d7e1828cace35286", new Class[0], Void.TYPE);
            return;
        }
        // Each call makes a fresh subscription, which only onDestroy ends.
        bindEvents();
        // The popup slides in from the bottom with the input-method animation and cannot be closed
        // by tapping outside. It sits on the window background color at 0.8 alpha.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside(false)
                .setBackgroundColor(getResources().getColor(R.color.nw_new_WindowBackgroundColor)).setAlpha(0.8f);
    }

    private void bindEvents() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "187d9016115e1ffac83adf25585661f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "187d9016115e1ffac83adf25585661f8", new Class[0], Void.TYPE);
            return;
        }
        // dish events close the popup on the main thread
        compositeDisposable.add(RxBus.getDefault().toObservable(DishEventTypes.ExtraDishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CampaignEventConsumer(this), ErrorLogConsumer.INSTANCE));
    }

    /**
     * Dismisses the popup whatever the event carries; being final, subclasses cannot change what a
     * dish event does.
     */
    public final void onEventReceived(DishEventTypes.ExtraDishEvent event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, "87598bead052c70657319adcaaca4548", 4611686018427387904L, new Class[]{DishEventTypes.ExtraDishEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, "87598bead052c70657319adcaaca4548", new Class[]{DishEventTypes.ExtraDishEvent.class}, Void.TYPE);
            return;
        }
        dismissWindow();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4ba3fc3fafb5dc442188bfd5df2a35bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4ba3fc3fafb5dc442188bfd5df2a35bb", new Class[0], Void.TYPE);
            return;
        }
        // Subscriptions end before super.onDestroy(), so no event can dismiss a window that is
        // being released.
        SubscriptionUtils.disposeQuietly(compositeDisposable);
        super.onDestroy();
    }

}
