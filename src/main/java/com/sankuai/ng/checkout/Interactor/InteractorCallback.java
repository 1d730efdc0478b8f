/*
 * 交互器回调的标记接口，BaseInteractor 的回调类型以它为上界。
 */
package com.sankuai.ng.checkout.Interactor;

/**
 * Declares nothing; it only marks a type as an interactor callback.
 */
public interface InteractorCallback {
}
