/*
 * Adapts a TableCommentCallback to the processor's comment subscriber. accept casts its two
 * arguments to a CommentDialog and a String and forwards them, with the stored table value, to
 * onCommentResult.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.mobile.table.callback.TableCommentCallback;

class CommentDialogCallback implements TableCommentCallback {
    private final TableOperationProcessor.TableCommentSubscriber tableModelRef;
    private final io.reactivex.ab table;

    public CommentDialogCallback(TableOperationProcessor.TableCommentSubscriber tableModelRef, io.reactivex.ab table) {
        this.tableModelRef = tableModelRef;
        this.table = table;
    }

    @Override
    public void accept(Object dialog, Object comment) {
        // Arguments of any other type throw ClassCastException here.
        tableModelRef.onCommentResult(this.table, (CommentDialog) dialog, (String) comment);
    }
}
