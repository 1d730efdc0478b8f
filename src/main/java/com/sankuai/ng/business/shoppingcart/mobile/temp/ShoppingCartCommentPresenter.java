/*
 * Refreshes the comment view from the order; the view is updated only when an order exists and its
 * comment is non-empty, so otherwise it keeps what it already showed.
 */
package com.sankuai.ng.business.shoppingcart.mobile.temp;

import android.text.TextUtils;

import com.sankuai.ng.business.shoppingcart.presenter.CommentPresenter;

public class ShoppingCartCommentPresenter extends CommentPresenter {


    @Override
    protected void refreshComment() {
        if (order != null && !TextUtils.isEmpty(order.getComment())) {
            getView().showComment(order.getComment());
        }
    }
}
