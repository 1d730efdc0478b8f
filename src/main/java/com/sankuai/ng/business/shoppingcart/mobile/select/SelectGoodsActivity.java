/*
 * Lets the user pick goods for a batch action from the "goods_list" extra and returns the final
 * selection plus its difference from the starting one. onCreate captures the starting selection
 * before regrouping the list, initView wires the adapter, and refreshSelectCount re-syncs the
 * select-all box, counter and confirm button after every change. Confirming writes three string
 * lists into the result intent and closes the page.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.base.BaseTitleBarActivity;
import com.sankuai.ng.common.widget.mobile.view.TitleMenu;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Reached through the router at "/shopping/batch", with DinnerUriInterceptor registered on that
 * route.
 */
@RouterPage(path = "/shopping/batch", interceptors = {DinnerUriInterceptor.class})
public class SelectGoodsActivity extends BaseTitleBarActivity {
    private static final String TAG = "SelectGoodsActivity";
    private SelectGoodsAdapter mAdapter;
    private TextView mConfirmButton;
    private CheckBox mCheckBox;
    private List<BatchSelectGoodsItem> mGoodsList;
    private RecyclerView mRecyclerView;
    private TextView mSelectCountText;
    // Values from the items already selected when the page opened; fixed afterwards and used as
    // the baseline by isNotInDefault and the result diffs.
    private List<String> mDefaultSelectedList;
    // Checking selects every enabled item, unchecking clears them, then the controls refresh;
    // refreshSelectCount detaches this while it sets the box itself.
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (SelectGoodsActivity.this.mAdapter != null) {
                if (isChecked) {
                    SelectGoodsActivity.this.mAdapter.selectAll();
                } else {
                    SelectGoodsActivity.this.mAdapter.clearSelection();
                }
                SelectGoodsActivity.this.refreshSelectCount();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.mGoodsList = getIntent().getParcelableArrayListExtra("goods_list");
        // A missing or empty list leaves nothing to choose, so the page logs and finishes at once.
        if (CollectionUtils2.isEmpty((Collection) this.mGoodsList)) {
            Logger2.e(TAG, "没有可选择的菜品，关闭页面");
            this.mGoodsList = new ArrayList();
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Taken from the list exactly as received, via SelectedGoodsPredicate and GoodsUuidMapper,
        // before the next line replaces mGoodsList.
        this.mDefaultSelectedList = Stream.of(this.mGoodsList).filter(SelectedGoodsPredicate.INSTANCE).map(GoodsUuidMapper.INSTANCE).toList();
        // Rebuilt through GoodsGroupKeyMapper, GroupValueMapper, GoodsListSorter and
        // GoodsListMerger with Predicate.Util.notNull between stages, ending in a fresh ArrayList
        // for the adapter.
        this.mGoodsList = (List) Stream.of(this.mGoodsList).groupBy(GoodsGroupKeyMapper.INSTANCE).filter(Predicate.Util.notNull()).map(GroupValueMapper.INSTANCE).filter(Predicate.Util.notNull()).peek(GoodsListSorter.INSTANCE).reduce(GoodsListMerger.INSTANCE).orElse(new ArrayList());
        String actionTitle = getIntent().getStringExtra("action_title");
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(this, -1);
        // A missing "action_title" extra is formatted as the text null.
        setTitle(String.format(getString(R.string.shopping_mobile_batch_action_title), actionTitle));
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_mobile_batch_select_activty_layout;
    }

    @Override
    public void initView() {
        this.mSelectCountText = (TextView) findViewById(R.id.select_count_text);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.goods_list);
        this.mConfirmButton = (TextView) findViewById(R.id.confirm_btn);
        this.mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new SelectGoodsAdapter();
        // Single taps also refresh the controls, so the box, counter and confirm button follow
        // manual changes.
        this.mAdapter.setSelectListener(new SelectGoodsAdapter.OnGoodsCheckedListener() {
            @Override
            public void onGoodsChecked(BatchSelectGoodsItem goods, boolean isChecked) {
                SelectGoodsActivity.this.refreshSelectCount();
            }
        });
        this.mAdapter.setGoodsList(this.mGoodsList);
        this.mRecyclerView.setAdapter(this.mAdapter);
        ViewUtils2.setOnClickListener(this.mConfirmButton, new ConfirmClickListener(this));
        refreshSelectCount();
    }

    private static String getGoodsUuid(BatchSelectGoodsItem goods) {
        return goods.getGoods().getUUID();
    }

    private static int compareGoods(BatchSelectGoodsItem goods1, BatchSelectGoodsItem goods2) {
        return goods1.getGoods().compareTo(goods2.getGoods());
    }

