package com.sankuai.erp.waiter.ng.action;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

import rx.Observable;

/**
 * 文件名 : ActionCallback
 **/

public interface ActionCallback<R, T, H> {
    /* 构造Observable */
    Observable<H> getObservable();

    /* 获取请求数据 */
    R getRequestData();

    /* 创建请求的桌台信息 */
    TableInfo getTableInfo();

    /* 获取加载的信息 */
    String getLoadingMessage();

    /* 操作Id */
    int getActionTypeId();

    /* 网络请求后，数据回调 */
    void onData(T response);

    /* 业务异常回调 */
    void onBusinessError(int code, String errMsg);

    /* 系统异常回调 */
    void onException(Throwable e);

    /*显示提示信息*/
    void showMessage(String msg);

    /* 登录失效回调 */
    void onNotLoggedIn();
}
