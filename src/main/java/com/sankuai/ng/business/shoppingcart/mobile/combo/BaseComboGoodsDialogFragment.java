/*
 * Base dialog for adding a combo item, or editing one already in the cart, where the fragment acts
 * as both the view and the presenter bridge. The skuId constructor opens add mode and the IGoods
 * constructor opens edit mode. onViewCreated dismisses at once if no combo config is found;
 * otherwise the subclass binds its widgets in initViews, and loadCombo sets up the counter and
 * asks the presenter for the options. The presenter then calls the show* methods to render the
 * title, prices, choices, campaigns and pack row, while adapter and click events go back to the
 * presenter. Confirming ends in submitGoods, and every dismiss releases stock and, unless a
 * submission is in flight or done, reports the close.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.combo.mvp.ComboModifyContract;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagHelper;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagRenderer;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.CheckboxView;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseComboGoodsDialogFragment extends BaseMvpDialogFragment<ComboModifyContract.View2> implements ComboModifyContract.Presenter, ComboItemListener {

    protected static final String TAG = "BaseComboGoodsDialogFragment";

    /**
     * Holds the add-goods subscriptions; onDestroy clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected View rootView;
    /**
     * Decides whether trackDismiss reports the close. submitGoods turns it off, and onError turns
     * it back on, so that a failed add followed by closing the dialog is still reported.
     */
    private boolean trackEnabled = true;

    /**
     * True only when the dialog was built from an existing IGoods.
     */
    protected boolean isEditMode = false;
    protected boolean hasChanged = false;
    /**
     * Null when the converter lookup finds nothing, and also when the framework rebuilds the
     * fragment through the no-arg constructor; onViewCreated guards both cases.
     */
    protected GoodsPrice2<ComboSkuConfig> comboInfo;
    @Nullable
    protected IGoods goods;
    /**
     * Optional receiver of the finished item; each use is null-checked.
     */
    protected GoodsSelectListener callback;

    protected TextView tagView;
    protected TextView priceView;
    protected LinearLayout discountLayout;
    protected TextView originalPriceView;
    protected TextView memberPriceView;
    protected TextView editPriceView;
    protected NumberPeekLayout countLayout;
    protected RecyclerView recyclerView;
    protected TextView tipView;
    protected RelativeLayout selectLayout;
    protected TextView selectLabelView;
    protected CheckboxView checkbox;
    protected TextView commentView;
    protected View closeView;
    protected View backView;
    protected View modifyView;
    protected TextView campaignTagView;

    protected BaseComboAdapter comboAdapter;

    /**
     * The framework uses this constructor when it recreates the fragment, which leaves comboInfo
     * null, so onViewCreated shows a toast and dismisses.
     */
    public BaseComboGoodsDialogFragment() {
    }

    public BaseComboGoodsDialogFragment(final long skuId) {
        comboInfo = DealOperations.getGoodsOperation().getGoodsConverter(skuId);
        isEditMode = false;
    }

    public BaseComboGoodsDialogFragment(IGoods goods) {
        // The goods argument must be non-null because its sku id is read right away.
        comboInfo = DealOperations.getGoodsOperation().getGoodsConverter(goods.getSkuId());
        this.goods = goods;
        isEditMode = true;
    }

    public void setGoodsSelectListener(GoodsSelectListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the dialog framework adds the returned view
        // itself.
        rootView = inflater.inflate(getContentLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger2.info("[套餐弹窗],通过数据还原");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both the converter and its data are needed; otherwise every later step that reads
        // comboInfo.data would throw.
        if (comboInfo == null || comboInfo.data == null) {
            Logger2.error("" + (isEditMode ? "" : "") + "");
            showToast("菜品配置已被删除，暂不支持编辑");
            dismiss();
            return;
        }

        // initViews must run before loadCombo, because setupCountView and the listeners use the
        // widgets that the subclass binds.
        initViews();

        loadCombo();
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    protected void loadCombo() {
        // Sets the config defaults first, so that a later showCountBadge from the presenter can
        // overwrite the count.
        setupCountView();

        getPresenter().showGoodsOptions(comboInfo, goods, isEditMode);

        // Adds the dismiss hook only after a successful load, so a dialog dismissed early by the
        // guard neither releases stock nor reports.
        addDismissListener(this::trackDismiss);
    }

    private void trackDismiss(DialogInterface dialog) {
        // Stock is released on every dismiss, including after a successful submit.
        getPresenter().releaseStock();
        if (trackEnabled) {
            Map<String, Object> map = MonitorHelper.buildParams("goods", MonitorHelper.goodsInfo(goods));
            map.put("combo-name", comboInfo.data.getName());
            map.put("combo-id", comboInfo.data.getId());
            map.put("mIsEditMode", isEditMode);
            MonitorHelper.report("", map);
        }
    }

    private void setupCountView() {
        // Default count and step come from the combo config, narrowed to int. The counter is
        // bounded to 0..99999.
        countLayout.setCount((int) comboInfo.data.getDefaultCount());
        countLayout.setStep((int) comboInfo.data.getStep());
        countLayout.setMaxCount(99999);
        countLayout.setMinCount(0);
        countLayout.setMaxToastTip(ResourceUtils.getString(R.string.shopping_mobile_menu_max_tip));
        countLayout.setTitle(ResourceUtils.getString(R.string.shopping_mobile_menu_edit_count));
        countLayout.setIsZeroDismiss(false);                      // 数字为0的时候，继续点击无反应
        countLayout.setHightPlusWhenZero(false);
    }

    @Override
    public void showCountBadge(int count) {
        countLayout.setCount(count);
        // The counter stays enabled only while the presenter reports the item as editable.
        countLayout.setEnabled(getPresenter().isEditable());
    }

    @Override
    public void showComboGoods(IGoods goods) {
        // 份数编辑器的设置
        NumberPeekListener callback = new NumberPeekListener(comboInfo.data, countLayout, getPresenter());
        countLayout.setCallback(callback);

        // Listeners are bound once the presenter delivers the goods, and the price click captures
        // that goods instance for the price dialog.
        ViewUtils2.setOnClickListener(editPriceView, v -> onPriceClick(goods, v));

        ViewUtils2.setOnClickListener(backView, v -> onCancel(v));

        // closeView opens the comment dialog here, and setCommentEnabled shows or hides it.
        ViewUtils2.setOnClickListener(closeView, v -> onCommentClick(v));

        ViewUtils2.setOnClickListener(modifyView, v -> onSaveClick(v));

        checkbox.setOnCheckerStatusChangeListener(isChecked -> onCheckChanged(isChecked));
    }

    private void onPriceClick(IGoods goods, View view) {
        // Without the modify-price permission the dialog is not opened.
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.TIME_GOODS_MODIFY_PRICE)) {
            showPriceDialog(goods);
        }
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onCommentClick(View view) {

        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT)) {
            Logger2.error(TAG, "无单品备注权限");
        } else {
            // The dialog is prefilled with the comment currently displayed.
            CommentDialog dialog = CommentDialog.newInstance(
                    CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_DISHES_OPERATION),
                    commentView.getText() + "",
                    ResourceUtils.getString(R.string.shopping_mobile_please_input_comment),
                    false);

            dialog.setConfirmListener((confirmedDialog, text) -> onCommentConfirmed(confirmedDialog, text));
            dialog.show(getChildFragmentManager());
        }
    }

    private void onCommentConfirmed(CommentDialog dialog, String text) {
        // Updates the label and the presenter before closing, so both hold the same text.
        commentView.setText(text);
        getPresenter().setComment(text);
        dialog.dismiss();

    }

    private void onSaveClick(View view) {
        // Hands the confirmation to the presenter, then reports the click.
        getPresenter().confirm();
        CartReportHelper.reportClickWithOrder("");
    }

    private void onCheckChanged(boolean isSelected) {
        getPresenter().setPack(isSelected);
    }

    @Override
    public void submitGoods(IGoods goods) {
        Logger2.error(TAG, "", goods.getName());
        // Turned off before either branch, so that closing the dialog as part of submission is not
        // reported as an abandoned dialog.
        trackEnabled = false;
        final Map<String, Object> map = new HashMap<>();
        map.put("goods", goods.toString());
        map.put("isEditMode", isEditMode);

        // Edit mode completes synchronously: it checks campaign limits, passes the item to the
        // callback, reports, and then closes.
        if (isEditMode) {       // 编辑
            getPresenter().checkCampaignLimit(goods);

            if (callback != null) {
                callback.onGoodsSelected(goods);
            }

            MonitorHelper.report("", map);
            dismissAllowingStateLoss();
        } else {                // 添加
            // Add mode persists the item asynchronously. The apply event's data is taken as the
            // new item's key and resolved to the saved goods through GoodsManager, with both steps
            // running on the main thread because observeOn comes first.
            addDisposable(DealOperations.getGoodsOperation()
                    .addGoods(goods)
                    .observeOn(RxSchedulers.main())
                    .map(BaseComboGoodsDialogFragment::extractString)
                    .map(GoodsManager.getInstance()::getGoods)
                    .subscribe(savedGoods -> finishSaveGoods(map, savedGoods), error -> onError(error)));
        }

    }

    /**
     * Closes the dialog before the campaign check and the callback, which is the reverse of the
     * edit-mode order.
     */
    private void finishSaveGoods(Map map, IGoods goods) throws Exception {
        MonitorHelper.report("", map);
        dismissAllowingStateLoss();

        getPresenter().checkCampaignLimit(goods);

        if (callback != null) {
            callback.onGoodsSelected(goods);
        }
    }

    private void onError(Throwable error) throws Exception {
        // The dialog stays open, and tracking is re-enabled so a later close is reported.
        trackEnabled = true;
        ToastUtils.show("");
        Logger2.error(TAG, "", error);
    }

    /**
     * If the event data is not a String, the cast throws inside map and the error goes to onError.
     */
    private static String extractString(CampaignApplyEvent value) throws Exception {
        return (String) value.getData();
    }

    private void showPriceDialog(IGoods item) {
        NumberInputDialog dialog = new NumberInputDialog();

        dialog.setTitle(ResourceUtils.getString(R.string.shopping_mobile_nw_real_time_price_input));
        // Input is limited to 0..999999.99 with two decimals. The initial value is the item price
        // converted from cents to a yuan string and then parsed, for example 1250 becomes "12.50"
        // and then 12.5.
        dialog.setMaxValue(999999.99);
        dialog.setMinValue(0.0);
        dialog.setMaxDigits(9);
        dialog.setCommitText(ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm));
        dialog.setInitialValue(Double.parseDouble(MoneyUtils.toYuanString(item.getPrice())));
        dialog.setDecimalDigits(2);
        dialog.setKeepClearKey(false);
        dialog.setFreshInput(true);

        dialog.setDismissListener((inputPrice, modifier, finalPrice) -> onPriceChanged(inputPrice, modifier, finalPrice));

        dialog.show(getChildFragmentManager(), "change_price_dialog");
    }

    private void onPriceChanged(double originalPrice, String modifier, double finalPrice) {
        // Only the entered price is used, converted back to cents, so 12.5 becomes 1250.
        getPresenter().setPrice(MoneyUtils.yuanToCent(originalPrice));
    }

    @Override
    public void showChoices(List<ComboGroupVo> groups) {
        Logger2.error(TAG, "套餐-子菜列表更新", CollectionUtils2.size(groups));

        // The adapter and layout manager are created on the first call only; later calls just
        // replace the groups.
        if (comboAdapter == null) {
            comboAdapter = createAdapter();

            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(comboAdapter);

            // Item events go to this fragment, which forwards them to the presenter.
            comboAdapter.setListener(this);
            comboAdapter.setComboGroups(groups);
        } else {
            comboAdapter.setComboGroups(groups);
        }

    }

    protected abstract BaseComboAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract int getColumnCount();

    @Override
    public void showTitle(String text) {
        GoodsTagHelper tagHelper = new GoodsTagHelper(comboInfo.data);
        GoodsTagRenderer.render(tagView, text, tagHelper, null);
    }

    @Override
    public void showPriceDetail(CharSequence tip, String unit, String comment, String department, String category, String brand) {
        // The tip row collapses when empty. Unit, department, category and brand are not displayed
        // by this base class.
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        commentView.setText(comment);
    }

    @Override
    public void showComboInfo(long fixedPrice, Long baseFixedPrice, long originalPrice, long realPrice, boolean hasChoices, long memberPrice) {
        showPriceSpans(baseFixedPrice, fixedPrice, realPrice, hasChoices);

        // The original-price row is hidden when it equals the fixed price, when it is negative, or
        // when the combo has choices. For example, with original 3000 and fixed 2500 and no
        // choices, the row shows 3000 formatted.
        if (originalPrice == fixedPrice || originalPrice < 0 || hasChoices) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            originalPriceView.setText(MoneyUtils.formatWithSymbol(originalPrice));
        }

        // Manual pricing is offered only for combos that have choices.
        editPriceView.setVisibility(hasChoices ? View.VISIBLE : View.GONE);

        Logger2.info(TAG, "" + memberPrice);
        // The member price is shown only when adding a new item.
        if(isEditMode){
            memberPriceView.setVisibility(View.GONE);
        }else{
            memberPriceView.setVisibility(View.VISIBLE);
            memberPriceView.setText(MoneyUtils.formatWithSymbol(memberPrice));
        }

    }

    protected void showPriceSpans(Long baseFixedPrice, long fixedPrice, long realPrice, boolean hasChoices) {
        // The special-price layout applies only to a combo without choices that has a non-negative
        // base fixed price. For example, with base 1800 and fixed 2500, the view shows 1800 with a
        // bold, 12sp first character, followed by 2500 in the content color with a strikethrough.
        if (!hasChoices && baseFixedPrice != null && baseFixedPrice >= 0) {
            // 有特价菜优惠的
            SpannableBuilder builder = SpannableBuilder.create();
            SpannableString string = new SpannableString(MoneyUtils.formatWithSymbol(baseFixedPrice));
            string.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimen(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string);

            builder.appendWithSpans("", new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_14)),
                    new ForegroundColorSpan(getResources().getColor(R.color.NcButtonColor)), new StyleSpan(Typeface.NORMAL));

            builder.append("  ");

            String originPriceString = MoneyUtils.formatWithSymbol(fixedPrice);
            SpannableString string2 = new SpannableString(originPriceString + "");
            string2.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimen(R.dimen.sp_12)), 0, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcContentTextColor)), 0, string2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string2.setSpan(new StrikethroughSpan(), 0, originPriceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string2);

            priceView.setText(builder.build());

            Logger2.info(TAG, "有特价菜优惠的价格：" + priceView.getText());
        } else {
            // Otherwise only the real price is shown, with the same first-character styling.
            SpannableBuilder builder = SpannableBuilder.create();
            SpannableString string = new SpannableString(MoneyUtils.formatWithSymbol(realPrice));

            string.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimen(R.dimen.sp_12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(string);
            builder.appendWithSpans("", new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_14)),
                    new ForegroundColorSpan(getResources().getColor(R.color.NcButtonColor)), new StyleSpan(Typeface.NORMAL));

            priceView.setText(builder.build());
            Logger2.info(TAG, "没有特价菜优惠的价格：" + priceView.getText());
        }
    }

    @Override
    public void showCampaigns(List<ConfigGoodsCampaignInfo> campaignInfos) {
        // A null or empty list clears and hides the campaign tags.
        if (CollectionUtils2.isEmpty(campaignInfos)) {
            campaignTagView.setText(null);
            campaignTagView.setVisibility(View.GONE);
        } else {
            // Campaigns without a description yield null and are filtered out.
            SpannableStringBuilder text = buildTagText(Stream.of(campaignInfos)
                    .map(BaseComboGoodsDialogFragment::buildCampaignTag)
                    .filter(Predicate.Util.notNull())
                    .toList());
            campaignTagView.setText(text);
            // Hidden as well when every campaign was filtered out, because the built text is then
            // empty.
            campaignTagView.setVisibility(StringUtils2.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    @Nullable
    private static TextTag buildCampaignTag(ConfigGoodsCampaignInfo campaign) {
        StringBuilder sb = new StringBuilder();
        // A limit text is appended after a space, but only when a description exists; a campaign
        // with only a limit produces no tag.
        if (!CollectionUtils3.isEmpty(campaign.getDes())) {
            sb.append(campaign.getDes());
            if (!CollectionUtils3.isEmpty(campaign.getLimitStr())) {
                sb.append(" ").append(campaign.getLimitStr());
            }
        }
        if (sb.length() <= 0) {
            return null;
        }

        TextTag tag = new TextTag();
        // Tags are drawn at 0.85 of the text size, with corner radius 4, no padding, white text
        // and the campaign's own color as background.
        tag.setRelativeSize(0.85f);

        tag.setCornerRadius(4);
        tag.setPadding(0);        // 去掉左右的padding

        tag.setText(sb.toString());
        tag.setTextColor(ResourceUtils.getColor(R.color.NcWhite));
        tag.setBgColor(campaign.getCampaignColor());
        return tag;
    }

    private SpannableStringBuilder buildTagText(List<TextTag> list) {
        final SpannableBuilder builder = SpannableBuilder.create();
        for (TextTag tag : list) {
            // Each tag becomes a TagSpan followed by a space, so the text always ends with a space
            // when it has at least one tag.
            builder.appendWithSpans(tag.getText(), new TagSpan(tag));

            builder.append(" ");
        }

        return builder;
    }

    @Override
    public void showPackInfo(boolean isSelecting, boolean isSelected, String sitePhone) {
        // The pack row is visible only while the presenter says packing can be chosen; its label
        // shows the sitePhone value.
        if (isSelecting) {
            selectLayout.setVisibility(View.VISIBLE);

            checkbox.setSelected(isSelected);
            selectLabelView.setText(sitePhone);
        } else {
            selectLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemSelected(ComboItemVo item) {
        // Adapter events map one to one onto presenter calls: selected goes to clickChoice,
        // removed to removeChoice, and changed to addChoice.
        getPresenter().clickChoice(item);
    }

    @Override
    public void onItemRemoved(ComboItemVo item) {
        getPresenter().removeChoice(item);
    }

    @Override
    public void onItemChanged(ComboItemVo item) {
        getPresenter().addChoice(item);
    }

    public void showDialog() {
        // Shows on the top activity only when it is a FragmentActivity; otherwise nothing is
        // shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity sActivity = (FragmentActivity) activity;
            show(sActivity.getSupportFragmentManager());
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss path, including the guard in onViewCreated and the back button, allows
        // state loss, so closing after the state is saved does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void setCommentEnabled(boolean isEnabled) {
        closeView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /** 加菜的订阅随弹窗销毁而取消 */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear cancels a pending add-goods request, so its callbacks cannot touch a destroyed
        // dialog.
        disposables.clear();
    }

}
