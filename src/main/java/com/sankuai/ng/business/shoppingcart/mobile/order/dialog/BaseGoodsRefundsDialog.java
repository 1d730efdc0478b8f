/*
 * Runs the refund dialog for one or more ordered goods: it gathers a refund count, breakage (loss)
 * amounts, a reason comment and a print choice, then passes a per-goods map of
 * GoodsRetreatCountBean to an OnRefundListener. Callers set the goods and the listener before the
 * view exists. onViewCreated binds every view and then lets refreshView shape the sections by the
 * configured return-dish sale type and by whether one or several goods are shown. saleType, set in
 * updateBreakageSection, is shared state read by buildRetreatCounts and buildBreakageItems, while
 * goodsBreakList and refundedCount are filled when the sub-dish breakage picker returns. Small
 * listener classes in this package forward widget events into package-private methods here, and
 * subclasses supply the layout and the picker dialog.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage.BaseGoodsBreakageCountSelectDialog;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage.BreakageItem;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.DecimalInputFilter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.view.NumberLayout;
import com.sankuai.ng.common.widget.mobile.view.ReasonLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.GoodsBreakTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses provide a layout holding every id read in initViews, plus the sub-dish breakage
 * picker.
 */
public abstract class BaseGoodsRefundsDialog extends BaseCommentDialog {

    protected static final String TAG = "GoodsRefundsDialog";
    protected View rootView;
    protected View closeView;
    protected TextView titleView;
    protected TextView goodsNameView;
    protected View refundTipsView;
    protected View refundCountView;
    protected NumberLayout refundCountLayout;
    protected View breakageTypeView;
    protected View breakageAllView;
    protected View breakageSubView;
    protected View breakageCountView;
    protected NumberLayout breakageCountLayout;
    protected View subBreakageView;
    protected TextView subBreakageTipsView;
    protected TextView asteriskView;
    protected ReasonLayout reasonLayout;
    protected TextView tipBreakageView;
    protected TextView weightCountView;//称重商品的数量view
    protected EditText breakageCountEditText;//称重商品的报损数量view
    protected View confirmButton;
    protected View printView;
    protected CheckBox printCheckBox;
    protected View breakageView;
    protected CheckBox breakageCheckBox;

    /**
     * True exactly when the list has one entry; most branches switch on it between single-goods
     * steppers and combo modes and the multi-goods breakage checkbox.
     */
    protected boolean singleGoods;

    protected List<IGoods> goodsList;
    /**
     * Starts as an empty list so showBreakageDialog has something to pass for non-combo goods; it
     * is rebuilt for combo goods only.
     */
    protected List<BreakageItem> breakageItems = Collections.emptyList();
    /**
     * Per-sub-dish breakage from the last picker result, submitted in manual mode when the
     * sub-dish option is selected.
     */
    protected List<GoodsBreakTO> goodsBreakList = new ArrayList<>();
    /**
     * Refund count captured when sub-dish breakage was last chosen; submitComment compares the
     * current count against it.
     */
    protected int refundedCount = 0;


    private OnRefundListener refundListener;

    /**
     * Null until updateBreakageSection runs; the count builders branch on it.
     */
    private ReturnDishContinueSellCanSaleType saleType;


    public void setGoods(IGoods goods) {
        setGoodsList(Collections.singletonList(goods));
    }


    /**
     * Must be called before the view is created; an empty list makes refreshView dismiss the
     * dialog.
     */
    public void setGoodsList(List<IGoods> goods) {
        this.goodsList = goods;
        this.singleGoods = goodsList.size() == 1;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        {
            // initViews must come first, because refreshView dereferences every view field it
            // assigns.
            initViews();
            refreshView();
        }
    }

