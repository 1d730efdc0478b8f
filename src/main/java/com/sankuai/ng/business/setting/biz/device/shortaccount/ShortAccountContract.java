/*
 * Pairs two contracts that name each other as type arguments. CartView shows a formatted code, a
 * countdown text or an error message. MemberPayView loads or refreshes the short account info and
 * attaches or detaches the WebSocket message handlers.
 */
package com.sankuai.ng.business.setting.biz.device.shortaccount;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface ShortAccountContract {
    interface CartView extends MvpView<ShortAccountContract.MemberPayView> {

        void showCode(String code);

        void showCountDown(String expiresTime);

        void showError(String message);

    }

    interface MemberPayView extends MvpPresenter<ShortAccountContract.CartView> {

        /**
         * 加载短账户信息
         */
        void loadShortAccountInfo();

        /**
         * 刷新短账户信息
         */
        void refreshShortAccountInfo();

        /**
         * 连接webSocket服务
         */
        void connectWebSocket();

        /**
         * 移除WebSocket消息监听
         */
        void removeMessageHandlers();
    }
}
