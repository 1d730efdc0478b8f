/*
 * Drives a form for adding a temporary dish to the order, or for editing one. An existing dish can
 * arrive as JSON under "key_order_dish"; its working copy pre-fills the name, price, count,
 * comment, unit and category fields, and kitchen printer configs load from the network, falling
 * back to a local cache. Click handlers open the unit, category, printer and comment dialogs and a
 * number pad shared by price and count, and each callback writes its choice back into fields and
 * views. On confirm, getTempOrderDish checks the fields and builds a new OrderDishBean, which is
 * returned as the activity result together with the original. initIntentData must run before
 * initView, because initView and initUnitData read mOrderDish.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishConstants;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishTempCateSelectDialog;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.DefaultSelectAdapter;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.SelectDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.lite.cache.MTLiteCache;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DishTempActivity extends WaiterBaseActivity {

    /**
     * 启动临时菜页面时使用的请求码
     */
    public static final int REQUEST_CODE_DISHTEMP = 100;

    /**
     * 临时菜 {@link OrderGoods#extra} 中保存所选 {@link ConfigTO#id} 的参数名
     */
    public static final String EXTRA_KEY_PRINTER_CONFIG = "tempPrinterConfigIds";
    private static final String TAG = DishTempActivity.class.getSimpleName();

    /**
     * Unit id and name sent with the new dish; the id goes to setUnitId in getTempOrderDish, and
     * an id of 0 means no configured unit was matched.
     */
    private Pair<Long, String> mSelectedUnitPair;

    @BindView(R.id.temp_dish_category_et)
    public TextView mCategory;
    @BindView(R.id.temp_dish_name_et)
    public EditText mName;
    @BindView(R.id.temp_dish_price_et)
    public TextView mPrice;
    @BindView(R.id.temp_dish_count_et)
    public TextView mCount;
    @BindView(R.id.temp_dish_comment_et)
    public TextView mComment;
    @BindView(R.id.temp_dish_unit_et)
    public TextView mUnitEt;
    @BindView(R.id.temp_dish_printer_et)
    public TextView mPrinter;
    /**
     * The dish as passed in, never changed here; it decides edit versus add mode, supplies the
     * goods number kept on edit, and is echoed back under "key_order_dish".
     */
    private OrderDishBean mOriginOrderDish;
    /**
     * Result of cloneCompleted on the passed dish, and null in add mode; it is read only to
     * pre-fill fields and to find saved printer ids.
     */
    private OrderDishBean mOrderDish;
    /**
     * Group dishes from DishCart; entries whose extra is a PosGoodsCateV1TO act as categories, and
     * an empty list lets a dish be saved with category id 0.
     */
    private List<OrderDishBean> mCategoryList;
    /**
     * Chosen category entry; its PosGoodsCateV1TO extra supplies cateId when the dish is built.
     */
    private OrderDishBean mCateDish;
    /**
     * Printer configs from the last successful load; while it is null or empty, clicks on the
     * printer field open nothing.
     */
    private List<ConfigTO> mPrinterConfigs;
    /**
     * Printers chosen for the dish; it is replaced by the dialog result or by saved ids, and
     * confirm is refused while it is empty.
     */
    private List<ConfigTO> mSelectedPrintConfig = new ArrayList<ConfigTO>();
    /**
     * Comment kept apart from the TextView so the comment dialog opens with the last value;
     * getTempOrderDish reads the TextView, so setComment updates both.
     */
    private String mCommentStr;

    /**
     * 选择规格单位的回调
     */
    private SelectDialog.OnConfirmListener mOnUnitSelectListener = new SelectDialog.OnConfirmListener() {
        @Override
        public void onConfirm(ArrayList result) {
            // An empty result keeps the previously selected unit.
            if (CollectionUtils2.isEmpty(result)) {
                return;
            }
            try {
                // The raw list holds the Pair items given to the dialog in showUnitDialog; only
                // the first is used, and any exception is logged without updating the field.
                mSelectedUnitPair = (Pair<Long, String>) result.get(0);
                mUnitEt.setText(String.valueOf(mSelectedUnitPair.second));
            } catch (Exception e) {
                LoganLogger.logError(e);
            }
        }
    };

    /**
     * 编辑备注的回调
     */
    private CommentPopupWindowFragment.CommentProvider mOnCommentCallback = new CommentPopupWindowFragment.CommentProvider() {
        @Override
        public String getComment() {
            return mCommentStr;
        }

        @Override
        public void setComment(String comment) {
            mCommentStr = comment;
            mComment.setText(comment);
        }
    };

    /**
     * 选择加菜分类的回调
     */
    private DishSelectDialog.DishSelectCallback mOnDishSelectListener = new DishSelectDialog.DishSelectCallback() {
        @Override
        public void onSelected(ArrayList<OrderDishBean> result) {
            if (CollectionUtils2.isEmpty(result)) {
                return;
            }
            // The category dialog is single-select, so only the first item counts; an empty result
            // returns above and keeps the earlier category.
            mCateDish = result.get(0);
            mCategory.setText(OrderDishUtils.getDishName(mCateDish));
        }
    };

    /**
     * 选择打印机配置的回调
     */
    private SelectDialog.OnConfirmListener<ConfigTO> mOnPrintConfigSelectListener = new SelectDialog.OnConfirmListener<ConfigTO>() {
        @Override
        public void onConfirm(ArrayList<ConfigTO> result) {
            // The result replaces the selection even when empty; the label then keeps its old
            // text, and getTempOrderDish refuses to confirm until a printer is chosen.
            mSelectedPrintConfig = result;
            if (!CollectionUtils2.isEmpty(mSelectedPrintConfig))
            {
                mPrinter.setText(OrderDishUtils.joinConfigNames(mSelectedPrintConfig));
            }
        }
    };

    /**
     * 从外部跳转到加菜页面的方法
     *
     * @param activity Activity实例
     * @param dish     OrderDishBean 信息
     */
    public static void launchForResult(Activity activity, OrderDishBean dish, int requestCode) {
        // The dish travels as JSON under "key_order_dish", the key initIntentData reads back.
        Intent intent = new Intent(activity, DishTempActivity.class);
        intent.putExtra("key_order_dish", JsonUtils.toJson(dish));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_fragment_add_temp_dish);
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this),
                "b_eco_lg4252hh_mv", null, "c_eco_iwpi9wuc");
        // Views must be bound before initView, which writes into them.
        ButterKnife.bind(this);
        setTitlebarTheme(false);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setTitlebarBackgroundColor(R.color.NcWhite);
        setTitleTextColor(R.color.NcContentColor);
        // Must run before the title is chosen, since mOriginOrderDish decides between the edit and
        // add titles.
        initIntentData();
        if (mOriginOrderDish != null) {
            setTitlebarTitle(R.string.nw_order_edit_temp_dish);
        } else {
            setTitlebarTitle(R.string.nw_order_add_temp_dish);
        }
        initView();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // A missing or empty extra means add mode: both dish fields stay null.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("key_order_dish"))) {
            setOrderDish(JsonUtils.fromJson(intent.getStringExtra("key_order_dish"), OrderDishBean.class));
        }
    }

    /**
     * 设置待修改数据
     */
    public void setOrderDish(OrderDishBean orderDish) {
        // The origin is stored even when null, but the clone is only made for a non-null dish, so
        // mOrderDish is null in add mode.
        this.mOriginOrderDish = orderDish;
        if (orderDish != null) {
            this.mOrderDish = orderDish.cloneCompleted();
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Loaded before pre-filling so the edited dish's cateId can be matched to a category
        // entry.
        mCategoryList = DishCart.getInstance().getGroupDishes();
        if (mOrderDish != null) {
            final OrderGoods dish = mOrderDish.dish;
            if (dish != null) {
                mName.setText(dish.name);
                // Prices are held in cents; MoneyUtils turns them into display text.
                mPrice.setText(MoneyUtils.formatCents(dish.price, true));
                // Weighed dishes show their weight as a double, e.g. "2.0"; because that text
                // contains a dot, isDouble keeps the dish weighed on confirm, while a count of 3
                // shows "3" and stays a counted dish.
                if (dish.isWeight) {
                    mCount.setText(String.valueOf(dish.getWeight()));
                } else {
                    mCount.setText(String.valueOf(dish.getCount()));
                }
                mComment.setText(dish.comment);
                // Seeded so the comment dialog opens with the existing comment.
                mCommentStr = dish.comment;
                mUnitEt.setText(dish.unit);
                if (!CollectionUtils2.isEmpty(mCategoryList)) {
                    // Linear scan for the category whose id equals the dish's cateId; the first
                    // match wins, and no match leaves the category blank and mCateDish null.
                    for (OrderDishBean bean : mCategoryList) {
                        PosGoodsCateV1TO cate = null;
                        if (bean.extra instanceof PosGoodsCateV1TO) {
                            cate = (PosGoodsCateV1TO) bean.extra;
                        }
                        if (cate != null) {
                            if (cate.id == dish.cateId) {
                                mCateDish = bean;
                                mCategory.setText(cate.name);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Runs after the fields are filled, because in add mode initUnitData reads the unit text;
        // the number pad is then built once, and the printer request starts last.
        initUnitData();
        initNumberInputWindow();
        requestPrinterConfig();
    }

    private void initUnitData() {
        if (mOrderDish != null && mOrderDish.dish != null) {
            // Edit mode keeps the dish's own unit id and name; toString returns only the name,
            // matching the pairs built in showUnitDialog.
            mSelectedUnitPair = new Pair<Long, String>(mOrderDish.dish.unitId, mOrderDish.dish.unit) {
                @Override
                public String toString() {
                    return second;
                }
            };
        } else {
            // Add mode looks for a configured unit pair whose name equals the unit field's current
            // text.
            final List<Pair<Long, String>> posAttrPairs = ConfigCenter2.getInstance().getPosAttrPairs();
            if (!CollectionUtils2.isEmpty(posAttrPairs)) {
                mSelectedUnitPair = CollectionUtils2.findFirst(posAttrPairs, this::isMatchingUnit);
            }

            // 未匹配到单位时，使用输入框当前文本作为单位，ID 为 0
            if (mSelectedUnitPair == null) {
                mSelectedUnitPair = new Pair<Long, String>(0L, mUnitEt.getText().toString()) {
                    @Override
                    public String toString() {
                        return second;
                    }
                };
            }
        }
    }

    private boolean isMatchingUnit(Pair<Long, String> unit) {
        return unit.second != null && unit.second.equals(mUnitEt.getText());
    }

    private void requestPrinterConfig() {
        LoganLogger.logInfo("Request printer config on DishTempActivity");
        // The subscription is kept so onDestroy can cancel it; work runs on the computation
        // scheduler and results arrive on the main thread because initPrinterConfig updates views.
        mRequestSubscription = WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryKitchenConfigList()
                // 响应或数据为空时从缓存读取
                .switchMap(DishTempActivity::mapPrinterConfigResponse)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::initPrinterConfig, this::onPrinterConfigError);
    }

    /**
     * A response with data is written to the cache under "dish"/"printer_config"; a null response
     * or null data reads that cache instead, and the emitted value may still be null, which
     * initPrinterConfig accepts.
     */
    private static final rx.Observable<ConfigQueryListResp> mapPrinterConfigResponse(RestThriftResponse<ConfigQueryListResp> response){
        ConfigQueryListResp data = null;
        if (response != null && ((data = response.getData()) != null))
        {
            MTLiteCache.put("dish","printer_config",data);
        } else {
            data = MTLiteCache.get("dish","printer_config", ConfigQueryListResp.class);
        }
        return rx.Observable.just(data);
    }

    /**
     * Any network failure is logged and answered from the cache.
     */
    private void onPrinterConfigError(final Throwable e) {
        LoganLogger.logError(e);
        initCachePrinterConfig();
    }

    private void initCachePrinterConfig() {
        LoganLogger.logInfo("Init printer config list from cache!");
        // Only a success consumer is attached, and this subscription is not stored for
        // cancellation.
        MTLiteCache.load("dish", "printer_config", ConfigQueryListResp.class)
                .subscribe(this::initPrinterConfig);
    }

    private void initPrinterConfig(ConfigQueryListResp result) {
        // mPrinterConfigs is assigned inside the condition, so an empty list is stored too, while
        // a null result leaves the previous list in place.
        if (result == null || CollectionUtils2.isEmpty(mPrinterConfigs = result.configList))
        {
            return;
        }
        // Printer ids saved in the edited dish's extra; null in add mode or when none were saved.
        String extraConfigIds = getPrinterConfigStr(mOrderDish);
        if (TextUtils.isEmpty(extraConfigIds))
        {
            // Without saved ids, a lone config is preselected so the user need not open the
            // dialog; with two or more, nothing is chosen.
            if (mPrinterConfigs.size() == 1)
            {
                mSelectedPrintConfig.clear();
                mSelectedPrintConfig.add(mPrinterConfigs.get(0));
                mPrinter.setText(OrderDishUtils.joinConfigNames(mSelectedPrintConfig));
            }
        } else {
            // Saved ids are matched against the freshly loaded list, so only printers that still
            // exist are selected.
            mSelectedPrintConfig = OrderDishUtils.findConfigsByIds(mPrinterConfigs, extraConfigIds);
            mPrinter.setText(OrderDishUtils.joinConfigNames(mSelectedPrintConfig));
        }
    }

    /**
     * Parses the goods extra as a JSON map and returns the value stored under
     * EXTRA_KEY_PRINTER_CONFIG as text; it returns null when the bean, goods or extra is null,
     * when parsing yields no map, or when the key is absent.
     */
    private String getPrinterConfigStr(OrderDishBean orderDishBean)
    {
        String extraConfigIds = null;
        if (orderDishBean != null && orderDishBean.dish != null && orderDishBean.dish.extra != null)
        {
            Map<String,Object> map = GsonUtil.json2Map(orderDishBean.dish.extra, Object.class);
            if (map == null)
            {
                return null;
            }
            if (map.get(EXTRA_KEY_PRINTER_CONFIG) != null) {
                extraConfigIds = map.get(EXTRA_KEY_PRINTER_CONFIG).toString();
            }
        }
        return extraConfigIds;
    }

    /**
     * Turns the selected configs into positions in the full list by matching ids; selections not
     * found are dropped, and either list being empty yields null. Example: full list with ids [1,
     * 2, 3] and selection [3] gives [2].
     */
    private List<Integer> getSelectedIndex(List<ConfigTO> printerConfigs, List<ConfigTO> selectedPrintConfig) {
        if (CollectionUtils2.isEmpty(printerConfigs) || CollectionUtils2.isEmpty(selectedPrintConfig))
        {
            return null;
        }
        List<Integer> result = new ArrayList<Integer>();
        for (final ConfigTO config : selectedPrintConfig)
        {
            int pos = CollectionUtils2.indexOfMatch(printerConfigs, item -> config.id == item.id);
            if (pos != -1)
            {
                result.add(pos);
            }
        }
        return result;
    }

    /**
     * Defaults for the one shared number pad; popNumberInputWindow overwrites the limits and title
     * for price or count each time it opens.
     */
    private void initNumberInputWindow() {
        mNumberInputPopupWindowFragment = new WaiterNumberInputPopupWindowFragment();
        mNumberInputPopupWindowFragment.setCommitText(ResourceUtils.getResString(R.string.nw_common_confirm));
        mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_menu_temp_dish));
        mNumberInputPopupWindowFragment.setDotEnabled(true);
        mNumberInputPopupWindowFragment.setMaxLength(9);
        mNumberInputPopupWindowFragment.setMaxValue(99999.0d);
        mNumberInputPopupWindowFragment.setDecimalDigits(3);
        mNumberInputPopupWindowFragment.setMinValue(0.0d);
    }

    /**
     * A dot alone marks decimal text: "3.5" and "3." are decimal, "3" is not; this decides both
     * how the number pad result is shown and whether a dish is weighed.
     */
    private boolean isDouble(String numberText) {
        return !TextUtils.isEmpty(numberText) && numberText.contains(".");
    }

    /**
     * 弹出数字输入窗口，用于填写价格或数量
     *
     * @param editTv 接收输入结果的文本框
     */
    private void popNumberInputWindow(final TextView editTv) {
        //弹出时先隐藏键盘
        try {
            // Failure to hide the keyboard is only logged, so the number pad still opens.
            KeyboardUtils.hideKeyboard(mName);
        } catch (Exception e) {
            LoganLogger.logTaggedError(TAG, e);
        }

        // The listener is replaced on every open so the result goes to the field that opened the
        // pad.
        mNumberInputPopupWindowFragment.setDismissListener(
                (value, text, extra) -> onNumberInputResult(editTv, value, text, extra));
        // Price allows 2 decimals and 8 characters; count allows 3 decimals and 9 characters; both
        // stop at 99999.
        if (editTv == mPrice) {
            mNumberInputPopupWindowFragment.setDotEnabled(true);
            mNumberInputPopupWindowFragment.setDecimalDigits(2);
            mNumberInputPopupWindowFragment.setMaxLength(8);
            mNumberInputPopupWindowFragment.setMaxValue(99999.0d);
            mNumberInputPopupWindowFragment.setTitleText(getString(R.string.nw_temp_dish_price));
        } else if (editTv == mCount) {
            mNumberInputPopupWindowFragment.setDotEnabled(true);
            mNumberInputPopupWindowFragment.setDecimalDigits(3);
            mNumberInputPopupWindowFragment.setMaxLength(9);
            mNumberInputPopupWindowFragment.setMaxValue(99999.0d);
            mNumberInputPopupWindowFragment.setTitleText("数量");
        }
        String inputNumberText = editTv.getText().toString();
        // Only a positive parsed value becomes the pad's default; empty, zero or unparsable text
        // sets none.
        if (!TextUtils.isEmpty(inputNumberText)) {
            double inputNumber = NumberUtils.parseDouble(inputNumberText, 0.0d);
            if (inputNumber > 0) {
                mNumberInputPopupWindowFragment.setDefaultValue(inputNumber);
            }
        }
        mNumberInputPopupWindowFragment.setFirstInput(true);
        mNumberInputPopupWindowFragment.showDialog(((FragmentActivity) ActivityTracker.getInstance().getCurrentActivity()).getSupportFragmentManager());
    }

    /**
     * The typed text decides the form: "12.5" is shown as 12.5, while "12" goes through (int) and
     * is shown as 12 rather than 12.0.
     */
    private void onNumberInputResult(TextView view, double deci, String text, double limit) {
        if (isDouble(text)) {
            view.setText(String.valueOf(deci));
        } else {
            view.setText(String.valueOf((int) deci));
        }
    }

    private WaiterNumberInputPopupWindowFragment mNumberInputPopupWindowFragment;

    @OnClick({R.id.temp_dish_confirm,
            R.id.temp_dish_printer_et, R.id.nw_print_select_indicator,
            R.id.temp_dish_count_et,
            R.id.temp_dish_comment_et,
            R.id.temp_dish_price_et,
            R.id.temp_dish_category_et, R.id.nw_category_select_indicator,
            R.id.temp_dish_unit_et, R.id.nw_unit_select_indicator,
            2131494116})
    public void onClick(View view) {
        // Each label shares a branch with its indicator icon, so tapping either opens the same
        // dialog.
        final int viewId = view.getId();
        if (R.id.temp_dish_confirm == viewId) {
            // A null dish means a check failed and a toast was shown; the page stays open for
            // correction.
            OrderDishBean tempDish = getTempOrderDish();
            if (tempDish == null) {
                return;
            }
            Intent data = new Intent();
            // The caller receives the untouched original under "key_order_dish" and the newly
            // built dish under "key_tmp_order_dish".
            data.putExtra("key_order_dish", JsonUtils.toJson(mOriginOrderDish));
            data.putExtra("key_tmp_order_dish", JsonUtils.toJson(tempDish));
            setResult(RESULT_OK, data);
            finish();
        } else if (R.id.temp_dish_printer_et == viewId || R.id.nw_print_select_indicator == viewId) {
            // Configs are not loaded yet or the list is empty, so there is nothing to choose from.
            if (CollectionUtils2.isEmpty(mPrinterConfigs))
            {
                LoganLogger.logTaggedInfo(TAG, "打印机配置列表为空，无需弹起浮层");
                return;
            }
            showPrinterConfigDialog();
        } else if (R.id.temp_dish_count_et == viewId ) {
            // Count and price share popNumberInputWindow, which sets the limits by comparing the
            // view with mCount and mPrice.
            popNumberInputWindow((TextView) view);
        } else if (R.id.temp_dish_price_et == viewId) {
            popNumberInputWindow((TextView) view);
        } else if (R.id.temp_dish_comment_et == viewId) {
            // The comment dialog needs the fragment manager of the tracked current activity;
            // without one the tap is only logged.
            if (getCustomFragmentManager() != null) {
                DishMenuDialogManager.getInstance().showCommentDialog(getCustomFragmentManager(), 1106, R.string.nw_input_comment_please, mOnCommentCallback);
            } else {
                AppLog.error(TAG, "FragmentManager is null");
            }
        } else if (R.id.temp_dish_unit_et == viewId || R.id.nw_unit_select_indicator == viewId) {
            showUnitDialog();
        } else if (R.id.temp_dish_category_et == viewId || R.id.nw_category_select_indicator == viewId) {
            showCategoryDialog();
        }
    }

    private void showUnitDialog() {
        //获取所有规格单位
        List<Pair<Long, String>> units = ConfigCenter2.getInstance().getPosAttrPairs();
        // When no attribute units are configured, the list falls back to
        // DishConstants.DISH_UNITS, each with id 0.
        if (CollectionUtils2.isEmpty(units)) {
            units = new ArrayList<>();
            for (String commUnit : DishConstants.DISH_UNITS) {
                // toString returns just the name, like the pairs built in initUnitData.
                units.add(new Pair<Long, String>(0L, commUnit) {
                    @Override
                    public String toString() {
                        return second;
                    }
                });
            }
        }

        SelectDialog<Pair<Long, String>> dialog = new SelectDialog<>(AppUtils.getTopActivity(), units);

        // 标记已经选中的规格单位
        if (!TextUtils.isEmpty(mUnitEt.getText())) {
            // Preselects the entry whose name equals the current unit text, if any.
            final int pos = CollectionUtils2.indexOfMatch(units, this::isMatchingUnitInDialog);

            if (pos != -1) {
                final List<Integer> initialPositions = new ArrayList<>();
                initialPositions.add(pos);
                dialog.getAdapter().setSelectedPositions(initialPositions);
            }
        }

        dialog.setTitle(R.string.nw_temp_unit_choose);
        dialog.setButtonText(AppUtils.getString(R.string.nw_input_confirm));
        dialog.setMultiSelect(true);
        dialog.setSelectionEnabled(false);
        dialog.setOnConfirmListener(mOnUnitSelectListener);
        dialog.show();
    }

    private boolean isMatchingUnitInDialog(Pair<Long, String> unit) {
        return unit.second != null && unit.second.equals(mUnitEt.getText());
    }

    private void showCategoryDialog() {
        // With no categories there is nothing to pick; getTempOrderDish then accepts category id
        // 0.
        if (CollectionUtils2.isEmpty(mCategoryList)) {
            UiUtils.showShortToast(R.string.nw_temp_category_empty);
            return;
        }
        DishSelectDialog dialog = new DishTempCateSelectDialog(AppUtils.getTopActivity(), mCategoryList);
        dialog.setTitle(R.string.nw_temp_category_choose);
        dialog.setButtonText(AppUtils.getString(R.string.nw_input_confirm));
        // An empty confirmation is allowed; mOnDishSelectListener ignores it, so the earlier
        // category stays.
        dialog.setAllowEmptySelection(true);
        dialog.setMultiSelect(false);
        dialog.show();
        dialog.setCallback(mOnDishSelectListener);
    }

    private void showPrinterConfigDialog() {
        // Adapter over the full list, with the current choice marked by its positions from
        // getSelectedIndex.
        PrinterConfigAdapter adapter = new PrinterConfigAdapter(mPrinterConfigs);
        if (!CollectionUtils2.isEmpty(mSelectedPrintConfig))
        {
            adapter.setSelectedPositions(getSelectedIndex(mPrinterConfigs, mSelectedPrintConfig));
        }
        SelectDialog<ConfigTO> dialog = new SelectDialog<>(AppUtils.getTopActivity(), adapter);
        dialog.setTitle(R.string.nw_temp_printer_choose);
        dialog.setButtonText(AppUtils.getString(R.string.nw_input_confirm));
        dialog.setMultiSelect(false);
        dialog.setSelectionEnabled(true);
        dialog.setWarningMessage(getString(R.string.nw_temp_printer_empty_warning));
        dialog.setOnConfirmListener(mOnPrintConfigSelectListener);
        dialog.show();
    }

    @Nullable
    private FragmentManager getCustomFragmentManager() {
        // Returns null when no activity is tracked; otherwise the tracked activity is cast to
        // FragmentActivity.
        if (ActivityTracker.getInstance().getCurrentActivity() == null) {
            return null;
        }
        return ((FragmentActivity) ActivityTracker.getInstance().getCurrentActivity()).getSupportFragmentManager();
    }

    /**
     * Checks run in a fixed order (name, length, duplicate name, printer, price, category, count);
     * the first failure shows a toast and returns null, otherwise the SPU and OrderGoods are
     * built.
     */
    private OrderDishBean getTempOrderDish() {
        OrderDishBean orderDishBean = new OrderDishBean();
        PosGoodsSpuV1TO dish = new PosGoodsSpuV1TO();
        // 菜名
        final Editable editable = mName.getEditableText();
        if (editable == null) {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        String name = editable.toString();
        if (TextUtils.isEmpty(name)) {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        // Spaces are removed before the length and duplicate checks, so both apply to the name
        // that is saved.
        name = OrderDishUtils.removeSpaces(name);
        // The cleaned name may hold at most 20 characters.
        if (name.length() > 20)
        {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_too_long);
            return null;
        }
        // The name must not equal a dish name already in DishCart.
        if (DishCart.getInstance().containsDishName(name))
        {
            UiUtils.showShortToast(R.string.nw_temp_dish_name_duplicated);
            return null;
        }
        // At least one printer config is required.
        if (CollectionUtils2.isEmpty(mSelectedPrintConfig))
        {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        dish.name = name;
        dish.aliasName = name;
        // 编号
        long code = System.currentTimeMillis();
        dish.code = String.valueOf(code);
        dish.no = String.valueOf(code);
        // 价格
        PosGoodsSkuV1TO posGoodsSkuV1TO = new PosGoodsSkuV1TO();
        posGoodsSkuV1TO.id = code;
        String priceText = mPrice.getText().toString();
        if (TextUtils.isEmpty(priceText)) {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        // Price text in yuan becomes cents, rounded half up: "0.29" times 100 is
        // 28.999999999999996 in double arithmetic, and adding 0.5 before the cast gives 29 instead
        // of 28.
        posGoodsSkuV1TO.price = (int) (NumberUtils.parseDouble(priceText) * 100 + 0.5);
        // 菜品分类Id
        long cateId = 0L;
        // The category id comes from the selected entry's PosGoodsCateV1TO extra; otherwise it
        // stays 0.
        if (mCateDish != null && PosGoodsCateV1TO.class.isInstance(mCateDish.extra)) {
            PosGoodsCateV1TO category = PosGoodsCateV1TO.class.cast(mCateDish.extra);
            cateId = category.id;
        }
        if (cateId <= 0) {
            /**
             * 未选分类且临时菜品分类列表不为空则认为非法
             */
            if (!CollectionUtils2.isEmpty(mCategoryList)) {
                UiUtils.showShortToast(R.string.nw_temp_dish_choose_category);
                return null;
            }
        }

        // The unit field's text goes to the SKU spec, the SPU unit name and goods.unit; the id
        // comes from mSelectedUnitPair, or 0 when none is set.
        String unit = mUnitEt.getText().toString();
        posGoodsSkuV1TO.spec = unit;
        dish.unitName = unit;
        dish.setUnitId(mSelectedUnitPair != null ? mSelectedUnitPair.first : 0L);

        String countStr = mCount.getText().toString();
        double amount = 0;
        if (TextUtils.isEmpty(countStr)) {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        // Unparsable text parses to 0 and is refused like an explicit zero.
        amount = NumberUtils.parseDouble(countStr, 0d);
        if (amount == 0) {
            UiUtils.showShortToast(R.string.nw_temp_dish_input_correct);
            return null;
        }
        // A dot in the count text makes the dish weighed: "1.5" is a weight, "2" is a count.
        boolean isWeightDish = isDouble(countStr);
        String commentStr = mComment.getText().toString();

        // orderGood
        OrderGoods goods = new OrderGoods();
        goods.unit = unit;
        goods.setUnitId(dish.unitId);
        goods.type = GoodsTypeEnum.NORMAL.getType();
        // Total in cents is amount times unit price, rounded: 1.5 at 1250 cents gives 1875.
        goods.totalPrice = Math.round(amount * posGoodsSkuV1TO.price);
        goods.price = posGoodsSkuV1TO.price;
        goods.skuId = code;
        goods.name = name;
        goods.cateId = cateId;
        goods.isServing = true;
        // Editing keeps the original goods number so the rebuilt dish carries the same identity; a
        // new dish gets a random UUID, and parentNo always equals no.
        if (mOriginOrderDish != null && mOriginOrderDish.dish != null) {
            goods.no = mOriginOrderDish.dish.no;
            goods.parentNo = goods.no;
        } else {
            goods.no = UUIDUtil.randomUUID();
            goods.parentNo = goods.no;
        }

        goods.spuId = code;
        goods.spuName = name;
        goods.status = GoodsStatusEnum.TEMP.getType();
        // A weighed dish stores the amount as weight and fixes count and spuCount at 1.
        if (isWeightDish) {
            goods.weight = amount;
            goods.count = 1;
            goods.isWeight = true;
            goods.spuCount = goods.count;
        } else {
            // Counted dishes round half up, though dot-free text is already whole, so "3" gives 3.
            goods.count = (int) (amount + 0.5);
            goods.spuCount = goods.count;
        }
        // actual price 默认和 price 一致
        goods.actualPrice = goods.price;
        // goods comment
        goods.comment = commentStr;
        // temp tag
        goods.isTemp = true;
        // printer tag
        populatePrinterConfig(goods);

        // 菜品单价
        posGoodsSkuV1TO.price = (int) (NumberUtils.parseDouble(priceText) * 100 + 0.5);
        // The SPU carries exactly one SKU holding the price and unit spec.
        dish.goodsSkuList = new ArrayList<>();
        dish.goodsSkuList.add(posGoodsSkuV1TO);

        // The bean pairs the SPU (extra) with the order goods (dish), the same shape read
        // elsewhere via dish and extra.
        orderDishBean.extra = dish;
        orderDishBean.dish = goods;
        return orderDishBean;
    }

    /**
     * Merges the joined ids of the selected configs into goods.extra under
     * EXTRA_KEY_PRINTER_CONFIG, parsing any existing JSON map or starting a new one, then writes
     * the map back as JSON; an empty selection leaves extra as it is.
     */
    private void populatePrinterConfig(OrderGoods goods) {
        if (CollectionUtils2.isEmpty(mSelectedPrintConfig))
        {
            return;
        }
        Map<String,Object> map = null;
        if (!TextUtils.isEmpty(goods.extra))
        {
            map = GsonUtil.json2Map(goods.extra, Object.class);
            map.put(EXTRA_KEY_PRINTER_CONFIG, OrderDishUtils.joinConfigIds(mSelectedPrintConfig));
        } else {
            map = new HashMap<>();
            map.put(EXTRA_KEY_PRINTER_CONFIG, OrderDishUtils.joinConfigIds(mSelectedPrintConfig));
        }
        goods.extra = GsonUtil.t2Json(map);
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    private rx.Subscription mRequestSubscription;

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling; failures are only logged.
        super.onBackPressed();
        try {
            KeyboardUtils.hideKeyboard(mName);
        } catch (Exception e) {
            LoganLogger.logTaggedError(TAG, e);
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden and the printer request cancelled before super.onDestroy, so no
        // later result reaches initPrinterConfig.
        try {
            KeyboardUtils.hideKeyboard(mName);
        } catch (Exception e) {
            LoganLogger.logTaggedError(TAG, e);
        }
        if (mRequestSubscription != null) {
            mRequestSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Rows for the printer dialog: the check view's selected state follows multiChecked, and the
     * name label shows the config name.
     */
    public class PrinterConfigAdapter extends DefaultSelectAdapter<ConfigTO> {
        public PrinterConfigAdapter(@Nullable List<ConfigTO> data) {
            super(data);
        }

        public PrinterConfigAdapter(@Nullable List<ConfigTO> data, boolean initLast) {
            super(data, initLast);
        }

        @Override
        public void bindItem(BaseViewHolder helper, ConfigTO item, boolean multiChecked) {
            helper.getView(R.id.viewCheck).setSelected(multiChecked);
            helper.setText(R.id.tvDishName, item.name);
        }
    }
}
