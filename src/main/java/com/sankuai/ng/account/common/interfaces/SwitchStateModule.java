/*
 * Declares enabled and active queries, each an ai of Boolean, and a toggle.
 */
package com.sankuai.ng.account.common.interfaces;

import io.reactivex.ai;

public interface SwitchStateModule {

    ai<Boolean> isEnabled();

    ai<Boolean> isActive();

    void toggle();
}
