/*
 * 会员优惠页的处理器：把会员优惠内容交给它处理，以 Observable 发出处理后的内容（BaseProcessor 把它串成链）。
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import io.reactivex.Observable;

/**
 * Returning an Observable lets a step finish later or fail, and each step's output becomes the
 * next step's input.
 */
public interface Processor<T> {

    Observable<T> process(T content);
}
