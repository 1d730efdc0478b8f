/*
 * 被迫下线事件处理者的基类：forceOff 与 handleEvent 走同一处理，记下日志；
 * 弹出被迫下线弹窗，写明原因（getMessage），只有一个确定按钮，点了退出登录回到登录页
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.account.waiter.forceoff.ForceOffClickRegistry;
import com.sankuai.ng.account.waiter.forceoff.ForceOffDialog;
import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * Subclasses supply only a log tag and a message. That tag also names the confirm listener in
 * ForceOffClickRegistry and the dialog builder, so each subclass needs its own tag.
 */
public abstract class BaseEventHandler<T extends RxEvent> implements ForceOffHandler<T> {

    /**
     * Used for logs and as the registry and dialog key, so it must differ between subclasses.
     */
    protected abstract String getLogTag();

    /**
     * 弹窗里的提示：事件自带的消息，没有时一句说明原因的话；自己处理事件的子类（如点位未购买）不用
     */
    protected String getMessage(T event) {
        // By default no message text is passed to the dialog builder.
        return null;
    }

    @Override
    public void handleEvent(T event, boolean forceOff) {
        // 登录页上由总线来的事件不弹；已有被迫下线弹窗在上面时不再叠一个
        if (ForceOffManager.shouldSuppressDialog(forceOff)) {
            Logger2.info(getLogTag(), "不展示弹窗 " + event);
            return;
        }
        // The listener is registered under the tag before the dialog is shown, so the button
        // already works when the dialog appears. Each new event registers again under the same
        // tag.
        ForceOffClickRegistry.getInstance().registerRightListener(getLogTag(), new ForceOffClickRegistry.ButtonClickListener() {
            @Override
            public void onClick(ForceOffDialog dialog) {
                logout();
            }
        });
        // The dialog is attached to the current top context and has only a right-hand confirm
        // button.
        ForceOffDialog.show(ActivityUtils.getTopContext(), ForceOffDialog.newBuilder(getLogTag())
                .setMessage(getMessage(event))
                .setRightButtonText(ResourceUtils.getString(R.string.forceoff_confirm))
                .build());
    }

    /**
     * 退出登录并回到登录页；弹窗不能关掉，没有退出服务时留在弹窗上
     */
    private void logout() {
        Logger2.info(getLogTag(), "确定 退出登录");
        // The service is looked up at click time, not when the dialog is built.
        IAccountLogoutModule logoutService = ServiceLocator.getService(IAccountLogoutModule.class);
        if (logoutService == null) {
            Logger2.error(getLogTag(), "退出登录服务不存在");
            return;
        }
        // The logout type constant is passed through as is.
        logoutService.logoutWithType(IAccountLogoutModule.LOGOUT_TYPE_4);
    }

    @Override
    public void forceOff(T event, boolean forceOff) {
        // Only logs, then takes the same path as a bus event, passing the forceOff flag unchanged.
        Logger2.info(getLogTag(), "forceOff " + event + " forceOff: " + forceOff);
        handleEvent(event, forceOff);
    }

    @Override
    public void release() {
        Logger2.info(getLogTag(), "release");
        // Removes only the listener keyed by this handler's tag.
        ForceOffClickRegistry.getInstance().removeListener(false, getLogTag());
    }
}
