/*
 * Declares an empty presenter and view pair that adds nothing to the MemberContract base, giving a
 * typed contract with no extra methods.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;

public interface PlaceholderContract {

    interface PlaceholderPresenter extends MemberContract.Presenter<PlaceholderView> {

    }

    interface PlaceholderView extends MemberContract.MemberView<PlaceholderPresenter> {

    }
}
