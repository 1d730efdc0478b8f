/*
 * Turns HID device events into monitoring records and sends them through the inherited report
 * method. Device data is read by property name from arbitrary objects through ObjectPropertyCache.
 * Each per-object report method builds a record, reports it, logs it and then calls markReported
 * to drop that object's cached properties. IC reader and smart plate results first pass through
 * their filters, which can skip the report. Results of device-management plans and serials use
 * PlanMonitorInfo instead.
 */
package com.sankuai.erp.hid.monitor;

import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.Version;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.erp.peripheral.monitor.PeripheralReporter;
import com.sankuai.erp.peripheral.monitor.bean.PlanMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.HidMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;

import java.io.PrintWriter;
import java.io.StringWriter;

public class HidMonitorReporter extends PeripheralReporter {

    private static final String TAG = "HIDMonitorReporter";

    private static volatile HidMonitorReporter INSTANCE;

    private SmartPlateFilter smartPlateFilter = new SmartPlateFilter();
    private ICReaderFilter icReaderFilter = new ICReaderFilter();

    /**
     * Lazily created singleton, guarded by double-checked locking on a volatile field; the filters
     * live inside it, so their state is shared by every caller.
     */
    public static HidMonitorReporter getInstance() {
        if (INSTANCE == null) {
            synchronized (HidMonitorReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HidMonitorReporter();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * markReported runs last because the builder reads the object's cached properties first;
     * newStatus and action are copied into the record unchanged.
     */
    public void reportConnectStatus(Object device, int newStatus, PeripheralActionEnum action) {
        HidMonitorInfo peripheralInfo = newMonitorInfoBuilder(device)
                .withAction(action.name())
                .withNewState(newStatus)
                .build();
        report(peripheralInfo);
        // log
        HIDLog.m(TAG, "HID reportConnectStatus --> " + peripheralInfo.toString());
        markReported(device);
    }

    /**
     * Records a read from an input device under the SCANNER_READ action, with no result or error
     * fields.
     */
    public void reportDeviceInput(Object object) {
        HidMonitorInfo hidMonitorInfo = newMonitorInfoBuilder(object)
                .withAction(PeripheralActionEnum.SCANNER_READ.name())
                .build();
        report(hidMonitorInfo);
        // log
        HIDLog.m(TAG, "HID reportDeviceInputCallback --> " + hidMonitorInfo.toString());
        markReported(object);
    }

    /**
     * Ignorable errors are not reported, but the object's cache entry is still cleared so that
     * skipped objects do not stay cached. Otherwise operateType, resultType and errorMessage
     * become the record's action, result and message.
     */
    public void reportICReaderOperate(Object object) {
        if (icReaderFilter.isIgnorableError(object)) {
            markReported(object);
            return;
        }
        // 重要错误操作监控
        HidMonitorInfo hidMonitorInfo = newMonitorInfoBuilder(object)
                .withAction(ObjectPropertyCache.getValue(object, "operateType"))
                .withResult(ObjectPropertyCache.getInt(object, "resultType"))
                .withErrMsg(ObjectPropertyCache.getValue(object, "errorMessage"))
                .build();
        report(hidMonitorInfo);
        //log
        HIDLog.m(TAG, "HID reportICReaderOperate --> " + hidMonitorInfo.toString());
        markReported(object);
    }

    /**
     * Same flow as reportICReaderOperate, using the smart plate filter and adding the tag count as
     * the data length.
     */
    public void reportSmartPlateOperate(Object object) {
        if (smartPlateFilter.isIgnorableError(object)) {
            markReported(object);
            return;
        }
        HidMonitorInfo hidMonitorInfo = newMonitorInfoBuilder(object)
                .withAction(ObjectPropertyCache.getValue(object, "operateType"))
                .withResult(ObjectPropertyCache.getInt(object, "resultType"))
                .withErrMsg(ObjectPropertyCache.getValue(object, "errorMessage"))
                .withDataLen(ObjectPropertyCache.getInt(object, "tagNum"))
                .build();
        report(hidMonitorInfo);
        //log
        HIDLog.m(TAG, "HID reportSmartPlateOperate --> " + hidMonitorInfo.toString());
        markReported(object);
    }

    /**
     * The throwable's full stack trace is rendered into a string for the error field, or left
     * empty when t is null. The result is 0 on success and 1 on failure, and puid is empty.
     */
    public void reportDeviceManagePlan(Object case1, String plan, boolean result, String err, long costTime, Throwable t) {
        String stackMsg = "";
        if (t != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            stackMsg = sw.toString(); // stack trace as a string
        }
        PlanMonitorInfo peripheralInfo = new PlanMonitorInfo.Builder()
                .withAction(PeripheralActionEnum.DEVICE_MANAGE_PLAN)
                .withSdkVersion(getSdkVersion())
                .withPuid("")
                .withPeripheralType(PeripheralDeviceEnum.DCB_CDB)
                .withCostTime(costTime)
                .withPlan(plan)
                .withDesc(err)
                .withError(stackMsg)
                .withResult(result ? 0 : 1)
                .build();
        report(peripheralInfo);
    }

    /**
     * Records the plan choice as "new" or "old", uses the serial as puid, and codes the result as
     * 0 or 1 in the same way.
     */
    public void reportDeviceManageSerial(String serial, boolean newPlan, boolean result, String err, long costTime) {
        PlanMonitorInfo peripheralInfo = newPlanBuilder(serial)
                .withPuid(serial)
                .withAction(PeripheralActionEnum.DEVICE_MANAGE_SERIAL)
                .withPlan(newPlan ? "new" : "old")
                .withError(err)
                .withResult(result ? 0 : 1)
                .withCostTime(costTime)
                .build();
        report(peripheralInfo);
    }

    /**
     * Peripheral type comes from the object's deviceType property, mapped through
     * PeripheralDeviceEnum.valueOf; brand and model are fixed strings and are also used as the
     * selected brand and model.
     */
    private PlanMonitorInfo.Builder newPlanBuilder(Object case1) {
        String brand = "brand";
        String model = "model";
        int type = ObjectPropertyCache.getInt(case1, "deviceType");
        return new PlanMonitorInfo.Builder()
                .withBrand(brand)
                .withModel(model)
                .withPeripheralType(PeripheralDeviceEnum.valueOf(type))
                .withSelectedBrand(brand)
                .withSelectedModel(model)
                .withSdkVersion(getSdkVersion());
    }


    /**
     * Collects the identity fields shared by all HID records: the product property becomes the
     * record name, and brand and model fill both their own fields and the selected fields.
     */
    private HidMonitorInfo.HidMonitorInfoBuilder newMonitorInfoBuilder(Object device) {
        String puid = ObjectPropertyCache.getValue(device, "puid");
        String brand = ObjectPropertyCache.getValue(device, "brand");
        String model = ObjectPropertyCache.getValue(device, "model");
        String manufacturer = ObjectPropertyCache.getValue(device, "manufacturer");
        String product = ObjectPropertyCache.getValue(device, "product");
        int type = ObjectPropertyCache.getInt(device, "deviceType");
        return HidMonitorInfo.HidMonitorInfoBuilder.aHidMonitorInfo()
                .withPuid(puid)
                .withManufacturer(manufacturer)
                .withName(product)
                .withBrand(brand)
                .withModel(model)
                .withType(type)
                .withSelectedBrand(brand)
                .withSelectedModel(model)
                .withModuleType(100)
                .withMonitorType(0)
                .withSdkVersion(getSdkVersion());
    }

    private String getSdkVersion() {
        return Version.getVersion();
    }

    /**
     * Drops the object's cached properties, so call it only after the last read from that object.
     */
    public void markReported(Object object) {
        ObjectPropertyCache.remove(object, true);
    }


}
