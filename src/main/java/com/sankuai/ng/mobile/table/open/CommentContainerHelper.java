/*
 * Configures a LabelContainer of comment labels through chained setters, then bindContainer builds
 * a LabelContainerAdapter from either preset items or plain label strings and attaches it. After
 * binding, the helper reads selections back from the container, can force selections by position,
 * and can limit selection to the clicked label. saveComment reports the save checkbox state to
 * analytics and, when it is checked and a label is being edited, posts that text to the backend
 * along with the text recorded at bind time. Setters must run before bindContainer, because it
 * copies their values into the adapter once. getSelectedComments, getSelectedIndexes and
 * selectItems dereference the container without a null check, so setContainer must come first.
 */
package com.sankuai.ng.mobile.table.open;

import android.content.Context;
import android.view.View;

import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.posui.widgets.label.LabelResponseBean;
import com.sankuai.ng.common.posui.widgets.label.service.CommentReq;
import com.sankuai.ng.common.posui.widgets.label.service.LabelCommentApi;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 备注助手类，优化备注UI相关逻辑
 */
public class CommentContainerHelper {
    private static final String TAG = "CommentContainerHelper";
    private LabelContainer commentContainer;
    private String selectedHint;
    private String emptyHint;
    /**
     * Passed to the adapter as its business type and sent as operationType in the save request.
     */
    private int operationType;
    /**
     * Passed to the adapter constructor; with mode 1, the clear-others click path throws instead
     * of running.
     */
    private int displayMode = 1;

    /**
     * Only the value 11 changes behavior here, by making a click deselect every other label; the
     * default 10 never triggers that path.
     */
    private int maxSelectable = 10;
    /**
     * Used only when presetItems is null; each string becomes a new LabelData carrying just its
     * text.
     */
    private List<String> labelTexts;//标签文字列表
    private OnLabelClickListener clickListener;

    private Context context;
    private LabelContainerAdapter adapter;
    /**
     * Editing text captured right after binding, and compared with the current text when saving.
     */
    private String preOperationComment;
    /**
     * Initial state for the container's save checkbox, applied at bind time; later reads go to the
     * container, not this field.
     */
    private boolean saveCommentChecked;
    /**
     * When non-null, it takes priority over labelTexts and is passed to the adapter's setItems
     * instead of building new items.
     */
    private List<LabelItemView.LabelData> presetItems;

    public CommentContainerHelper(Context context) {
        this.context = context;
    }


    /**
     * 绑定容器
     */

    public void bindContainer() {
        // Without a container, binding does nothing and no adapter is created, so getAdapter keeps
        // returning null or the earlier adapter.
        if (commentContainer != null) {
            List<LabelItemView.LabelData> labelData = null;
            if (this.presetItems == null) {
                // With no presets and no label texts, binding stops here: the container keeps its
                // old adapter and preOperationComment is not updated.
                if (this.labelTexts == null || this.labelTexts.isEmpty()) {
                    return;
                }
                labelData = new ArrayList<>();
                for (String labelText : labelTexts) {
                    LabelItemView.LabelData data = new LabelItemView.LabelData<>();
                    data.setText(labelText);
                    labelData.add(data);
                }
            } else {
                labelData = presetItems;
            }
            // A fresh adapter is created on every bind, so calling bindContainer again replaces
            // the previous adapter and its click listener.
            adapter = new LabelContainerAdapter(this.context, this.displayMode);
            adapter.setItems(labelData);
            adapter.setInputHint(emptyHint);
            adapter.setTagString(selectedHint);
            adapter.setBusinessType(operationType);
            adapter.setTagClickListener(new LabelItemView.OnTagClickListener() {
                @Override
                public void onTagClick(View view, LabelItemView.LabelData item) {
                    // The external listener is notified before any other labels are deselected.
                    if (clickListener != null) {
                        clickListener.onClick(item);
                    }
                    //如果是单选则需要将其他的设置为false
                    if (maxSelectable == 11) {
                        // A selection limit of 11 selects the clear-others path; combined with
                        // display mode 1, the first click throws instead.
                        if (displayMode == 1) {
                            throw new IllegalStateException("自定义模式下不支持标签单选");
                        }
                        clearOtherSelections(item);
                    }
                }
            });

            // The adapter must be attached before the next step, because getSelectedComment reads
            // the items back through the container.
            commentContainer.setAdapter(adapter);
            //保存用户点前选中的内容
            preOperationComment = getSelectedComment();
            // Pushes the configured checkbox state to the container; isCommentChecked and
            // saveComment later read it from there.
            commentContainer.setSaveCommentChecked(saveCommentChecked);
        }
    }




    public CommentContainerHelper setClickListener(OnLabelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 获取选中的备注内容列表
     */

    public List<String> getSelectedComments() {
        // An empty or missing selection returns the immutable Collections.emptyList, so callers
        // must not add to the result.
        List<LabelItemView.LabelData> data = commentContainer.getSelectedData();
        List<String> labels;
        if (CollectionUtils2.isEmpty(data)) {
            labels = Collections.emptyList();
        } else {
            labels = new ArrayList<>();
            for (LabelItemView.LabelData datum : data) {
                labels.add(datum.getText());
            }
        }
        return labels;
    }

    public CommentContainerHelper setHint(String hint) {
        this.selectedHint = hint;
        return this;
    }

    public CommentContainerHelper setSaveCommentChecked(boolean saveCommentChecked) {
        this.saveCommentChecked = saveCommentChecked;
        return this;
    }

    public CommentContainerHelper setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        return this;
    }

