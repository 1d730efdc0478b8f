/*
 * Refreshes the comment view from the order; the view shows the order's comment, or empty text when
 * there is no order or its comment is empty.
 */
package com.sankuai.ng.business.shoppingcart.mobile.temp;

import android.text.TextUtils;

import com.sankuai.ng.business.shoppingcart.presenter.CommentPresenter;

public class ShoppingCartCommentPresenter extends CommentPresenter {


    @Override
    protected void refreshComment() {
        if (order != null && !TextUtils.isEmpty(order.getComment())) {
            getView().showComment(order.getComment());
        } else {
            getView().showComment("");
        }
    }
}