    // Sorts in place with GoodsItemComparator, so the list passed in must be mutable.
    private static void sortGoodsList(List list) {
        Collections.sort(list, GoodsItemComparator.INSTANCE);
    }

    // Skips a null or empty side; [a, b] and null give [a, b], and [a] and [b] give [a, b].
    private static List mergeGoodsLists(List first, List second) {
        List result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(first)) {
            result.addAll(first);
        }
        if (!CollectionUtils.isEmpty(second)) {
            result.addAll(second);
        }
        return result;
    }

    private void onConfirmClick(View view) {
        confirmSelect();
    }

    // The full selection comes from getSelectedCodes; the two diff lists use NewSelectionFilter,
    // which holds this activity, and CanceledSelectionFilter, which holds the selection.
    private void confirmSelect() {
        List<String> selectList = this.mAdapter.getSelectedCodes();
        List<String> diffAddList = Stream.of(selectList).filter(new NewSelectionFilter(this)).toList();
        List<String> diffCancelList = Stream.of(this.mDefaultSelectedList).filter(new CanceledSelectionFilter(selectList)).toList();
        Intent intent = new Intent();
        // Copied into ArrayList because putStringArrayListExtra accepts only ArrayList.
        intent.putStringArrayListExtra("result_select_list", new ArrayList(selectList));
        intent.putStringArrayListExtra("result_diff_add_select_list", new ArrayList(diffAddList));
        intent.putStringArrayListExtra("result_diff_cancel_select_list", new ArrayList(diffCancelList));
        // -1 is Activity.RESULT_OK, so the caller receives the intent as a success.
        setResult(-1, intent);
        finish();
    }

    // Linear scan with TextUtils.equals, which treats two nulls as equal; with baseline [A, B],
    // "C" gives true and "A" false.
    private boolean isNotInDefault(String code) {
        for (String selected : this.mDefaultSelectedList) {
            if (TextUtils.equals(code, selected)) {
                return false;
            }
        }
        return true;
    }

    // Same test against any list; an empty list gives true for every code.
    private static boolean isNotInList(List list, String code) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String selected = (String) it.next();
            if (TextUtils.equals(code, selected)) {
                return false;
            }
        }
        return true;
    }

    // Does nothing before initView creates the adapter; the box shows checked only when every
    // selectable item is selected.
    private void refreshSelectCount() {
        if (this.mAdapter != null) {
            boolean isAll = this.mAdapter.isAllSelected();
            boolean hasValid = this.mAdapter.getHasEnabledItem();
            // Removed before setChecked so syncing does not fire selectAll or clearSelection;
            // restored only when the box is enabled.
            this.mCheckBox.setOnCheckedChangeListener(null);
            this.mCheckBox.setChecked(isAll);
            this.mCheckBox.setEnabled(hasValid);
            if (hasValid) {
                this.mCheckBox.setOnCheckedChangeListener(this.mCheckedChangeListener);
            }
            SpannableBuilder builder = SpannableBuilder.create(getString(R.string.shopping_mobile_select_count_prefix));
            builder.append(" ");
            // For 3 selected items the text is prefix, space, a red 3, space, suffix.
            builder.appendWithSpan(mAdapter.getSelectedCount() + "", new ForegroundColorSpan(ResourceUtils.getColor(R.color.shopping_mobile_red_text)));
            builder.append(" ");
            builder.append(getString(R.string.shopping_mobile_select_count_suffix));
            this.mSelectCountText.setText(builder.build());
            // Confirm stays disabled until the selection differs from the starting one.
            this.mConfirmButton.setEnabled(this.mAdapter.hasChanged());
        }
    }

    @Override
    protected void onMenuItemClicked(TitleMenu.Item item) {
        super.onMenuItemClicked(item);
        this.mAdapter.clearSelection();
        refreshSelectCount();
    }

    // Entry points used by the function classes of this package
    static String goodsUuidOf(BatchSelectGoodsItem item) {
        return getGoodsUuid(item);
    }

    static void sortGoods(List list) {
        sortGoodsList(list);
    }

    static List mergeGoods(List first, List second) {
        return mergeGoodsLists(first, second);
    }

    static void handleConfirmClick(SelectGoodsActivity activity, View view) {
        activity.onConfirmClick(view);
    }

    static boolean isNewSelection(SelectGoodsActivity activity, String code) {
        return activity.isNotInDefault(code);
    }

    static boolean isNotIn(List list, String code) {
        return isNotInList(list, code);
    }

    static int compareGoodsItems(BatchSelectGoodsItem goods1, BatchSelectGoodsItem goods2) {
        return compareGoods(goods1, goods2);
    }
}
