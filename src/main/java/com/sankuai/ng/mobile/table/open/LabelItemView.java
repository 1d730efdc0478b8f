/*
 * Shows one label with a check icon. For the editable entry, it shows either a prompt for adding a
 * custom comment or the entered comment with an edit button. bind stores the LabelData and picks
 * the mode from its state: STATE_NORMAL toggles selection on click, while any other state opens
 * CommentEditDialog when no text exists yet. The overridden setSelected writes selection straight
 * back into LabelData, which is where LabelContainer reads the chosen labels. Clicks and dialog
 * results are reported to the OnTagClickListener.
 */
package com.sankuai.ng.mobile.table.open;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.posui.widgets.label.CommentEditDialog;
import com.sankuai.ng.common.utils.ViewUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可选标签项，支持自定义评论的编辑
 */
public class LabelItemView extends FrameLayout {

    private static final String DEFAULT_CUSTOM_LABEL = "自定义";
    private TextView tagText;
    private TextView editTextView;
    private ImageView checkIcon;
    private TextView customCommentView;
    private ViewGroup tagContainer;
    private OnTagClickListener tagClickListener;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EDITABLE = 1;
    public static final int STATE_NORMAL = 0;
    /**
     * Has the same value as STATE_NORMAL, so both refer to slot 0 of drawables.
     */
    public static final int STATE_SELECTED = 0;
    public static final int STATE_PRESSED = 1;
    public static final int STATE_EDITING = 2;
    public static final int STATE_DISABLED = 3;
    private int state;
    /**
     * Indexed by the STATE_ constants 0 to 3 and filled in initViews.
     */
    private Drawable[] drawables = new Drawable[4];
    public static final String VALUE_SEPARATOR_FULL = "，";
    public static final String VALUE_SEPARATOR = ",";
    private Drawable editSelectedDrawable;
    private Drawable editPressedDrawable;
    private Drawable editDrawable;
    private Drawable editDisabledDrawable;
    private LabelData data;
    private String tagString;
    private String inputHint;
    /**
     * Defaults to true, is overwritten by LabelContainer on each refresh, and is forwarded to the
     * comment dialog.
     */
    private boolean showSaveComment = true;
    private int businessType;