    /**
     * Each cast assumes the id names that widget type; an id missing from the layout leaves its
     * field null for refreshView.
     */
    protected void initViews() {
        closeView = rootView.findViewById(R.id.refund_goods_dialog_close);
        titleView = (TextView) rootView.findViewById(R.id.refund_goods_tv_title);
        goodsNameView = (TextView) rootView.findViewById(R.id.refund_goods_tv_goods_name);
        refundTipsView = rootView.findViewById(R.id.refund_goods_refund_tips);
        refundCountView = rootView.findViewById(R.id.refund_goods_refund_count_view);
        refundCountLayout = (NumberLayout) rootView.findViewById(R.id.refund_goods_refund_count_npl);
        breakageTypeView = rootView.findViewById(R.id.refund_goods_refund_count_breakage_type_view);
        breakageAllView = rootView.findViewById(R.id.refund_goods_refund_breakage_all_view);
        breakageSubView = rootView.findViewById(R.id.refund_goods_refund_breakage_sub_view);
        breakageCountView = rootView.findViewById(R.id.refund_goods_refund_breakage_count_view);
        breakageCountLayout = (NumberLayout) rootView.findViewById(R.id.refund_goods_refund_breakage_count_npl);
        breakageCountLayout = (NumberLayout) rootView.findViewById(R.id.refund_goods_refund_breakage_count_npl);
        subBreakageView = rootView.findViewById(R.id.refund_goods_refund_sub_breakage_view);
        subBreakageTipsView = (TextView) rootView.findViewById(R.id.refund_goods_refund_sub_breakage_tips_tv);
        asteriskView = (TextView) rootView.findViewById(R.id.refund_goods_asterisk_tv);
        reasonLayout = (ReasonLayout) rootView.findViewById(R.id.refund_goods_refund_reason);
        tipBreakageView = (TextView) rootView.findViewById(R.id.refund_goods_refund_tip_breakage);
        confirmButton = rootView.findViewById(R.id.refund_goods_refund_confirm_btn);
        weightCountView = (TextView) rootView.findViewById(R.id.refund_goods_refund_count_tv);
        breakageCountEditText = (EditText) rootView.findViewById(R.id.refund_goods_refund_breakage_count_et);
        printView = rootView.findViewById(R.id.refund_goods_refund_print_view);
        printCheckBox = (CheckBox) rootView.findViewById(R.id.refund_goods_refund_print_cb);
        breakageView = rootView.findViewById(R.id.refund_goods_refund_breakage_view);
        breakageCheckBox = (CheckBox) rootView.findViewById(R.id.refund_goods_refund_breakage_cb);
    }


    /**
     * Uses the first goods' name; with several goods the multi-goods string is formatted with that
     * name and the list size, e.g. a name plus 3.
     */
    private String getGoodsTitle() {
        IGoods goods = goodsList.get(0);
        String title = goods.getName();
        if (!singleGoods) {
            title =  ResourceUtils.getString(R.string.shopping_mobile_multi_goods, title, goodsList.size());
        }
        return title;
    }


    public void refreshView() {
        // A null or empty list closes the dialog instead of building the sections.
        if (CollectionUtils2.isEmpty(goodsList)) {
            dismissAllowingStateLoss();
        } else {
            // initCountInput runs before the combo branch below because buildBreakageItems scales
            // sub-dish counts by the refund stepper value it sets.
            updateSideGoodsVisibility();
            setupReasonLayout();
            initCountInput();
            initBreakageInput();
            // For several goods in manual mode this shows the breakage checkbox; the single-goods
            // branch below hides it again, and the multi-goods branch hides the combo-only rows.
            updateBreakageSection();

            goodsNameView.setText(getGoodsTitle());

            if (singleGoods) {
                // 单品
                IGoods goods = goodsList.get(0);
                if (goods.isCombo()) {
                    // Passing false builds sub-dish rows with counts only, scaled by the current
                    // refund count, without breakage defaults.
                    breakageItems = buildBreakageItems(goods, false);
                }
                breakageView.setVisibility(View.GONE);
                breakageCheckBox.setVisibility(View.GONE);
            } else {
                breakageTypeView.setVisibility(View.GONE);
                breakageAllView.setVisibility(View.GONE);
                breakageSubView.setVisibility(View.GONE);
                breakageCountView.setVisibility(View.GONE);
            }

            ViewUtils2.setOnClickListener(closeView, new CloseClickListener(this));
            ViewUtils2.setOnClickListener(confirmButton, new ConfirmClickListener(this));
            ViewUtils2.setOnClickListener(printView, new PrintViewClickListener(this));
            // Checked before the listener is attached, so the initial state triggers no permission
            // check or logging.
            printCheckBox.setChecked(true);
            printCheckBox.setOnCheckedChangeListener(new PrintCheckListener(this));
            // The print toggle is shown only when the shop version passes
            // OrderHelper.isVersionSupported.
            boolean printVisible = OrderHelper.isVersionSupported(ShopInfoManager.getInstance().getVersion());
            printView.setVisibility(printVisible ? View.VISIBLE : View.GONE);
        }
    }

