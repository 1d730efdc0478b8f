package com.sankuai.ng.business.xm.callback;

/**
 * 替身（stand-in for the maker's IM long-link channel SDK）：IM 通道的账号回调，账号在别处登录时被调用。
 */
public interface XmAccountCallback {
    void onAccountKicked();
}
