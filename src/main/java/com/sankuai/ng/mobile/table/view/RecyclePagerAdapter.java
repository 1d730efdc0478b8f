/*
 * Splits the items of a BaseAdapter into fixed-size pages for a ViewPager and reuses both page
 * containers and item views. getCount divides the item count by getItemsPerPage, rounding up.
 * instantiateItem takes a scrapped Page of the position's view type, or makes a new one, and
 * inflatePage fills its container with the adapter views for that page's item range, passing back
 * child views kept from the page's last use. destroyItem detaches the page, moves its children
 * into the page's cache and files it in scrapPages by view type. Any data change clears
 * activePages and scrapPages, so getItemPosition returns POSITION_NONE for every old page and the
 * pager rebuilds them.
 */
package com.sankuai.ng.mobile.table.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 可复用视图的分页加载Adapter
 */
public abstract class RecyclePagerAdapter<T extends ViewGroup> extends PagerAdapter {
    /**
     * 缓存的页数据,按照viewType分类
     */
    private SparseArray<List<Page>> scrapPages = new SparseArray<>();

    /**
     * 数据源适配器
     */
    private BaseAdapter adapter;
    /**
     * 数据源数据变动观察者
     */
    private DataSetChangeObserver dataSetObserver = new DataSetChangeObserver();
    /**
     * 当前的有效page
     */
    private Set<Page> activePages = new HashSet<Page>();

    public RecyclePagerAdapter() {
    }

