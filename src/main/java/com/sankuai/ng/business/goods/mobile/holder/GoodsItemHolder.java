/*
 * Owns the goods RecyclerView and its empty and error views, found either in the activity or in a
 * given root view. showGoodsItems keeps the raw list in goodsItems and asks the presenter to turn
 * it into display rows. It builds the adapter on first use, choosing the mandatory-group adapter
 * when any row is a mandatory group; later calls only swap the rows. Lookups such as findItemById,
 * findItemBySku, getItem and updateItem search the raw list, while scrolling and SPU refreshes
 * address the adapter's rows. Listener fields reach the adapter only when it is created, so they
 * must be set before the first showGoodsItems.
 */
package com.sankuai.ng.business.goods.mobile.holder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.goods.mobile.adapter.BaseGoodsAdapter;
import com.sankuai.ng.business.goods.mobile.adapter.MandatoryGroupAdapter;
import com.sankuai.ng.business.goods.mobile.adapter.PinGoodsAdapter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;

import sankuai.ng.business.goods.mobile.listener.FlagScrollListener;

import java.util.List;

public class GoodsItemHolder {
    private static final String TAG = "GoodsItemHolder";

    /**
     * Null until the first showGoodsItems. scrollToPosition, refreshItemsBySpuId, refreshItem and
     * getCurrentGoodsItem dereference it without a check.
     */
    public BaseGoodsAdapter adapter;

    private RecyclerView recyclerView;

    private View emptyView;
    private View errorView;

    /**
     * Used to group the raw list into display rows, to map a scroll position to an item, and to
     * reload goods in refresh(true).
     */
    public GoodsMenuContract.GoodsMenuPresenter<?> presenter;

    protected Activity activity;

    /**
     * These are read only in createAdapter, and scrollListener right after it. Setting them once
     * the adapter exists does not change that adapter.
     */
    protected NumberPeekLayout.NumberPeekCallback numberPeekListener;
    protected NumberPeekLayout.OnNumberPeekInterceptor numberPeekCallback;
    protected View.OnClickListener itemClickListener;
    protected View.OnClickListener itemLongClickListener;
    protected FlagScrollListener scrollListener;

    // 保存原始商品数据
    protected List<GoodsItemVO> goodsItems;