    public LabelItemView(@NonNull Context context) {
        this(context, null);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout chosen by AppInfo.appCode must provide every id looked up below, otherwise
        // findViewById leaves those fields null.
        if (58 == AppInfo.appCode) {
            LayoutInflater.from(context).inflate(R.layout.nw_posui_label_item_pad, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.nw_posui_label_item, this);
        }
        tagContainer = (ViewGroup) findViewById(R.id.tag_container);
        editTextView = (TextView) findViewById(R.id.tv_tag_text_edit);
        tagText = (TextView) findViewById(R.id.tv_tag_text);
        checkIcon = (ImageView) findViewById(R.id.iv_tag_checked_ic);
        customCommentView = (TextView) findViewById(R.id.tv_custom_comment);
        editSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_edit_selected);
        editPressedDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_edit_pressed);
        editDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_edit);
        editDisabledDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_edit_selected);

        drawables[STATE_SELECTED] = editSelectedDrawable;
        drawables[STATE_PRESSED] = editPressedDrawable;
        drawables[STATE_EDITING] = editDrawable;
        drawables[STATE_DISABLED] = editDisabledDrawable;

        // setCompoundDrawables draws with a drawable's existing bounds, so bounds are given here
        // at the yn18 size.
        int imgSize = (int) getResources().getDimension(R.dimen.yn18);
        editSelectedDrawable.setBounds(0, 0, imgSize, imgSize);
        editPressedDrawable.setBounds(0, 0, imgSize, imgSize);
        editDrawable.setBounds(0, 0, imgSize, imgSize);
        editDisabledDrawable.setBounds(0, 0, imgSize, imgSize);
    }

    /**
     * 设置数据
     */
    public void bind(@NonNull LabelData data) {
        bind(STATE_NORMAL, data);
    }


    /**
     * 设置数据
     */
    public void bind(@State int state, @NonNull LabelData data) {
        // Null data is ignored and the view keeps its previous content.
        if (data == null || tagText == null) {
            return;
        }
        // data must be assigned before setSelected below, because the overridden setSelected
        // writes into it.
        this.state = state;
        this.data = data;
        // Spanned text takes precedence over plain text; when both are empty the previous text
        // stays.
        if (data.spannedText != null) {
            tagText.setText(data.spannedText);
        } else if (!TextUtils.isEmpty(data.text)) {
            tagText.setText(data.text);
        }

        // Up to three characters are centred; longer text, e.g. four characters, aligns to
        // top-start so wrapped lines read from the top left.
        if (tagText.getText().length() <= 3) {
            tagText.setGravity(Gravity.CENTER);
        } else {
            tagText.setGravity(Gravity.START | Gravity.TOP);
        }

        setEnabled(data.enabled);
        setSelected(data.isSelected());

        bindClickListener();
        updateCommentViews();
    }

    public void setShowSaveComment(boolean showSaveComment) {
        this.showSaveComment = showSaveComment;
    }

    private void updateCommentViews() {
        // Any non-normal state is the editable comment entry.
        if (state == STATE_NORMAL) {
            editTextView.setVisibility(GONE);
            customCommentView.setVisibility(GONE);
        } else {
            // An empty comment means the entry is still a prompt: only the custom-comment view
            // shows and the item is deselected, which also clears the selected flag in data.
            if (TextUtils.isEmpty(data.getText())) {
                customCommentView.setVisibility(VISIBLE);
                tagContainer.setVisibility(GONE);
                editTextView.setVisibility(GONE);
                setSelected(false);
            } else { // 编辑显示
                customCommentView.setVisibility(GONE);
                tagContainer.setVisibility(VISIBLE);
                editTextView.setVisibility(VISIBLE);
                tagText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.widgetTitleColor));
                tagText.setCompoundDrawables(null, null, null, null);
            }

            // The edit button always reopens the dialog, even for a selected comment, whereas once
            // text exists a click on the item itself toggles selection.
            ViewUtils2.setOnClickListener(editTextView, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentDialog();
                }
            });
        }
    }

    private void bindClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagClicked();
            }
        });
    }

    public void onTagClicked() {
        if (this.state == STATE_NORMAL) {
            setSelected(!data.isSelected());
            if (tagClickListener != null) {
                tagClickListener.onTagClick(this, data);
            }
        } else {
            // 自定义评论入口
            if (TextUtils.isEmpty(data.getText())) {
                // An editable item without text opens the dialog instead of toggling, and the
                // listener hears of it only after input arrives.
                showCommentDialog();
            }
            // 普通评论信息
            else {
                setSelected(!data.isSelected());
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(this, data);
                }
            }
        }
    }

    /**
     * 输入框
     */
    private void showCommentDialog() {
        // setText is called with tagString and then with the item's current text; hint and
        // business type come from the adapter.
        CommentEditDialog dialog = CommentEditDialog.create(getContext())
                .setInputHint(inputHint)
                .setText(tagString)
                .setBusinessType(businessType)
                .setText(data.getText());

        dialog.setShowSaveComment(showSaveComment);
        dialog.setOnLabelInputListener(new CommentEditDialog.OnLabelInputListener() {
            @Override
            public void onInput(String text) {
                // Empty input resets the entry to its prompt: text cleared, deselected, editing
                // flag set.
                if (TextUtils.isEmpty(text)) {
                    // 重置的逻辑
                    data.setText("");
                    data.setSelected(false);
                    data.setEditing(true);
                    setSelected(false);
                    customCommentView.setVisibility(VISIBLE);
                    tagContainer.setVisibility(GONE);
                    editTextView.setVisibility(GONE);
                } else {
                    // Both half-width and full-width commas become spaces, so "a,b，c" is stored as
                    // "a b c" and never contains VALUE_SEPARATOR or VALUE_SEPARATOR_FULL.
                    text = text.replace(VALUE_SEPARATOR, " ").replace(VALUE_SEPARATOR_FULL, " ");
                    data.setText(text);
                    data.setSelected(true);
                    data.setEditing(true);
                    setSelected(true);
                    tagText.setText(text);
                    tagText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.widgetTitleColor));
                    tagText.setCompoundDrawables(null, null, null, null);
                    customCommentView.setVisibility(GONE);
                    tagContainer.setVisibility(VISIBLE);
                    editTextView.setVisibility(VISIBLE);
                }
                // The listener is told of both outcomes and receives the same data instance whose
                // fields were just updated.
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(LabelItemView.this, data);
                }
                // Same three-character gravity rule as bind, applied again because the text
                // changed.
                if (tagText.getText().toString().length() <= 3) {
                    tagText.setGravity(Gravity.CENTER);
                } else {
                    tagText.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });
        dialog.show();
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection is kept in LabelData as well as the view, so LabelContainer's getters see it;
        // data must be bound before any call.
        data.setSelected(selected);
        checkIcon.setSelected(selected);
        // The check icon is shown only while selected.
        checkIcon.setVisibility(selected ? VISIBLE : GONE);
        tagContainer.setSelected(selected);
    }

    public void setTagTextEnabled(boolean enabled) {
        tagText.setEnabled(enabled);
    }

    /**
     * 设置文字多行时的位置
     */
    public void setTagTextGravity(int gravity) {
        tagText.setGravity(gravity);
    }

    /**
     * 获取标签文本
     */
    public CharSequence getTagText() {
        return tagText.getText();
    }

    public void setLeftDrawableByState(int idx) {
        // idx must be one of the STATE_ values 0 to 3.
        Drawable drawable = drawables[idx];
        tagText.setCompoundDrawables(drawable, null, null, null);
        return;
    }

    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        tagText.setEnabled(enabled);
        checkIcon.setEnabled(enabled);
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public interface OnTagClickListener {
        void onTagClick(View itemView, LabelItemView.LabelData labelData);
    }

    @IntDef({STATE_NORMAL, STATE_SELECTED, STATE_PRESSED, STATE_EDITING, STATE_DISABLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    @IntDef({TYPE_NORMAL, TYPE_EDITABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static class LabelData<T> {

        /**
         * Any entity carried with the label; this view never reads it.
         */
        private T value; //关联实体值
        private String text;
        /**
         * bind prefers this over text for display, but the editable entry tests only text to
         * choose between prompt and comment.
         */
        private SpannableString spannedText;
        private boolean selected = false;
        private boolean editing = false;
        private boolean enabled = true;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isEditing() {
            return editing;
        }

        public void setEditing(boolean editing) {
            this.editing = editing;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }


        public SpannableString getSpannedText() {
            return spannedText;
        }

        public void setSpannedText(SpannableString spannedText) {
            this.spannedText = spannedText;
        }
    }
}