    /**
     * Goes through setAdapter, so the observer is registered and the state reset exactly as with a
     * later call.
     */
    public RecyclePagerAdapter(BaseAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * 获取子页面容器的View类型(默认都为同一类型,如果需要区分则重写此方法)
     *
     * @param position 位置
     * @return int
     */
    protected int getViewType(int position) {
        // All positions share type 1 by default, so any scrapped page can serve any position;
        // distinct values keep one kind of container from being reused for another.
        return 1;
    }

    /**
     * 创建页面Container实例
     *
     * @param context Context
     * @return ItemView
     */
    protected abstract T createPageContainer(RecyclePagerAdapter adapter, Context context);

    /**
     * 添加内容子视图
     *
     * @param rootView root View
     * @param container ItemView
     * @param itemView  内容子视图
     */
    protected abstract void addItemView(ViewGroup rootView, T container, View itemView);

    /**
     * 获取每页的数据数
     *
     * @return int
     */
    protected abstract int getItemsPerPage();

    /**
     * 设置数据适配器
     *
     * @param adapter BaseAdapter
     */
    public void setAdapter(BaseAdapter adapter) {
        // Passing the same instance again does nothing, so the observer is never registered twice
        // and no reset happens.
        if (this.adapter != adapter) {
            if (this.adapter != null) {
                // The old adapter must stop reporting changes into this pager before it is
                // replaced.
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            }
            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.registerDataSetObserver(dataSetObserver);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 数据更新,重置状态
     */
    @Override
    public void notifyDataSetChanged() {
        // With activePages empty, getItemPosition answers POSITION_NONE for every page the pager
        // holds, so all pages are destroyed and instantiated again; pages destroyed after this
        // call are still filed in scrapPages by destroyItem.
        activePages.clear();
        scrapPages.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RecyclePagerAdapter<T>.Page page = (RecyclePagerAdapter.Page) object;
        // Detaches the page without requesting a layout pass.
        container.removeViewInLayout(page.rootView);
        // With rootView null, isViewFromObject can no longer match this page.
        page.rootView = null;
        // Keeps the page's item views so the next inflatePage can hand them to the adapter as
        // convertViews.
        page.recycleChildViews();
        activePages.remove(page);
        // The destroyed page is filed under the view type of the position it last showed.
        recyclePage(position, page);
    }

    /**
     * 回收一个数据集的页面
     *
     * @param position 位置
     * @param page     page
     */
    private void recyclePage(int position, RecyclePagerAdapter<T>.Page page) {
        int viewType = getViewType(position);
        List<RecyclePagerAdapter<T>.Page> pages = scrapPages.get(viewType);
        // The first page scrapped for a view type creates that type's list.
        if (pages == null) {
            pages = new LinkedList<RecyclePagerAdapter<T>.Page>();
            scrapPages.put(viewType, pages);
            pages.add(page);
        }else {
            pages.add(page);
        }
    }

    private RecyclePagerAdapter.Page obtainScrapPage(int position) {
        int viewType = getViewType(position);
        List<RecyclePagerAdapter<T>.Page> pages = scrapPages.get(viewType);
        RecyclePagerAdapter<T>.Page page = null;
        // When no list exists yet, an empty one is registered and null is returned, so
        // instantiateItem builds a new Page.
        if (pages == null) {
            pages = new LinkedList<RecyclePagerAdapter<T>.Page>();
            scrapPages.put(viewType, pages);
        }else {
            // Takes the oldest scrapped page of this type first.
            page = !pages.isEmpty() ? pages.remove(0) : null;
        }
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclePagerAdapter<T>.Page page = obtainScrapPage(position);
        if (page != null) {
            // pageIndex must be set before inflatePage, because it selects the item range from it.
            page.pageIndex = position;
            page.rootView = page.inflatePage(container, container.getContext());
        }else {
            page = new Page();
            page.pageIndex = position;
            page.rootView = page.inflatePage(container, container.getContext());
        }
        container.addView(page.rootView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only pages in activePages are recognised by isViewFromObject and getItemPosition.
        activePages.add(page);

        return page;
    }

    @Override
    public final int getCount() {
        int count;
        if (adapter == null) {
            count = 0;
        }else {
            count = adapter.getCount();
            int itemsPerPage = getItemsPerPage();
            // Ceiling division: 10 items at 4 per page gives (10 + 3) / 4 = 3 pages, the last
            // holding 2 items; getItemsPerPage must be positive.
            count = (count + itemsPerPage - 1) / itemsPerPage;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only while it is active and its rootView is the given view.
        return activePages.contains(object) ? (((RecyclePagerAdapter<T>.Page) object).rootView ==
            view) : false;
    }

    @Override
    public int getItemPosition(Object object) {
        return activePages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /**
     * 数据源数据变动观察者对象
     */
    private class DataSetChangeObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Both callbacks lead to the same full reset of pages.
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    }

    /**
     * 页面数据结构
     */
    private class Page {

        private T container;
        private View rootView;
        private List<View> cachedViews = new LinkedList<View>();
        private int pageIndex;

        /**
         * 回收子视图
         */
        public void recycleChildViews() {
            // -1 marks the page as scrapped until instantiateItem assigns a new index.
            pageIndex = -1;
            if (container != null) {
                cachedViews.clear();
                // Children are read from last to first, so the last item view of the old use
                // becomes the first convertView of the next one.
                for (int i = container.getChildCount() - 1; i >= 0; i--) {
                    cachedViews.add(container.getChildAt(i));
                }
                // The container is emptied so addItemView can add the reused views again.
                container.removeAllViewsInLayout();
            }
        }

        public View obtainCachedView() {
            return cachedViews.isEmpty() ? null : cachedViews.remove(0);
        }

        public View inflatePage(ViewGroup rootView, Context context) {
            // The container is built once per Page and kept across every reuse.
            if (container == null) {
                container = createPageContainer(RecyclePagerAdapter.this, context);
            }
            View child;
            int itemsPerPage = getItemsPerPage();
            // Page 2 at 4 items per page covers items 8 to 11, stopping early at
            // adapter.getCount() on the last page.
            int i = pageIndex * itemsPerPage;
            int len = i + itemsPerPage;
            while (i < len && i < adapter.getCount()) {
                // The convertView comes from the cache; it is null once the cache is empty, so the
                // adapter builds a new view.
                child = adapter.getView(i, obtainCachedView(), container);
                // Here rootView is the pager's own ViewGroup, while container is the page.
                addItemView(rootView, container, child);
                i++;
            }
            // Cached views not used, as on a shorter last page, are dropped.
            cachedViews.clear();
            return container;
        }
    }
}
