/*
 * Edits a free-text remark: an input field prefilled from arguments, an optional flow of preset
 * tags that append to the field, and a confirm button that runs the text through a sensitive-word
 * check before reporting it. The factory methods pack the tag list, initial text, hint and
 * emoji-filter flag into arguments. onCreateView reads them back, builds the views and creates the
 * disposable container. On confirm, the keyboard is hidden and the checker is subscribed to; the
 * confirm listener is called on the main thread only when the result passes, and otherwise the
 * error text is shown as a toast. Pending subscriptions are disposed in onStop.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.sensitive.SensitiveTextChecker;
import com.sankuai.ng.business.common.sensitive.bean.CheckTextContentBean;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResult;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpecialCharFilter;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 备注编辑框
 */
public class CommentDialog extends BaseDialogFragment {

    private static final String TAG = "CommentDialog";
    private static final String KEY_COMMENT_LIST = "comment_list";
    private static final String KEY_COMMENT = "comment";
    private static final String KEY_HINT = "hint";
    private static final String KEY_FILTER_EMOJI = "filter_emoji";
    private static final String TAG_SEPARATOR = ",";

    /**
     * This limit feeds both the input filter and the tag-append check. setMaxLength takes effect
     * only if called before the view is built.
     */
    private static final int DEFAULT_MAX_LENGTH = 100;

    private View scrollView;
    private FlowLayout flowLayout;
    private EditText editText;
    private OnConfirmListener confirmListener;
    private FlowLayout.RecyclerViewBin spacing = new FlowLayout.RecyclerViewBin(20);
    /**
     * Created in onCreateView and cleared in onStop. Clearing disposes pending checks but keeps
     * the container usable, so a check started after the dialog returns is still tracked.
     */
    private CompositeDisposable disposables;
    private int maxLength = DEFAULT_MAX_LENGTH;
    private List<String> comments;
    private String comment;
    private String hint;
    private boolean filterEmoji = false;

    /**
     * The array variant copies into a new ArrayList. A null array leaves the key absent, and
     * readArguments turns that into an empty list.
     */
    public static CommentDialog newInstance(String[] comments, String comment, String hint, boolean filterEmoji) {
        CommentDialog dialog = new CommentDialog();
        Bundle data = new Bundle();
        if (comments != null) {
            data.putStringArrayList(KEY_COMMENT_LIST, new ArrayList<>(Arrays.asList(comments)));
        }
        data.putString(KEY_COMMENT, comment);
        data.putString(KEY_HINT, hint);
        data.putBoolean(KEY_FILTER_EMOJI, filterEmoji);
        dialog.setArguments(data);
        return dialog;
    }

