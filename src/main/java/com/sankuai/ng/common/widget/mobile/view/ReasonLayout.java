/*
 * Shows preset reasons as tappable items in a FlowLayout above a comment EditText, and edits that
 * text as items are picked or dropped. The constructor inflates the child views. setup must run
 * before use: it finds those views, copies the reason list into the adapter and installs the input
 * filters. ReasonAdapter's callbacks append a reason to the comma-joined text or strip it out.
 * They then pass the item position and the text as it was before the change to the item listener.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.SpecialCharFilter;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.common.widget.mobile.dialog.MaxLengthInputFilter;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 理由选择布局
 */

public class ReasonLayout extends LinearLayout {

    /**
     * Used both to join reasons when adding and to split the text when removing, so a reason that
     * itself contains a comma is split into separate parts on removal.
     */
    private static final String SEPARATOR = ",";
    /**
     * 备注输入的最大长度
     */
    private static final int MAX_LENGTH = 100;

    /**
     * Null until setup looks it up; the adapter methods rely on setup having run first.
     */
    private FlowLayout flowLayout;
    private EditText commentInput;
    private int mode;
    private List<String> reasons;
    private OnItemClickListener itemClickListener;
    private TouchCallback touchCallback = null;

    /**
     * Created once per layout and reused by every later call to setup.
     */
    private FlowLayout.RecyclerViewBin recyclerBin = new FlowLayout.RecyclerViewBin(20);
    private ReasonAdapter adapter = new ReasonAdapter();

    /**
     * The empty body means saved state is never restored into the children, so the comment input
     * is not refilled from saved instance state.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    }

    public ReasonLayout(@NonNull final Context context) {
        this(context, null);
    }

    public ReasonLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReasonLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.widget_mobile_reason_layout, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Always returns true, so this layout takes every touch that reaches it, whether or not
        // touchCallback is set.
        super.onTouchEvent(event);
        if (touchCallback != null) {
            touchCallback.onTouch();
        }
        return true;
    }

    /**
     * Needs the views inflated by the constructor. The list is copied, so later changes to the
     * caller's list are not shown, and null becomes an empty list.
     */
    public void setup(final int backType, @Nullable final List<String> commentList) {
        this.mode = backType;
        this.reasons = commentList == null ? new ArrayList<>() : new ArrayList<>(commentList);
        flowLayout = findViewById(R.id.flowlayout_comment);
        commentInput = findViewById(R.id.et_input);
        flowLayout.setRecyclerViewBin(recyclerBin);
        List<String> list = getCommentList();
        adapter.setItems(list);
        flowLayout.setAdapter(adapter);
        // When filterEnabled is set, the special-character filter runs ahead of the length cap;
        // both branches limit input to MAX_LENGTH.
        if (filterEnabled) {
            commentInput.setFilters(new InputFilter[]{ new SpecialCharFilter(), new MaxLengthInputFilter(MAX_LENGTH) });
        } else {
            commentInput.setFilters(new InputFilter[]{ new MaxLengthInputFilter(MAX_LENGTH) });
        }
        if (getContext() != null) {
            // The same dp_10 pixel size is used for both horizontal and vertical spacing between
            // items.
            int defaultPadding = getContext().getResources().getDimensionPixelSize(
                    R.dimen.dp_10);
            flowLayout.setHSpaceing(defaultPadding);
            flowLayout.setVSpaceing(defaultPadding);
        }
    }

    private List<String> getCommentList() {
        return reasons;
    }

    private boolean filterEnabled = false;

    private class ReasonAdapter extends FlowAdapter {

        /**
         * Strips this item's reason from the input, while onItemSelected appends it; both cast the
         * item to String.
         */
        @Override
        public void bindItem(@Nullable final Object item, final int position) {
            removeReason((String) item, position);
        }

        @Override
        public void onItemSelected(@Nullable final Object item, final int position) {
            addReason((String) item, position);
        }

        @Nullable
        @Override
        public Object getItem(final int position) {
            return getReason(position);
        }

        @Nullable
        @Override
        public String getItemText(final int position) {
            return getItemText2(position);
        }

        @Nullable
        public String getReason(final int position) {
            return getItemText2(position);
        }

        /**
         * Returns "" when the list is empty, the position is past the end, or the entry is null or
         * not a String. Example: items ["A", null] give "A" for 0, "" for 1 and "" for 5.
         */
        private String getItemText2(final int position) {
            Collection items = getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return "";
            }

            Object[] itemsArray = items.toArray();
            return position < itemsArray.length && itemsArray[position] != null && String.class.isInstance(itemsArray[position])
                    ? itemsArray[position].toString() : "";
        }

        public void addReason(final String reason, final int position) {
            // Trimmed, so leading and trailing spaces never count toward the length or reach the
            // joined result.
            String currentComment = commentInput.getText().toString().trim();
            StringBuilder tempString = new StringBuilder();
            if (StringUtils2.isEmpty(currentComment)) {
                tempString.append(reason);
            } else {
                tempString.append(currentComment).append(SEPARATOR).append(reason);
            }
            // The joined text is kept only when its length, as StringUtils2.getTextLength counts
            // it, is under 100. Otherwise the input stays unchanged and a toast is shown. Example:
            // "Cold" plus "Late" gives "Cold,Late".
            if (StringUtils2.getTextLength(String.valueOf(tempString)) < MAX_LENGTH) {
                commentInput.setText(tempString.toString());
                commentInput.setSelection(tempString.length());
            } else {
                ToastUtils.show(String.format("备注字数不能超过%s", 50));
            }
            // Runs even when the new text was rejected, and passes the trimmed text from before
            // this call.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, currentComment);
            }
        }

        public void removeReason(final String reason, final int position) {
            String currentComment = commentInput.getText().toString().trim();
            // Parts are compared untrimmed and every exact match is dropped: "A,B,A" without "A"
            // becomes "B", but " B" in "A, B" does not match "B". Empty input splits into one
            // empty part, so the result is "" again.
            String[] comments = currentComment.split(SEPARATOR);
            List<String> commentList = new ArrayList<String>(comments.length);
            if (comments.length > 0) {
                for (String comment : comments) {
                    if (!comment.equals(reason)) {
                        commentList.add(comment);
                    }
                }
            }
            StringBuilder tempString = new StringBuilder();
            int commentListSize = commentList.size();
            for (int i = 0; i < commentListSize; i++) {
                tempString.append(commentList.get(i));
                if (i < commentListSize - 1) {
                    tempString.append(SEPARATOR);
                }
            }
            commentInput.setText(tempString.toString());
            commentInput.setSelection(tempString.length());
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, currentComment);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * comment is the trimmed input text from before the add or remove that triggered the call.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String comment);
    }

    /**
     * 触摸本布局时回调
     */
    public interface TouchCallback {
        void onTouch();
    }

    public interface OnCommentListener {
        void onComment(CommentDialog dlg, String comment);
    }
}
