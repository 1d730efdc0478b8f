/*
 * Connects the dish screen to the smart plate device through SmartPlateManager, which calls back
 * into this presenter for link changes, bind results and the dish codes read from the device. Dish
 * selection travels over RxBus: selectDish posts an event, and the subscription made in
 * registerListeners stores it. As a result, getSelectedDish and bindBarcode only see selections
 * posted after registerListeners has run. Every device callback is moved to the main thread before
 * it touches the view. Each subscription is kept with addDisposable so it ends with the presenter.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.dish.container;

import com.sankuai.erp.hid.constants.StrategyEnum;
import com.sankuai.ng.business.setting.biz.device.smartplate.base.SmartPlateManager;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishModel;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishVO;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateBindCallback;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateDishCode;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateDishListener;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateLinkListener;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SmartPlateDishPresenter extends BasePresenter<DishContainerContract.DishContainerView> implements DishContainerContract.DishContainerPresenter, SmartPlateDishListener, SmartPlateLinkListener, SmartPlateBindCallback
{
    private static final String TAG = "SmartPlateDishPresenter";
    /**
     * Barcodes longer than this are refused before binding. For example, a 9-character code is
     * stopped with a toast and never reaches the manager.
     */
    private static final int MAX_DISH_CODE_LENGTH = 8;
    private static final StrategyEnum DEFAULT_STRATEGY = StrategyEnum.DEFAULT_CHANGED_CALLBACK;
    /**
     * Written only by the RxBus subscriber, never directly by selectDish.
     */
    private DishVO selectedDish;
    private DishModel dishModel = new DishModel();
    /**
     * Holds the selection subscription so subscribeSelectedDish can tell whether one is still
     * live.
     */
    private Disposable disposable;

    @Override
    public void registerListeners()
    {
        subscribeSelectedDish();
        // Shows the current link state right away rather than waiting for a link callback.
        getView().setDishLinked(SmartPlateManager.getInstance().isLinked());
        // Removes any earlier registration of this presenter before adding it again, so repeated
        // calls do not register it twice. The strategy is set after the link listener is added and
        // before the dish listener is added.
        unregisterListeners();
        SmartPlateManager.getInstance().addLinkListener((SmartPlateLinkListener) this);
        SmartPlateManager.getInstance().setStrategy(DEFAULT_STRATEGY, true);
        SmartPlateManager.getInstance().addDishListener((SmartPlateDishListener) this);
    }

    @Override
    public void unregisterListeners()
    {
        SmartPlateManager.getInstance().removeDishListener((SmartPlateDishListener) this);
        SmartPlateManager.getInstance().release();
        SmartPlateManager.getInstance().removeLinkListener((SmartPlateLinkListener) this);
    }

    @Override
    public void selectDish(DishVO dishVO)
    {
        // 发送选中菜品事件，由订阅方更新本地的选中菜品信息
        RxBus.getInstance().post(new DishSelectedEvent(dishVO));
    }

    @Override
    public DishVO getSelectedDish()
    {
        return selectedDish;
    }

    /**
     * Subscribes only when no subscription exists or the previous one was disposed, so repeated
     * registerListeners calls do not stack handlers. Because RxBus is shared, a DishSelectedEvent
     * posted from anywhere updates selectedDish.
     */
    private void subscribeSelectedDish()
    {
        if (disposable == null || disposable.isDisposed())
        {
            disposable = RxBus.getInstance().toObservable(DishSelectedEvent.class).subscribe(new Consumer<DishSelectedEvent>()
            {
                @Override
                public void accept(DishSelectedEvent selectedEvent) throws Exception
                {
                    selectedDish = selectedEvent.dish;
                    getView().setHasSelectedDish(selectedDish != null);
                }
            });
            addDisposable(disposable);
        }
    }

    /**
     * Checks run in order. A missing selection is only logged, while an empty barcode and an
     * over-long barcode each show a toast. Only a barcode of 1 to 8 characters is passed to the
     * manager, with this presenter as the callback that later receives onBindResult.
     */
    @Override
    public void bindBarcode()
    {
        // 若选中菜品为空时，不处理
        if (selectedDish == null)
        {
            Logger2.info(TAG, "mSelectedDishVO = null");
            return;
        }

        String dishCode = selectedDish.getBarcode();

        if (StringUtils2.isEmpty(dishCode))
        {
            ToastUtils.show("请先去云帆商户后台-菜品管理中设置菜品条形码再关联该菜品");
            return;
        }

        if (dishCode.length() > MAX_DISH_CODE_LENGTH)
        {
            ToastUtils.show("菜品条形码不能超过8位，请到云帆商户后台-菜品管理中修改菜品条形码");
            return;
        }

        // 调用智能点餐盘相关的API方法处理
        SmartPlateManager.getInstance().bindDish(dishCode, this);
    }

    @Override
    public void fetchDishes()
    {
        // 调用智能点餐盘相关的API方法处理
        SmartPlateManager.getInstance().requestDishCodes();
    }

    /**
     * May be called from any thread. Observable.just followed by observeOn moves the toast to the
     * main thread, and the subscription is tracked so it is dropped if the presenter is disposed
     * first.
     */
    @Override
    public void onBindResult(boolean isSuccess)
    {
        addDisposable(Observable.just(isSuccess).observeOn(SchedulerUtils.mainThread())
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean result) throws Exception
                    {
                        ToastUtils.show(result ? "关联菜品完成" : "关联菜品失败，请检查收银设备与智能点餐盘是否连接正常");
                    }
                }));
    }

    /**
     * Merges the codes read from the device with the full dish list. zip pairs each emission of
     * getAllDishes with the single code list, and because just emits once, at most one merged list
     * reaches the view.
     */
    @Override
    public void onDishCodesReceived(final List<SmartPlateDishCode> deviceDishCodeVOS)
    {
        addDisposable(Observable.zip(dishModel.getAllDishes(), Observable.just(deviceDishCodeVOS), new BiFunction<List<DishVO>, List<SmartPlateDishCode>, List<DishVO>>()
        {
            @Override
            public List<DishVO> apply(List<DishVO> ecrBeans,
                    List<SmartPlateDishCode> deviceDishCodeVOS) throws Exception
            {
                List<DishVO> newEcrList = new ArrayList<>();
                List<DishVO> temp = new ArrayList<>();
                // If either list is empty, the view receives an empty list.
                if (!CollectionUtils3.isEmpty(ecrBeans) && !CollectionUtils3.isEmpty(deviceDishCodeVOS))
                {
                    for (SmartPlateDishCode vo : deviceDishCodeVOS)
                    {
                        // Null entries from the device are skipped.
                        if (vo != null)
                        {
                            // 查询是否ECRBean列表中包含该条码的菜品
                            DishVO containedEcrBean = null;
                            for (DishVO ecrBean : ecrBeans)
                            {
                                // The first dish whose barcode equals the device code is taken, so
                                // a dish matched by two device codes appears twice.
                                if (ecrBean != null && CollectionUtils3.isEqual(ecrBean.getBarcode(), vo.barcode))
                                {
                                    containedEcrBean = ecrBean;
                                    newEcrList.add(containedEcrBean);
                                    break;
                                }
                            }

                            // 如果不包含，添加到未关联列表
                            if (containedEcrBean == null)
                            {
                                // A device code with no matching dish yields a blank DishVO in the
                                // unmatched list.
                                containedEcrBean = new DishVO();
                                temp.add(containedEcrBean);
                            }
                        }
                    }
                }

                // Unmatched entries go in front. For example, device codes A, B and C where only A
                // and C match dishes give [blank, dishA, dishC].
                newEcrList.addAll(0, temp);
                return newEcrList;
            }
        }).observeOn(SchedulerUtils.mainThread()).subscribe(new Consumer<List<DishVO>>()
        {
            @Override
            public void accept(List<DishVO> ecrBeans) throws Exception
            {
                getView().showDishes(ecrBeans);
            }
        }));
    }

    @Override
    public void onLinkStateChanged(final boolean isLinked)
    {
        // The strategy is reapplied on every transition to linked, not only at registration.
        addDisposable(Observable.just(isLinked).observeOn(SchedulerUtils.mainThread()).subscribe(new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean isLinked) throws Exception
            {
                getView().setDishLinked(isLinked);
                if (isLinked)
                {
                    // 设置默认回调策略
                    SmartPlateManager.getInstance().applyStrategy(DEFAULT_STRATEGY);
                }
            }
        }));
    }
}
