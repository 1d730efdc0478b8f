/*
 * Abstract cancel-order dialog: the subclass supplies the layout, and once the view exists the
 * dialog binds the title, table name, reason input, breakage options and print toggle. On confirm
 * it checks the reason and then hands the reason, breakage type and print choice to the registered
 * listener. bindViews reads printable and tableName only once, so setPrintable and setTableName
 * must be called before the view is created. breakageType comes from the business config and may
 * be narrowed to 1 or 2 by the breakage checkbox when the user confirms.
 */
package com.sankuai.ng.business.shoppingcart.mobile.widget.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseCommentDialog;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.ReasonLayout;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.GoodsBreakageTypeEnum;

/**
 * 撤单对话框基类
 */
public abstract class BaseCancelOrderDialog extends BaseCommentDialog {

    protected TextView titleView;
    protected TextView tableNameView;
    protected TextView breakageTipView;
    public View breakageTipLayout;
    public CheckBox breakageCheckBox;
    public ReasonLayout reasonLayout;
    protected View printView;
    public View closeButton;
    public View confirmButton;
    protected CheckBox printCheckBox;
    public String title;
    /**
     * 桌台信息
     */
    public String tableName;
    public String breakageTip;
    public Order order;
    /**
     * 报损功能- 报损类型
     */
    public int breakageType = ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED.getType();
    /**
     * Receives the final reason, breakage type and print flag; onConfirmClick does nothing while
     * this is unset.
     */
    private CancelConfirmListener confirmListener;
    /**
     * 是否允许打印
     */
    protected boolean printable = true;
    /**
     * Marks the reason as mandatory; it is visible only when the cancel-order comment is
     * configured as required.
     */
    private TextView asteriskView;
    /**
     * Request code passed to the reason layout's setup, together with the configured cancel-order
     * reason options.
     */
    public static final int CANCEL_ORDER_REQUEST_CODE = 1103;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Runs the base dialog's own setup first; its returned view is discarded in favour of the
        // subclass layout.
        super.onCreateView(inflater, container, savedInstanceState);
        // 实例化弹窗布局
        View contentView = inflater.inflate(getLayoutId(), container);
        return contentView;
    }

    /**
     * The layout must contain every cancel_order_* view and the reason layout that bindViews looks
     * up, because the later calls on them are not null-checked.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Binding happens only after the base class has handled the created view.
        this.bindViews(contentView);
    }

    /**
     * Looks up every view, wires the listeners and applies the stored configuration; printable and
     * tableName are read here once, so setPrintable or setTableName called before this point
     * shapes the initial UI.
     */
    public void bindViews(View contentView) {
        // 取消单据主体内容
        tableNameView = contentView.findViewById(R.id.cancel_order_table_name);
        titleView = contentView.findViewById(R.id.cancel_order_title);
        closeButton = contentView.findViewById(R.id.cancel_order_close);
        asteriskView = contentView.findViewById(R.id.cancel_order_asterisk_tv);
        // 输入框内容
        reasonLayout = contentView.findViewById(R.id.cancel_order_reason_layout);
        // 报损提示语
        breakageTipView = contentView.findViewById(R.id.cancel_order_breakage_tips);
        // 报损选择布局
        breakageTipLayout = contentView.findViewById(R.id.cancel_order_tip_breakage_layout);
        // 报损复选框
        breakageCheckBox = contentView.findViewById(R.id.cancel_order_check_box_breakage);
        // 确定按钮
        confirmButton = contentView.findViewById(R.id.cancel_order_btn_confirm);
        printCheckBox = contentView.findViewById(R.id.cancel_order_print_cb);
        printView = contentView.findViewById(R.id.cancel_order_print_view);
        // A tap anywhere on the print row flips the checkbox, and that flip then goes through the
        // permission check below.
        printView.setOnClickListener(new PrintToggleClickListener(this));
        // Printing starts enabled, and without the skip-print permission it cannot be turned off.
        printCheckBox.setChecked(true);
        printCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Either change of the print box needs the permission to return goods without
            // printing; with it the new state is kept, and a switch to off is recorded in the
            // goods operation log for this order.
            boolean hasPermission = PermissionChecker2.getInstance().checkPermission(Permissions.Menu.RETREAT_GOODS_WITHOUT_PRINT);
            if (hasPermission) {
                printCheckBox.setChecked(isChecked);
                if (!isChecked) {
                    GoodsOperationLogHelper.recordSkipPrint(order);
                }
            } else {
                // Without the permission the change is undone; a setChecked call made inside the
                // listener does not notify it again, so this does not loop.
                printCheckBox.setChecked(!isChecked);
            }
        });
        // Hiding the row only removes the way to toggle printing; the checkbox stays checked and
        // its state is still reported on submit.
        if (!printable) {
            printView.setVisibility(View.GONE);
        }
        // Replaces the field's initial value with the breakage type from the business config.
        breakageType = resolveBreakageType();
        // 设置报损提示语
        if (breakageType == GoodsBreakageTypeEnum.ALL_BREAKAGE.getType()) {
            breakageTip = "所有退菜不可继续销售，全部报损";
        } else if (breakageType == GoodsBreakageTypeEnum.NO_BREAKAGE.getType()) {
            breakageTip = "菜品原材料可以再次利用，全部不报损";
        }
        updateBreakageTip(breakageType, breakageTip);

        // Both handlers receive this dialog so they can call back into it.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        breakageTipLayout.setOnClickListener(new BreakageClickListener(this));
        // 标题：调用方已设置的标题保留，否则用默认标题
        setTitle(title != null ? title : ResourceUtils.getString(R.string.shopping_mobile_order_action_cancel_order));

        // Pushes the stored table name into its now-bound view; like the title above, a table
        // name set by the caller survives binding.
        setTableName(tableName);
        // 取消原因
        reasonLayout.setup(CANCEL_ORDER_REQUEST_CODE,
                CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_CANCEL_ORDER));
        // The asterisk follows the same required flag that onConfirmClick enforces.
        asteriskView.setVisibility(CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_CANCEL_ORDER) ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing dismisses the dialog without calling the confirm listener.
                dismiss();
            }
        });
    }

    /**
     * Called from the print row; the checkbox listener decides whether the flip is kept.
     */
    final void togglePrint(View eventView) {
        printCheckBox.setChecked(!printCheckBox.isChecked());
    }

    /**
     * Shows the tip text only when it is non-empty, and shows the breakage checkbox row only for
     * INPUT_BREAKAGE_COUNT.
     */
    protected void updateBreakageTip(int breakageType, String breakageTip) {
        breakageTipView.setVisibility(StringUtils.isEmpty((CharSequence) breakageTip) ? View.GONE : View.VISIBLE);
        breakageTipView.setText(breakageTip);
        breakageTipLayout.setVisibility(breakageType == GoodsBreakageTypeEnum.INPUT_BREAKAGE_COUNT.getType() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the title and updates the view only if it is already bound; before binding only the
     * field changes.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Takes effect only when called before bindViews, which reads the flag once to hide the print
     * row.
     */
    public void setPrintable(boolean printable) {
        this.printable = printable;
    }

    public void setTitleRes(int res) {
        setTitle(getString(res));
    }

    /**
     * Like setTitle: before binding it only stores the value, which bindViews applies later.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
        if (tableNameView != null) {
            tableNameView.setText(tableName);
        }
    }

    public void setConfirmListener(CancelConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    protected String getInputText() {
        // Reads the reason directly from the et_input field inside the reason layout.
        return ((EditText)reasonLayout.findViewById(R.id.et_input)).getText().toString();
    }

    @Override
    protected void submitComment(String inputContent) {
        // Passes the typed reason, the possibly narrowed breakage type and the print choice, then
        // closes the dialog.
        confirmListener.onConfirm(inputContent, breakageType, printCheckBox.isChecked());
        dismiss();
    }

    /**
     * 确认按钮点击处理
     */
    public void onConfirmClick(View v) {
        // Without a listener the click is ignored entirely, validation included.
        if (confirmListener != null) {
            // 当用户选择可报损不可报损按钮时，进行更新报损类型
            if (breakageType == 3 || breakageTipLayout.getVisibility() == View.VISIBLE) {
                boolean breakageTemp = breakageCheckBox.isChecked();
                breakageType = breakageTemp ? 1 : 2;
            }
            String remark = ((EditText)reasonLayout.findViewById(R.id.et_input)).getText().toString();
            // When a reason is required and none has been typed, a toast asks for one and nothing
            // is submitted; otherwise the inherited sensitive-text check continues the flow.
            if (CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_CANCEL_ORDER)
                    && TextUtils.isEmpty(remark)) {
                ToastUtils.show("请填写撤单原因");
            } else {
                checkSensitiveText();
            }
        }
    }

    /**
     * 点击报损状态框
     */
    public void toggleBreakage(View v) {
        // Flips the breakage checkbox; its state is read only when confirm maps type 3.
        breakageCheckBox.setChecked(!breakageCheckBox.isChecked());
    }

    public int resolveBreakageType() {
        // Falls back to all-breakage when the config, its breakage section or its type is missing.
        int breakageType = GoodsBreakageTypeEnum.ALL_BREAKAGE.getType();
        BusinessConfig3 businessConfig = DataServiceFacade.getConfigProvider().getBusinessConfig();
        if (businessConfig != null && businessConfig.getGoodsBreakageConfig() != null
                && businessConfig.getGoodsBreakageConfig().getBreakageType() != null) {
            breakageType = businessConfig.getGoodsBreakageConfig().getBreakageType().getType();
        }
        return breakageType;
    }

    @Override
    public boolean isBackgroundDismissible() {
        // Touches outside the dialog do not dismiss it.
        return false;
    }

    public interface CancelConfirmListener {

        /**
         * reason is the entered text, breakageType is the value after any checkbox mapping, and
         * printable is whether the print box was checked.
         */
        void onConfirm(String reason, int breakageType, boolean printable);
    }
}
