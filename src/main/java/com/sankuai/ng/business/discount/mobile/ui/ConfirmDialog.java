/*
 * Builds a confirmation dialog whose texts, colours, listeners and options are stored in a Content
 * holder by the setters and applied to the views only once, when onCreate calls bindViews. Setters
 * therefore must be called before the dialog is first shown; later calls change Content but not
 * the screen. A click on either button runs its listener and then dismisses the dialog, and
 * dismiss drops Content, so no setter or isRetreatChecked call may follow dismissal. An optional
 * retreat row carries a checkbox whose state is read back through isRetreatChecked.
 */
package com.sankuai.ng.business.discount.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.WindowUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;
import com.sankuai.ng.common.widget.mobile.utils.ClickUtils;

public class ConfirmDialog extends BaseDialog {

    /**
     * Button modes read once in bindViews through buttonMode; MODE_SINGLE_BUTTON is the default.
     */
    public static final int MODE_SINGLE_BUTTON = 1;

    public static final int MODE_DOUBLE_BUTTON = 2;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 主要提示文案
     */
    private TextView mainTipsView;

    /**
     * 确认标题
     */
    private TextView confirmTitleView;

    /**
     * 左侧按钮
     */
    private TextView leftButton;

    /**
     * 右侧按钮
     */
    private TextView rightButton;

    /**
     * 按钮分割线
     */
    private View dividerView;

    /**
     * Row holding the retreat checkbox and its label; it is visible only when
     * Content.retreatChecked is true.
     */
    private View retreatView;

    /**
     * Its checked state counts only while the retreat row is visible, see isRetreatChecked.
     */
    private CheckBox retreatCheckBox;

    private TextView retreatTextView;

    /**
     * 按钮点击间隔
     */
    protected int clickInterval = 1;

    /**
     * 居左展示
     */
    private boolean alignLeft = true;

    /**
     * 显示模式
     */
    private int buttonMode = MODE_SINGLE_BUTTON;

