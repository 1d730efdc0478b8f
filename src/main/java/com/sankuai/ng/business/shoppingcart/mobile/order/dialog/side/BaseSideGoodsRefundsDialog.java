/*
 * Shows a dialog for returning the add-ons of one ordered dish, with one list row per add-on.
 * After setGoods and setCallback, onViewCreated runs initViews and then bindData. bindData reads
 * the return-dish sale type, builds RefundItem rows from the dish's placed side goods and hands
 * them to RefundGoodsAdapter, whose RefreshCountListener makes the dialog recompute its summary
 * total. validateAndSubmit checks the reason and calls the base checkSensitiveText. submitComment,
 * overridden here, checks the counts and passes a uuid-keyed retreat map, the sale type, the
 * reason and the print flag to the callback.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseCommentDialog;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseGoodsRefundsDialog;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.view.ReasonLayout;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.permission.Permissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加料退菜弹窗 以单列列表展示
 */
public abstract class BaseSideGoodsRefundsDialog extends BaseCommentDialog {
    public static final String TAG = "SideGoodsRefundsDialog";
    // data
    protected IGoods goods;
    /**
     * One row per placed side good, built in bindData. The adapter, the summary total and the
     * retreat map all share this list, and it stays null until bindData runs.
     */
    private List<RefundItem> refundItems;
    /**
     * Read once in bindData. It decides the breakage tip, whether rows get a breakage counter, and
     * how break counts are filled in buildRetreatCountMap.
     */
    private ReturnDishContinueSellCanSaleType saleType;
    /**
     * Receives the result on a valid submit. It may be null, and then the dialog just closes.
     */
    protected BaseGoodsRefundsDialog.OnRefundListener callback;

    // views
    protected View closeButton;
    protected TextView goodsNameView;
    protected TextView goodsInfoView;
    protected RecyclerView goodsListView;
    protected TextView asteriskView;
    protected ReasonLayout reasonLayout;
    protected View confirmButton;
    protected TextView breakageTipView;

    protected View printView;
    protected CheckBox printCheckBox;

    public void setCallback(BaseGoodsRefundsDialog.OnRefundListener callback) {
        this.callback = callback;
    }

    public void setGoods(IGoods goods) {
        this.goods = goods;
    }

