/*
 * Drives the mandatory-goods screen. loadMandatoryGroups fetches groups through
 * MandatoryGoodsRepository, stores them and renders them as a flat list of headers and sellable
 * goods. Order and goods-count changes are funnelled into one debouncer; its ticks, subscribed in
 * init, call refreshMandatoryInfo with the stored groups. That method finds the indexes of the
 * groups to refresh and hands them to the view. Order syncing and order-flow events are overridden
 * to do nothing, and rendering always re-uses the stored groups.
 */
package com.sankuai.ng.business.goods.mobile;

import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.MandatoryContract.MandatoryPresenter;
import com.sankuai.ng.business.goods.mobile.MandatoryContract.MandatoryView;
import com.sankuai.ng.business.goods.model.repository.MandatoryGoodsRepository;
import com.sankuai.ng.business.goods.model.utils.GoodsStatusUtils;
import com.sankuai.ng.business.goods.model.utils.RxGoodsUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.rx.Debouncer;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

import io.reactivex.SingleObserver;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MandatoryPresenterImpl extends BaseGoodsMenuPresenter<MandatoryView> implements MandatoryPresenter {

    /**
     * Tick values sent through the debouncer: TYPE_ORDER makes the refresh recount the picking
     * counts and reload the stock of each group, while TYPE_GOODS_COUNT recounts the picking counts
     * only.
     */
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_GOODS_COUNT = 2;
    /**
     * Created with 50; both change callbacks emit into it, and only its ticks start a refresh.
     */
    private Debouncer debouncer = Debouncer.create(50);
    /**
     * Holds the last groups set by loadMandatoryGroups or setMandatoryGroups; while it is null or
     * empty, refreshes and showMandatoryGroups do nothing.
     */
    private List<MandatoryGroupVO> mandatoryGroups;

    public MandatoryPresenterImpl() {
        setTag("MandatoryPresenter<" + hashCode() + ">");
    }

    @Override
    public void init() {
        addDisposable(debouncer.observe().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer tick) throws Exception {
                handleRefreshTick(tick);
            }

            public void handleRefreshTick(Integer tick) throws Exception {
                // Example: a tick of 1 (TYPE_ORDER) gives refreshAll true, and a tick of 2 gives
                // false.
                refreshMandatoryInfo(TYPE_ORDER == tick, mandatoryGroups);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleRefreshError(throwable);
            }

            public void handleRefreshError(Throwable throwable) throws Exception {
                Logger2.logThrowable(throwable);
            }
        }));
    }

    @Override
    public void setMandatoryGroups(List<MandatoryGroupVO> mandatoryGroupList) {
        this.mandatoryGroups = mandatoryGroupList;
    }

    @Override
    public void loadMandatoryGroups() {
        // Results come back through ioToMainScheduler; failures are logged and shown as a toast
        // asking the user to retry.
        addDisposable(MandatoryGoodsRepository.getInstance().searchMandatoryGroups(buildGoodsParam()).compose(RxGoodsUtils.<List<MandatoryGroupVO>>ioToMainScheduler())
                .subscribe(new Consumer<List<MandatoryGroupVO>>() {
                    @Override
                    public void accept(List<MandatoryGroupVO> allMandatoryGroupList) throws Exception {
                        handleGroupsLoaded(allMandatoryGroupList);
                    }

                    public void handleGroupsLoaded(List<MandatoryGroupVO> allMandatoryGroupList) throws Exception {
                        // An empty result shows the empty state without replacing the previously
                        // stored groups.
                        if (CollectionUtils3.isEmpty(allMandatoryGroupList)) {
                            getView().showEmpty();
                        } else {
                            setMandatoryGroups(allMandatoryGroupList);
                            getView().showGoodsList(buildGoodsItems(allMandatoryGroupList));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLoadError(throwable);
                    }

                    public void handleLoadError(Throwable throwable) throws Exception {
                        Logger2.error("BaseGoodsMenuPresenter", "loadOneOfMultipleMandatoryGroupList failed, ", throwable);
                        ToastUtils.show("必点菜品加载失败，请重试！");
                    }
                }));
    }


    @Override
    public void showMandatoryGroups() {
        // Does nothing when no groups are stored, leaving the current view as it is.
        if (!CollectionUtils3.isEmpty(mandatoryGroups)) {
            getView().showGoodsList(buildGoodsItems(mandatoryGroups));
        }
    }


    @Override
    protected void syncOrderInfo() {
        // do nothing
    }

    /**
     * Re-renders the stored groups instead of fetching an order.
     */
    protected void getLsOrder() {
        showMandatoryGroups();
    }

    /**
     * Example: group A with goods g1, g2 and g3, where g2 is in a stop-sale time status, yields
     * [header A, g1, g3]; a null group or one with no goods adds nothing.
     */
    private List<GoodsItemVO> buildGoodsItems(List<MandatoryGroupVO> allMandatoryGroupList) {
        List<GoodsItemVO> goodsItemList = new ArrayList<>();
        if (!CollectionUtils3.isEmpty(allMandatoryGroupList)) {
            // 过滤已停售的商品
            Set<SpuTimeStatus> stopSaleTimeStatuses = GoodsStatusUtils.getDefaultStopSaleStatuses();
            // One timestamp is used for every item, so all goods are judged against the same
            // moment.
            long now = TimeManager.getInstance().currentTimeMillis();
            for (MandatoryGroupVO allMandatoryGroup : allMandatoryGroupList) {
                if (allMandatoryGroup != null && !CollectionUtils3.isEmpty(allMandatoryGroup.getGoodsList())) {
                    {
                        // The header item carries only the group, and it is added even if every
                        // good in the group is filtered out below.
                        GoodsItemVO groupGoodsItemVO = new GoodsItemVO();
                        groupGoodsItemVO.setMandatoryGroup(allMandatoryGroup);
                        goodsItemList.add(groupGoodsItemVO);
                    }
                    for (GoodsVO goodsVO : allMandatoryGroup.getGoodsList()) {
                        if (!stopSaleTimeStatuses.contains(GoodsStatusUtils.getSpuTimeStatus(goodsVO, now))) {
                            GoodsItemVO goodsItemVO = new GoodsItemVO();
                            goodsItemVO.setGoodsVO(goodsVO);
                            goodsItemList.add(goodsItemVO);
                        }
                    }
                }
            }
        }
        return goodsItemList;
    }


    @Override
    protected void registerAllObservers() {
        // Does not call super, so only these two registrations are made.
        registerConfigObserver();
        registerOrderEvents();
    }

    /**
     * 处理订单状态通知
     */
    @Override
    public void handleOrderStateEvent(Action when) {
        try {
            // The flag is set before the action runs; an exception from either step is logged and
            // swallowed, so the caller gets no signal of failure.
            DealDataContext.getInstance().getOrder().getBase().setManadatoryHandled(true);
            when.run();
        } catch (Exception e) {
            Logger2.error("BaseGoodsMenuPresenter", "setMandatoryFlagDone error ", e);
        }
    }

    @Override
    protected void handleOrderFlow(EventMsg eventMsg) {

    }

    @Override
    protected void renderGoodsList(List<GoodsItemVO> goodsItemVOES) {
        showMandatoryGroups();
    }

    @Override
    protected String getPollingTag() {
        return "MandatoryPresenter";
    }

    @Override
    public void onGoodsCountChanged(long spuOrComboId, boolean needAnim) {
        // Count changes only emit a tick; the refresh happens when the debouncer delivers that
        // tick to the subscription made in init.
        debouncer.emit(TYPE_GOODS_COUNT);
    }

    @Override
    public void onOrderChanged() {
        debouncer.emit(TYPE_ORDER);
    }

    @Override
    public void refreshMandatoryInfo(boolean refreshAll, final List<MandatoryGroupVO> mandatoryGroupList) {
        // A null or empty group list skips the refresh entirely, so the view is not told to
        // refresh.
        if (!CollectionUtils3.isEmpty(mandatoryGroupList)) {
            // Each group is tested on a scheduler from Schedulers and mapped to its index. The
            // indexes are then collected into one list, which is delivered on the main thread to
            // the SingleObserver.
            Flowable.fromIterable(mandatoryGroupList).parallel()
                    .runOn(io.reactivex.schedulers.Schedulers.io())
                    .filter(new Predicate<MandatoryGroupVO>() {
                        @Override
                        public boolean test(MandatoryGroupVO mandatoryGroupVO) throws Exception {
                            return isGroupRefreshable(mandatoryGroupVO);
                        }

                        /**
                         * 筛选出需要刷新状态的分组
                         */
                        public boolean isGroupRefreshable(MandatoryGroupVO mandatoryGroupVO) throws Exception {
                            boolean flag;
                            // addMandatoryGroup recounts the group's picking counts and
                            // removeMandatoryGroup reloads its goods' stock, each returning whether
                            // anything changed. With refreshAll false only the counts are redone; with
                            // refreshAll true both run, and a change in either makes the group pass.
                            if (!refreshAll) {
                                flag = MandatoryGoodsRepository.getInstance().addMandatoryGroup(mandatoryGroupVO);
                            } else {
                                boolean isAvailable = MandatoryGoodsRepository.getInstance().addMandatoryGroup(mandatoryGroupVO);
                                boolean isSaleTime = MandatoryGoodsRepository.getInstance().removeMandatoryGroup(mandatoryGroupVO);
                                flag = isAvailable || isSaleTime;
                            }
                            return flag;
                        }
                    }).map(new Function<MandatoryGroupVO, Integer>() {
                @Override
                public Integer apply(MandatoryGroupVO mandatoryGroupVO) throws Exception {
                    return indexOfGroup(mandatoryGroupVO);
                }

                /**
                 * 获取当前分组在列表中的位置
                 */
                public Integer indexOfGroup(MandatoryGroupVO mandatoryGroupVO) throws Exception {
                    // indexOf relies on equals, so two equal groups both map to the first one's
                    // index.
                    int refreshIndex = mandatoryGroupList.indexOf(mandatoryGroupVO);
                    Logger2.debug("BaseGoodsMenuPresenter", "刷新第几个：" + refreshIndex);
                    return refreshIndex;
                }
            }).sequential().toList()
                    .observeOn(RxSchedulers.mainThread()).subscribe(new SingleObserver<List<Integer>>() {
                @Override
                public void onSuccess(List<Integer> mandatoryGroupIndexList) {
                    handleRefreshedIndexes(mandatoryGroupIndexList);
                }

                public void handleRefreshedIndexes(List<Integer> mandatoryGroupIndexList) {
                    Logger2.debug("BaseGoodsMenuPresenter", "刷新：" + mandatoryGroupIndexList);
                    // The view receives both the indexes and the same list they index into.
                    getView().refreshGoodsItems(mandatoryGroupIndexList, mandatoryGroupList);
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger2.error("BaseGoodsMenuPresenter", "refreshMandatoryInfo failed, ", throwable);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription joins the presenter's disposables, so it is torn down with
                    // the presenter.
                    addDisposable(d);
                }
            });
        }
    }
}
