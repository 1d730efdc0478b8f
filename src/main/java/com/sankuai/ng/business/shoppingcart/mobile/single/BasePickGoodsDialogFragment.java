/*
 * Abstract base for the pick-goods dialog. Subclasses supply the layout and title, and this class
 * finds the header, spec, cooking-method, side-dish, packing-box, comment and count widgets and
 * routes every user action to the presenter. The presenter then redraws through the View2 methods
 * here, such as bindHeader, showSpecInfo, refreshSelection and showSideList. Callers must open it
 * with showDialog, which stores the params before show so that createPresenter can build a
 * PickGoodsDialogPresenter; without params the presenter is null. The callback hears onGoodsPicked
 * from showPickedGoods, onCancel from the close view, and onConfirm from onDestroyView whenever no
 * goods were picked.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecItem;
import com.sankuai.ng.business.shoppingcart.mobile.CartUtils;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.SideListVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.DishDetailMethodView;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.DishDetailSideDishView;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.GoodsSpecView;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.HeaderView;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter.SideDishAdapter;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.utils.tag.TagBuilderv1;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.CheckboxView;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class BasePickGoodsDialogFragment extends BaseMvpDialogFragment<GroupConsumeResultConsumer.Presenter> implements GroupConsumeResultConsumer.View2 {
    private static final String TAG = "BasePickGoodsDialogFragment";
    protected HeaderView headerView;
    protected GoodsSpecView specView;
    protected DishDetailMethodView methodView;
    protected DishDetailSideDishView sideDishView;
    protected TextView spuTitleView;
    protected View boxView;
    protected TextView boxDescView;
    protected CheckboxView boxCheckbox;
    protected View commentLayout;
    protected TextView commentText;
    protected ViewGroup confirmLayout;
    protected ViewGroup editLayout;
    protected NumberPeekLayout numberPeekLayout;
    protected ViewGroup weightNumberLayout;
    protected TextView weightCountView;
    protected TextView weightUnitView;
    /**
     * Set only by showDialog before show. Nothing in this class restores it from saved state, so
     * after the fragment is recreated it is null.
     */
    protected PickGoodsDialogParams pickGoodsParams;
    protected View closeView;
    protected ScrollView scrollLayout;
    /**
     * May be null; every use in this class checks it first.
     */
    protected IPickGoodsService.PickGoodsCallback pickGoodsCallback;
    /**
     * Becomes true only in showPickedGoods, before dismiss. onDestroyView reads it to skip the
     * onConfirm callback after a successful pick.
     */
    protected boolean goodsPicked;

    /**
     * Plus and minus never change the count in the widget. They delegate to the presenter's
     * increaseCount and decreaseCount and return true.
     */
    private NumberPeekLayout.NumberPeekCallback numberPeekCallback = new NumberPeekLayout.NumberPeekCallback() {
        @Override
        public boolean onPlusIntercept(View v, int count) {
            getPresenter().increaseCount();
            return true;
        }

        @Override
        public boolean onReduceIntercept(View v, int count) {
            getPresenter().decreaseCount();
            return true;
        }

        @Override
        public boolean onNumberInput(NumberInputDialog numberInputDialog, View v, double count) {
            // applyNumberInput returns the value the presenter accepts. If it equals the typed
            // count, the input is taken as is. Otherwise the accepted value is written back into
            // the dialog and false is returned. For example, if 120 is typed and the presenter
            // returns 100, the dialog shows 100.
            double i = getPresenter().applyNumberInput(count);
            // Double.compare is exact, so a returned 0.0 and a typed -0.0 count as different, and
            // so do two values that differ only after rounding.
            if (Double.compare(i, count) == 0) {
                return true;
            }
            numberInputDialog.setValue(i);
            return false;
        }

        @Override
        public void onCountUpdated(View v, int changedNumber) {

        }
    };

    @LayoutRes
    protected abstract int getLayoutId();


    protected abstract String getDialogTitle();

    @Override
    public GroupConsumeResultConsumer.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A saved Bundle with null params means the fragment was recreated by the system rather
        // than opened through showDialog. buildPresenter would then yield no presenter, so the
        // dialog dismisses itself before super.onCreate runs.
        if (savedInstanceState != null && pickGoodsParams == null) {
            Logger2.error(TAG, "弹框重建后自动dismiss");
            dismiss();
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        MonitorHelper.report("",
                MonitorHelper.buildParams("dialogParams", pickGoodsParams));
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // getPresenter can be null here because buildPresenter returns null when no params were
        // set.
        MonitorHelper.report("退出单菜浮层",
                MonitorHelper.buildParams(new String[]{"resultGoods", (getPresenter() != null ? Objects.toString(getPresenter().getGoods()) : "")}));
    }

    /**
     * Assigns every view field and attaches the listeners; onViewInflated runs last, so subclass
     * hooks see all fields set. The close view is bound to onConfirmClick, which cancels and
     * dismisses. The confirm layout is bound to onResetClick, which calls confirmEdit.
     */
    protected void initViews(View kakaView) {
        headerView = kakaView.findViewById(R.id.dish_spu_header);
        headerView.setChangePriceBtnClickListener(this::onModifyPriceClick);
        specView = kakaView.findViewById(R.id.dish_multi_spec);
        specView.setOnSpecClickListener(this::selectSpec);
        methodView = kakaView.findViewById(R.id.dish_method);
        methodView.setMethodVoClickListener(this::selectMethod);
        sideDishView = kakaView.findViewById(R.id.dish_side);
        spuTitleView = kakaView.findViewById(R.id.dish_spu_title);
        sideDishView.setOnItemOpsListener(new SideDishAdapter.SideActionListener() {
            @Override
            public boolean onPlusClick(SideItem sideItem) {
                // The adapter receives the negation of the presenter's result, so it gets true
                // only when addSide returns false. removeSide below follows the same rule.
                return !getPresenter().addSide(sideItem);
            }

            @Override
            public boolean onMinusClick(SideItem sideItem) {
                return !getPresenter().removeSide(sideItem);
            }
        });
        boxView = kakaView.findViewById(R.id.nw_view_box);
        boxDescView = kakaView.findViewById(R.id.nw_tv_box_desc);
        boxCheckbox = kakaView.findViewById(R.id.nw_cv_box);
        boxCheckbox.setOnCheckerStatusChangeListener(this::setBoxChecked);
        commentLayout = kakaView.findViewById(R.id.dish_comment);
        commentText = kakaView.findViewById(R.id.dish_comment_et);
        confirmLayout = kakaView.findViewById(R.id.confirm_layout);
        ViewUtils2.setOnClickListener(confirmLayout, this::onResetClick);
        ViewUtils2.setOnClickListener(commentText, this::onCommentClick);
        editLayout = kakaView.findViewById(R.id.nw_fl_number);
        weightNumberLayout = kakaView.findViewById(R.id.nw_ll_weight_number);
        weightCountView = kakaView.findViewById(R.id.nw_dish_weight_count);
        weightUnitView = kakaView.findViewById(R.id.nw_dish_weight_unit);
        ViewUtils2.setOnClickListener(weightNumberLayout, this::onDeleteClick);
        numberPeekLayout = kakaView.findViewById(R.id.nw_dish_spu_number_peek);
        initNumberPeek();
        scrollLayout = kakaView.findViewById(R.id.dish_scroll_layout);
        closeView = kakaView.findViewById(R.id.dish_spu_close);
        ViewUtils2.setOnClickListener(closeView, this::onConfirmClick);
        // Any dismissal releases the presenter, whatever path led to it.
        setDismissListener(this::onDialogDismissed);
        onViewInflated(kakaView);
    }

    final void onModifyPriceClick(View view) {
        // Without the modify-price permission the click does nothing here.
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.TIME_GOODS_MODIFY_PRICE)) {
            getPresenter().showPriceEdit();
        }
    }

    /**
     * 选择规格
     */
    private boolean selectSpec(SpecItem spec) {
        // The spec view marks the item as selected only after the presenter accepts the switch, so
        // the view never shows a spec the presenter rejected.
        boolean selectRst = getPresenter().switchSpec(spec);
        if (selectRst) {
            specView.selectSpec(spec);
        } else {
            Logger2.info(TAG, "");
        }
        return selectRst;
    }

    /**
     * 选择做法
     */
    private boolean selectMethod(SpecGroup requestSpecGroup, SpecDetail methodDetail, boolean checked) {
        boolean selectRst = false;
        // A disabled method item, as judged by CartUtils from its selected and mutex-free flags,
        // only shows its text as a toast. The presenter is not called, and false is returned.
        if (!CartUtils.isItemEnabled(methodDetail.isSelected(), methodDetail.isMutexFree())) {
            Logger2.info(TAG, "" + methodDetail.getName() + "");
            ToastUtils.show(methodDetail.getText());
        } else {
            // A negative result means the selection failed. Otherwise the result is a set of
            // refresh bits for refreshSelection, and bit 1 (methods) is always forced on. For
            // example, 0 becomes 1, which refreshes methods only, and 2 becomes 3, which refreshes
            // methods and sides.
            int refreshFlag = getPresenter().selectCookMethod(requestSpecGroup, methodDetail, checked);
            if (refreshFlag >= 0) {
                Logger2.info(TAG, "initView: 选择做法成功");
                // 刷新做法选中状态
                refreshFlag |= 1;
                refreshSelection(refreshFlag);
            } else {
                Logger2.info(TAG, "");
            }
            // True exactly when the presenter returned a non-negative value; ORing in bit 1 cannot
            // make a non-negative int negative.
            selectRst = (refreshFlag >= 0);
        }
        return selectRst;
    }


    private void setBoxChecked(boolean checked) {
        getPresenter().setPacked(checked);
    }

    final void onResetClick(View view) {
        getPresenter().confirmEdit();
        CartReportHelper.reportClickWithOrder("");
    }

    final void onCommentClick(View view) {
        showCommentDialog();
    }

    private void onDeleteClick(View view) {
        getPresenter().pushWeightPrice();
    }

    /**
     * Reports onCancel, detaches and dismisses. goodsPicked is still false, so onDestroyView will
     * also call onConfirm on the same callback afterwards.
     */
    private void onConfirmClick(View view) {
        if (pickGoodsCallback != null) {
            pickGoodsCallback.onCancel();
        }
        getPresenter().onDetach();
        dismiss();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        getPresenter().release();
    }

    protected void onViewInflated(View view) {

    }

    /**
     * System cancellation, such as back or an outside touch, only detaches the presenter here. The
     * callback is informed later by onDestroyView.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getPresenter().onDetach();
    }

    /**
     * The comment dialog opens only when an activity is attached and the GOODS_COMMENT permission
     * passes. It is preset with CommentHelper's dish-operation phrases and the comment currently
     * shown.
     */
    private void showCommentDialog() {
        if (getActivity() == null) {
            Logger2.error(TAG, "无法获取FragmentActivity");
            return;
        }
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT)) {
            return;
        }
        CommentDialog dialog = CommentDialog.newInstance(CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_DISHES_OPERATION).toArray(new String[0]),
                commentText.getText() != null ? commentText.getText().toString() : "", ResourceUtils.getString(R.string.shopping_mobile_please_input_comment), false);
        dialog.setConfirmListener(this::applyComment);
        dialog.show(getChildFragmentManager());
    }

    private void applyComment(CommentDialog dialog, String comment) {
        // dismissAllowingStateLoss lets the dialog close even if the fragment state has already
        // been saved, without throwing.
        dialog.dismissAllowingStateLoss();
        getPresenter().updateComment(comment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initViews has assigned every view field, so the presenter's first push of
        // data finds the views ready.
        getPresenter().refreshView();
    }

    @Override
    public void bindHeader(TerminalVo vo) {
        headerView.bind(vo);
        bindConfirm(vo);
        bindTitle(vo);
    }

    @Override
    public void showSpecInfo(SpecInfo spec) {
        // A null spec hides the spec picker entirely.
        if (spec == null) {
            specView.setVisibility(View.GONE);
        } else {
            specView.setVisibility(View.VISIBLE);
            //设置规格信息
            specView.setSpecList(spec);
        }
    }

    @Override
    public void showMethodInfo(SpecInfo spec) {
        // The method section is shown only when there is a spec and it has methods. Otherwise it
        // is hidden, including when spec is null.
        if (spec != null && spec.hasMethods()) {
            methodView.setVisibility(View.VISIBLE);
            methodView.bindSpec(spec);
        } else {
            methodView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns null when showDialog was not used to set params; onStop guards against that null.
     */
    public GroupConsumeResultConsumer.Presenter buildPresenter() {
        return pickGoodsParams == null ? null :
                new PickGoodsDialogPresenter(pickGoodsParams);
    }


    /**
     * Each suffix label is appended to the name as a placeholder "${label}", with a TextTag
     * carrying the same mark, and TagBuilderv1 receives both. For example, name Tea with labels
     * [hot] gives the text "Tea${hot}" and one tag marked "${hot}" with text "hot". The movement
     * method is set only in this tagged branch.
     */
    protected void bindTitle(TerminalVo vo) {
        String spuName = vo.getSpuNameTitle();
        List<String> tagList = vo.getTitleSuffixLabel();

        if (CollectionUtils2.isEmpty((Collection) tagList)) {
            spuTitleView.setText(spuName);
        } else {
            StringBuilder sb = new StringBuilder(spuName);
            List<TextTag> textTagList = new ArrayList<>();
            for (String label : tagList) {
                TextTag textTag = new TextTag();
                String labelPlaceHolder = "${" + label + "}";
                sb.append(labelPlaceHolder);
                textTag.setMark(labelPlaceHolder);
                textTag.setText(label);
                textTag.setTextColor(ResourceUtils.getColor(R.color.NcButtonColor));
                textTag.setStrokeColor(ResourceUtils.getColor(R.color.NcButtonColor));
                textTag.setStrokeWidth(1);
                textTag.setRelativeSize(0.85f);
                textTagList.add(textTag);
            }
            SpannableStringBuilder spannableStringBuilder = TagBuilderv1
                    .create(textTagList, sb.toString())
                    .build();
            spuTitleView.setText(spannableStringBuilder);
            spuTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Width of one of three items per row after four horizontal gaps. For example, a 1080 px
     * screen with dp_15 at 45 px gives (1080 - 180) / 3 = 300; integer division drops any
     * remainder.
     */
    protected int getItemWidth() {
        int horizontalSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);

        //屏宽-横向间距*4÷3
        return (ScreenUtils.getScreenSize().width - horizontalSpace * 4) / 3;
    }


    @Override
    public void showPriceInput(long price, String unit) {
        if (getChildFragmentManager() != null) {
            NumberInputDialog numberInputDialog = new NumberInputDialog();
            if (TextUtils.isEmpty(unit)) {
                numberInputDialog.setTitle(ResourceUtils.getString(R.string.shopping_mobile_nw_real_time_price_input));
            } else {
                numberInputDialog.setTitle(ResourceUtils.getString(R.string.shopping_mobile_nw_real_time_price_input) + "/" + unit);
            }
            numberInputDialog.setMaxValue(999999.99);
            numberInputDialog.setMinValue(0.0);
            numberInputDialog.setMaxDigits(9);
            numberInputDialog.setCommitText(ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm));
            numberInputDialog.setInitialValue(Double.parseDouble(MoneyUtils.centToYuan(price)));
            numberInputDialog.setDecimalDigits(2);
            numberInputDialog.setAllowDecimal(true);
            numberInputDialog.setDismissListener(this::updatePrice);
            numberInputDialog.show(getChildFragmentManager(), "edit-price");
        }
    }

    /**
     * Only the entered value is used; unit and originCount are ignored. The value is converted
     * back with yuanToCent before the presenter sees it.
     */
    private void updatePrice(double count, String unit, double originCount) {
        long price = MoneyUtils.yuanToCent(count);
        getPresenter().updatePrice(price);
    }

    protected void bindConfirm(TerminalVo vo) {
        TextView textView = confirmLayout.findViewById(R.id.tv_confirm);
        // The confirm layout and its label share the enable state from the view object.
        confirmLayout.setEnabled(vo.isConfirmButtonEnable());
        textView.setText(vo.getStateText());
        textView.setEnabled(vo.isConfirmButtonEnable());

        TextView originalPriceTv = confirmLayout.findViewById(R.id.nw_tv_confirm_price);
        // The original total price is hidden outright only for weighed goods in a campaign with
        // weight style 2. In every other case it follows isShowOriginalTotalPrice.
        if (!vo.isWeight() || vo.getWeightStyle() != 2 || !vo.isCampaign()) {
            originalPriceTv.setVisibility(vo.isShowOriginalTotalPrice() ? View.VISIBLE : View.GONE);
            originalPriceTv.setText(MoneyUtils.formatYuan(vo.getOriginalTotalPrice()));
        } else {
            originalPriceTv.setVisibility(View.GONE);
        }

        if (vo.isShowEditLayout()) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }

        // Weighed goods show the weight with three decimals and its unit, except in a campaign
        // whose weight style is not 2. All other goods use the number picker, with the count cast
        // to int, so 2.7 shows as 2.
        if (vo.isWeight() && (!vo.isCampaign() || vo.getWeightStyle() == 2)) {
            numberPeekLayout.setVisibility(View.GONE);
            weightNumberLayout.setVisibility(View.VISIBLE);
            weightCountView.setText(GoodsHelper.formatThreeDecimals(vo.getCurrentCount()));
            weightUnitView.setText(vo.getUnit());
        } else {
            weightNumberLayout.setVisibility(View.GONE);
            numberPeekLayout.setVisibility(View.VISIBLE);
            numberPeekLayout.setCount((int) vo.getCurrentCount());
        }

        // When stock is enough the generic maximum tip is used; otherwise the view object's stock
        // tip is shown on reaching the maximum.
        numberPeekLayout.setMaxToastTip(vo.isGoodsEnough() ? ResourceUtils.getString(R.string.shopping_mobile_menu_max_tip) : vo.getStockTips());
        weightNumberLayout.setEnabled(vo.isCountOrWeightEditable());
        numberPeekLayout.setEnabled(vo.isCountOrWeightEditable());

        // Only items inside a combo have their plus button set from canAddMore. For other goods
        // the plus button keeps whatever state it already had.
        if (vo.isComboInner()) {
            if (!getPresenter().canAddMore()) {
                //屏蔽加号按钮的事件
                numberPeekLayout.getPlusView().setEnabled(false);
            } else {
                numberPeekLayout.getPlusView().setEnabled(true);
            }
        }

    }

    @Override
    public void showSideList(SideListVo data) {
        // Null or empty side data hides the side section.
        if (data == null || data.isEmpty()) {
            sideDishView.setVisibility(View.GONE);
        } else {
            sideDishView.setVisibility(View.VISIBLE);
            sideDishView.setData(data);
        }
    }

    /**
     * Bit 1 reloads method selections and bit 2 reloads the side list, each taken from the
     * presenter. Other bits are ignored, so flags 3 refreshes both and flags 4 refreshes nothing.
     */
    @Override
    public void refreshSelection(int flags) {
        // 刷新做法选中状态
        if ((flags & 1) != 0) {
            List<SpecGroup> data = getPresenter().getSpecSelections();
            methodView.updateSelection(data);
        }
        // 刷新加料列表
        if ((flags & 2) != 0) {
            SideListVo data = getPresenter().getSideList();
            showSideList(data);
        }
    }

    @Override
    public void showComment(String comment) {
        // Null and empty comments both clear the field.
        if (TextUtils.isEmpty(comment)) {
            commentText.setText("");
        } else {
            commentText.setText(comment);
        }
    }

    @Override
    public void showPickedGoods(IGoods goods) {
        // Must be set before dismiss so that onDestroyView does not also send onConfirm.
        goodsPicked = true;
        if (pickGoodsCallback != null) {
            pickGoodsCallback.onGoodsPicked(goods);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown without a pick, including after the close view's onCancel
        // and after a system cancel. Such a callback receives onConfirm in those cases.
        if (!goodsPicked && pickGoodsCallback != null) {
            MonitorHelper.report("");
            pickGoodsCallback.onConfirm();
        }
    }

    public void setCallback(IPickGoodsService.PickGoodsCallback pickGoodsCallback) {
        this.pickGoodsCallback = pickGoodsCallback;
    }

    protected void initNumberPeek() {
        // The count is bounded to 0 through 99999 and can also be typed. Changes still go through
        // numberPeekCallback to the presenter.
        numberPeekLayout.setMaxCount(99999);
        numberPeekLayout.setCallback(numberPeekCallback);
        numberPeekLayout.setSelected(true);
        numberPeekLayout.setMaxToastTip(ResourceUtils.getString(R.string.shopping_mobile_menu_max_tip));
        numberPeekLayout.setTitle(ResourceUtils.getString(R.string.shopping_mobile_menu_edit_count));
        numberPeekLayout.setIsZeroDismiss(false);
        numberPeekLayout.setHightPlusWhenZero(false);
        numberPeekLayout.setNumberEditable(true);
        numberPeekLayout.setMinCount(0);
    }

    @Override
    public void setBoxInfo(boolean visible, String boxInfo, boolean checked) {
        boxView.setVisibility(visible ? View.VISIBLE : View.GONE);
        boxDescView.setText(boxInfo);
        boxCheckbox.setSelected(checked);
    }

    /**
     * Returns false without showing when params are missing or the current activity is not a
     * FragmentActivity. Params and callback are stored before show, because createPresenter and
     * onCreate read them during the show.
     */
    public boolean showDialog(PickGoodsDialogParams params, IPickGoodsService.PickGoodsCallback callback) {
        if (params == null) {
            Logger2.error(TAG, "PickGoodsDialogParams 没传");
            return false;
        }
        FragmentActivity fragmentActivity = (ActivityUtils.getCurrentActivity() instanceof FragmentActivity) ? (FragmentActivity) ActivityUtils.getCurrentActivity() : null;
        if (fragmentActivity == null) {
            return false;
        }

        this.pickGoodsParams = params;
        setCallback(callback);
        show(fragmentActivity.getSupportFragmentManager());
        return true;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setCommentVisible(boolean visible) {
        commentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
