/*
 * Drives the goods menu for one goods source. It loads the main categories; a main-category pick
 * then loads either sub-categories or a stock list, and the results go to the view. Each of the
 * three request kinds keeps its own Disposable, so a new request cancels the previous one of the
 * same kind, and every subscription is also handed to the base presenter through addDisposable.
 * Each loaded stock list goes through refreshMenu before the view receives it. A StockChangedEvent
 * for the same source type reloads the main categories.
 */
package com.sankuai.ng.business.stock.page.menu;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.event.StockChangedEvent;
import com.sankuai.ng.business.stock.model.repository.RepositoryFactory;
import com.sankuai.ng.business.stock.model.repository.base.StockRepository;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.page.pager.base.BaseStockChildPresenter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils3;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.i;

import java.util.List;

public class GoodsMenuPresenter extends BaseStockChildPresenter<GoodsMenuContract.View2> implements GoodsMenuContract.Presenter {
    public static final String TAG9 = "GoodsMenuPresenter";
    private StockRepository repository;

    private Disposable mainCategoryDisposable;

    private Disposable subCategoryDisposable;

    private Disposable stockDisposable;

    //是否存在主分类
    private boolean hasSubCategories;

    private MainCategoryVO selectedMainCategory;

    private SubCategoryVO selectedSubCategory;

    public GoodsMenuPresenter(GoodsSourceType goodsSourceType) {
        super(goodsSourceType);
        this.repository = RepositoryFactory.createRepository(goodsSourceType);
    }

