/*
 * Waits for a first-login sync progress message that reports 100 or more, then starts one full
 * order load. The loaded flag makes later progress messages return at once. A failed load turns on
 * full-order pulling in CallNumberPullManager, while a successful one is only logged.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.pull.CallNumberPullManager;
import com.sankuai.ng.business.callnumber.util.rxjava.ObserverFactory;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

/**
 * 第一次登录同步消息
 * 消息处理器引用:
 * 1. 自动同步订单功能
 */
public class OrderLoadHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnOrderLoadHandler";

    /**
     * 订单加载完毕
     */
    private boolean loaded;

    @Override
    public String[] getMessageTypes() {
        return new String[]{
                // 第一次KDS同步
                MessageEnum.FIRST_LOGIN_SYNC_PROGRESS.getType()
        };
    }

    /**
     * 实际处理消息
     *
     * @param message 消息
     */
    @Override
    protected void realHandleMessage(Message message) {
        Logger2.info(TAG, "收到订单拉取进度消息：" + message.data);
        // The data is parsed as an int with 0 as the fallback, so "57" or unparsable text returns
        // early. Only the first message reaching 100 gets past this check.
        if (loaded || NumberUtils.parseInt(message.data, 0) < 100) {
            return;
        }

        // The flag is set before the load starts, so a second completion message cannot start
        // another load, even while the first is running or after it fails.
        loaded = true;

        // 同步进度完成，全量拉取订单
        ServiceLocator.getService(IOrderProvider.class).loadOrders(240).subscribe(ObserverFactory.create(
                LoadSuccessConsumer.instance, LoadErrorConsumer.instance)
        );
    }

    static void onPullSuccess(Boolean aBoolean) throws Exception {
        Logger2.info(TAG, "当前订单全量拉取成功");
    }

    static void onPullError(Throwable throwable) throws Exception {
        Logger2.info(TAG, "当前订单全量拉取失败");

        // 开启全量拉取
        CallNumberPullManager.getInstance().setLoadFullOrder(true);
    }
}