    public CommentContainerHelper setOperationType(int operationType) {
        this.operationType = operationType;
        return this;
    }

    public CommentContainerHelper setPresetItems(List<LabelItemView.LabelData> presetItems) {
        this.presetItems = presetItems;
        return this;
    }

    public List<Integer> getSelectedIndexes() {
        // Returns the container's index list directly and needs setContainer to have been called.
        return commentContainer.getSelectedIndex();
    }


    /**
     * 设置容器
     */

    public CommentContainerHelper setContainer(LabelContainer container) {
        this.commentContainer = container;
        return this;
    }

    /**
     * 设置显示模式
     */

    public CommentContainerHelper setMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }

    public CommentContainerHelper setMaxSelectable(int selectable) {
        this.maxSelectable = selectable;
        return this;
    }

    public CommentContainerHelper setLabels(List<String> labelsList) {
        this.labelTexts = labelsList;
        return this;
    }

    public boolean isCommentChecked() {
        // Reports false when no container has been set.
        return commentContainer == null ? false : commentContainer.isSaveCommentChecked();
    }

    public CommentContainerHelper selectItems(Set<Integer> selectPos) {
        // A null set changes nothing. Otherwise each item's selection becomes whether its index is
        // in the set; for example, {0, 2} over four labels selects items 0 and 2 and deselects 1
        // and 3, and indexes beyond the list are ignored.
        if (selectPos != null) {
            if (!CollectionUtils2.isEmpty(commentContainer.getAllData())) {
                List<LabelItemView.LabelData> data = commentContainer.getAllData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected2(selectPos.contains(i));

                }
                // Hands the updated list back to the container.
                commentContainer.setAllData(data);
            }
        }
        return this;
    }

    public List<LabelItemView.LabelData> getAllItems() {
        // Lets getSelectedComment run before setContainer and return an empty string.
        if (commentContainer == null) {
            return Collections.emptyList();
        }
        return commentContainer.getAllData();
    }

    public interface OnLabelClickListener {
        void onClick(LabelItemView.LabelData clickData);
    }

    /**
     * Compares by reference, so only the exact clicked instance is left alone; another item with
     * equal text is still deselected.
     */
    private void clearOtherSelections(LabelItemView.LabelData _data) {
        List<LabelItemView.LabelData> allData = commentContainer.getAllData();
        for (LabelItemView.LabelData data : allData) {
            if (_data != data) {
                data.setSelected2(false);
            }
        }
        commentContainer.setAllData(allData);
    }

    /**
     * 获取当前选中的备注内容
     */
    public String getSelectedComment() {
        // Returns the text of the first item flagged as editing, skipping null items and null
        // texts; if there is none, it returns the empty string.
        String selectComment = "";
        List<LabelItemView.LabelData> allData = getAllItems();
        for (LabelItemView.LabelData datum : allData) {
            if (datum != null && datum.isEditing() && datum.getText() != null) {
                selectComment = datum.getText();
                break;
            }
        }
        return selectComment;
    }

    public LabelContainerAdapter getAdapter() {
        return adapter;
    }

    /**
     * 保存操作备注语到后台
     */
    public void saveComment() {
        // Nothing is reported or sent when no container is bound.
        if (commentContainer == null) {
            Logger2.e(TAG, "{method=saveComment} mCommentContainer is null");
            return;
        }
        boolean save = commentContainer.isSaveCommentChecked();
        Map<String, Object> val = new HashMap<>();
        // The checkbox state is reported as "on" or "off" whether or not anything is saved
        // afterward.
        val.put("switch", save ? "on" : "off");
        AnalysisClient.getInstance().getReporter().reportClick(AnalysisCallbacks.generatePageInfoKey(this), "b_eco_ifh27o8s_mc", "c_eco_6cohxm1s", val);
        String selectContent = getSelectedComment();
        // Sends only when the checkbox is checked and there is editing text.
        if (save && !CollectionUtils3.isEmpty(selectContent)) {
            // 保存
            String preContent;
            // preContent is empty when nothing was recorded at bind time or the text is unchanged;
            // for example, bind-time "A" with current "B" sends "A", while "A" with "A" sends "".
            if (this.preOperationComment == null || StringUtils2.equals((CharSequence) selectContent, (CharSequence) this.preOperationComment)) {
                preContent = "";
            } else {
                preContent = this.preOperationComment;
            }
            CommentReq req = new CommentReq();
            req.operationType = operationType;
            req.operationComment = selectContent;
            req.preOperationComment = preContent;
            Logger2.i(TAG, "保存常用备注：" + this.operationType + ";operationComment:" + selectContent + ";preOperationComment:" + preContent);
            // The disposable is not kept and a successful response is ignored; a failure only
            // shows the server's error message as a toast, on the main thread.
            ApiClient.create(LabelCommentApi.class).addCommentByPos(req)
                    .compose(ApiTransformers.transformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<LabelResponseBean>() {

                        @Override
                        public void onNext(LabelResponseBean res) {
                            handleResponse(res);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        public void handleResponse(LabelResponseBean res) {
                            // ignore
                        }

                        @Override
                        public void onApiError(ApiException ex) {
                            ToastUtils.show(ex.getErrorMsg());
                        }
                    });

        }
    }

}