    /**
     * The layout must contain every side_* id looked up in initViews, because bindData uses those
     * views without null checks.
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setGoods must be called before the dialog is shown. Without goods, the dialog logs and
        // closes instead of binding views.
        if (goods == null) {
            Logger2.e(TAG, "请传入mIGoods");
            dismissAllowingStateLoss();
            return;
        }

        // initViews must run first because bindData uses the fields it assigns.
        initViews();
        bindData();
    }

    protected void initViews() {
        View view = getView();
        if (view == null) {
            return;
        }

        closeButton = view.findViewById(R.id.side_dialog_close);
        goodsNameView = view.findViewById(R.id.side_tv_goods_name);
        goodsInfoView = view.findViewById(R.id.side_tv_side_goods_info);
        goodsListView = view.findViewById(R.id.side_goods_list_rv);
        asteriskView = view.findViewById(R.id.side_refund_goods_asterisk_tv);
        reasonLayout = view.findViewById(R.id.side_reason_layout);
        confirmButton = view.findViewById(R.id.side_confirm_btn);
        breakageTipView = view.findViewById(R.id.side_refund_tip_breakage);

        printView = view.findViewById(R.id.side_refund_print_view);
        printCheckBox = view.findViewById(R.id.side_refund_print_cb);
    }

    protected void bindData() {
        View view = getView();
        if (view == null) {
            return;
        }

        goodsNameView.setText(goods.getName());
        reasonLayout.setup(CommentEnum.OPERATION_COMMENT_REFUND_DISHES.getType(),
                CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_REFUND_DISHES));
        asteriskView.setVisibility(CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_REFUND_DISHES) ? View.VISIBLE : View.GONE);
        ViewUtils2.setOnClickListener(closeButton, new DismissClickListener(this));
        ViewUtils2.setOnClickListener(confirmButton, new ConfirmClickListener(this));
        ViewUtils2.setOnClickListener(printView, new PrintToggleClickListener(this));

        // Printing starts on. The print row is hidden when the shop version is not supported, but
        // the checkbox value is still sent on submit.
        printCheckBox.setChecked(true);
        boolean versionSupport = OrderHelper.isVersionSupported(ShopInfoManager.getInstance().getVersion());
        printView.setVisibility(versionSupport ? View.VISIBLE : View.GONE);
        // Passes ALL_AUTO_DISABLED to SafeUtils as the default alongside the config supplier.
        // The tip follows the type: auto-enabled shows the not-breakage tip, auto-disabled shows
        // the breakage tip, and manual selection hides the tip because each row gets its own
        // breakage counter.
        saleType = (ReturnDishContinueSellCanSaleType) SafeUtils.getOrDefault(DefaultSaleTypeSupplier.INSTANCE, ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED);
        if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
            breakageTipView.setText(R.string.shopping_mobile_order_cancel_not_breakage_tips);
            breakageTipView.setVisibility(View.VISIBLE);
        } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
            breakageTipView.setText(R.string.shopping_mobile_order_cancel_breakage_tips);
            breakageTipView.setVisibility(View.VISIBLE);
        } else if (saleType == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
            breakageTipView.setVisibility(View.GONE);
        }
        // The list is built before the summary text and the adapter, because both read it.
        refundItems = buildRefundItems();
        goodsInfoView.setText(ResourceUtils.getString(R.string.shopping_mobile_order_refund_side_count, sumCount(refundItems)));
        goodsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        RefundGoodsAdapter adapter = new RefundGoodsAdapter(getContext());
        adapter.setItems(refundItems);
        // The dish count is passed as the row step; submitComment separately requires each refund
        // to be a whole multiple of it.
        adapter.setStep(goods.getCount());
        adapter.setSaleType(saleType);
        adapter.setRefreshListener(new RefreshCountListener(this));
        goodsListView.setAdapter(adapter);

        // Changing the box needs the RETREAT_GOODS_WITHOUT_PRINT permission. With it, the new
        // state stays, and unchecking logs the current retreat map. Without it, the box is set
        // back to its previous state.
        printCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.RETREAT_GOODS_WITHOUT_PRINT)) {
                    printCheckBox.setChecked(isChecked);
                    if (!isChecked) {
                        GoodsOperationLogHelper.logRetreat(buildRetreatCountMap(), "退菜-");
                    }
                } else {
                    printCheckBox.setChecked(!isChecked);
                }
            }
        });
    }

    void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    void onConfirmClick(View v) {
        validateAndSubmit();
    }

    /**
     * Only flips the checkbox, so the permission check in its change listener still applies.
     */
    void onPrintToggleClick(View v) {
        printCheckBox.setChecked(!printCheckBox.isChecked());
    }

    /**
     * Called through DefaultSaleTypeSupplier; reads the can-sale type from the return-dish config.
     */
    static ReturnDishContinueSellCanSaleType getDefaultSaleType() {
        return DataServiceFacade.getInstance().getBusinessConfig().getReturnDishContinueSellSetting().getCanSaleType();
    }

    /**
     * Invoked through RefreshCountListener; recomputes the summary text from refundItems.
     */
    final void refreshCount() {
        goodsInfoView.setText(ResourceUtils.getString(R.string.shopping_mobile_order_refund_side_count, sumCount(refundItems)));
    }

    /**
     * Returns 0 for a null or empty list. Otherwise it runs the list through ItemCountMapper and
     * ItemQuantityMapper, with ZeroSupplier supplying 0, and returns the sum.
     */
    private int sumCount(List<RefundItem> refundItems) {
        if (CollectionUtils2.isEmpty(refundItems)) {
            return 0;
        }

        return Stream.of(refundItems).map(ItemCountMapper.INSTANCE).reduce(ItemQuantityMapper.INSTANCE).orElseGet(ZeroSupplier.INSTANCE);
    }

    /**
     * Unboxes both values, so a null argument throws NullPointerException.
     */
    static Integer addIntegers(Integer integer, Integer integer2) {
        return integer + integer2;
    }