    final void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    final void onConfirmClicked(View ig) {
        confirmRefund();
    }

    /**
     * Changing the box fires PrintCheckListener, so the permission check in onPrintChecked applies
     * to taps on the whole row as well.
     */
    final void onPrintToggleClicked(View view) {
        printCheckBox.setChecked(!printCheckBox.isChecked());
        CartReportHelper.reportClickWithOrder(printCheckBox.isChecked()?"":"");

    }

    /**
     * Runs after the box has already changed. With the no-print permission the state is kept and
     * an uncheck logs the retreat counts. Without it the box is set back; CompoundButton does not
     * re-notify from inside its own listener, so the revert does not recurse.
     */
    void onPrintChecked(CompoundButton view, boolean checked) {

        PermissionChecker2 checker = PermissionChecker2.getInstance();
        if (checker.checkPermission(Permissions.Menu.RETREAT_GOODS_WITHOUT_PRINT)) {
            printCheckBox.setChecked(checked);
            if (!checked) {
                Map<String, GoodsRetreatCountBean> map = collectRetreatCounts();
                GoodsOperationLogHelper.logRetreat(map, "");
            }
        } else {
            printCheckBox.setChecked(!checked);
        }
    }

    /**
     * Configures the refund count only for a single goods; with several goods each one is refunded
     * in full.
     */
    private void initCountInput() {
        if (singleGoods) {
            IGoods goods = goodsList.get(0);
            // Weighed goods show their weight as fixed text, and the hidden stepper is set to 1 so
            // the > 0 check and the sub-dish multiplier still get a usable value.
            if (goods.isWeight()) {
                refundCountLayout.setVisibility(View.GONE);
                weightCountView.setVisibility(View.VISIBLE);
                String weight = GoodsHelper.formatDecimal(goods.getWeight()) + GoodsHelper.getUnitName(goods);
                weightCountView.setText(weight);
                refundCountLayout.setNum(1);
            } else {
                refundCountLayout.setVisibility(View.VISIBLE);
                weightCountView.setVisibility(View.GONE);
                // Counted goods may refund from 0 up to the ordered count and start at the full
                // count.
                refundCountLayout.setMinNum(0);
                refundCountLayout.setMaxNum(goods.getCount());
                refundCountLayout.setCountListener(new RefundCountListener(this, goods));
                refundCountLayout.setNum(goods.getCount());
            }

        }
    }

    /**
     * Caps the breakage stepper at sold and lowers its value if it is above it, e.g. breakage 3
     * with sold 2 becomes 2; combo sub-dish rows are rebuilt so the picker matches the new count.
     */
    final void updateBreakageCount(IGoods goods, int sold, boolean fromUser) {
        breakageCountLayout.setMaxNum(sold);
        int next = breakageCountLayout.getNum();
        breakageCountLayout.setNum(Math.min(next, sold));
        if (goods.isCombo()) {
            breakageItems = buildBreakageItems(goods, false);
        }
    }

    /**
     * Stops with a toast when a refund comment is required and empty; otherwise continues to
     * checkSensitiveText from BaseCommentDialog.
     */
    private void confirmRefund() {
        String comment = getInputText();
        if (CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_REFUND_DISHES)
                && TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("");
            return;
        }


