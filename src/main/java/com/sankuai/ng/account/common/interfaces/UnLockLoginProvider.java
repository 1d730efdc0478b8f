/*
 * Declares a single supplier of the unlock-login result, wrapped in an ai.
 */
package com.sankuai.ng.account.common.interfaces;

import com.sankuai.ng.account.common.bean.UnLockLoginResult;

import io.reactivex.ai;

public interface UnLockLoginProvider {
    ai<UnLockLoginResult> getUnLockLoginResult();
}
