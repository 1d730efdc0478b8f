/*
 * Declares enabled and active queries, each a Single of Boolean, and a toggle.
 */
package com.sankuai.ng.account.common.interfaces;

import io.reactivex.Single;

public interface SwitchStateModule {

    Single<Boolean> isEnabled();

    Single<Boolean> isActive();

    void toggle();
}
