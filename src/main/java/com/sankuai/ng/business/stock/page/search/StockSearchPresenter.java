/*
 * Runs keyword searches against the stock repository chosen for one goods source and pushes each
 * result list to the view. Each new search disposes the previous pending one, so only the latest
 * keyword's results reach the view. The last keyword is kept so that a goods config update, or a
 * stock change for the same source, can re-run it. Each result list passes through refreshMenu
 * before it is shown.
 */
package com.sankuai.ng.business.stock.page.search;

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
import com.sankuai.ng.config.events.ConfigUpdateEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

public class StockSearchPresenter extends BaseStockChildPresenter<SearchContract.SearchView2> implements SearchContract.SearchPresenter {

    /**
     * Handle of the latest search subscription. It is replaced in onSubscribe and disposed at the
     * start of the next search.
     */
    private Disposable searchDisposable;
    /**
     * Last keyword searched, reused by the event handlers. It stays null until search has been
     * called once.
     */
    private String keyword;

    private StockRepository repository;

    public StockSearchPresenter(GoodsSourceType sourceType) {
        super(sourceType);
        // The repository is picked once from the source type. Its getSourceType is what the
        // StockChangedEvent filter compares against.
        repository = RepositoryFactory.createRepository(sourceType);
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        // Cancels the previous search before starting a new one, so a slow earlier query cannot
        // overwrite newer results on the view.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        repository.searchStocks(keyword)
                .compose(BaseStockPresenter.ioMainTransformer())
                .doOnNext(new Consumer<List<StockVO>>() {
                    @Override
                    public void accept(List<StockVO> stockVOS) throws Exception {
                        onResult(stockVOS);
                    }

                    public void onResult(List<StockVO> stockVOS) throws Exception {
                        // Runs in doOnNext, before the observer's onNext, so refreshMenu sees each
                        // list before showSearchResult receives it.
                        refreshMenu(stockVOS);
                    }
                })
                .subscribe(new ApiObserver<List<StockVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the presenter through addDisposable
                        // and also stored here. Storing it is what lets the next search cancel it.
                        addDisposable(d);
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<StockVO> stockVOS) {
                        showResult(stockVOS);
                    }

                    public void showResult(List<StockVO> stockVO) {
                        getView().showSearchResult(stockVO);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Failures are only logged, and the view keeps whatever it last showed.
                        Logger2.e("BaseStockPagerChildPresenter", "搜索" + keyword + "失败", e);
                    }
                });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Only ConfigUpdateEvent.GOODS passes this filter. When it arrives, the last keyword is
        // searched again.
        subscribe(ConfigUpdateEvent.class, new Predicate<ConfigUpdateEvent>() {
            @Override
            public boolean test(ConfigUpdateEvent configUpdateEvent) throws Exception {
                return isGoodsUpdate(configUpdateEvent);
            }

            public boolean isGoodsUpdate(ConfigUpdateEvent event) throws Exception {
                return event == ConfigUpdateEvent.GOODS;
            }
        }, new io.reactivex.observers.i<ConfigUpdateEvent>() {
            @Override
            public void onNext(ConfigUpdateEvent configUpdateEvent) {
                handleEvent(configUpdateEvent);
            }

            public void handleEvent(ConfigUpdateEvent event) {
                if (event == ConfigUpdateEvent.GOODS) {
                    search(keyword);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        //监听库存变化
        subscribe(StockChangedEvent.class, new Predicate<StockChangedEvent>() {
            @Override
            public boolean test(StockChangedEvent stockChangedEvent) throws Exception {
                return isSameSource(stockChangedEvent);
            }

            // The event's source type is compared with the repository's by reference, so each
            // presenter reacts only to changes for its own goods source.
            public boolean isSameSource(StockChangedEvent e) throws Exception {
                return e.getSourceType() == repository.getSourceType();
            }
        }, new io.reactivex.observers.i<StockChangedEvent>() {
            @Override
            public void onNext(StockChangedEvent stockChangedEvent) {
                handleStockChanged(stockChangedEvent);
            }

            public void handleStockChanged(StockChangedEvent e) {
                // Any stock change for this source re-runs the last search, whichever goods
                // changed.
                search(keyword);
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
