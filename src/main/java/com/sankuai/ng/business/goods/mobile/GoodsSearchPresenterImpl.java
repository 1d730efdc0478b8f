/*
 * Drives the goods search screen. setKeyword only stores the text and triggers a debouncer; the
 * subscription made in init turns each tick into a repository search. That search cancels any
 * search still in flight and shows either the results or the empty state. Goods count changes
 * refresh the list and the cart summary, while a props-control event or an order update closes the
 * screen. init must run before setKeyword has any visible effect, because a search is started only
 * from the subscription init sets up.
 */
package com.sankuai.ng.business.goods.mobile;

import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.mobile.GoodsSearchContract.GoodsSearchPresenter;
import com.sankuai.ng.business.goods.mobile.GoodsSearchContract.GoodsSearchView;
import com.sankuai.ng.business.goods.model.repository.GoodsItemRepository;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.business.goods.model.utils.RxGoodsUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.rx.Debouncer;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchPresenterImpl extends BaseGoodsMenuPresenter<GoodsSearchView> implements GoodsSearchPresenter {

    private String searchKeyword;
    /**
     * Handle of the latest search, kept so that a newer keyword can cancel it before its stale
     * results reach the view.
     */
    private Disposable searchDisposable;
    /**
     * Created with 200; setKeyword triggers it, and only its ticks start a search, through the
     * subscription made in init.
     */
    private Debouncer debouncer = Debouncer.create(200);

    public GoodsSearchPresenterImpl() {
        setTag("GoodsSearchPresenter<" + hashCode() + ">");
    }

    @Override
    public void init() {
        Logger2.info("BaseGoodsMenuPresenter", "init");
        // Shows the cart summary immediately, with animation, before any search has run.
        refreshShoppingCartInfo(true);
        addDisposable(debouncer.observe().subscribe(new Consumer<Integer>() {

            @Override
            public void accept(Integer integer) throws Exception {
                hasNoUnorderedGoods();
            }
        }));
        refreshMakeOrderButton();
    }
    
    protected void showSearchResult(List<GoodsItemVO> goodsItemVOS) {
        // A null or empty result goes to showEmpty, so a cleared keyword and a search with no
        // match look the same.
        if (CollectionUtils3.isEmpty(goodsItemVOS)) {
            getView().showEmpty();
        } else {
            getView().showGoodsList(goodsItemVOS);
        }
    }

    @Override
    protected void onPickStart() {
        getView().updateGoodsListUI();
    }

    @Override
    public void setKeyword(String keyword) {
        searchKeyword = keyword;
        // Only records the keyword here; the search runs later from the debouncer subscription and
        // reads searchKeyword at that point, so the latest keyword is the one searched.
        debouncer.trigger();
    }

    @Override
    protected void registerAllObservers() {
        super.registerAllObservers();
        // Any props-control event closes the search screen; this subscription's onError and
        // onComplete do nothing.
        addDisposable(RxBus.getDefault().toObservable(PropsControlEvent.class).subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                handlePropsControlEvent((PropsControlEvent) o);
            }

            /**
             * 收到属性控制事件时关闭商品搜索界面
             */
            public void handlePropsControlEvent(@NonNull PropsControlEvent event) {
                getView().finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void hasNoUnorderedGoods() {
        // Cancels the previous search first, so results for an older keyword can no longer arrive
        // after a newer one.
        disposeIfActive(searchDisposable);
        // An empty or missing keyword skips the repository and shows the empty state directly.
        if (CollectionUtils3.isEmptyString(searchKeyword)) {
            showSearchResult(new ArrayList<>());
        } else {
            // The query parameters come from createWaiterOrderService, and results pass through
            // RxGoodsUtils.ioToMainScheduler before reaching the view.
            DisposableObserver<List<GoodsItemVO>> searchObserver = GoodsItemRepository.getInstance().searchGoodsItems(searchKeyword, createWaiterOrderService())
                    .compose(RxGoodsUtils.ioToMainScheduler())
                    .subscribeWith(new DisposableObserver<List<GoodsItemVO>>() {
                        @Override
                        public void onNext(List<GoodsItemVO> goodsItemVOS) {
                            handleSearchResult(goodsItemVOS);
                        }

                        public void handleSearchResult(List<GoodsItemVO> goodsItemVOS) {
                            Map<String, Object> params = new HashMap<>();
                            // Reports the keyword together with the result's spu ids, built by
                            // GoodsStatusUtils, for monitoring.
                            params.put("result", GoodsStatusUtils.buildSpuIdString(goodsItemVOS));
                            MonitorHelper.report("搜索菜品《" + searchKeyword + "》的结果", params);
                            showSearchResult(goodsItemVOS);
                            // The observer disposes itself after the first result, error or
                            // completion, so one search delivers at most one list.
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MonitorHelper.report("搜索菜品《" + searchKeyword + "》失败");
                            Logger2.error("BaseGoodsMenuPresenter", "搜索" + searchKeyword + "失败", e);
                            showSearchResult(new ArrayList<>());
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                            dispose();
                        }
                    });
            // Registered with the presenter's disposables for teardown, and also kept separately
            // so the next search can cancel just this one.
            addDisposable(searchObserver);
            searchDisposable = searchObserver;
        }
    }

    protected SkuQueryParam createWaiterOrderService() {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        SkuQueryParam.Builder builder = new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY,
                CurrentClock.newInstance()).setSearchMode(true);
       // The query uses shop source, display category style, the current clock, search mode,
       // exclusion of the default stop-sale statuses, and show-all. The search and filter config
       // flags are true only when the business config and the matching sub-config both exist and
       // are enabled.
       return builder.setStopSaleStatuses(GoodsStatusUtils.getDefaultStopSaleStatuses()).setCount(511)
                .setSearchConfigEnabled(businessConfig != null && businessConfig.getGoodsSearchConfig() != null
                        && businessConfig.getGoodsSearchConfig().isEnabled())
                .setFilterConfigEnabled(businessConfig != null && businessConfig.getGoodsFilterConfig() != null
                        && businessConfig.getGoodsFilterConfig().isEnabled())
                .setShowAll(true)
               .build();
    }

    protected void disposeIfActive(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void addGoodsItem2(GoodsItemVO goodsItemVO) {
        // Null or unsellable items are logged and dropped before reaching addGoodsItem.
        if (null == goodsItemVO || !goodsItemVO.canSale()) {
            Logger2.info("BaseGoodsMenuPresenter", "goodsItemVO == null or can not sale");
            return;
        }
        addGoodsItem(goodsItemVO);
    }

    @Override
    public void onGoodsCountChanged(long spuOrComboId, boolean needAnim) {
        super.onGoodsCountChanged(spuOrComboId,needAnim);
        // The list UI refreshes only when needAnim is true, but the cart summary is always
        // refreshed, without animation.
        onGoodsListChanged(needAnim);
        Logger2.info("BaseGoodsMenuPresenter", "onGoodsCountChanged -> spuOrComboId = " + spuOrComboId);
        refreshShoppingCartInfo(false);
    }

    @Override
    public void onOrderChanged() {
        Logger2.info("BaseGoodsMenuPresenter", "onOrderChanged");
        getView().reloadOrder();
    }

    @Override
    public void refreshShoppingCartInfo(boolean needAnim) {
        int goodsCount =DealDataContext.getInstance().getGoodsCount();
        long goodsTotalPrice = DealOperations.getInstance().getCurrentOrder().getBase().getGoodsActualTotalPrice();
        Logger2.info("BaseGoodsMenuPresenter", String.format("updateShoppingCartInfo -> needAnim = %s;goodsCount = %s;goodsTotalPrice = %s", needAnim, goodsCount, goodsTotalPrice));
        getView().updateShoppingCartInfo(goodsCount, goodsTotalPrice, needAnim);
    }

    @Override
    protected void onGoodsAdded(Object parent, int type) {
        getView().startParabolaAnimation(parent, type);
    }

    @Override
    public void onGoodsListChanged(boolean needAnim) {
        if (needAnim) {
            getView().updateGoodsListUI();
        }
    }

    /**
     * Returns false as soon as any non-null goods entry has TEMP status; a null or empty list, or
     * one with no TEMP entries, yields true.
     */
    private boolean showOrderReview() {
        List<IGoods> goods = DealDataContext.getInstance().getGoodsList();
        if (CollectionUtils3.isEmpty(goods)) return true;
        for (IGoods g : goods) {
            if (g != null && g.getStatus() == GoodsStatusEnum.TEMP) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void renderGoodsList(List<GoodsItemVO> goodsItemVOES) {
        // Renders through the same path as search results, so an empty list also shows the empty
        // state.
        showSearchResult(goodsItemVOES);
    }

    @Override
    protected String getPollingTag() {
        return "GoodsSearchPresenter";
    }

    @Override
    public void handleOrderUpdate(Order order) {
        // Any order update closes the search screen instead of refreshing it.
        getView().finish();
    }

    @Override
    public void onMandatoryGroupsLoaded(List<MandatoryGroupVO> allMandatoryGroupList) {
        super.onMandatoryGroupsLoaded(allMandatoryGroupList);
        // After the base handling, the loaded groups are handed to the view as an open-deal
        // choice.
        getView().showOpenDealChoice(allMandatoryGroupList);
    }
}