    @Override
    public void loadMainCategories() {
        // Cancels a main-category request still in flight, so an older, slower response cannot
        // override a newer one. The new Disposable is stored in onSubscribe.
        if (this.mainCategoryDisposable != null && !this.mainCategoryDisposable.isDisposed()) {
            this.mainCategoryDisposable.dispose();
        }
        this.repository.getMainCategories().subscribe(new ApiObserver<List<MainCategoryVO>>() {

            @Override
            public void handleError(ApiException e) {
                Logger2.e(TAG9, "获取主分类失败", e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                GoodsMenuPresenter.this.mainCategoryDisposable = d;
                GoodsMenuPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(List<MainCategoryVO> mainCategoryVOList) {
                // A non-empty list gets a synthetic "all" entry inserted at index 0 of the list
                // the repository emitted. An empty list clears both picks and is passed to the
                // view unchanged.
                if (!CollectionUtils3.isEmpty(mainCategoryVOList)) {
                    //插入一个全部分类
                    mainCategoryVOList.add(0, MainCategoryVO.createTotalCategory());
                } else {
                    //如果主分类为空，则子分类必为空
                    GoodsMenuPresenter.this.selectedMainCategory = null;
                    GoodsMenuPresenter.this.selectedSubCategory = null;
                }

                // Re-read on every load. When it is false, any stored sub-category pick is
                // dropped, because sub-categories are not used in that case.
                GoodsMenuPresenter.this.hasSubCategories = GoodsMenuPresenter.this.repository.hasMainCategories();
                if (!GoodsMenuPresenter.this.hasSubCategories) {
                    GoodsMenuPresenter.this.selectedSubCategory = null;
                }

                // Picks are not re-applied here; stock loads only when selectMainCategory or
                // selectSubCategory is called.
                GoodsMenuPresenter.this.getView().showMainCategories(mainCategoryVOList, GoodsMenuPresenter.this.hasSubCategories);
            }
        });
    }

    private void loadSubCategories(long mainCategoryId) {
        // Cancels a sub-category request still in flight, just as loadMainCategories does, using
        // its own Disposable.
        if (this.subCategoryDisposable != null && !this.subCategoryDisposable.isDisposed()) {
            this.subCategoryDisposable.dispose();
        }
        this.repository.getSubCategories(mainCategoryId).subscribe(new ApiObserver<List<SubCategoryVO>>() {

            @Override
            public void handleError(ApiException e) {
                Logger2.e(TAG9, "获取主分类" + mainCategoryId + "的二级分类列表失败", e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                GoodsMenuPresenter.this.subCategoryDisposable = d;
                GoodsMenuPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(List<SubCategoryVO> subCategoryVOList) {
                // Always prepends an "all" entry tied to this main category id, even to an empty
                // list. selectSubCategory turns that entry into a load by main category.
                subCategoryVOList.add(0, SubCategoryVO.createTotalCategory(mainCategoryId));
                GoodsMenuPresenter.this.getView().showSubCategories(subCategoryVOList);
            }
        });
    }

    private void loadAllStock() {
        loadStock(this.repository.getAllStocks(), true, "[loadAllStock]");
    }

    private void loadStockByMainCategory(long mainCategoryId) {
        loadStock(this.repository.getStocksByCategory(mainCategoryId), false, "[loadAllStockInMainCategory]");
    }

    private void loadStockBySubCategory(long subCategoryId) {
        loadStock(this.repository.getStocksByCategory(subCategoryId), false, "[loadAllStockInSubCategory]");
    }

    /**
     * Shared by the three stock loaders; tagMsg labels both the error log and the timing log.
     */
    private void loadStock(Observable<List<StockVO>> observable, boolean isAllStocks, String tagMsg) {
        if (this.stockDisposable != null && !this.stockDisposable.isDisposed()) {
            this.stockDisposable.dispose();
        }

        // The start time is taken before subscribing, so the logged duration covers everything up
        // to delivery, including refreshMenu in doOnNext.
        long startTime = System.currentTimeMillis();
        // refreshMenu runs in doOnNext after the ioMainTransformer step, so it sees each list
        // before onNext passes it to the view.
        observable.compose(BaseStockPresenter.ioMainTransformer())
                .doOnNext(new Consumer<List<StockVO>>() {
                    @Override
                    public void accept(List<StockVO> stockVOList) throws Exception {
                        GoodsMenuPresenter.this.refreshMenu(stockVOList);
                    }
                })
                .subscribe(new ApiObserver<List<StockVO>>() {

            @Override
            public void handleError(ApiException e) {
                Logger2.e(TAG9, tagMsg, e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                GoodsMenuPresenter.this.stockDisposable = d;
                GoodsMenuPresenter.this.addDisposable(d);
            }

            @Override
            public void onNext(List<StockVO> stockVOList) {
                Logger2.info(TAG9, tagMsg, System.currentTimeMillis() - startTime, "ms");
                int stockNum = stockVOList.size();
                // Example: picking the "all" main category while sub-categories exist passes isAll
                // true. The same pick without sub-categories, or any category-filtered load,
                // passes false.
                GoodsMenuPresenter.this.getView().showStocks(stockVOList, GoodsMenuPresenter.this.hasSubCategories && isAllStocks, stockNum);
            }
        });
    }

    @Override
    public void selectMainCategory(MainCategoryVO mainCategoryVO) {
        // The pick is stored before the null check, so a null argument still clears the stored
        // main category and is otherwise only logged.
        this.selectedMainCategory = mainCategoryVO;
        if (mainCategoryVO != null) {
            if (mainCategoryVO.isTotalCategory()) {
                this.selectedSubCategory = null;
                loadAllStock();
            } else {
                // Without sub-categories the category's stock loads at once. With them, no stock
                // loads until a sub-category is picked.
                if (GoodsMenuPresenter.this.hasSubCategories) {
                    loadSubCategories(mainCategoryVO.getCategoryId());
                } else {
                    loadStockByMainCategory(mainCategoryVO.getCategoryId());
                }
            }
        } else {
            Logger2.e(TAG9, "当前传递的一级分类为null");
        }
    }

    @Override
    public void selectSubCategory(SubCategoryVO subCategoryVO) {
        // As in selectMainCategory, a null pick is stored and only logged.
        this.selectedSubCategory = subCategoryVO;
        if (subCategoryVO != null) {
            if (subCategoryVO.isTotalCategory()) {
                // The "all" sub-category loads by its parent main category id, the same query used
                // when a main category has no sub-categories.
                loadStockByMainCategory(subCategoryVO.getParentId());
            } else {
                loadStockBySubCategory(subCategoryVO.getCategoryId());
            }
        } else {
            Logger2.e(TAG9, "当前传递的二级分类为null");
        }
    }

    @Override
    public MainCategoryVO getSelectedMainCategory() {
        return this.selectedMainCategory;
    }

    @Override
    public SubCategoryVO getSelectedSubCategory() {
        return this.selectedSubCategory;
    }

    @Override
    public boolean hasSubCategories() {
        return this.hasSubCategories;
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // The predicate passes only events whose source type matches this presenter's repository,
        // so stock changes from other sources do not trigger reloads.
        subscribeEvent(StockChangedEvent.class, new Predicate<StockChangedEvent>() {
            @Override
            public boolean test(StockChangedEvent stockChangedEvent) throws Exception {
                return stockChangedEvent.getSourceType() == GoodsMenuPresenter.this.repository.getSourceType();
            }
        }, new i() {
            @Override
            public void onNext(Object obj) {
                // A matching stock change only reloads the main categories; the stock list
                // currently shown is not reloaded here.
                onStockChanged((StockChangedEvent) obj);
            }

            /**
             * 库存变化时重新加载主分类
             */
            void onStockChanged(StockChangedEvent event) {
                GoodsMenuPresenter.this.loadMainCategories();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