    /**
     * Looks the views up in the activity's content. The empty and error views may be absent and
     * are null-checked later, but recyclerView is used unchecked in the show methods.
     */
    public GoodsItemHolder(Activity activity, GoodsMenuContract.GoodsMenuPresenter<?> presenter) {
        recyclerView = activity.findViewById(R.id.dish_recycler_view);
        emptyView = activity.findViewById(R.id.dish_empty_view);
        errorView = activity.findViewById(R.id.dish_error_view);
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Same lookup, but inside rootView, for lists hosted in a dialog layout rather than directly
     * in the activity.
     */
    public GoodsItemHolder(Activity activity, View rootView, GoodsMenuContract.GoodsMenuPresenter<?> presenter) {
        recyclerView = rootView.findViewById(R.id.dish_recycler_view);
        emptyView = rootView.findViewById(R.id.dish_empty_view);
        errorView = rootView.findViewById(R.id.dish_error_view);
        this.presenter = presenter;
        this.activity = activity;
    }

    public void showGoodsItems(List<GoodsItemVO> goodsItemVOList) {

        // Only the raw list is stored here; the grouped display rows live only in the adapter.
        this.goodsItems = goodsItemVOList;

        // 转换为最终显示的GoodsItemVO
        List<GoodsItemVO> displayItemList = presenter.filterGoods(goodsItems);

        if (adapter == null) {

            // The adapter type is decided from this first list alone. Later lists reuse the same
            // adapter even if the mandatory-group check would now answer differently.
            adapter = createAdapter(displayItemList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            if (scrollListener != null) {
                // Registered once, only when the adapter is first created.
                recyclerView.addOnScrollListener(scrollListener);
            }
        } else {
            // Replaces all rows and redraws the whole list, without diffing.
            adapter.setGoodsItems(displayItemList);
            adapter.notifyDataSetChanged();
        }
    }

    private BaseGoodsAdapter createAdapter(List<GoodsItemVO> goodsItemList) {
        boolean hasMandatoryGroup = hasMandatoryGroup(goodsItemList);
        if (hasMandatoryGroup) {
            return new MandatoryGroupAdapter(activity, goodsItemList, numberPeekListener, numberPeekCallback, itemClickListener, itemLongClickListener);
        } else {
            return new PinGoodsAdapter(activity, goodsItemList, numberPeekListener, numberPeekCallback, itemClickListener, itemLongClickListener);
        }
    }

    /**
     * True as soon as one row is a mandatory group. An empty list gives false and so the pin
     * adapter; rows must be non-null.
     */
    protected boolean hasMandatoryGroup(List<GoodsItemVO> goodsItemList) {
        for (GoodsItemVO goodsItem : goodsItemList) {
            if (goodsItem.isMandatoryGroup()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves exactly one of the three views visible; the empty and error views are skipped when
     * the layout lacks them.
     */
    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    public void showError() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Only takes effect when the layout has an error view.
     */
    public void setErrorRetryListener(View.OnClickListener listener) {
        if (errorView != null) {
            ViewUtils2.setOnClickListener(errorView, listener);
        }
    }

    /**
     * The position is checked against the adapter's row count, so it indexes display rows, not the
     * raw list. After d_(position), a LinearLayoutManager also gets b(position, 0).
     */
    public void scrollToPosition(int position) {
        if (null != recyclerView && position >= 0 && position < adapter.getItemCount()) {
            recyclerView.scrollToPosition(position);
            LinearLayoutManager layoutManager = null;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }

            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }

    }

    /**
     * 刷新数据
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据列表当前滚动到的position查询对应的商品项
     *
     * @return 对应的商品项，找不到时为null
     */
    public GoodsItemVO getCurrentGoodsItem() {
        // Returns null when the list has no LinearLayoutManager. Otherwise the presenter maps the
        // position from t() onto the adapter's rows; a null result is logged together with that
        // position.
        if (null == recyclerView || presenter == null) {
            return null;
        }
        LinearLayoutManager layoutManager = null;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        if (layoutManager == null) {
            return null;
        }
        int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        GoodsItemVO goodsItem = presenter.findGoodsItemAt(adapter.getItems(), findFirstCompletelyVisibleItemPosition);
        if (null == goodsItem) {
            Logger2.e(TAG, "查找到最近的一个分类为空，当前的视图position为：" + findFirstCompletelyVisibleItemPosition);
        }
        return goodsItem;
    }

    /**
     * With reload true, the raw list goes back through presenter.showGoods before the adapter is
     * notified. With false, only the notify happens, as BaseMandatoryFragment does after editing
     * items in place.
     */
    public void refresh(boolean reload) {
        if (reload) {
            presenter.showGoods(goodsItems);
        }
        refreshAdapter();
    }

    /**
     * Ignores ids of zero or less. A display row is notified when its combo SPU or its goods SPU
     * carries the id; if both do, it is notified twice.
     */
    public void refreshItemsBySpuId(long spuId) {
        if (spuId <= 0) {
            return;
        }
        List<GoodsItemVO> items = adapter.getItems();
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            GoodsItemVO goodsItem = items.get(i);
            if (goodsItem == null) {
                continue;
            }
            GoodsVO goodsVO = goodsItem.getGoodsVO();
            if (goodsVO != null) {
                if (goodsVO.getComboSpu() != null && goodsVO.getComboSpu().getSpuId() == spuId) {
                    adapter.notifyItemChanged(i);
                }
                if (goodsVO.getGoodsSpu() != null && goodsVO.getGoodsSpu().getSpuId() == spuId) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Positions outside the raw list's bounds are ignored.
     */
    public void refreshItem(int itemPosition) {
        if (itemPosition < 0 || itemPosition >= goodsItems.size()) {
            return;
        }
        adapter.notifyItemChanged(itemPosition);
    }

    public void updateItem(int itemPosition, GoodsItemVO goodsItemVO) {

        // Copies the new data into the existing raw item with from, so the list keeps the same
        // object, then notifies that position.
        if (adapter == null || goodsItemVO == null || CollectionUtils3.isEmpty(this.goodsItems) || itemPosition < 0 || itemPosition >= this.goodsItems.size()) {
            return;
        }

        GoodsItemVO originItem = this.goodsItems.get(itemPosition);

        if (originItem == null) {
            return;
        }

        originItem.from(goodsItemVO);

        adapter.notifyItemChanged(itemPosition);
    }

    public GoodsItemVO getItem(int position) {
        return CollectionUtils3.isEmpty(this.goodsItems) || position < 0 || position >= this.goodsItems.size() ? null : goodsItems.get(position);
    }

    /**
     * Returns the first raw item whose goods has both the SKU and the mandatory group id; a SKU of
     * zero or less returns null. For example, findItemBySku(101, 5) skips an item with SKU 101 in
     * group 7.
     */
    public GoodsItemVO findItemBySku(long skuId, long mandatoryGroupId) {

        if (skuId <= 0 || CollectionUtils3.isEmpty(goodsItems)) {
            return null;
        }

        for (GoodsItemVO item : goodsItems) {


            GoodsVO goodsVO = item.getGoodsVO();

            if (goodsVO != null && goodsVO.getSkuId() == skuId && goodsVO.getMandatoryGroupId() == mandatoryGroupId) {
                return item;
            }
        }

        return null;
    }

    /**
     * For each raw item, checks the mandatory group id, then the main category id, then the sub
     * category id, and returns the first item with any match. Mandatory group ids are searched
     * here too, not only categories; items must be non-null.
     */
    public GoodsItemVO findItemById(long categoryId) {

        if (categoryId <= 0 || CollectionUtils3.isEmpty(goodsItems)) {
            return null;
        }

        for (GoodsItemVO item : goodsItems) {

            MandatoryGroupVO group = item.getMandatoryGroup();

            if (group != null && group.getId() == categoryId) {
                return item;
            }

            MainCategoryVO mainCategoryVO = item.getMainCategory();

            if (mainCategoryVO != null && mainCategoryVO.getCategoryId() == categoryId) {
                return item;
            }

            SubCategoryVO subCategoryVO = item.getSubCategory();

            if (subCategoryVO != null && subCategoryVO.getCategoryId() == categoryId) {
                return item;
            }
        }

        return null;
    }


    /**
     * Returns the stored raw list itself, not the grouped display rows, so changes made by callers
     * show up in this holder's lookups.
     */
    public List<GoodsItemVO> getGoodsItems() {
        return goodsItems;
    }
}
