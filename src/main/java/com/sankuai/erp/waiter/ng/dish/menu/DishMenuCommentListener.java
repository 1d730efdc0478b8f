/*
 * Relays the TableComment comment-saved event to the activity's onTableCommentSaved; it keeps no
 * state beyond the activity reference.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.table.TableComment;

public final class DishMenuCommentListener implements TableComment.OnCommentSavedListener {
    private final DishMvpActivity activity;

    public DishMenuCommentListener(DishMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentSaved() {
        activity.onTableCommentSaved();
    }
}
