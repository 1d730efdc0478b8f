/*
 * Declares an empty class that extends BasePresenter typed on
 * PlaceholderContract.PlaceholderPresenter and implements PlaceholderContract.PlaceholderView.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.pay.contracts.PlaceholderContract;

public class PayPresenter extends BasePresenter<PlaceholderContract.PlaceholderPresenter> implements PlaceholderContract.PlaceholderView {

}
