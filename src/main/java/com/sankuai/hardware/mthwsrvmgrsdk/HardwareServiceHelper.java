/*
 * Wraps a bound remote hardware service behind package-private calls that return plain values
 * instead of throwing. bind sends an explicit intent; the ServiceConnection then stores the remote
 * interface, sets connected, notifies the ConnectionCallback and links a DeathRecipient. If the
 * remote process dies, the recipient clears connected and binds again with the same callback.
 * Every query and setter has the same shape: it runs only while connected is true and service is
 * non-null, forwards to one HardwareManager method, and returns a fixed default (-1, false, an
 * empty string or null) when not connected or on a RemoteException, so callers must bind first and
 * treat those defaults as failure.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

/**
 * 硬件服务帮助类
 */
class HardwareServiceHelper {

    /**
     * Supplies bindService and unbindService for the whole life of the helper.
     */
    private Context context;
    /**
     * Remote interface; null before the first connection. Every forwarding
     * method checks it together with connected.
     */
    private HardwareManager service;
    /**
     * Set true in onServiceConnected; onServiceDisconnected, binderDied and unbind set it back to
     * false.
     */
    private boolean connected;
    /**
     * Replaced on every bind; binderDied reuses the last one so that a rebind reports to the same
     * listener.
     */
    private ConnectionCallback callback;

    /**
     * Receives true once the interface is stored and false when the system reports a disconnect.
     * It is called on the main thread, where the system delivers ServiceConnection callbacks.
     */
    public interface ConnectionCallback {
        void onConnectionChanged(boolean connected);
    }

