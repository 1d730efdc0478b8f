/*
 * 帐号下有多个商户时，由界面让用户选一个，结果为所选商户号
 */
package com.sankuai.ng.account.waiter.login;

import com.sankuai.ng.account.waiter.to.PoiListTo;

import java.util.List;

import io.reactivex.Single;

/**
 * Takes the candidate merchants and returns a Single that emits the chosen merchantNo once the
 * user picks one.
 */
public interface PoiSelector {

    Single<String> selectPoi(List<PoiListTo.Merchant> pois);
}
