package com.sankuai.erp.waiter.ng.tech.mvp;

/**
 * Mvp中的View基类
 */
public interface MvpView {
}
