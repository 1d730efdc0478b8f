/*
 * Shows a group of selectable comment buttons built from a list of preset strings plus an optional
 * free-text custom entry, and turns the selected buttons back into one separator-joined string.
 * setData stores the options, converts the presets and the previous selection into
 * SelectButtonModel items via buildItems, and hands them to the shared adapter before refreshing.
 * Taps go through clickListener: an empty custom item opens CommentEditDialog, whose result
 * applyEditedText writes back. Every committed change ends in notifyChangeListeners, which sends
 * each listener the freshly joined selection. The options field is read later by the adapter and
 * the dialog, so it must be set before those run.
 */
package com.sankuai.ng.common.posui.widgets.label;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.ui.selectbtn.GroupCodeInputClickListener;
import com.sankuai.ng.ui.selectbtn.RMSSelectButton;
import com.sankuai.ng.ui.selectbtn.RMSSelectButtonGroup;
import com.sankuai.ng.ui.selectbtn.SelectButtonClickListener;
import com.sankuai.ng.ui.selectbtn.SelectButtonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能：备注视图布局
 * 类名：CommentLayout
 */
public class CommentLayout extends RMSSelectButtonGroup {

    public static final String FULL_WIDTH_COMMA = "，";
    public static final String COMMA = ",";

    /**
     * Filled through addSelectionChangedListener, which keeps out null and repeated listeners;
     * each listener gets the comma-joined selection after every committed tap or edit.
     */
    private final List<OnSelectionChangedListener> changeListeners = new ArrayList<>();
    private OnCommentClickListener itemClickListener;
    /**
     * Starts as the default options and is replaced on every setData call; the custom-button text
     * used when binding and the hint, comment type and length limit of the edit dialog are all
     * read from here.
     */
    private CommentOptions options = CommentOptions.options();

    private final GroupCodeInputClickListener adapter = new GroupCodeInputClickListener() {

        // Preset items only get title alignment 2; the custom item gets its whole state from
        // applyItemState, which depends on whether its title holds text.
        @Override
        protected void bindView(RMSSelectButton rmsSelectButton, int i, SelectButtonModel selectButtonModel) {
            super.bindView(rmsSelectButton, i, selectButtonModel);
            if (!selectButtonModel.isCustom()) {
                rmsSelectButton.setTitleAlignment(2);
            } else {
                applyItemState(rmsSelectButton, selectButtonModel);
            }
        }

        @Override
        protected RMSSelectButton createView(@NonNull ViewGroup viewGroup, int i, SelectButtonModel item) {
            // Every button the base adapter creates gets the xn40 dimension as its minimum height.
            RMSSelectButton selectButton = super.createView(viewGroup, i, item);
            selectButton.setMinHeight(CommentLayout.this.getResources().getDimensionPixelSize(R.dimen.xn40));
            return selectButton;
        }

        // Returns without change for a null model. An empty title shows only the hint: alignment
        // 1, no title, not activated and no custom-button text. A filled title makes the button
        // activated and shows the options' custom-button text in the Orange40 color.
        private void applyItemState(RMSSelectButton view, SelectButtonModel model) {
            if (model == null) return;

            view.setTitleHint(model.getHint());
            if (CollectionUtils3.isEmpty(model.getTitle())) {
                view.setTitleAlignment(1);
                view.setTitle("");
                view.setActivated(false);
                view.setCustomButtonText("");
            } else {
                // Titles longer than three characters use alignment 1 and shorter ones alignment
                // 2; for example, a four-character title gets 1 and a three-character one gets 2.
                view.setTitleAlignment(model.getTitle().length() > 3 ? 1 : 2);
                // A title that is already a SpannableString keeps its own spans; any other
                // CharSequence is copied into a new SpannableString colored RMSTitleColor across
                // its whole length.
                if (model.getTitle() instanceof SpannableString) {
                    view.setTitle(model.getTitle());
                } else {
                    SpannableString commentContentSpan = new SpannableString(model.getTitle().toString());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommentLayout.this.getResources()
                            .getColor(R.color.RMSTitleColor));
                    commentContentSpan.setSpan(colorSpan, 0, model.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    view.setTitle(commentContentSpan);
                }

                view.setActivated(true);
                view.setCustomButtonText(options.getCustomButtonText() != null ? options.getCustomButtonText().toString() : "");
                view.setCustomButtonTextColor(CommentLayout.this.getResources().getColor(R.color.Orange40));
            }
        }
    };

    private final SelectButtonClickListener clickListener = new SelectButtonClickListener() {
        @Override
        public void onClick(RMSSelectButton view, SelectButtonModel item) {
            // An empty custom item is not selected by a tap: the tap opens the edit dialog, and
            // listeners hear of the change only once applyEditedText runs. Every other tap goes
            // first to the outside click listener and then to the change listeners.
            if (CollectionUtils3.isEmpty(item.getTitle()) && item.isCustom()) {
                showEditDialog(view, item);
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onClick(view, item);
                }
                notifyChangeListeners();
            }
        }

