/*
 * A generic contract that loads a T as an Observable, with the int flag supplied on each call.
 */
package com.sankuai.ng.checkout.service.common.interfaces;

import io.reactivex.Observable;

/**
 * Description:
 * 统一请求接口
 */
public interface ResultLoader<T> {
    Observable<T> load(int flag);
}
