/*
 * Declares a plain logout and a typed logout that takes one of the constants 1 to 5 and returns a
 * Single of Boolean.
 */
package com.sankuai.ng.account.common.interfaces;

import io.reactivex.Single;

public interface IAccountLogoutModule {
    int LOGOUT_TYPE_1 = 1;
    int LOGOUT_TYPE_2 = 2;
    int LOGOUT_TYPE_3 = 3;
    int LOGOUT_TYPE_4 = 4;
    int LOGOUT_TYPE_5 = 5;

    void logout();

    Single<Boolean> logoutWithType(int type);
}