        // The custom button on a filled custom item reopens the dialog with the current title as
        // its starting text.
        @Override
        public void onCustomButtonClick(RMSSelectButton rmsSelectButton, SelectButtonModel selectButtonModel, View view) {
            showEditDialog(rmsSelectButton, selectButtonModel);
        }
    };

    public CommentLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so the adapter, the click routing and the xn10/yn10 item
     * gaps are in place before any data is set.
     */
    private void initView(Context context) {
        setAdapter(adapter);
        setItemClickListener(clickListener);
        setHorizontalItemGap(getResources()
                .getDimensionPixelSize(R.dimen.xn10));
        setVerticalItemGap(getResources()
                .getDimensionPixelSize(R.dimen.yn10));
    }

    public void setData(List<String> commentList, String selectedStr, CommentOptions options) {
        // Stored before the items are built, so later binding and dialogs see the same options
        // that shaped this data.
        this.options = options;

        //转化
        List<SelectButtonModel> selectButtonModelList = buildItems(commentList, selectedStr, options);

        //选择类型
        if (options.getSelectType() != null) {
            // The group select type changes only when the options name one; otherwise the previous
            // type stays.
            setSelectButtonGroupType(options.getSelectType());
        }

        //绘制
        adapter.setData(selectButtonModelList);
        // The adapter gets the new list before refresh, so the redraw shows it.
        refresh();
    }

    public void setData(List<String> commentList, String selectedStr) {
        setData(commentList, selectedStr, CommentOptions.options());
    }

    //已选中的数据(默认分隔符为  ,)
    public String getSelectedComments() {
        return joinSelectedComments(COMMA);
    }

    /**
     * Collects the titles of selected items and splits each at the separator, taken literally;
     * Pattern.quote keeps a separator such as '|' from acting as a regex. It then drops repeats
     * while keeping first-seen order and joins the rest with the same separator. For example,
     * selected titles 'A' and 'A,B' with ',' give 'A,B'. Returns an empty string when the adapter
     * has no data.
     */
    public String joinSelectedComments(String seperator) {
        List<SelectButtonModel> selectButtonModelList = adapter.getData();
        if (CollectionUtils3.isEmpty(selectButtonModelList)) {
            return "";
        }

        List<String> commentList = new ArrayList<>();
        for (SelectButtonModel it : selectButtonModelList) {
            // Skips null entries, unselected items and items without a title.
            if (it == null || !it.isSelected() || it.getTitle() == null) continue;

            String comment = it.getTitle().toString();
            // 分隔符按字面量切分
            String[] commentArr = comment.split(Pattern.quote(seperator));
            if (commentArr.length <= 0) continue;

            //去重逻辑
            for (String commentCell : commentArr) {
                if (!commentList.contains(commentCell)) {
                    commentList.add(commentCell);
                }
            }

        }

        return joinWithSeparator(commentList, seperator);
    }

    /**
     * Does the same collection as joinSelectedComments, but always splits at a comma and returns a
     * new mutable list; the list is empty when there is no data.
     */
    public List<String> getSelectedCommentList() {
        List<SelectButtonModel> selectButtonModelList = adapter.getData();
        if (CollectionUtils3.isEmpty(selectButtonModelList)) {
            return new ArrayList<>();
        }

        List<String> commentList = new ArrayList<>();
        for (SelectButtonModel it : selectButtonModelList) {
            if (it == null || !it.isSelected() || it.getTitle() == null) continue;

            String comment = it.getTitle().toString();
            String[] commentArr = comment.split(COMMA);
            if (commentArr.length <= 0) continue;

            //去重逻辑
            for (String commentCell : commentArr) {
                if (!commentList.contains(commentCell)) {
                    commentList.add(commentCell);
                }
            }

        }

        return commentList;
    }

    /**
     * Builds one model per preset, using the string as both title and data. The saved selection is
     * split at commas and deduplicated. Each preset that matches an entry is marked selected and
     * removes that entry, so the entries left over match no preset. For example, presets ['A','B']
     * with 'B,C,C' give A unselected, B selected and a leftover ['C']. When selectedStr is empty
     * the list stays null and no preset's selected flag is touched.
     */
    private List<SelectButtonModel> buildItems(List<String> commentList, String selectedStr, CommentOptions options) {
        List<String> customizedCommentList = null;
        if (!CollectionUtils3.isEmpty(selectedStr)) {
            String[] selectedArr = selectedStr.split(COMMA);
            customizedCommentList = toDistinctList(selectedArr);
        }

        List<SelectButtonModel> items = new ArrayList<>();
        if (!CollectionUtils3.isEmpty(commentList)) {
            for (String name : commentList) {
                SelectButtonModel item = new SelectButtonModel();
                item.setTitle(name);
                item.setData(name);
                if (customizedCommentList != null) {
                    // remove returns true only for the first match, so a preset repeated in
                    // commentList is selected only once.
                    item.setSelected(customizedCommentList.remove(name));
                }
                items.add(item);
            }
        }

        //是否需要显示自定义备注项
        if (options != null && options.isShowCustom()) {
            //加入自定义备注项
            SelectButtonModel customComment = new SelectButtonModel();
            // Without a fixed custom title from the options, the leftover entries joined with
            // commas become the custom text, 'C' in the example above; a null leftover list gives
            // an empty title.
            CharSequence customTitle = (options.getCustomTitle() == null ? joinWithSeparator(customizedCommentList, COMMA) : options.getCustomTitle());
            customComment.setTitle(customTitle);
            customComment.setCustomButtonText(options.getCustomButtonText() != null ? options.getCustomButtonText().toString() : "");
            customComment.setHint(options.getCustomHint());
            customComment.setCustom(true);
            // The custom item starts selected exactly when its title is non-empty.
            customComment.setSelected(!CollectionUtils3.isEmpty(customComment.getTitle()));
            items.add(customComment);
        }

        return items;
    }

    /**
     * Opens CommentEditDialog for one item. The hint comes from the options' edit-dialog hint,
     * else the custom hint, else the built-in default. The dialog starts with the item's current
     * title and returns its text through applyEditedText.
     */
    private void showEditDialog(RMSSelectButton view, SelectButtonModel item) {

        String hint = "请输入自定义备注";
        if (options.getEditDialogHint() != null) {
            hint = options.getEditDialogHint().toString();
        } else {
            if (options.getCustomHint() != null) {
                hint = options.getCustomHint().toString();
            }
        }

        //编辑框
        CommentEditDialog dialog = CommentEditDialog.create(getContext())
                .setHint(hint)
                .setCommentType(options != null ? options.getCommentType() : CommentEnum.OPERATION_COMMENT_ORDER.getType())
                .setText(CollectionUtils3.isEmpty(item.getTitle()) ? "" : item.getTitle().toString())
                .setMaxLength(options != null ? options.getMaxLength() : 10);

        dialog.setOnLabelInputListener(new CommentEditDialog.OnLabelInputListener() {
            @Override
            public void onLabelInput(String inputText) {
                applyEditedText(view, item, inputText);
            }
        });

        dialog.show();
    }

    /**
     * Empty input clears the title and makes the item unselected and not edited. Any other input
     * becomes the title with ASCII and full-width commas replaced by spaces, so one custom entry
     * never splits into several when the selection is later split at commas. Example: 'A,B' is
     * stored as 'A B'.
     */
    private void applyEditedText(RMSSelectButton view, SelectButtonModel item, String inputText) {
        if (TextUtils.isEmpty(inputText)) {
            item.setTitle("");
            item.setSelected(false);
            item.setEdited(false);

        } else {
            item.setTitle(inputText
                    .replace(FULL_WIDTH_COMMA, " ")
                    .replace(COMMA, " "));
            item.setEdited(true);
            item.setSelected(true);
        }
        // Only this item's view is redrawn, found by its index in the adapter data; listeners then
        // get the new joined selection.
        refreshItem(adapter.indexOf(item));
        notifyChangeListeners();
    }

    /**
     * Joins the entries in order with the separator; null or empty input gives an empty string.
     * For example, ['A','B','C'] with ',' gives 'A,B,C'.
     */
    public String joinWithSeparator(List<String> commentList, String separator) {
        if (CollectionUtils3.isEmpty(commentList)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(commentList.get(0));
        if (commentList.size() <= 1) {
            return buffer.toString();
        }

        for (int i = 1; i < commentList.size(); ++i) {
            buffer.append(separator).append(commentList.get(i));
        }
        return buffer.toString();
    }

    /**
     * Keeps the first occurrence of each string in its original order, so ['B','C','C'] becomes
     * ['B','C']; null or empty input gives a new empty list.
     */
    public List<String> toDistinctList(String[] strings) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (strings == null || strings.length == 0) return arrayList;

        for (String s : strings) {
            if (!arrayList.contains(s)) {
                arrayList.add(s);
            }
        }
        return arrayList;
    }

    /**
     * Does nothing without listeners and skips null entries; each remaining listener receives the
     * comma-joined result of getSelectedComments, rebuilt for every listener.
     */
    private void notifyChangeListeners() {
        if (CollectionUtils3.isEmpty(changeListeners)) return;

        for (OnSelectionChangedListener changeListener : changeListeners) {
            if (changeListener == null) continue;

            changeListener.onSelectionChanged(getSelectedComments());
        }
    }

    public void setOnItemClickListener(OnCommentClickListener listener) {
        this.itemClickListener = listener;
    }

    public void addSelectionChangedListener(OnSelectionChangedListener listener) {
        if (listener != null && !this.changeListeners.contains(listener)) {
            this.changeListeners.add(listener);
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(String selected);
    }

    public interface OnCommentClickListener {
        void onClick(RMSSelectButton view, SelectButtonModel item);
    }
}