    /**
     * 内容
     */
    private Content content = new Content();

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_mobile_discount_dialog_confirm);
        // The hide-system-UI switch is a boolean resource, so it can differ per resource
        // configuration; it is applied before any view is bound.
        if (ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_confirm_dlg_hide_system_ui)) {
            WindowUtils.hideSystemUi(getWindow());
        }
        // This is the single point where Content reaches the screen, and it must run after
        // setContentView so findViewById can locate the views.
        bindViews();
    }

    protected void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        mainTipsView = findViewById(R.id.tvMainTips);
        confirmTitleView = findViewById(R.id.tv_confirm_title);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);
        dividerView = findViewById(R.id.divider_ver);
        retreatView = findViewById(R.id.retreatLayout);
        retreatCheckBox = findViewById(R.id.retreatCheckBtn);
        retreatTextView = findViewById(R.id.retreatTextView);
        // Both listeners receive this dialog instance so they can act on it.
        leftButton.setOnClickListener(new GroupCodeInputButtonClickListener(this));
        // clickInterval is read only here, so setClickInterval has effect only before onCreate. A
        // value of 1 or less attaches the right listener directly; a larger value wraps it with
        // ClickUtils.throttle using that interval.
        if (clickInterval <= 1) {
            rightButton.setOnClickListener(new GroupCodeInputLongClickListener(this));
        } else {
            rightButton.setOnClickListener(ClickUtils.throttle(new GroupCodeInputLongClickListener(this), clickInterval));
        }

        // Each optional text view is hidden when its text is null or empty and filled otherwise.
        if (TextUtils.isEmpty(content.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(content.getTitle());
        }

        if (TextUtils.isEmpty(content.getMainTips())) {
            mainTipsView.setVisibility(View.GONE);
        } else {
            mainTipsView.setText(content.getMainTips());
        }

        if (TextUtils.isEmpty(content.getConfirmTitle())) {
            confirmTitleView.setVisibility(View.GONE);
        } else {
            confirmTitleView.setText(content.getConfirmTitle());
        }

        // A button label replaces the layout's own text only when non-empty, so leaving it null
        // keeps the layout default.
        if (!TextUtils.isEmpty(content.getRightText())) {
            rightButton.setText(content.getRightText());
        }

        if (buttonMode == MODE_SINGLE_BUTTON) {
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(content.getLeftText())) {
                leftButton.setText(content.getLeftText());
            }
        }
        // retreatChecked decides whether the row is shown, not the checkbox's starting state; a
        // null or empty retreatText becomes an empty label.
        retreatView.setVisibility(content.retreatChecked ? View.VISIBLE : View.GONE);
        retreatTextView.setText(!TextUtils.isEmpty(content.retreatText) ? content.retreatText : "");

        // Colour 0 means unset, so a colour that resolves to 0 is never applied to the title.
        if (content.getTextColor() != 0) {
            titleView.setTextColor(content.getTextColor());
        }

        titleView.setSingleLine(content.isSingleLine());

        // Only left alignment is forced; with alignLeft false the gravity from the layout stays.
        if (alignLeft) {
            titleView.setGravity(Gravity.START);
            confirmTitleView.setGravity(Gravity.START);
        }
    }

    @Override
    public void dismiss() {
        // content is null from here on, so setters, isRetreatChecked and the click handlers must
        // not run again on this instance.
        super.dismiss();
        content = null;
    }

    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
    }

    public void setConfirmTitle(String title) {
        this.content.setConfirmTitle(title);
    }

    /**
     * Stores the title string directly, where setTitle(int) resolves a string resource first.
     */
    public void setTitleText(String text) {
        this.content.setTitle2(text);
    }

    /**
     * The Res setters resolve through AppContext and silently do nothing when no context is
     * available, leaving the previous value.
     */
    public void setConfirmTitleRes(int resId) {
        if (AppContext.getContext() != null) {
            setConfirmTitle(AppContext.getContext().getString(resId));
        }
    }

    public void setTitleColorRes(@ColorRes int resId) {
        if (AppContext.getContext() != null) {
            this.content.setTextColor(AppContext.getContext().getResources().getColor(resId));
        }
    }

    public void setRetreatText(String text) {
        this.content.setRetreatText(text);
    }

    @Override
    public void setTitle(int resId) {
        if (AppContext.getContext() != null) {
            this.content.setTitle2(AppContext.getContext().getResources().getString(resId));
        }
    }

    public void setSingleLine(boolean singleLine) {
        this.content.setSingleLine(singleLine);
    }

    public void setMainTips(String mainTips) {
        this.content.setMainTips(mainTips);
    }

    /**
     * Decides at bind time whether the retreat row is shown.
     */
    public void setRetreatChecked(boolean retreatChecked) {
        this.content.setRetreatChecked(retreatChecked);
    }

    public void setLeftText(String text) {
        this.content.setLeftText(text);
    }

    public void setLeftTextRes(int resId) {
        if (AppContext.getContext() != null) {
            setLeftText(AppContext.getContext().getString(resId));
        }
    }

    public void setRightText(String text) {
        this.content.setRightText(text);
    }

    public void setRightTextRes(int resId) {
        if (AppContext.getContext() != null) {
            setRightText(AppContext.getContext().getString(resId));
        }
    }

    @Deprecated
    public void setClickInterval(int clickInterval) {
        // Only takes effect if called before onCreate, since bindViews reads the value once.
        this.clickInterval = clickInterval;
    }

    /**
     * 左边按钮监听
     */
    public void setLeftListener(ViewClickListener leftListener) {
        this.content.setLeftListener(leftListener);
    }

    /**
     * 右边按钮监听
     */
    public void setRightListener(ViewClickListener rightListener) {
        this.content.setRightListener(rightListener);
    }

    public void onLeftClick(View v) {
        // The listener runs before dismiss, so it can still call isRetreatChecked while content is
        // set; with no listener the click just closes the dialog.
        if (content.getLeftListener() != null) {
            content.getLeftListener().onClick(v);
        }
        dismiss();
    }

    public void onRightClick(View v) {
        if (content.getRightListener() != null) {
            content.getRightListener().onClick(v);
        }
        dismiss();
    }

    public void setAlignLeft(boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    public boolean isRetreatChecked() {
        // Gives false whenever the retreat row was not enabled, whatever the checkbox shows;
        // otherwise the live checkbox state. Valid only after onCreate and before dismiss.
        return this.content.retreatChecked ? retreatCheckBox.isChecked() : false;
    }

    /**
     * Holds every configured value until bindViews copies them into the views; defaults are null
     * texts, colour 0, retreat row hidden and a multi-line title.
     */
    private static class Content {

        private String title;
        private String mainTips;
        private String confirmTitle;
        private String leftText;
        private String rightText;
        private int textColor;
        private boolean retreatChecked;
        private String retreatText;
        private ViewClickListener leftListener;
        private ViewClickListener rightListener;
        private boolean singleLine = false;

        public String getTitle() {
            return title;
        }

        public boolean isSingleLine() {
            return singleLine;
        }

        public void setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
        }

        public void setTitle2(String title) {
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

        public ViewClickListener getLeftListener() {
            return leftListener;
        }

        public void setLeftListener(ViewClickListener leftListener) {
            this.leftListener = leftListener;
        }

        public ViewClickListener getRightListener() {
            return rightListener;
        }

        public void setRightListener(ViewClickListener rightListener) {
            this.rightListener = rightListener;
        }

        public void setRetreatChecked(boolean retreatChecked) {
            this.retreatChecked = retreatChecked;
        }

        public void setRetreatText(String retreatText) {
            this.retreatText = retreatText;
        }
    }
}
