/*
 * Full-screen dialog for entering a comment or reason, with preset phrases for the given type
 * shown as selectable tags above a text field. The type, initial text and an optional hint
 * resource travel in the fragment arguments. setupViews reads them, loads the presets from
 * ConfigCenter2 and wires the buttons. Selecting a preset appends it to the text with a comma,
 * deselecting removes it, and confirm passes the trimmed text to the registered listener. A
 * Handler message opens the soft keyboard shortly after the views are built, and a tap on the
 * blank area hides the keyboard and dismisses the dialog.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.databinding.DialogCommentBinding;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentAdapter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.StringBuilderCache;
import com.sankuai.erp.waiter.service.core.utils.StringUtils2;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * PAD点餐通用备注弹框
 */
public class PadCommentDialog extends WaiterBaseDialogFragment {
    private static final String LOG_TAG = "CommentDialog";
    private static final int MSG_SHOW_KEYBOARD = 1;
    /**
     * Used only by appendTag: an append that would make the text 50 or more chars long is refused.
     */
    private static final int MAX_COMMENT_LENGTH = 50;
    private static final String ARG_COMMENT_TYPE = "comment_type";
    private static final String ARG_COMMENT = "comment";
    private static final String ARG_HINT = "hint";

    private static final String COMMA = ",";

    //备注类型
    public static final int TYPE_NONE = -1;
    /**
     * Type codes select the preset list from ConfigCenter2 and the default hint. When the
     * arguments or the key are missing, TYPE_REMARK_ORDER is used.
     */
    public static final int TYPE_REMARK_DISH = 1101;
    public static final int TYPE_REMARK_ORDER = 1102;
    public static final int TYPE_REJECT_REASON = 1103;
    public static final int TYPE_CANCEL_REASON = 1104;
    public static final int TYPE_PRICE_REASON = 1105;
    public static final int TYPE_DISCOUNT_REASON = 1106;
    public static final int TYPE_URGE_REASON = 1107;
    public static final int TYPE_RETURN_REASON = 1108;
    public static final int TYPE_GIFT_REASON = 1109;
    public static final int TYPE_WASTE_REASON = 1110;
    public static final int TYPE_CHANGE_REASON = 1112;
    public static final int TYPE_PRINT_REMARK = 3002;
    public static final int TYPE_TABLE_NOTE = 3005;

    private DialogCommentBinding binding;

    private OnCommentConfirmListener listener;

    private FlowLayout.RecyclerViewBin flowLayoutConfig = new FlowLayout.RecyclerViewBin(20);

    private CommentTagAdapter tagAdapter = new CommentTagAdapter();

    /**
     * 备注提交监听回调
     */
    public interface OnCommentConfirmListener {
        /**
         * 备注提交
         *
         * @param dialogFragment 对话框实例
         * @param comment        备注原因
         */
        void onCommentConfirm(PadCommentDialog dialogFragment, String comment);
    }

    /**
     * Handler(Callback) binds to the looper of the thread that creates the fragment. The callback
     * checks binding and etInput again because the message is handled 400 ms after posting. It
     * returns false so the message still goes on to the Handler's own handleMessage.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_KEYBOARD && binding != null && binding.etInput != null) {
                try {
                    KeyboardUtils.showKeyboard(binding.etInput);
                } catch (Exception e) {
                    LoganLogger.logException(LOG_TAG, e);
                }
            }
            return false;
        }
    });

    /**
     * Hint 0 means no hint override, because setupViews applies a hint resource only when it is
     * greater than 0.
     */
    public static PadCommentDialog newInstance(int type, String comment) {
        return newInstance(type, comment, 0);
    }

    /**
     * 新建实例并设置参数
     *
     * @param type     备注类型
     * @param comment  备注内容
     * @param hint     提示信息
     * @return 对话框实例
     */
    public static PadCommentDialog newInstance(int type, String comment, int hint) {
        PadCommentDialog commentDialog = new PadCommentDialog();
        commentDialog.putArguments(type, comment, hint);
        return commentDialog;
    }


