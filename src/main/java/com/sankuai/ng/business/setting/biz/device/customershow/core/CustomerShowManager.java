/*
 * Singleton that ties the stored customer display configuration to the serial device. Connect
 * saves the configuration, binds CustomerShowHelper to its port and starts CustomerMessageHandler,
 * which then pushes order totals back through the display methods. Every display method first
 * rereads storage through hasCustomerShow, so once removeCustomerShow has stored null nothing more
 * is sent. autoConnect reconnects a stored display and shows zero on it.
 */
package com.sankuai.ng.business.setting.biz.device.customershow.core;

import com.sankuai.erp.device.serial.customerShow.CustomerShowHelper;
import com.sankuai.erp.device.serial.customerShow.DisplayDataTypeEnum;
import com.sankuai.erp.device.serial.driver.DeviceConfigBean;
import com.sankuai.ng.business.setting.biz.device.customershow.CustomerShowVO;
import com.sankuai.ng.business.setting.common.interfaces.customershow.ICustomerShowService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.List;

public final class CustomerShowManager implements ICustomerShowService {

    private static final String TAG = "CustomerShowManager";
    /**
     * Text that resetPrice sends as the total price.
     */
    private static final String RESET_PRICE = "888888.88";
    private final CustomerShowStorage storage = new CustomerShowStorage();
    private final CustomerMessageHandler messageHandler = new CustomerMessageHandler();

    private CustomerShowManager() {
    }

    /**
     * Holder idiom: the instance is created on first getInstance call, with class loading
     * guaranteeing a single instance across threads.
     */
    private static final class Holder {
        private static final CustomerShowManager INSTANCE = new CustomerShowManager();
    }

    public static CustomerShowManager getInstance() {
        return Holder.INSTANCE;
    }

    public void saveCustomerShow(boolean backup, CustomerShowVO customerShow) {
        storage.saveConfig(backup, customerShow);
    }

    public CustomerShowVO getCustomerShow() {
        return storage.loadConfig();
    }

    /**
     * Reconnects without backup, since the configuration came from storage unchanged, then shows
     * "0" as the total.
     */
    public void autoConnect() {
        CustomerShowVO customerShowVO = getCustomerShow();
        if (customerShowVO != null) {
            Logger2.i(TAG, "autoConnectWhenExistCustomerShow," + customerShowVO.toString());
            connect(customerShowVO, false);
            clearDisplay();
        }
    }

    public void connect(CustomerShowVO customerShow, boolean backup) {
        // A display with no port is treated like no display: nothing is saved and the message
        // handler is not started.
        if (customerShow == null || CollectionUtils3.isEmpty(customerShow.com)) {
            Logger2.i(TAG, "customerShow == null || com == null");
        } else {
            Logger2.i(TAG, "customerShow = " + customerShow.toString());
            // Saving before the helper is initialised means hasCustomerShow already returns true
            // for any price sent after this call.
            saveCustomerShow(backup, customerShow);

            DeviceConfigBean.Serial serial = new DeviceConfigBean.Serial(customerShow.com);
            CustomerShowHelper.getInstance().init(serial);
            // start only subscribes while its flag is clear, so reconnecting does not double the
            // event subscriptions.
            messageHandler.start();
        }
    }

    public void resetPrice() {
        displayTotalPrice(RESET_PRICE);
    }

    public void clearDisplay() {
        displayTotalPrice("0");

    }

    @Override
    public void displayTotalPrice(String totalPrice) {
        // Storage is read and logged on every call; for example, with no stored port,
        // displayTotalPrice("12.50") sends nothing to the helper.
        if (hasCustomerShow()) {
            CustomerShowHelper.getInstance().displayData(DisplayDataTypeEnum.TOTAL_PRICE, totalPrice);
        }
    }

    @Override
    public void displayUnitPrice(String unitPrice) {
        if (hasCustomerShow()) {
            CustomerShowHelper.getInstance().displayData(DisplayDataTypeEnum.UNIT_PRICE, unitPrice);
        }
    }

    @Override
    public void displayCollectedAmount(String receivablePrice) {
        if (hasCustomerShow()) {
            CustomerShowHelper.getInstance().displayData(DisplayDataTypeEnum.GETHERING, receivablePrice);
        }
    }

    @Override
    public void displayOddChange(String changeOdd) {
        if (hasCustomerShow()) {
            CustomerShowHelper.getInstance().displayData(DisplayDataTypeEnum.ODD_CHANGE, changeOdd);
        }
    }

    /**
     * Event handling stops first so no price is pushed during teardown, then null is stored with
     * backup and the helper is released.
     */
    public void removeCustomerShow() {
        messageHandler.stop();
        saveCustomerShow(true, null);
        CustomerShowHelper.getInstance().release();
    }

    /**
     * The presenter refuses to open the add dialog when this list is empty.
     */
    public List<String> getSerialPorts(){
        return CustomerShowHelper.getInstance().getSerialList();
    }

    @Override
    public boolean hasCustomerShow() {
        CustomerShowVO customerShowVO = getCustomerShow();
        // Requires a non-empty port list, the same test connect uses before saving.
        boolean hasCustomerShow = customerShowVO != null && !CollectionUtils3.isEmpty(customerShowVO.com);

        Logger2.i(TAG, "hasCustomerShow = " + hasCustomerShow);
        return hasCustomerShow;
    }

}
