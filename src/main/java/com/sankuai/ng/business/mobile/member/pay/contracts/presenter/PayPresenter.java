/*
 * Declares an empty class that extends BasePresenter typed on
 * PlaceholderContract.PlaceholderView and implements PlaceholderContract.PlaceholderPresenter.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.pay.contracts.PlaceholderContract;

public class PayPresenter extends BasePresenter<PlaceholderContract.PlaceholderView> implements PlaceholderContract.PlaceholderPresenter {

}