        checkSensitiveText();
    }

    private void initBreakageInput() {
        if (singleGoods) {
            IGoods goods = goodsList.get(0);
            // Weighed goods take typed breakage text limited by a DecimalInputFilter built from 0,
            // the goods weight and 3, in place of the stepper.
            if (goods.isWeight()) {
                breakageCountLayout.setVisibility(View.GONE);
                breakageCountEditText.setVisibility(View.VISIBLE);
                breakageCountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(0, goods.getWeight(), 3)});
            } else {
                breakageCountLayout.setVisibility(View.VISIBLE);
                breakageCountEditText.setVisibility(View.GONE);
                // Counted goods get breakage from 0 up to the ordered count, starting at 0.
                breakageCountLayout.setMinNum(0);
                breakageCountLayout.setMaxNum(goods.getCount());
                breakageCountLayout.setNum(0);
            }
        }
    }

    /**
     * For a combo, "all" starts selected, showing the breakage stepper and hiding the sub-dish
     * picker row, and the three click handlers are wired; for other goods only the type row is
     * hidden.
     */
    protected void setBreakageMode(boolean isCombo) {
        if (isCombo) {
            breakageAllView.setSelected(true);
            breakageSubView.setSelected(false);
            breakageTypeView.setVisibility(View.VISIBLE);
            subBreakageView.setVisibility(View.GONE);
            breakageCountView.setVisibility(View.VISIBLE);

            ViewUtils2.setOnClickListener(subBreakageView, new SubBreakageViewClickListener(this));
            ViewUtils2.setOnClickListener(breakageAllView, new BreakageAllClickListener(this));
            ViewUtils2.setOnClickListener(breakageSubView, new BreakageSubClickListener(this));
        } else {
            breakageTypeView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the current sub-dish rows to the picker; its selection comes back through
     * BreakageCountCallback into onBreakageChanged.
     */
    void showBreakageDialog(View ig) {
        BaseGoodsBreakageCountSelectDialog dialog = createBreakageDialog();
        dialog.setBreakageItems(breakageItems);
        dialog.setOnBreakageSelectedListener(new BreakageCountCallback(this));
        dialog.show(getFragmentManager());
    }

    void onBreakageChanged(List<BreakageItem> items) {
        // Stores the refund count at pick time so submitComment can reject a refund count that has
        // since been lowered.
        refundedCount = refundCountLayout.getNum();
        goodsBreakList = buildBreakageTOs(items);

        // Counts sub-dishes with non-zero breakage, not units, e.g. 2 of 4 sub-dishes picked shows
        // the select-count text with 2.
        int sumChoiced = getSelectedBreakageCount();
        if (sumChoiced > 0) {
            subBreakageTipsView.setText(ResourceUtils.getString(R.string.shopping_mobile_select_count, sumChoiced));
        } else {
            subBreakageTipsView.setText("");
        }
    }


    /**
     * Selection state matters: buildRetreatCounts reads breakageAllView.isSelected() to choose
     * between uniform and per-sub-dish breakage.
     */
    void onAllBreakageSelected(View ig) {
        ig.setSelected(true);
        breakageSubView.setSelected(false);
        breakageCountView.setVisibility(View.VISIBLE);
        subBreakageView.setVisibility(View.GONE);
    }

    void onSubBreakageSelected(View ig) {
        ig.setSelected(true);
        breakageAllView.setSelected(false);
        breakageCountView.setVisibility(View.GONE);
        subBreakageView.setVisibility(View.VISIBLE);
    }

    /**
     * LinkedHashMap keeps goods order; each goods is mapped by RetreatCountMapper and its entries
     * copied in by RetreatCountCollector, here for the retreat log.
     */
    private Map<String, GoodsRetreatCountBean> collectRetreatCounts() {
        final Map<String, GoodsRetreatCountBean> counts = new LinkedHashMap<>();

        Stream.of(goodsList)
                .map(new RetreatCountMapper(this))
                .forEach(new RetreatCountCollector(counts));
        return counts;
    }


    /**
     * Puts each entry into dest, so a later key replaces an earlier equal key.
     */
    static void copyEntries(Map dest, Map src) {
        for (Object mapObj : src.entrySet()) {
            Map.Entry entry = (Map.Entry) mapObj;
            dest.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Either a positive count or a positive weight counts as breakage.
     */
    static boolean hasBreakage(GoodsBreakTO breakTO) {
        return breakTO.getBreakageCount() > 0 || breakTO.getBreakageWeight() > 0;
    }

    protected int getSelectedBreakageCount() {
        return (int) (Stream.of(goodsBreakList)
                .filter(BreakageFilter.INSTANCE)
                .count());
    }

    /**
     * The asterisk and the reason options both come from the refund-dishes comment setting.
     */
    private void setupReasonLayout() {
        asteriskView.setVisibility(
                CommentHelper.isCommentRequired(CommentEnum.OPERATION_COMMENT_REFUND_DISHES)
                        ? View.VISIBLE
                        : View.GONE
        );
        reasonLayout.setup(CommentEnum.OPERATION_COMMENT_REFUND_DISHES.getType(),
                CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_REFUND_DISHES));
    }

    /**
     * Reads the return-dish continue-sell setting through a chain of calls; SaleTypeSupplier wraps
     * it for SafeUtils.getOrDefault.
     */
    static ReturnDishContinueSellCanSaleType getSaleType() {
        return DataServiceFacade.getInstance().getBusinessConfig().getReturnDishContinueSellSetting().getCanSaleType();
    }


    protected abstract BaseGoodsBreakageCountSelectDialog createBreakageDialog();

    protected void updateBreakageSection() {
        // ALL_AUTO_ENABLED is the default handed to SafeUtils.getOrDefault. It means no breakage
        // and a tip, ALL_AUTO_DISABLED means breakage always and a tip, and MANUAL_SELECTION shows
        // input controls.
        saleType = (ReturnDishContinueSellCanSaleType) SafeUtils.getOrDefault(SaleTypeSupplier.INSTANCE,
                ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED);
        if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
            tipBreakageView.setText(R.string.shopping_mobile_order_cancel_not_breakage_tips);
            tipBreakageView.setVisibility(View.VISIBLE);
            breakageTypeView.setVisibility(View.GONE);
            breakageCountView.setVisibility(View.GONE);
        } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
            tipBreakageView.setText(R.string.shopping_mobile_order_cancel_breakage_tips);
            tipBreakageView.setVisibility(View.VISIBLE);
            breakageTypeView.setVisibility(View.GONE);
            breakageCountView.setVisibility(View.GONE);
        } else if (saleType == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
            tipBreakageView.setVisibility(View.GONE);
            if (singleGoods) {
                IGoods goods = goodsList.get(0);
                setBreakageMode(goods.isCombo());
            } else {
                breakageCountView.setVisibility(View.GONE);
                breakageView.setVisibility(View.VISIBLE);
                breakageCheckBox.setVisibility(View.VISIBLE);
            }
        }
        // The refund count row appears only for a single goods, matching initCountInput.
        if (singleGoods) {
            refundCountView.setVisibility(View.VISIBLE);
        } else {
            refundCountView.setVisibility(View.GONE);
        }
    }

    protected void updateSideGoodsVisibility() {
        if (singleGoods) {
            IGoods goods = goodsList.get(0);
            // The side-goods tip appears only for a single NORMAL goods that has side goods.
            if (goods.getType() == GoodsTypeEnum.NORMAL &&
                    !CollectionUtils.isEmpty(goods.getSideGoodsList())) {
                refundTipsView.setVisibility(View.VISIBLE);
            } else {
                refundTipsView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected String getInputText() {
        // The comment is read from the EditText with id et_input inside ReasonLayout.
        EditText editText = (EditText) reasonLayout.findViewById(R.id.et_input);
        return editText.getText().toString();
    }

    /**
     * Single goods must refund at least one unit. In sub-dish mode with picked breakage, a refund
     * count below the count at pick time forces a new pick, e.g. picked at 3 and then lowered to
     * 2.
     */
    @Override
    protected void submitComment(String comment) {
        if (singleGoods) {
            if (refundCountLayout.getNum() <= 0) {
                ToastUtils.showToast("");
                return;
            }

            if (breakageSubView.isSelected() && getSelectedBreakageCount() > 0 && refundCountLayout.getNum() < refundedCount) {
                ToastUtils.showToast("退菜数量已修改，请重新选择子菜");
                return;
            }
        }

        if (refundListener != null) {
            if (singleGoods) {
                IGoods goods = goodsList.get(0);
                // The single-goods result is one map entry, and the listener gets the sale type
                // unchanged.
                Map<String, GoodsRetreatCountBean> counts = buildRetreatCounts(goods);
                refundListener.onRefund(this, counts, saleType, comment, printCheckBox.isChecked());
            } else {
                //多商品退菜
                Map<String, GoodsRetreatCountBean> counts = new HashMap<>();
                // Each goods is mapped with RetreatCountMapper and merged into one map keyed by
                // goods UUID.
                Stream.of(goodsList)
                        .map(new RetreatCountMapper(this))
                        .forEach(new RetreatCountMerger(counts));
                // The listener receives this captured value; in manual mode the field is then
                // replaced by the mode the checkbox implies.
                ReturnDishContinueSellCanSaleType type = saleType;
                if (type == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
                    saleType = breakageCheckBox.isChecked() ?
                            ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED : ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED;
                }
                refundListener.onRefund(this, counts, type, comment, printCheckBox.isChecked());
            }
        }
        // Dismisses whether or not a listener was set.
        dismissAllowingStateLoss();
    }

    /**
     * Same copy as copyEntries: a duplicate UUID keeps the value put last.
     */
    static void mergeEntries(Map dest, Map src) {
        for (Object mapObj : src.entrySet()) {
            Map.Entry entry = (Map.Entry) mapObj;
            dest.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger2.info(TAG, "退菜界面恢复");
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public void setRefundListener(OnRefundListener refundListener) {
        this.refundListener = refundListener;
    }

    /**
     * Uses 80% of the screen height, e.g. 2000 px gives 1600.
     */
    @Override
    protected int getDialogHeight() {
        int screenH = getResources().getDisplayMetrics().heightPixels;
        return (int) (screenH * 0.8f);
    }

    @Override
    public boolean isDimBehind() {
        return false;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    /**
     * Builds one entry keyed by goods UUID whose fields depend on goods kind (combo, weighed,
     * counted) and saleType. The bean starts from the goods count, and each branch then sets the
     * count and breakage.
     */
    Map<String, GoodsRetreatCountBean> buildRetreatCounts(IGoods goods) {
        Map<String, GoodsRetreatCountBean> maps = new HashMap<>();
        GoodsRetreatCountBean bean = new GoodsRetreatCountBean(goods.getCount());
        maps.put(goods.getUUID(), bean);

        // A single goods uses the stepper, e.g. 2 of 5, and otherwise the full count is used, e.g.
        // 5.
        final int retreatCount = singleGoods ? refundCountLayout.getNum() : goods.getCount();

        if (goods.isCombo()) {
            bean.setCount(retreatCount);

            // Sub-dish rows are still sent, each with zero breakage count and weight.
            if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
                // 退菜不报损, 子菜报损数量默认为 0
                bean.setBreakageWeight(0);
                bean.setBreakCount(0);
                List<BreakageItem> items = buildBreakageItems(goods, false);
                List<GoodsBreakTO> tos = buildBreakageTOs(items);
                for (GoodsBreakTO gbto : tos) {
                    gbto.setBreakageCount(0);
                    gbto.setBreakageWeight(0);
                }
                bean.setGoodsBreakTOS(tos);
            } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
                // 退菜必报损, 子菜报损数量默认同主菜
                bean.setBreakCount(retreatCount);
                List<BreakageItem> items = buildBreakageItems(goods, true);
                List<GoodsBreakTO> tos = buildBreakageTOs(items);
                bean.setGoodsBreakTOS(tos);
            } else {
                // 单个商品手动报损
                if (singleGoods) {
                    bean.setBreakCount(breakageCountLayout.getNum());
                    if (breakageAllView.isSelected()) {
                        // 子菜报损数同主菜
                        List<BreakageItem> items = buildBreakageItems(goods, true);
                        List<GoodsBreakTO> tos = buildBreakageTOs(items);
                        bean.setGoodsBreakTOS(tos);
                    } else {
                        // Uses the last picker result, which is an empty list if the picker was
                        // never used.
                        bean.setGoodsBreakTOS(goodsBreakList);
                    }
                } else {
                    // 多个商品手动报损
                    if (breakageCheckBox.isChecked()) {
                        bean.setBreakCount(retreatCount);
                        List<BreakageItem> items = buildBreakageItems(goods, true);
                        List<GoodsBreakTO> tos = buildBreakageTOs(items);
                        bean.setGoodsBreakTOS(tos);
                    }
                }
            }
        } else if (goods.isWeight()) {
            // Weighed goods keep the ordered count and record breakage by weight.
            bean.setCount(goods.getCount());

            if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
                // 退菜不报损
                bean.setBreakageWeight(0);
            } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
                // 重量商品 退菜必报损
                bean.setBreakageWeight(goods.getWeight());
            } else {
                // 重量菜  单个商品手动报损
                if (singleGoods) {
                    // The typed breakage weight is parsed with NumberUtils.parseDouble.
                    bean.setBreakageWeight(NumberUtils.parseDouble(breakageCountEditText.getText().toString()));
                } else {
                    // 多个商品手动报损
                    if (breakageCheckBox.isChecked()) {
                        bean.setBreakageWeight(goods.getWeight());
                    }
                }
            }
        } else {
            // Counted goods record breakage in units, matching the refund count when breakage is
            // mandatory.
            bean.setCount(retreatCount);

            if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED) {
                // 退菜不报损
                bean.setBreakCount(0);
            } else if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
                // 退菜必报损
                bean.setBreakCount(retreatCount);
            } else {
                // 单个商品手动报损
                if (singleGoods) {
                    bean.setBreakCount(breakageCountLayout.getNum());
                } else {
                    // 多个商品手动报损
                    if (breakageCheckBox.isChecked()) {
                        bean.setBreakCount(retreatCount);
                    }
                }
            }
        }
        return maps;
    }

    /**
     * Returns an empty list for null or empty input; weighed rows set the weight, and the others
     * truncate to int, e.g. 2.0 becomes 2.
     */
    private List<GoodsBreakTO> buildBreakageTOs(List<BreakageItem> items) {
        if (CollectionUtils2.isEmpty(items)) {
            return Collections.emptyList();
        }

        final List<GoodsBreakTO> breaks = new ArrayList<>();

        for (BreakageItem item : items) {
            GoodsBreakTO bto = new GoodsBreakTO();
            bto.setNo(item.getUuid());

            if (item.isWeighted()) {
                bto.setBreakageWeight(item.getBreakageCount());
            } else {
                bto.setBreakageCount((int) item.getBreakageCount());
            }

            breaks.add(bto);
        }
        return breaks;
    }

    /**
     * Builds one row per sub-dish, scaled by the refund stepper for a single goods or by the goods
     * count otherwise, e.g. sub-dish count 2 × refund 3 = 6. With isReturnDishBreak true, breakage
     * defaults to the full count when breakage is mandatory. In manual mode a single goods uses
     * per-unit × breakage stepper, e.g. 2 × 1 = 2, and several goods use the full count when the
     * checkbox is checked.
     */
    private List<BreakageItem> buildBreakageItems(IGoods goods,
                                                  boolean isReturnDishBreak) {
        List<IGoods> comboGoodsList = goods.getComboGoodsList();
        List<BreakageItem> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(comboGoodsList)) {
            int multi;
            if (singleGoods) {
                multi = refundCountLayout.getNum();
            } else {
                multi = goods.getCount();
            }

            for (IGoods comboGoods : comboGoodsList) {
                BreakageItem item = new BreakageItem();
                item.setName(comboGoods.getName());
                item.setUnit(GoodsHelper.getUnitName(comboGoods));
                item.setUuid(comboGoods.getUUID());
                item.setWeighted(comboGoods.isWeight());
                if (comboGoods.isWeight()) {
                    item.setCount(comboGoods.getWeight() * multi);
                } else {
                    item.setCount(comboGoods.getCount() * multi);
                }

                if (isReturnDishBreak) {
                    if (saleType == ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED) {
                        // 退菜必报损默认报损数同退菜数
                        item.setBreakageCount(item.getCount());
                    } else if (saleType == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
                        // 手动做报损选择
                        if (singleGoods) {
                            if (comboGoods.isWeight()) {
                                item.setBreakageCount(comboGoods.getWeight() * breakageCountLayout.getNum());
                            } else {
                                item.setBreakageCount(comboGoods.getCount() * breakageCountLayout.getNum());
                            }
                        } else {
                            if (breakageCheckBox.isChecked()) {
                                item.setBreakageCount(item.getCount());
                            }
                        }
                    }
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Adds the hardware-accelerated window flag when the dialog has a window.
     */
    @Override
    protected void applyWindowFlags(Dialog dialog) {
        super.applyWindowFlags(dialog);
        // 开启硬件加速
        if (dialog != null) {
            Window w = dialog.getWindow();
            if (w != null) {
                w.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }
    }

    /**
     * counts maps goods UUID to its bean, and isPassNotOrder receives the print checkbox state.
     */
    public interface OnRefundListener {

        void onRefund(DialogFragment dialog,
                      Map<String, GoodsRetreatCountBean> counts,
                      ReturnDishContinueSellCanSaleType saleType,
                      String comment,
                      boolean isPassNotOrder);

    }

}