    static Integer zero() {
        return 0;
    }

    /**
     * Each placed side good becomes a row whose total and default refund count both equal its
     * current count, so every add-on starts fully selected for return. Returns an empty list when
     * goods is null or its placed side list is empty.
     */
    private List<RefundItem> buildRefundItems() {
        List<RefundItem> refundItems = new ArrayList<>();
        if (goods == null) {
            return refundItems;
        }

        if (CollectionUtils2.isEmpty(goods.getSideGoodsPlacedList())) {
            return refundItems;
        }

        for (IGoods sideGoods : goods.getSideGoodsPlacedList()) {
            RefundItem item = new RefundItem();
            item.setName(sideGoods.getName());
            item.setTotalCount(sideGoods.getCount());
            item.setUuid(sideGoods.getUUID());
            item.setDefaultRefundCount(sideGoods.getCount());
            item.setPrice(sideGoods.getPrice());
            refundItems.add(item);
        }
        return refundItems;
    }

    @Override
    protected String getInputText() {
        // Reads the reason from the et_input view inside reasonLayout.
        return ((EditText) reasonLayout.findViewById(R.id.et_input)).getText().toString();
    }

    private void validateAndSubmit() {
        String reason = getInputText();
        // An empty reason blocks submit only when a refund reason is configured as required;
        // otherwise control passes to the base checkSensitiveText.
        if (CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_REFUND_DISHES)
                && TextUtils.isEmpty(reason)) {
            ToastUtils.show("请填写退菜原因");
        } else {
            this.checkSensitiveText();
        }
    }

    @Override
    protected void submitComment(String comment) {
        // Rejects the submit when the total is zero or less.
        if (sumCount(refundItems) <= 0) {
            ToastUtils.show("未选择任何加料");
            return;
        }

        for (RefundItem item : refundItems) {
            // Integer division lets only whole multiples of the dish count pass. With a dish count
            // of 2, a refund of 4 gives 4/2*2=4 and passes, while a refund of 3 gives 3/2*2=2 and
            // is rejected.
            if (item.getRefundCount() / goods.getCount() * goods.getCount() != item.getRefundCount()) {
                ToastUtils.show("加料数量必须为菜品的整数倍");
                return;
            }
        }

        if (callback != null) {
            // The retreat map is built at submit time, so it reflects the latest row counts. The
            // dialog closes whether or not a callback is set.
            callback.onRefund(this, buildRetreatCountMap(), saleType, comment, printCheckBox.isChecked());
        }
        dismissAllowingStateLoss();
    }

    /**
     * 构建退菜数量map
     */
    protected Map<String, GoodsRetreatCountBean> buildRetreatCountMap() {
        // Keyed by side-good uuid, so for two rows with the same uuid only the later one is kept.
        // The break count follows the sale type: auto-disabled breaks the whole refund (a refund
        // of 2 gives a break of 2), auto-enabled breaks none, and manual uses the row's breakage
        // count. Any other type leaves the break count as constructed.
        Map<String, GoodsRetreatCountBean> retreatCountMap = new HashMap<>();
        for (RefundItem item : refundItems) {
            GoodsRetreatCountBean goodsRetreatCountBean = new GoodsRetreatCountBean(item.getRefundCount());
            if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
                goodsRetreatCountBean.setBreakCount(item.getRefundCount());
            } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
                goodsRetreatCountBean.setBreakCount(0);
            } else if (saleType == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
                goodsRetreatCountBean.setBreakCount(item.getBreakageCount());
            }
            retreatCountMap.put(item.getUuid(), goodsRetreatCountBean);
        }
        return retreatCountMap;
    }

    @Override
    protected void applyWindowFlags(Dialog dialog) {
        super.applyWindowFlags(dialog);

        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The base window setup runs first, and the flag is added only when both the dialog and
        // its window exist.
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected int getDialogHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Returns 80% of the screen height; for example, 1920 pixels gives 1536.
        return (int) (metrics.heightPixels * 0.8f);
    }

    @Override
    public boolean isCloseable() {
        // Always false. Within this class, the dialog closes only from the close button, a
        // successful submit, or missing goods.
        return false;
    }
}
