/*
 * 手机/平板收银共用的交互器基类。
 */
package com.sankuai.ng.checkout.Interactor.base;

/**
 * Shared base for phone and tablet interactors; it adds nothing to BaseInteractor.
 */
public abstract class BaseMobileInteractor extends BaseInteractor {
}
