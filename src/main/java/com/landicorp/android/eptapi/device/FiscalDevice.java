/*
 * Sends numbered commands to a fiscal module through MasterController and returns the module's
 * integer status. Instances are cached per device name in one map, or per device and module name
 * in a nested map. The static release drops a device from both caches. Each public send method
 * builds an anonymous CommandInvoker that overrides writeParams to append its arguments. Where a
 * reply payload is expected, it also overrides readReply to pass the bytes to a BytesCallback.
 * CommandInvoker.invoke puts the module name first in every request and turns a transport failure
 * into status 1.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.CharsetUtils;

import java.util.HashMap;
import java.util.Map;

public class FiscalDevice {

	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILURE = 1;
	public static final int CODE_134 = 134;
	public static final int CODE_139 = 139;
	public static final int CODE_141 = 141;

    static final com.landicorp.android.eptapi.log.Logger logger;
    /**
     * Keyed by device name. Entries here are built with the no-argument constructor, so their
     * module name is "fiscal".
     */
    private static Map<String, FiscalDevice> instances;
    /**
     * Maps a device name to a map of module name to instance, so several modules on one device
     * each keep their own instance.
     */
    private static Map<String, Map<String, FiscalDevice>> instancesByName;
    private String deviceName;
    
    private String moduleName;
    
    private FiscalDevice()
    {
        this("fiscal");
    }

    private FiscalDevice(String moduleName)
    {
        this.moduleName = "fiscal";
        this.moduleName = moduleName;
    } 
    
    public static FiscalDevice getInstance()
    {
        return getInstance(MasterController.getInstance().getDeviceName());
    } 
    
    /**
     * 返回设备单例<br>
     * @param deviceName 设备名称
     * @return 设备控制器
     */
    public static FiscalDevice getInstance(String deviceName) {
        // Lookup and insert happen under one lock on the map, so concurrent callers for the same
        // name receive the same instance.
        synchronized (instances) {
            if (instances.containsKey(deviceName)) {
                return (FiscalDevice) instances.get(deviceName);
            }
            FiscalDevice ret = new FiscalDevice();
            ret.deviceName = deviceName;
            instances.put(deviceName, ret);
            return ret;
        }
    }

    public static synchronized FiscalDevice getInstanceForName(String moduleName)
    {
        return getInstance(MasterController.getInstance().getDeviceName(), moduleName);
    } 

    /**
     * Returns the cached instance for the device and module pair, creating and storing it on first
     * request. For example, asking for ("dev", "a") and then ("dev", "b") leaves one inner map
     * under "dev" that holds two instances.
     */
    public static synchronized FiscalDevice getInstance(String deviceName, String moduleName)
    {
        synchronized (instancesByName) {
            if (instancesByName.containsKey(deviceName)) {
                Map fdMap = (Map) instancesByName.get(deviceName);
                if (fdMap == null) {
                    fdMap = new HashMap();
                    FiscalDevice ret = new FiscalDevice(moduleName);
                    ret.deviceName = deviceName;
                    fdMap.put(moduleName, ret);
                    return ret;
                } else {
                    if (((FiscalDevice) fdMap.get(moduleName)) == null) {
                        FiscalDevice ret = new FiscalDevice(moduleName);
                        ret.deviceName = deviceName;
                        fdMap.put(moduleName, ret);
                        return ret;
                    } else {
                        return ((FiscalDevice) fdMap.get(moduleName));
                    }
                }
            } else {
                Map fdMap = new HashMap();
                FiscalDevice ret = new FiscalDevice(moduleName);
                ret.deviceName = deviceName;
                fdMap.put(moduleName, ret);
                instancesByName.put(deviceName, fdMap);
                return ret;
            }
        }
    }

    /**
     * Drops the device's entries from both caches. Nothing is called on the removed instances.
     */
    public static void release(String deviceName)
    {
        synchronized (instances) {
            if (instances.containsKey(deviceName))
                instances.remove(deviceName);
        }
        synchronized (instancesByName) {
            if (instancesByName.containsKey(deviceName))
                instancesByName.remove(deviceName);
        }
    }
    
    /**
     * Returns the status read from the reply, or 1 when the request fails or the reply is empty.
     */
    public int sendIntCommand(final int value)
    {
        return (new CommandInvoker() {
            protected void writeParams(Parcel out)
            {
                out.writeInt(value);
            }
        }).invoke(0x1201);
    } 

    /**
     * The empty anonymous subclass keeps both hooks as no-ops, so the request carries only the
     * module name.
     */
    public int sendCommand()
    {
        return (new CommandInvoker() {})
        .invoke(0x1202);
    }

    /**
     * The callback is required and is fed the reply bytes. readReply runs right after the status
     * is read, so it also runs when the status is non-zero.
     */
    public int sendIntForBytes(final int value, final com.landicorp.android.eptapi.utils.BytesCallback callback)
    {
        com.landicorp.android.eptapi.utils.CheckUtils.checkNotNull(callback);
        return (new CommandInvoker() {
            protected void writeParams(Parcel out)
            {
                out.writeInt(value);
            }

            protected void readReply(Parcel in)
            {
                callback.onData(in.createByteArray());
            }
        }).invoke(0x1203);
    } 

    public int sendBytes(final byte data[])
    {
        com.landicorp.android.eptapi.utils.CheckUtils.checkNotNull((Object) data);
        return (new CommandInvoker() {
            protected void writeParams(Parcel out)
            {
                out.writeByteArray(data);
            }
        }).invoke(0x1204);
    } 

    /**
     * Parameters go out as the byte array and then the int, in that order. The reply bytes reach
     * the callback as in sendIntForBytes.
     */
    public int sendBytesWithInt(final byte data[], final int value, final com.landicorp.android.eptapi.utils.BytesCallback callback)
    {
        com.landicorp.android.eptapi.utils.CheckUtils.checkNotNull((Object) data);
        com.landicorp.android.eptapi.utils.CheckUtils.checkNotNull(callback);
        return (new CommandInvoker() {
            protected void writeParams(Parcel out)
            {
                out.writeByteArray(data);
                out.writeInt(value);
            }

            protected void readReply(Parcel in)
            {
                callback.onData(in.createByteArray());
            }
        }).invoke(0x1205);
    }
    
    /**
     * Inner rather than static, so invoke can read the enclosing instance's moduleName, deviceName
     * and controller. Subclasses override only the two hooks, while the final invoke fixes the
     * order of request and reply fields.
     */
    abstract class CommandInvoker
    {
        protected void writeParams(Parcel in)
        {
        } 

        protected void readReply(Parcel in)
        {
        } 

        public final int invoke(int cmd)
        {
            int ret;
            // Both parcels are recycled in finally on every path, including the early return when
            // the reply is empty.
            Parcel in = Parcel.obtain();
            Parcel out = Parcel.obtain();
            int i;
            try
            {
                // The module name, as GBK bytes, always comes before the command's own parameters.
                in.writeByteArray(CharsetUtils.toGbkBytes(moduleName));
                writeParams(in);
                controller.invoke(deviceName, cmd, in, out);
                ret = 1;
                // An empty reply is logged and reported as status 1, and readReply is not called.
                if (out.dataAvail() == 0) {
                    logger.e("CommandInvoker | reply data error!");
                    ret = 1;
                    return ret;
                }
                // The reply starts with the status int, and readReply consumes whatever follows
                // it.
                ret = out.readInt();
                readReply(out);
                i = ret;
            } catch (RequestException e)
            {
                // A failed request is printed and reported as 1, the same value as STATUS_FAILURE.
                e.printStackTrace();
                i = 1;
            }
            finally
            {
                in.recycle();
                out.recycle();
            }
            ret = i;
            
            return ret;
        }
    }

    /**
     * Taken once at construction from the MasterController singleton.
     */
    private MasterController controller = MasterController.getInstance();
    
    static
    {
        logger = com.landicorp.android.eptapi.log.Logger.getLogger(FiscalDevice.class);
        instances = new HashMap();
        instancesByName = new HashMap();
    }

}