    /**
     * 添加参数
     *
     * @param type    备注类型
     * @param comment 备注内容
     * @param hint    提示信息
     */
    public void putArguments(int type, String comment, int hint) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_COMMENT_TYPE, type);
        bundle.putString(ARG_COMMENT, comment);
        bundle.putInt(ARG_HINT, hint);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
        savedInstanceState) {
        adjustSoftInput();
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_dialog_comment, container, false);
        binding.setLifecycleOwner(this);
        binding.setDialog(this);

        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        binding.flowLayoutComment.setRecyclerViewBin(flowLayoutConfig);
        List<String> comments = loadComments();

        tagAdapter.setData(comments);
        binding.flowLayoutComment.setAdapter(tagAdapter);

        // With no presets the rootLayout is hidden.
        if (CollectionUtils2.isEmpty(comments)) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.rootLayout.setVisibility(View.VISIBLE);
        }

        // Order remark, discount and change reasons share one hint, and every other type uses the
        // general reason hint. A hint resource from the arguments overrides both below.
        if (TYPE_REMARK_ORDER == getCommentType() || TYPE_DISCOUNT_REASON == getCommentType() || TYPE_CHANGE_REASON == getCommentType()) {
            binding.etInput.setHint(R.string.nw_pad_order_dialog_comment_hint);
        } else {
            binding.etInput.setHint(R.string.nw_order_reason_hint);
        }

        if (getContext() != null) {

            int tagSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);

            binding.flowLayoutComment.setHSpaceing(tagSpacing);
            binding.flowLayoutComment.setVSpaceing(tagSpacing);
        }

        if (getArguments() != null) {
            // Pre-fills the field with the comment passed to newInstance. A missing or null
            // comment gives an empty field.
            String comment = getArguments().getString(ARG_COMMENT, "");
            binding.etInput.setText(comment);

            int hintRes = getArguments().getInt(ARG_HINT, 0);
            if (hintRes > 0) {
                binding.etInput.setHint(hintRes);
            }
        }
        // 点击监听
        binding.confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // Without a listener the click does nothing. The dialog is not dismissed here; the
                // listener receives the instance for that.
                if (listener != null) {
                    hideKeyboard();
                    String comment = binding.etInput.getText().toString().trim();
                    listener.onCommentConfirm(PadCommentDialog.this, comment);
                }
            }
        });

        // The keyboard request is posted with a 400 ms delay and handled by messageHandler.
        messageHandler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 400);

        //空白处点击
        binding.space.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoganLogger.log(LOG_TAG, "点击了空白处，弹窗消息");
                hideKeyboard();
                dismiss();
            }
        });
    }

    private void hideKeyboard() {
        if (binding != null && binding.etInput != null) {
            KeyboardUtils.hideKeyboard(binding.etInput);
        }
    }

    /**
     * 监听器
     *
     * @param listener 确认监听器
     */
    public void setOnCommentConfirmListener(OnCommentConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreateView, while binding is null, this returns an empty string; afterwards it
     * returns the trimmed field text.
     */
    public String getComment() {
        if (binding == null) {
            return "";
        }
        return binding.etInput.getText().toString().trim();
    }

    private List<String> loadComments() {
        return ConfigCenter2.getInstance().getOperationComments(getCommentType());
    }

    /**
     * Missing arguments and a missing key both fall back to TYPE_REMARK_ORDER.
     */
    private int getCommentType() {
        if (getArguments() == null) {
            return TYPE_REMARK_ORDER;
        }
        return getArguments().getInt(ARG_COMMENT_TYPE, TYPE_REMARK_ORDER);
    }

    @Override
    public int getDialogWidth() {
        // The dialog spans the full screen width in pixels.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getTheme() {
        return R.style.NwTransparentFullScreenDialog;
    }


    /**
     * Adapter for the preset tags. Selection events edit the text field through appendTag and
     * removeTag, and items and labels both come from readItemText.
     */
    private class CommentTagAdapter extends CommentAdapter {

        @Override
        protected View createItemView(Context context) {
            return View.inflate(context, R.layout.nw_pad_pop_flow_item_small, null);
        }

        @Override
        public void onItemDeselected(Object flowBean, int position) {
            removeTag((String) flowBean, position);
        }

        @Override
        public void onItemSelected(Object flowBean, int position) {
            appendTag((String) flowBean, position);
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public String getItemLabel(int position) {
            return readItemText(position);
        }

        public String getItemText(int position) {
            return readItemText(position);
        }

        /**
         * Copies the data collection to an array on each call. Returns "" for empty data, a
         * position past the end, a null item or a non-String item.
         */
        private String readItemText(int position) {
            Collection c = getData();
            if (CollectionUtils2.isEmpty(c)) {
                return "";
            }
            Object[] objs = c.toArray();
            if (position < objs.length && objs[position] != null && String.class.isInstance(objs[position])) {
                return objs[position].toString();
            }
            return "";
        }

        /**
         * Example: field "A" plus tag "B" gives "A,B", and an empty field gives just "B". The
         * result is applied only when it is shorter than MAX_COMMENT_LENGTH; at 50 or more chars
         * the text stays unchanged and a toast appears.
         */
        public void appendTag(String tag, int position) {
            String currentText = binding.etInput.getText().toString().trim();
            StringBuilder builder = StringBuilderCache.getInstance().getBuilder();
            if (StringUtils2.isEmpty((CharSequence) currentText)) {
                builder.append(tag);
            } else {
                builder.append(currentText);
                builder.append(COMMA);
                builder.append(tag);
            }
            if (builder.length() < MAX_COMMENT_LENGTH) {
                binding.etInput.setText(builder.toString());
                // Moves the cursor to the end of the new text.
                binding.etInput.setSelection(builder.length());

            } else {
                showToast(String.format("备注字数不能超过%s", MAX_COMMENT_LENGTH));
            }
        }

        public void removeTag(String tag, int position) {
            String currentText = binding.etInput.getText().toString().trim();
            // Splits on commas and drops every part equal to the tag, duplicates included:
            // removing "A" from "A,B,A" leaves "B". Parts are not trimmed, so removing "B" from
            // "A, B" keeps " B".
            String[] spt = currentText.split(COMMA);
            List<String> newComponents = new ArrayList<>(spt.length);

            if (!CollectionUtils2.isEmpty(spt)) {
                for (String item : spt) {
                    if (!item.equals(tag)) {
                        newComponents.add(item);
                    }
                }
            }

            StringBuilder builder = StringBuilderCache.getInstance().getBuilder();

            // Rejoins the remaining parts with commas and no trailing comma.
            for (int i = 0, size = newComponents.size(); i < size; i++) {
                builder.append(newComponents.get(i));
                if (i < size - 1) {
                    builder.append(COMMA);
                }
            }
            binding.etInput.setText(builder.toString());
            binding.etInput.setSelection(builder.length());
        }
    }
}
