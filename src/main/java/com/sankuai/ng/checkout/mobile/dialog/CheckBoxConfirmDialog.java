/*
 * Builds a confirm dialog with a title, tips, a confirm title, two buttons and an optional check
 * box with a description. Setters only store values in a DialogOptions holder. onCreate inflates
 * the layout and initViews copies those options into the views, so every setter must be called
 * before the dialog is first shown. Button clicks go to DialogButtonListener instances that
 * receive the dialog, and a button with no listener just dismisses. The check box state is
 * mirrored in a field and reported to an optional CheckedCallback.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;
import com.sankuai.ng.common.widget.mobile.utils.ClickUtils;

public class CheckBoxConfirmDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {

    /**
     * LAYOUT_FULL shows both buttons. LAYOUT_RIGHT_ONLY hides the left button and the divider.
     */
    public static final int LAYOUT_FULL = 1;

    public static final int LAYOUT_RIGHT_ONLY = 2;

    private TextView titleView;

    private TextView mainTipsView;

    private TextView confirmTitleView;

    private TextView leftButton;

    private TextView rightButton;

    private View divider;

    private LinearLayout selectedTipLayout;

    private CheckBox checkBox;

    private TextView descView;

    private CheckedCallback checkedCallback;

    /**
     * Last state reported by the check box. It stays false until the user toggles the box.
     */
    private boolean checked;

    /**
     * Values above 1 wrap the right button's handler with ClickUtils.wrap. It is read only in
     * initViews, so it must be set before the dialog is created.
     */
    protected int buttonMode = 1;

    private int layoutMode = LAYOUT_FULL;

    /**
     * Holds every text, color and listener until initViews applies them. Dismiss sets it to null.
     */
    private DialogOptions options = new DialogOptions();

    public CheckBoxConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_mobile_checkbox_confirm_dialog);
        initViews();

    }

    @Override
    protected int getDialogWidth() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.widget_mobile_loading_dlg_width);
    }

    protected void initViews() {

        titleView = (TextView) findViewById(R.id.tvTitle);
        mainTipsView = (TextView) findViewById(R.id.tvMainTips);
        confirmTitleView = (TextView) findViewById(R.id.tv_confirm_title);

        leftButton = (TextView) findViewById(R.id.btnLeft);
        rightButton = (TextView) findViewById(R.id.btnRight);
        divider = findViewById(R.id.divider);

        checkBox = (CheckBox) findViewById(R.id.cv_tip);
        descView = (TextView) findViewById(R.id.tv_desc);
        selectedTipLayout = (LinearLayout) findViewById(R.id.ll_selcted_tip);

        leftButton.setOnClickListener(this::onLeftClick);

        // A buttonMode of 1 or less attaches the plain handler. For example, 2 passes the handler
        // and the value 2 to ClickUtils.wrap.
        if (buttonMode <= 1) {
            rightButton.setOnClickListener(this::onRightClick);
        } else {
            rightButton.setOnClickListener(ClickUtils.wrap(this::onRightClick, buttonMode));
        }

        // A null or empty text hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(options.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(options.getTitle());
        }

        if (TextUtils.isEmpty(options.getMainTips())) {
            mainTipsView.setVisibility(View.GONE);
        } else {
            mainTipsView.setText(options.getMainTips());
        }

        if (TextUtils.isEmpty(options.getConfirmTitle())) {
            confirmTitleView.setVisibility(View.GONE);
        } else {
            confirmTitleView.setText(options.getConfirmTitle());
        }

        // Each button keeps the layout's own label unless a non-empty text was given.
        if (!TextUtils.isEmpty(options.getRightText())) {
            rightButton.setText(options.getRightText());
        }
        if (layoutMode == LAYOUT_RIGHT_ONLY) {
            leftButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(options.getLeftText())) {
                leftButton.setText(options.getLeftText());
            }
        }
        // 0 is the unset default, so the title keeps the layout color unless setTextColor was
        // called.
        if (options.getTextColor() != 0) {
            titleView.setTextColor(options.getTextColor());
        }
        titleView.setSingleLine(options.isSingleLine());

        // Without a description the check box is hidden too, so checked stays false.
        if (TextUtils.isEmpty(options.getDesc())) {
            descView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            descView.setText(options.getDesc());
        }

        // Tapping anywhere in the tip row toggles the box, which fires onCheckedChanged just like
        // a direct tap.
        selectedTipLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                checkBox.toggle();
            }
        });
        checkBox.setOnCheckedChangeListener(this);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // From here on options is null. The setters and both click handlers read it, so a
        // dismissed dialog must not be configured or clicked again.
        this.options = null;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setConfirmTitle(String confirmTitle) {
        options.setConfirmTitle(confirmTitle);
    }

    public void setConfirmTitle(int resId) {
        setConfirmTitle(getContext().getString(resId));
    }

    /**
     * Takes a color resource id and stores the resolved color value, not the id.
     */
    public void setTextColor(@ColorRes int color) {
        options.setTextColor(getContext().getResources().getColor(color));
    }

    public void setTitleText(String title) {
        options.setTitle(title);
    }

    /**
     * Overrides the platform setTitle so the resource string goes into options and appears in
     * titleView, not in the window title.
     */
    @Override
    public void setTitle(int resId) {
        options.setTitle(getContext().getResources().getString(resId));
    }

    public void setSingleLine(boolean singleLine) {
        options.setSingleLine(singleLine);
    }

    public void setMainTips(String mainTips) {
        options.setMainTips(mainTips);
    }

    public void setLeftText(String leftButton) {
        options.setLeftText(leftButton);
    }

    public void setLeftText(int resId) {
        setLeftText(getContext().getString(resId));
    }

    public void setRightText(String rightButton) {
        options.setRightText(rightButton);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setLeftListener(DialogButtonListener listener) {
        options.setLeftListener(listener);
    }

    public void setRightListener(DialogButtonListener listener) {
        options.setRightListener(listener);
    }

    /**
     * A listener replaces the default dismiss, so it must dismiss the dialog itself if the dialog
     * should close.
     */
    public void onLeftClick(View view) {
        if (options.getLeftListener() != null) {
            options.getLeftListener().onClick(view, this);
        } else {
            dismiss();
        }
    }

    public void onRightClick(View view) {
        if (options.getRightListener() != null) {
            options.getRightListener().onClick(view, this);
        } else {
            dismiss();
        }
    }

    public void setDesc(String desc) {
        options.setDesc(desc);
    }

    public void setCheckedCallback(CheckedCallback checkedCallback) {
        this.checkedCallback = checkedCallback;
    }

    /**
     * The new state is stored before the callback runs, so isChecked called inside the callback
     * already returns the new value.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.checked = isChecked;
        if (this.checkedCallback != null) {
            checkedCallback.onChecked(isChecked);
        }
    }


    @Deprecated
    public void setButtonMode(int mode) {
        this.buttonMode = mode;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Adapts ViewClickListener to hand the dialog to onDialogClick. onClick stores the dialog in a
     * field and passes the view to the inherited onClick. onViewClick then forwards the view, with
     * the stored dialog, to onDialogClick. Both methods are final, so subclasses only implement
     * onDialogClick.
     */
    public static abstract class DialogButtonListener extends ViewClickListener {

        CheckBoxConfirmDialog dialog;

        public abstract void onDialogClick(View v, CheckBoxConfirmDialog dialog);

        /**
         * Package-private, so only code in this package can start a click with a dialog attached.
         */
        final void onClick(View v, CheckBoxConfirmDialog dialog) {
            this.dialog = dialog;
            super.onClick(v);
        }

        @Override
        public final void onViewClick(View v) {
            onDialogClick(v, dialog);
        }

    }

    public interface CheckedCallback {
        void onChecked(boolean isChecked);
    }


    /**
     * Plain holder for the values set before show. singleLine defaults to true, and a textColor of
     * 0 means unset.
     */
    private static class DialogOptions {

        private String title;

        private String mainTips;

        private boolean singleLine = true;

        private String confirmTitle;

        private String leftText;

        private String rightText;

        private DialogButtonListener leftListener;

        private DialogButtonListener rightListener;

        private int textColor;

        private String desc;

        public String getTitle() {
            return title;
        }

        public boolean isSingleLine() {
            return singleLine;
        }

        public void setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMainTips() {
            return mainTips;
        }

        public void setMainTips(String mainTips) {
            this.mainTips = mainTips;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public String getConfirmTitle() {
            return confirmTitle;
        }

        public void setConfirmTitle(String confirmTitle) {
            this.confirmTitle = confirmTitle;
        }

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public DialogButtonListener getLeftListener() {
            return leftListener;
        }

        public void setLeftListener(DialogButtonListener leftListener) {
            this.leftListener = leftListener;
        }

        public DialogButtonListener getRightListener() {
            return rightListener;
        }

        public void setRightListener(DialogButtonListener rightListener) {
            this.rightListener = rightListener;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

}
