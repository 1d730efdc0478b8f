/*
 * RxBus event of the waiter's login state: loggedIn is true after a login, false after a logout.
 */
package com.sankuai.erp.waiter.ng.event.action;

public class LoginEvent {
    public boolean loggedIn;
}