    HardwareServiceHelper(Context context) {
        this.context = context;
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("HardwareServiceHelper", "onServiceDisconnected---");
            // Clearing the flag makes every forwarding method return its default from here on,
            // even though service still holds the old interface.
            connected = false;
            if (callback != null) {
                callback.onConnectionChanged(false);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("HardwareServiceHelper", "onServiceConnected---");
            // The parameter shadows the field, so the field is set through the qualified this.
            // asInterface turns the raw binder into the typed proxy.
            HardwareServiceHelper.this.service = HardwareManager.Stub.asInterface(service);
            connected = true;
            // The callback receives true before linkToDeath runs, so it can already issue calls.
            if (callback != null) {
                callback.onConnectionChanged(true);
            }
            try {
                // Linking on the raw binder lets binderDied fire if the remote process dies. If
                // linking throws because the process is already dead, the exception is only logged
                // and no rebind starts from here.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs on a binder thread when the remote process hosting the service dies.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.e("HardwareServiceHelper", "binderDied-------");

            // Unlinking and clearing connected stop further calls from reaching the dead proxy.
            // service keeps the old proxy, so a call already past its check gets a RemoteException.
            if (service != null) {
                service.asBinder().unlinkToDeath(this, 0);
                connected = false;
            }
            // Starts a new bind with the remembered callback. Because connected is now false, every
            // call returns its default until onServiceConnected stores the new interface.
            bind(callback);
        }
    };

    /**
     * Returns the result of bindService, where true only means the request was accepted. The
     * interface arrives later in onServiceConnected, so other calls return defaults until the
     * callback reports true.
     */
    boolean bind(ConnectionCallback callback) {
        Log.d("HardwareServiceHelper", "bind---");
        this.callback = callback;
        Intent intent = new Intent();
        // The explicit package limits the intent to the hardware service app, as Android requires
        // for service intents.
        intent.setPackage("com.sankuai.hardware.mthardwareservice");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.sankuai.hardware.mthardwareservice.HARDWARE_MANAGER");
        // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while bound.
        boolean ret = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        return ret;
    }

    /**
     * Unbinds, unlinks the death recipient and clears connected. Any exception from
     * unbindService, such as the one thrown for a connection that is not registered, is logged and
     * swallowed.
     */
    void unbind() {
        if (context != null && connection != null) {
            try {
                context.unbindService(this.connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (service != null) {
                    service.asBinder().unlinkToDeath(deathRecipient, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            connected = false;
        }
    }

    /**
     * Forwards buffer and callback to writeDataWithCallback and returns its int result. The -1
     * fallback cannot be told apart from a -1 returned by the service itself.
     */
    int transmit(byte[] buffer, PrintCallback callback) {
        if (connected && service != null) {
            try {
                return service.writeDataWithCallback(buffer, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * True only when the service answers isReady with true. It is false both when the service is
     * not ready and when it cannot be reached.
     */
    boolean isRunning() {
        if (connected && service != null) {
            try {
                return service.isReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reports the remote side's own isConnected answer, which is separate from this helper's
     * connected field.
     */
    boolean isEnabled() {
        if (connected && service != null) {
            try {
                return service.isConnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns getUnitCount, or -1 when the service is unreachable.
     */
    int getCount() {
        if (connected && service != null) {
            try {
                return service.getUnitCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns the service's getChannelCount value, or -1 when not connected or on failure.
     */
    int getState() {
        if (connected && service != null) {
            try {
                return service.getChannelCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns getRevision, with the same -1 fallback.
     */
    int getMode() {
        if (connected && service != null) {
            try {
                return service.getRevision();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns getMaxValue, with the same -1 fallback.
     */
    int getVersion() {
        if (connected && service != null) {
            try {
                return service.getMaxValue();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns getModelName. The empty string marks an unreachable service; whatever the service
     * returns is passed through unchanged.
     */
    String getSerialNumber() {
        if (connected && service != null) {
            try {
                return service.getModelName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String getModel() {
        if (connected && service != null) {
            try {
                return service.getLabel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String getVendor() {
        if (connected && service != null) {
            try {
                return service.getDescription();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String getDriverVersion() {
        if (connected && service != null) {
            try {
                return service.getBuildInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * The fallback here is 0 rather than the -1 the other int queries use, so an unreachable
     * service reads as zero from getMaxRetries.
     */
    int getDeviceCount() {
        if (connected && service != null) {
            try {
                return service.getMaxRetries();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    boolean isSupported() {
        if (connected && service != null) {
            try {
                return service.isPresent();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    boolean isLocked() {
        if (connected && service != null) {
            try {
                return service.isBusy();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns the service's getStatus result, or -1 when unreachable.
     */
    int getTemperature() {
        if (connected && service != null) {
            try {
                return service.getStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getFanSpeed() {
        if (connected && service != null) {
            try {
                return service.getLastError();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Sends dataBuffer through writeData with no callback, unlike transmit.
     */
    int writeData(byte[] dataBuffer) {
        if (connected && service != null) {
            try {
                return service.writeData(dataBuffer);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * power goes unchanged as the argument of setMode.
     */
    int setPower(int power) {
        if (connected && service != null) {
            try {
                return service.setMode(power);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getUsage() {
        if (connected && service != null) {
            try {
                return service.getCounter();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Passes name to loadConfig and returns its int result; setTag sends a name to unloadConfig
     * the same way.
     */
    int setProfile(String name) {
        if (connected && service != null) {
            try {
                return service.loadConfig(name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns the service's raw bytes, or null when unreachable, so callers must check for null
     * before reading.
     */
    byte[] readData() {
        if (connected && service != null) {
            try {
                return service.getRawData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The HidposInfo is unmarshalled from the reply Parcel. The result is null when the service is
     * unreachable.
     */
    HidposInfo getInfo() {
        if (connected && service != null) {
            try {
                return service.getHidposInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    int getStatus() {
        if (connected && service != null) {
            try {
                return service.getFlags();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getCapacity() {
        if (connected && service != null) {
            try {
                return service.getIndex();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * index is passed without checks. A -1 result can be either the service's answer or the
     * not-connected fallback.
     */
    int selectChannel(int index) {
        if (connected && service != null) {
            try {
                return service.selectChannel(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getIndex() {
        if (connected && service != null) {
            try {
                return service.getOffset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getId() {
        if (connected && service != null) {
            try {
                return service.getSize();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int setFlags(int flags) {
        if (connected && service != null) {
            try {
                return service.setBrightness(flags);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getOffset() {
        if (connected && service != null) {
            try {
                return service.getWidth();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getLimit() {
        if (connected && service != null) {
            try {
                return service.getHeight();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int selectPort(int index) {
        if (connected && service != null) {
            try {
                return service.setUnit(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getRevision() {
        if (connected && service != null) {
            try {
                return service.getDepth();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int setTimeout(int timeout) {
        if (connected && service != null) {
            try {
                return service.setPollRate(timeout);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getTotal() {
        if (connected && service != null) {
            try {
                return service.getPriority();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int setMask(int mask) {
        if (connected && service != null) {
            try {
                return service.setFilterLevel(mask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Forwards device as the long argument of isTimestampReached and returns its answer; false
     * when unreachable.
     */
    boolean enable(long device) {
        if (connected && service != null) {
            try {
                return service.isTimestampReached(device);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Calls isInRange with both bounds as given, without reordering them; false when unreachable.
     */
    boolean setRange(int minimum, int maximum) {
        if (connected && service != null) {
            try {
                return service.isInRange(minimum, maximum);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    int setTag(String name) {
        if (connected && service != null) {
            try {
                return service.unloadConfig(name);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getCode() {
        if (connected && service != null) {
            try {
                return service.getFanCount();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Hands listener to registerListener and returns the service's int result, or -1 when the
     * service cannot be reached.
     */
    int applyConfig(HidposListener listener) {
        if (connected && service != null) {
            try {
                return service.registerListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * scale and offset go to setRange in that order.
     */
    int setRatio(float scale, float offset) {
        if (connected && service != null) {
            try {
                return service.setRange(scale, offset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * The WeightInfo is rebuilt on this side through its CREATOR, which needs API 29. The result
     * is null when the service is unreachable.
     */
    WeightInfo getWeightInfo() {
        if (connected && service != null) {
            try {
                return service.getWeightInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    int getFlag() {
        if (connected && service != null) {
            try {
                return service.getBatteryLevel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getSize() {
        if (connected && service != null) {
            try {
                return service.getVoltage();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int setScale(float level) {
        if (connected && service != null) {
            try {
                return service.setThreshold(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getPriority() {
        if (connected && service != null) {
            try {
                return service.getDeviceStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * The int literal -1 widens to -1.0f for this float result.
     */
    float getAverage() {
        if (connected && service != null) {
            try {
                return service.getCalibrationOffset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getCounter() {
        if (connected && service != null) {
            try {
                return service.getPowerState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getMax() {
        if (connected && service != null) {
            try {
                return service.getCurrent();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getMin() {
        if (connected && service != null) {
            try {
                return service.getErrorCode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Maps getFanSpeed to a boolean: only a result of exactly 1 gives true, so 0, 2 or -1 all give
     * false, as does an unreachable service.
     */
    boolean isAvailable() {
        if (connected && service != null) {
            try {
                int ret = service.getFanSpeed();
                return 1 == ret;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Uses the same rule on getTemperature: true only for a result of 1.
     */
    boolean isActive() {
        if (connected && service != null) {
            try {
                int ret = service.getTemperature();
                return 1 == ret;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    String getLabel() {
        if (connected && service != null) {
            try {
                return service.getProductName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String getDescription() {
        if (connected && service != null) {
            try {
                return service.getVendorName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String getSerial() {
        if (connected && service != null) {
            try {
                return service.getFirmwareVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns getSerialNumber, or an empty string when unreachable.
     */
    String getKey() {
        if (connected && service != null) {
            try {
                return service.getSerialNumber();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Passes index and mode to setOutputEnabled in that order.
     */
    int setOption(int index, boolean mode) {
        if (connected && service != null) {
            try {
                return service.setOutputEnabled(index, mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Defaults to true, unlike the other boolean queries. When not connected or when the call
     * throws, every index reads as enabled; only a reachable service answering false gives false.
     */
    boolean isFeatureEnabled(int index) {
        boolean isFeatureEnabled = true;
        if (connected && service != null) {
            try {
                isFeatureEnabled = service.hasCapability(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return isFeatureEnabled;
    }

    /**
     * Starts at -1 and keeps that value unless getRegister answers, so -1 means unreachable here
     * just as in the other int queries.
     */
    int queryFeature(int index) {
        int value = -1;
        if (connected && service != null) {
            try {
                value = service.getRegister(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    int getBuild() {
        if (connected && service != null) {
            try {
                int value = service.getPollInterval();
                return value;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * delay is sent as the only argument of setRegister.
     */
    int setDelay(int delay) {
        if (connected && service != null) {
            try {
                return service.setRegister(delay);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    int getReserved() {
        if (connected && service != null) {
            try {
                return service.getReserved();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Registers listener through registerObserver; removeFilter hands a listener to
     * unregisterObserver in the same way.
     */
    int applyFilter(WeightListener listener) {
        if (connected && service != null) {
            try {
                return service.registerObserver(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Returns -1 when unreachable, so after a disconnect a listener cannot be removed through this
     * helper.
     */
    int removeFilter(WeightListener listener) {
        if (connected && service != null) {
            try {
                return service.unregisterObserver(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

}
