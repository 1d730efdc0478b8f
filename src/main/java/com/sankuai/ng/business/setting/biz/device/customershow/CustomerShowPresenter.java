/*
 * Drives the customer display settings screen. On load it reads the stored display, connects it
 * and shows it as a list of zero or one entries. It then listens on RxBus for CustomerShowEvent,
 * reconnecting with the display the event carries and saving it with backup. The other actions
 * only open dialogs or delete the stored display through CustomerShowManager, which holds all
 * device and storage state; the presenter itself keeps only the event subscription.
 */
package com.sankuai.ng.business.setting.biz.device.customershow;

import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowEvent;
import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowManager;
import com.sankuai.ng.business.setting.biz.device.customershow.dialog.CustomerShowType;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CustomerShowPresenter extends BasePresenter<CustomerShowContract.View2> implements CustomerShowContract.Presenter {

    /**
     * Subscription to CustomerShowEvent; it is also registered through addDisposable, so the base
     * presenter holds it along with its other disposables.
     */
    private Disposable eventDisposable;

    @Override
    public void loadCustomerShow() {
        // Subscribing before reading the stored display means events posted while the screen loads
        // still reach it, and repeated loads reuse a live subscription instead of adding another.
        subscribeCustomerShowEvents();
        CustomerShowVO customerShowVO = CustomerShowManager.getInstance().getCustomerShow();
        applyCustomerShow(customerShowVO, false);
    }

    /**
     * The manager only logs and skips a null or port-less display. The view then gets a list
     * holding the display, or an empty list for null. The backup flag decides whether a changed
     * configuration is also sent to the backup service.
     */
    private void applyCustomerShow(CustomerShowVO customerShowVO, boolean backup) {
        CustomerShowManager.getInstance().connect(customerShowVO, backup);
        List<CustomerShowVO> customerShowVOList = new ArrayList<>();

        if (customerShowVO != null) {
            customerShowVOList.add(customerShowVO);
        }

        getView().showCustomerShowList(customerShowVOList);
    }

    private void subscribeCustomerShowEvents() {
        // A new subscription is made only when none is live, so calling loadCustomerShow twice
        // does not deliver each event twice.
        if (eventDisposable == null || eventDisposable.isDisposed()) {
            eventDisposable = RxBus.getInstance().toObservable(CustomerShowEvent.class).subscribe(new Consumer<CustomerShowEvent>() {
                @Override
                public void accept(CustomerShowEvent customerShowEvent) throws Exception {
                    handleEvent(customerShowEvent);
                }

                public void handleEvent(CustomerShowEvent customerShowEvent) {
                    if (customerShowEvent != null) {
                        // The event's display is saved with backup set to true, then the total
                        // price line is reset through resetPrice.
                        applyCustomerShow(customerShowEvent.customerShow, true);
                        CustomerShowManager.getInstance().resetPrice();
                    }
                }
            });
            addDisposable(eventDisposable);
        }
    }

    @Override
    public void viewCustomerShow() {
        getView().showDialog(CustomerShowType.VIEW, null);
    }

    @Override
    public void addCustomerShow(CustomerShowVO customerShowVO) {
        // With no serial port there is nothing to bind the display to, so a notice is shown
        // instead of the add dialog.
        if (CollectionUtils3.isEmpty(CustomerShowManager.getInstance().getSerialPorts())) {
            getView().showConfirmDialog("异常提示", "当前电脑没有可用串口/客显", "我知道了");
            Logger2.i("BasePresenter", "异常提示:serialList is empty");
            return;
        }

        // With no display passed in, the add dialog is prefilled with a default name and
        // description but no port.
        if (customerShowVO == null) {
            customerShowVO = createDefaultCustomerShow();
        }

        getView().showDialog(CustomerShowType.ADD, customerShowVO);
    }

    @Override
    public void confirmDelete() {
        getView().showMessageDialog("确定要删除当前客显，删除后客显将无法工作？", "取消", "确定");
    }

    /**
     * Only name and description are set and com stays unset, so connect ignores this object until
     * a port is chosen.
     */
    private CustomerShowVO createDefaultCustomerShow() {
        CustomerShowVO customerShowVO = new CustomerShowVO();
        customerShowVO.name = "LED-8数字客显";
        customerShowVO.description = "客显的显示方式为单行8位LED发光数字显示";
        return customerShowVO;
    }

    @Override
    public void removeCustomerShow() {
        // The manager stops event handling, stores null with backup and releases the helper; the
        // view then receives null rather than an empty list.
        CustomerShowManager.getInstance().removeCustomerShow();
        getView().showCustomerShowList(null);
    }

    @Override
    public void testCustomerShow(CustomerShowVO customerShowVO) {
        // The display is reset before the test dialog opens, so every test starts from the same
        // shown value.
        CustomerShowManager.getInstance().resetPrice();
        getView().showDialog(CustomerShowType.TEST, customerShowVO);
    }
}
