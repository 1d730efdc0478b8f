/*
 * Shows the order comment row on the confirm screen and lets the user edit it through a
 * CommentDialog. A click on the row or its text checks the order-comment permission, loads the
 * preset order comments and opens the dialog prefilled with the current text. Saving goes through
 * CommentEditListener to saveComment, which passes the text to the host and dismisses the dialog.
 * The dismissal then hides the soft keyboard after a short delay. The shown text changes only
 * through setCommentText, so a saved comment appears once new data reaches onHidden.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.permission.Permissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderCommentBlock extends BaseConfirmBlock implements View.OnClickListener {
    private ViewGroup commentContainer;
    private TextView commentText;

    @Override
    protected boolean shouldHide(Object comment) {
        // Returns isCommentHidden for the given value, which must be a CharSequence or null; any
        // other type fails the cast.
        return isCommentHidden((CharSequence) comment);
    }

    @Override
    protected void onHidden(Object comment) {
        setCommentText((CharSequence) comment);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        commentText = (TextView) findView(R.id.tv_comments_tips);
        commentContainer = (ViewGroup) findView(R.id.ll_comments);
        // Both the container and the text view send clicks to onClick, so a tap anywhere on the
        // row opens the dialog.
        commentContainer.setOnClickListener(this);
        commentText.setOnClickListener(this);
    }

    protected boolean isCommentHidden(CharSequence comment) {
        // False only when the permission check fails and the comment is empty. For example, a user
        // without the permission but with the comment "less salt" still gets true. This check
        // passes false as its second argument, unlike the one in onClick.
        return PermissionChecker2.getInstance().checkPermission(Permissions.Menu.ORDER_COMMENT, false) || !StringUtils2.isEmpty(comment);
    }

    @Override
    protected void setVisible(boolean isVisible) {
        commentContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void setCommentText(CharSequence comment) {
        commentText.setText(comment);
    }

    @Override
    public void onClick(View v) {
        // The preset list and the dialog are only built after this check passes; mFragment is
        // available because listeners are attached in bindViews after super.bindViews.
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.ORDER_COMMENT)) {
            List<String> presetComments = CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_ORDER);
            String[] presetCommentArray = presetComments.toArray(new String[presetComments.size()]);
            showCommentDialog(mFragment.getFragmentManager(), presetCommentArray);
        }
    }

    private void showCommentDialog(FragmentManager fm, String[] presetComments) {
        Logger2.info("ConfirmUIBlock", "打开备注的弹窗");
        CommentDialog commentDialog = CommentDialog.newInstance(presetComments
                , commentText.getText().toString()
                , ResourceUtils.getString(R.string.shopping_mobile_input_order_comment_please)
                , false);
        commentDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the one that saveComment triggers after a
                // save.
                scheduleRefresh();
            }
        });
        commentDialog.setConfirmListener(new CommentEditListener(this));
        commentDialog.show(fm, "TAG_DISH_COMMENT");
    }

    void saveComment(CommentDialog dialog, String comment) {
        Logger2.info("ConfirmUIBlock", "修改备注，comment" + comment);
        getHost().updateComment(comment);
        dialog.dismiss();
    }

    private void scheduleRefresh() {
        Schedulers.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideKeyboard(ActivityUtils.getCurrentActivity());
            }
        }, 100, TimeUnit.MILLISECONDS);
    }
}
