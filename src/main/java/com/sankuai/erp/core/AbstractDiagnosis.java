/*
 * Base for per-driver diagnosis items that reports progress to a registered DiagnosisCallback and
 * keeps a device descriptor current. The constructor calls the abstract createItemInfo to learn
 * how many steps there are and what they are called. Subclasses do the steps in runDiagnosis and
 * use stopIfCancelled, percentage and getItem while doing so. The status moves from INIT to START;
 * cancelDiagnosis sets CANCEL during a run, and stopIfCancelled then turns it into STOP. A
 * callback must be registered before startDiagnosis, and again after reset.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DeviceItemVO;
import com.sankuai.diagnosis.support.DiagnosisCallback;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.bean.ConnectStatus;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.utils.DiagnosisUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractDiagnosis implements Diagnosticable {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("AbstractDiagnosis");


    protected final Driver2 driver;
    protected volatile DiagnosisStatus status;
    protected DiagnosisCallback callback;

    protected final DeviceItemVO deviceInfo;
    protected final List<String> messages;
    protected final String deviceId;
    private final List<String> diagnosisInfo; // 实例附属信息,用于标记设备和品牌信息
    protected final DiagnosisItemInfo itemInfo;
    protected final int diagnosisCount;
    protected final String[] diagnosisItems;
    private final Object lock = new Object();


    public AbstractDiagnosis(Driver2 driver) {
        this.driver = driver;
        this.status = DiagnosisStatus.DIAGNOSIS_INIT;
        this.deviceInfo = new DeviceItemVO();
        this.messages = new ArrayList<String>();
        this.diagnosisInfo = new ArrayList<String>();
        // createItemInfo is called while the base constructor runs, so a subclass override runs
        // before the subclass's own fields are initialized.
        this.itemInfo = createItemInfo();
        this.diagnosisCount = itemInfo.getDiagnosisCount();
        this.diagnosisItems = DiagnosisItemInfo.getDiagnosisItem(itemInfo);
        // A random id for each instance; every callback reports it and it fills deviceInfo's
        // device id.
        this.deviceId = UUID.randomUUID().toString();
    }

    @Override
    public void startDiagnosis() {
        // runDiagnosis runs on the calling thread after the lock is released, so cancelDiagnosis
        // from another thread can mark the run cancelled. Without a callback, the call only logs
        // and leaves the status unchanged.
        synchronized (lock) {
            if (callback == null) {
                LOGGER.error("startDiagnosis() -> callback is null");
                return;
            }
            status = DiagnosisStatus.DIAGNOSIS_START;
            callback.onStart(deviceId);

            buildDeviceInfo();
        }
        runDiagnosis();
    }

    protected abstract void runDiagnosis();

    @Override
    public void cancelDiagnosis() {
        synchronized (lock) {
            // While a run is active, this only marks CANCEL and sends onCancel; the subclass later
            // calls stopIfCancelled, which sends onStop. In any other state it goes straight to
            // STOP.
            if (status == DiagnosisStatus.DIAGNOSIS_ING || status == DiagnosisStatus.DIAGNOSIS_START) {
                status = DiagnosisStatus.DIAGNOSIS_CANCEL;
                callback.onCancel(deviceId);
            } else {
                status = DiagnosisStatus.DIAGNOSIS_STOP;
                callback.onStop(deviceId);
            }
        }
    }

    protected boolean stopIfCancelled() {
        synchronized (lock) {
            if (status == DiagnosisStatus.DIAGNOSIS_CANCEL) {
                // This turns a pending cancel into a final STOP exactly once; later calls see STOP
                // and return false.
                status = DiagnosisStatus.DIAGNOSIS_STOP;
                callback.onStop(deviceId);
                return true;
            }
            return false;
        }
    }

    protected int percentage(int index, int diagnosisCount) {
        // Double division, truncated, gives a percentage: index 3 of 7 gives 3/7*100, about 42.86,
        // which becomes 42. A count of zero throws nothing; it gives Integer.MAX_VALUE, or 0 when
        // index is also 0.
        return (int) ((double) index / (double) diagnosisCount * 100);
    }

    protected String getItem(int index) {
        // An index past the end gives "" instead of an exception; a negative index still throws.
        return index >= diagnosisItems.length ? "" : diagnosisItems[index];
    }

    protected abstract DiagnosisItemInfo createItemInfo();

    @Override
    public String getDiagnosisVersion() {
        return "1.0";
    }

    @Override
    public DeviceItemVO getDeviceInfo() {
        synchronized (lock) {
            return buildDeviceInfo();
        }
    }

    private DeviceItemVO buildDeviceInfo() {
        // Refreshes the same deviceInfo object on every call, so callers of getDeviceInfo share
        // one instance that later calls will update.
        deviceInfo.setConnect(driver.getStatus() == DriverStatus.OK);
        deviceInfo.setDeviceId(deviceId);
        deviceInfo.setConfigId(itemInfo.getId());
        DiagnosisUtil.addIfAbsent(diagnosisInfo, driver.getBrand2().getBrand());
        DiagnosisUtil.addIfAbsent(diagnosisInfo, itemInfo.getType() + " " + driver.getPuid());
        if (deviceInfo.isConnect()) {
            deviceInfo.setConnectStatus(ConnectStatus.CONNECT.getStatus());
        } else {
            deviceInfo.setConnectStatus(ConnectStatus.NO_CONNECT.getStatus());
        }
        deviceInfo.setDiagnosisInfo(diagnosisInfo);

        return deviceInfo;
    }

    @Override
    public void registerDiagnosisCallback(DiagnosisCallback callback) {
        this.callback = callback;
    }

    @Override
    public void reset() {
        synchronized (lock) {
            // This also clears the callback, so registerDiagnosisCallback must be called again
            // before the next startDiagnosis.
            status = null;
            callback = null;
        }
    }

}
