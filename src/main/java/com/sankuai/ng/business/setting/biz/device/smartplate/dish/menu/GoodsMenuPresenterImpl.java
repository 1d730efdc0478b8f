/*
 * Drives the category menu. Main categories load first; picking one loads either its
 * sub-categories or its dishes, and picking a sub-category loads its own dishes or its parent's.
 * Each kind of request (main categories, sub-categories, dishes) keeps its own Disposable, and a
 * new request disposes the previous one, so an earlier response cannot reach the view after a
 * newer request starts. enableSubCategory is refreshed on every main-category load and decides
 * both the branch taken in selectMainCategory and the flag passed with dishes. A goods config
 * update re-runs loadMainCategories.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.dish.menu;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishModel;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishVO;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.GoodsDataRepository;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.rx.DisposableWrapper;
import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.i;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsMenuPresenterImpl extends BasePresenter<GoodsMenuContract.GoodsMenuView> implements GoodsMenuContract.GoodsMenuPresenter
{
    public static final String TAG = "GoodsMenuPresenter";

    /**
     * Typed as the repository interface; DishModel supplies categories, dishes and the
     * sub-category switch.
     */
    private GoodsDataRepository dataRepository = new DishModel();

    private Disposable mainCategoryDisposable;
    private Disposable subCategoryDisposable;
    private Disposable stockDisposable;
    private boolean enableSubCategory = false;

    private MainCategoryVO selectedMainCategory;
    private SubCategoryVO selectedSubCategory;

    @Override
    public void loadMainCategories()
    {
        // Cancels a main-category request still in flight; onSubscribe then records the new one.
        if (mainCategoryDisposable != null && !mainCategoryDisposable.isDisposed())
        {
            mainCategoryDisposable.dispose();
        }

        dataRepository.getMainCategories().subscribe(new ApiObserver<List<MainCategoryVO>>()
        {
            @Override
            public void onNext(List<MainCategoryVO> mainCategoryVOS)
            {

                // The repository list is changed in place, so it must be mutable. A non-empty list
                // gets the total entry at index 0. An empty list clears both selections and is
                // still shown.
                if (!CollectionUtils3.isEmpty(mainCategoryVOS))
                {
                    MainCategoryVO showAll = MainCategoryVO.createTotalCategory();
                    mainCategoryVOS.add(0, showAll);
                }
                else
                {
                    selectedMainCategory = null;
                    selectedSubCategory = null;
                }
                // Read after every load so a config change can switch sub-categories on or off.
                // When they are off, any sub-category selection is dropped.
                enableSubCategory = dataRepository.isSubCategoryEnabled();
                if (!enableSubCategory)
                {
                    selectedSubCategory = null;
                }
                getView().showMainCategories(mainCategoryVOS, enableSubCategory);
            }

            @Override
            public void onSubscribe(Disposable disposable)
            {
                mainCategoryDisposable = disposable;
                GoodsMenuPresenterImpl.this.addDisposable(disposable);
            }

            @Override
            public void onFailure(ApiException error)
            {
                Logger2.error(TAG, "获取主分类失败", error);
            }
        });
    }

    private void loadSubCategories(final long categoryId)
    {

        if (subCategoryDisposable != null && !subCategoryDisposable.isDisposed())
        {
            subCategoryDisposable.dispose();
        }
        dataRepository.getSubCategories(categoryId).subscribe(new ApiObserver<List<SubCategoryVO>>()
        {
            @Override
            public void onNext(List<SubCategoryVO> goodsDishSubCategoryVOS)
            {
                // The total entry is added even to an empty list, so the view always has at least
                // one sub-category. It carries categoryId as its parent, so selecting it loads the
                // whole main category.
                SubCategoryVO totalVO = SubCategoryVO.createTotalCategory(categoryId);
                goodsDishSubCategoryVOS.add(0, totalVO);
                getView().showSubCategories(goodsDishSubCategoryVOS);
            }

            @Override
            public void onSubscribe(Disposable disposable)
            {
                subCategoryDisposable = disposable;
                GoodsMenuPresenterImpl.this.addDisposable(disposable);
            }

            @Override
            public void onFailure(ApiException error)
            {
                Logger2.error(TAG, "获取主分类" + categoryId + "的二级分类列表失败", error);
            }
        });
    }

    private void loadAllDishes()
    {
        loadDishes(dataRepository.getAllDishes(), true, "[loadAllStock]");
    }

    private void loadDishesInMainCategory(long categoryId)
    {
        loadDishes(dataRepository.getDishesInMainCategory(categoryId), false, "[loadAllStockInMainCategory]");
    }

    private void loadDishesInSubCategory(long categoryId)
    {
        loadDishes(dataRepository.getDishesInSubCategory(categoryId), false, "[loadAllStockInSubCategory]");
    }

    /**
     * Subscribes upstream on Schedulers.a() and delivers on SchedulerUtils.mainThread();
     * loadDishes uses it so onNext can touch the view.
     */
    public static <T> ObservableTransformer<T, T> ioToMainThread()
    {
        return new ObservableTransformer<T, T>()
        {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream)
            {
                return upstream.subscribeOn(Schedulers.computation()).observeOn(SchedulerUtils.mainThread());
            }
        };
    }

    /**
     * Shared by the three dish loaders. shouldShowAll is true only for the all-dishes load, and
     * the view's needSubCategory flag is true only when that load coincides with sub-categories
     * being enabled. For example, all dishes with sub-categories off sends false. tag labels both
     * the timing log and the error log.
     */
    private void loadDishes(final Observable<List<DishVO>> observable, final boolean shouldShowAll, final String tag)
    {
        if (stockDisposable != null && !stockDisposable.isDisposed())
        {
            stockDisposable.dispose();
        }
        final long startTime = System.currentTimeMillis();
        observable
                .compose(GoodsMenuPresenterImpl.<List<DishVO>>ioToMainThread())
                .subscribe(new ApiObserver<List<DishVO>>()
                {
                    @Override
                    public void onNext(List<DishVO> goodsDishes)
                    {
                        // Elapsed time is measured from the call to loadDishes, so it includes the
                        // scheduler hops.
                        Logger2.debug(TAG, tag, System.currentTimeMillis() - startTime, "ms");
                        int originSize = goodsDishes.size();
                        getView().showDishes(goodsDishes, shouldShowAll && enableSubCategory, originSize);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable)
                    {
                        stockDisposable = disposable;
                        GoodsMenuPresenterImpl.this.addDisposable(disposable);
                    }

                    @Override
                    public void onFailure(ApiException error)
                    {
                        Logger2.error(TAG, tag, error);
                    }
                });
    }

    /**
     * Records the choice before branching, so even a null argument replaces the previous
     * selection. The total category clears the sub-category and loads all dishes. With
     * sub-categories on, only the sub-category list loads, and dishes wait for selectSubCategory.
     * Otherwise the main category's dishes load directly.
     */
    @Override
    public void selectMainCategory(MainCategoryVO categoryVO)
    {
        selectedMainCategory = categoryVO;
        if (categoryVO != null)
        {
            if (categoryVO.isTotalCategory())
            {
                selectedSubCategory = null;
                loadAllDishes();
            }
            else if (enableSubCategory)
            {
                loadSubCategories(categoryVO.getCategoryId());
            }
            else
            {
                loadDishesInMainCategory(categoryVO.getCategoryId());
            }
        }
        else
        {
            Logger2.error(TAG, "当前传递的一级分类为null");
        }
    }

    /**
     * The total entry loads every dish of its parent main category through getParentId; any other
     * entry loads only its own dishes. A null argument is still stored, then logged.
     */
    @Override
    public void selectSubCategory(SubCategoryVO vo)
    {
        selectedSubCategory = vo;
        if (vo != null)
        {
            if (vo.isTotalCategory())
            {
                loadDishesInMainCategory(vo.getParentId());
            }
            else
            {
                loadDishesInSubCategory(vo.getCategoryId());
            }
        }
        else
        {
            Logger2.error(TAG, "当前传递的二级分类为null");
        }
    }

    @Override
    public MainCategoryVO getSelectedMainCategory()
    {
        return selectedMainCategory;
    }

    @Override
    public SubCategoryVO getSelectedSubCategory()
    {
        return selectedSubCategory;
    }

    @Override
    public boolean isSubCategoryEnabled()
    {
        return enableSubCategory;
    }

    @Override
    public void registerListeners()
    {
        // Only GOODS config updates pass the filter. They reload main categories, which re-reads
        // the sub-category switch but does not reload dishes by itself.
        subscribeEvent(ConfigUpdateEvent.class, new Predicate<ConfigUpdateEvent>()
                {
                    @Override
                    public boolean test(ConfigUpdateEvent event) throws Exception
                    {
                        return event == ConfigUpdateEvent.GOODS;
                    }
                }
                , new i<ConfigUpdateEvent>()
                {
                    @Override
                    public void onNext(ConfigUpdateEvent event)
                    {
                        Logger2.info(TAG, "收到配置变化，刷新全部菜品: " + event.name());
                        loadMainCategories();
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    @Override
    public void detach()
    {
        // Disposes everything added through addDisposable, which ends any pending category or dish
        // load.
        disposeAll();
    }

    /**
     * Every disposable, including those recorded in the ApiObserver onSubscribe callbacks, is
     * wrapped in DisposableWrapper before it goes to the base class. The three fields keep the
     * unwrapped one, which is what the dispose checks in the loaders act on.
     */
    @Override
    protected synchronized void addDisposable(Disposable disposable)
    {
        super.addDisposable(new DisposableWrapper(disposable));
    }


}
