package com.sankuai.erp.platform;

/**
 * 平台 MVP 的 Presenter：界面就绪后由界面调用 start 开始加载
 */
public interface BasePresenter {

    void start();
}