    public static CommentDialog newInstance(List<String> comments, String comment, String hint, boolean filterEmoji) {
        CommentDialog dialog = new CommentDialog();
        Bundle data = new Bundle();
        if (comments != null) {
            // An ArrayList is stored as is, not copied. Other list types are copied into a new
            // ArrayList.
            if (comments instanceof ArrayList) {
                data.putStringArrayList(KEY_COMMENT_LIST, (ArrayList<String>) comments);
            } else {
                data.putStringArrayList(KEY_COMMENT_LIST, new ArrayList<>(comments));
            }
        }
        data.putString(KEY_COMMENT,comment);
        data.putString(KEY_HINT, hint);
        data.putBoolean(KEY_FILTER_EMOJI, filterEmoji);
        dialog.setArguments(data);
        return dialog;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // With no arguments, the dialog dismisses itself and reads no fields.
        if (arguments == null) {
            dismiss();
            return;
        }
        if (arguments.containsKey(KEY_COMMENT_LIST)) {
            this.comments = arguments.getStringArrayList(KEY_COMMENT_LIST);
        }
        // Covers both an absent key and a null stored list, so CommentAdapter gets a non-null list
        // whenever arguments exist.
        if (this.comments == null) {
            this.comments = Collections.emptyList();
        }
        // getString with a default returns "" when the key is missing or maps to null, so comment
        // and hint are never null here.
        this.comment = arguments.getString(KEY_COMMENT, "");
        this.hint = arguments.getString(KEY_HINT, "");
        this.filterEmoji = arguments.getBoolean(KEY_FILTER_EMOJI, false);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_mobile_dialog_comment, container, false);
        // Must run before initViews, which reads comments, hint, comment and filterEmoji.
        readArguments();
        initViews(view);
        disposables = new CompositeDisposable();
        return view;
    }

    /**
     * Returns the raw, untrimmed text; the confirm path trims it instead. The view must already
     * exist, because editText is null before onCreateView.
     */
    public String getComment(){
        return editText.getText().toString();
    }

    private void initViews(View view) {
        flowLayout = view.findViewById(R.id.flowlayout_comment);
        editText = view.findViewById(R.id.et_input);
        flowLayout.setRecyclerViewBin(spacing);
        scrollView = view.findViewById(R.id.scroll);
        CommentAdapter adapter = new CommentAdapter(comments);
        flowLayout.setAdapter(adapter);
        // With no preset tags, both the flow layout and its scroll container are hidden.
        if (CollectionUtils2.isEmpty(comments)) {
            flowLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
        adapter.setTagClickListener(this::appendTag);
        editText.setHint(hint);
        // When emoji filtering is on, SpecialCharFilter runs first, and the length filter sees its
        // output.
        MaxLengthInputFilter maxLengthInputFilter = new MaxLengthInputFilter(maxLength);
        if (filterEmoji) {
            editText.setFilters(new InputFilter[]{new SpecialCharFilter(), maxLengthInputFilter});
        } else {
            editText.setFilters(new InputFilter[]{maxLengthInputFilter});
        }
        if (getContext() != null) {
            // The same 10dp value is used for both horizontal and vertical gaps. This step is
            // skipped when there is no context.
            int verticalSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
            flowLayout.setHSpaceing(verticalSpacing);
            flowLayout.setVSpaceing(verticalSpacing);
        }
        // The prefill is set after the filters, so the initial text also passes through them.
        if (!TextUtils.isEmpty(comment)) {
            editText.setText(comment);
        }
        ViewUtils2.setClickListener((TextView) view.findViewById(R.id.bt_confirm), clickedView -> {
            // With no confirm listener, tapping confirm does nothing: the keyboard stays and no
            // check runs.
            if (confirmListener != null) {
                KeyboardUtils.hideSoftInput(getContext(), editText);
                // The text is trimmed before the check, and the listener later receives this same
                // trimmed string.
                checkSensitiveWords(CommentDialog.this, editText.getText().toString().trim());
            }
        });
        //弹出输入法
        KeyboardUtils.showSoftInput(editText);
    }

    private void appendTag(String tag) {
        Editable currentText = editText.getText();
        // An empty field takes the tag alone. Otherwise the tag is joined with a comma, so "a"
        // plus tag "b" gives "a,b". If StringUtils2.getCharLength of the joined text exceeds
        // maxLength, the field stays unchanged and the toast shows maxLength / 2, which is 50 for
        // the default of 100. The empty-field branch skips this length check.
        if (TextUtils.isEmpty(currentText)) {
            editText.setText(tag);
        } else {
            String text = currentText + TAG_SEPARATOR + tag;
            if (StringUtils2.getCharLength(text) > maxLength) {
                ToastUtils.show(String.format("备注字数不能超过%s", maxLength / 2));
            } else {
                editText.setText(text);
            }
        }
        // The caret moves to the end after either branch, including when the text was left
        // unchanged.
        editText.setSelection(editText.getText().length());
    }

    private void checkSensitiveWords(CommentDialog dialog, String text) {
        CheckTextContentBean bean = new CheckTextContentBean();
        List<String> content = new ArrayList<>();
        content.add(text);
        bean.setTexts(content);
        // Results are observed on the main thread, so the toast and the listener call run there.
        SensitiveTextChecker.getInstance().checkText(bean).observeOn(Schedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        // disposables is null if the view was never created, and then the
                        // subscription is not tracked.
                        if (disposables != null) {
                            disposables.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        // The cast assumes the checker emits SensitiveCheckResult values.
                        SensitiveCheckResult result = (SensitiveCheckResult) value;
                        if (result.isPass()) {
                            // The dialog is not dismissed here; the listener decides what happens
                            // next.
                            confirmListener.onConfirm(dialog, text);
                        } else {
                            // A failing result with empty error info gives the user no message.
                            if (!StringUtils2.isEmpty(result.getErrInfo())) {
                                ToastUtils.show(result.getErrInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Errors are only logged. The dialog stays open and the listener is not
                        // called.
                        Logger2.error(TAG, "{method = checkSensitiveWorlds onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void applyWindowFlags(Dialog dialog) {
        // Adds hardware acceleration on top of the base flags. This is skipped when there is no
        // dialog or window.
        super.applyWindowFlags(dialog);
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @Override
    protected boolean isDimBehind() {
        return true;
    }

    @Override
    protected int getMinHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_165);
    }

    @Override
    protected boolean isHideOnScroll() {
        return true;
    }

    @Override
    protected boolean isDraggable() {
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing here cancels pending checks, so no listener or toast fires after the dialog
        // stops.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    public interface OnConfirmListener {
        void onConfirm(CommentDialog dialog, String tag);
    }

    /**
     * Adapter over the preset tag strings. Each row is a single TextView from the flow item
     * layout, and the item id is its position.
     */
    static class CommentAdapter extends BaseAdapter {

        private List<String> items;
        private OnTagClickListener tagClickListener;

        CommentAdapter(List<String> items) {
            this.items = items;
        }

        public void setTagClickListener(OnTagClickListener tagClickListener) {
            this.tagClickListener = tagClickListener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A convertView is reused only when it carries a ViewHolder as its tag; otherwise a
            // new view is inflated.
            if (convertView != null && convertView.getTag() != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.widget_mobile_pop_flow_item, parent, false);
                viewHolder = new ViewHolder((TextView) view);
            }
            String tag = (String) getItem(position);
            viewHolder.tagView.setText(tag);
            // If no listener is set when the view is bound, that tag view gets no click handler.
            if (tagClickListener != null) {
                viewHolder.tagView.setOnClickListener(clickedView -> handleTagClick(tag, clickedView));
            }
            return viewHolder.tagView;
        }

        final void handleTagClick(String tag, View view) {
            tagClickListener.onTagClick(tag);
        }

        static class ViewHolder {
            TextView tagView;

            ViewHolder(TextView view) {
                this.tagView = view;
            }
        }

        public interface OnTagClickListener {
            void onTagClick(String tag);
        }

    }
}
