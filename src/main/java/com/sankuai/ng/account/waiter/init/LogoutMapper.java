/*
 * Final mapper of buildLogoutChain. Unlike the other mappers it holds the component, because
 * onLogoutSuccess is an instance method that resets that component's login state.
 */
package com.sankuai.ng.account.waiter.init;

import io.reactivex.functions.Function;

/**
 * Maps the logout result by delegating to
 * {@link AccountComponent#onLogoutSuccess(Boolean)}.
 */
class LogoutMapper implements Function {
    private final AccountComponent component;

    public LogoutMapper(AccountComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object logoutResult) throws Exception {
        return component.onLogoutSuccess((Boolean) logoutResult);
    }
}
