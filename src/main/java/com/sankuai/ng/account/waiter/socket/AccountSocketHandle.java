/*
 * Connects account-status push messages from the local server to the handlers that sign the user
 * out. Only one AccountSocketHandle ever exists; registerHandlers gives LocalServerPushManager one
 * MessageHandler for each of ten MessageEnum types. Each handler runs the same steps when its push
 * arrives: it looks up a ForceOffHandler in ForceOffManager by event class, builds that event, and
 * calls forceOff. Pushes that arrive before registerHandlers has run have no handler from this
 * class.
 */
package com.sankuai.ng.account.waiter.socket;

import com.sankuai.ng.account.waiter.socket.handler.AllQuotaExpiredHandler;
import com.sankuai.ng.account.waiter.socket.handler.AnnualFeeDueHandler;
import com.sankuai.ng.account.waiter.socket.handler.LogoutPointHandler;
import com.sankuai.ng.account.waiter.socket.handler.LogoutPointReduceHandler;
import com.sankuai.ng.account.waiter.socket.handler.LogoutTimeOutHandler;
import com.sankuai.ng.account.waiter.socket.handler.LsKickOffHandler;
import com.sankuai.ng.account.waiter.socket.handler.NotBuyMainCashierProductHandler;
import com.sankuai.ng.account.waiter.socket.handler.PointKickLoginOutHandler;
import com.sankuai.ng.account.waiter.socket.handler.QuotaNotEnoughHandler;
import com.sankuai.ng.account.waiter.socket.handler.UnbindPointHandler;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

/**
 * The class is final and its constructor is private, so SingletonHolder is the only place an
 * instance is made.
 */
public final class AccountSocketHandle {

    //常量
    public static final String SOCKET_HANDLE_NAME = "AccountSocketHandle";

    //内部类
    private static class SingletonHolder {
        /**
         * The JVM initializes this nested class the first time getInstance reads it, so the
         * instance is created lazily and exactly once without any explicit locking.
         */
        private static final AccountSocketHandle INSTANCE = new AccountSocketHandle();
    }

    //公有方法
    public static AccountSocketHandle getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Every call builds new handler objects, one per message type. Each type string comes from
     * MessageEnum.getType(), so the routing key for a push depends only on that enum.
     */
    public void registerHandlers() {
        //超时登出
        LocalServerPushManager.addMessageHandler(
                MessageEnum.LOGOUT_POINT_TIMEOUT.getType(),
                new LogoutTimeOutHandler());
        //通知被踢出登录状态
        LocalServerPushManager.addMessageHandler(
                MessageEnum.LOGOUT_POINT.getType(),
                new LogoutPointHandler());
        //通知登录状态被挤
        LocalServerPushManager.addMessageHandler(
                MessageEnum.LOGOUT_POINT_KICKOFF.getType(),
                new PointKickLoginOutHandler());
        //登录状态被挤占
        LocalServerPushManager.addMessageHandler(
                MessageEnum.LS_KICKOFF.getType(),
                new LsKickOffHandler());
        //点位被解绑
        LocalServerPushManager.addMessageHandler(
                MessageEnum.UNBIND_POINT.getType(),
                new UnbindPointHandler());
        //点位缩减
        LocalServerPushManager.addMessageHandler(
                MessageEnum.LOGOUT_POINT_REDUCE.getType(),
                new LogoutPointReduceHandler());
        //所有扣减点位已经扣完
        LocalServerPushManager.addMessageHandler(
                MessageEnum.CONTROL_QUOTA_REMAINDER_EXPIRED.getType(),
                new AllQuotaExpiredHandler());
        //扣减点位余额不足
        LocalServerPushManager.addMessageHandler(
                MessageEnum.CONTROL_QUOTA_REMAINDER_NOT_ENOUGH.getType(),
                new QuotaNotEnoughHandler());
        //收银主机过期提醒
        LocalServerPushManager.addMessageHandler(
                MessageEnum.MASTER_POS_EXPIRED.getType(),
                new AnnualFeeDueHandler());
        //未购买主收银产品
        LocalServerPushManager.addMessageHandler(
                MessageEnum.MASTER_POS_NO_BUY.getType(),
                new NotBuyMainCashierProductHandler());
    }

    //私有方法
    private AccountSocketHandle() {
    }

}
