/*
 * Defines a remote-call contract for a hardware service and the Binder code that carries each call
 * between processes. Stub.asInterface turns an IBinder into a HardwareManager: inside the
 * service's own process it returns the service object itself, elsewhere a Proxy2 that writes the
 * interface token and arguments into a Parcel, sends them under a fixed transaction code and reads
 * the reply. The service subclasses Stub, whose onTransact checks the token, reads the arguments
 * in the same order, calls the implementation and writes a no-exception header and then the
 * result. Proxy2 falls back to one static implementation, settable once, when the remote end
 * leaves a code unhandled.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method here is one synchronous remote call, and the number beside it is the transaction
 * code that Proxy2 sends and onTransact switches on, so a method stays tied to its code for as
 * long as any separately built peer uses that numbering. Each method declares RemoteException
 * because, through Proxy2, the call can fail in transport or rethrow an exception the service
 * wrote into its reply. Ints, floats, strings and byte arrays travel as one Parcel value each;
 * booleans and the two parcelable results carry the extra encoding described at their methods.
 */
public interface HardwareManager extends IInterface {
    /**
     * Like every int-returning method, the value reaches the caller through a single writeInt in
     * onTransact and a single readInt in Proxy2, so any int the service produces arrives
     * unchanged, negative values included.
     */
    int getBatteryLevel() throws RemoteException;    // TX:45 电池电量

    /**
     * Float results use writeFloat and readFloat, so the value stays a 32-bit float from end to
     * end and special values such as NaN or infinity pass through exactly as the service wrote
     * them.
     */
    float getCalibrationOffset() throws RemoteException;    // TX:51

    int getChannelCount() throws RemoteException;    // TX:4 获取通道数

    int getCounter() throws RemoteException;    // TX:19 获取计数器

    int getCurrent() throws RemoteException;    // TX:48 电流

    int getDepth() throws RemoteException;    // TX:32 深度

    int getDeviceStatus() throws RemoteException;    // TX:52 设备状态码

    int getErrorCode() throws RemoteException;    // TX:53 错误码

    int getFanCount() throws RemoteException;    // TX:39 风扇数量

    int getFanSpeed() throws RemoteException;    // TX:41 获取风扇转速

    /**
     * Flag bits arrive as one int, so all 32 bits, the sign bit included, reach the caller
     * unchanged; this code gives no individual bit a meaning.
     */
    int getFlags() throws RemoteException;    // TX:23 获取标志位

    int getHeight() throws RemoteException;    // TX:30 高度

    /**
     * The reply carries an int presence marker before the object: 0 means null, any other value
     * means a HidposInfo follows and is rebuilt through HidposInfo.CREATOR. A service returning
     * null therefore reaches the caller as null rather than as an empty object, so callers must
     * check for it.
     */
    HidposInfo getHidposInfo() throws RemoteException;    // TX:22 获取 HidposInfo

    int getIndex() throws RemoteException;    // TX:24

    int getLastError() throws RemoteException;    // TX:16 最后错误码

    float getLoadFactor() throws RemoteException;    // TX:50 负载系数

    int getMaxValue() throws RemoteException;    // TX:7 最大值

    int getMaxRetries() throws RemoteException;    // TX:12 最大重试次数

    int getOffset() throws RemoteException;    // TX:26 偏移量

    int getPollInterval() throws RemoteException;    // TX:61 轮询间隔

    int getPowerState() throws RemoteException;    // TX:46 电源状态

    int getPriority() throws RemoteException;    // TX:34 获取优先级

    /**
     * The array travels with writeByteArray and returns through createByteArray, which keeps null
     * distinct from a zero-length array, so callers should handle both cases.
     */
    byte[] getRawData() throws RemoteException;    // TX:21 获取原始数据

    /**
     * The register number is sent as one int before the call and the value read back as one int;
     * nothing in Proxy2 checks the number's range before it leaves the process.
     */
    int getRegister(int register) throws RemoteException;    // TX:60 获取寄存器值

    int getRevision() throws RemoteException;    // TX:6 获取修订版本

    int getSize() throws RemoteException;    // TX:27 获取尺寸

    int getStatus() throws RemoteException;    // TX:15 获取状态码

    int getTemperature() throws RemoteException;    // TX:42 获取温度

    int getTimeout() throws RemoteException;    // TX:63 超时时间

    int getUnitCount() throws RemoteException;    // TX:5 获取单位数量

    int getVoltage() throws RemoteException;    // TX:47 电压

    int getWidth() throws RemoteException;    // TX:29 宽度

    /**
     * Encoded the same way as getHidposInfo: an int marker, 0 for null, and the WeightInfo body
     * only when the marker is non-zero, rebuilt with WeightInfo.CREATOR on the client side.
     */
    WeightInfo getWeightInfo() throws RemoteException;    // TX:44 获取重量信息

    String getBuildInfo() throws RemoteException;    // TX:11 构建信息

    String getDescription() throws RemoteException;    // TX:10 设备描述

    String getFirmwareVersion() throws RemoteException;    // TX:54 固件版本

    String getLabel() throws RemoteException;    // TX:9 设备标签

    String getModelName() throws RemoteException;    // TX:8 获取型号名称

    String getVendorName() throws RemoteException;    // TX:57 厂商名称

    /**
     * Boolean results travel as an int: onTransact writes 1 for true and 0 for false, and Proxy2
     * treats any non-zero int as true. The capability code itself crosses as a plain int.
     */
    boolean hasCapability(int capability) throws RemoteException;    // TX:59 能力检查

    boolean isBusy() throws RemoteException;    // TX:14 检查是否忙

    boolean isConnected() throws RemoteException;    // TX:3 检查连接状态

    /**
     * min is written before max and onTransact reads them in that same order, so changing the
     * parameter order on one side only would silently swap the bounds; for example isInRange(10,
     * 20) sends 10 then 20 and the service sees min 10 and max 20.
     */
    boolean isInRange(int min, int max) throws RemoteException;    // TX:37 范围检查

    boolean isPresent() throws RemoteException;    // TX:13 检查是否存在

    boolean isReady() throws RemoteException;    // TX:2 检查是否就绪

    /**
     * The timestamp goes as a 64-bit long through writeLong and readLong, so no bits are lost; its
     * unit and clock are decided by the service, not by this code.
     */
    boolean isTimestampReached(long timestamp) throws RemoteException;    // TX:36 时间戳检查

    String getProductName() throws RemoteException;    // TX:56 产品名称

    String getSerialNumber() throws RemoteException;    // TX:55 序列号

    /**
     * The config string may be null; writeString and readString keep null distinct from an empty
     * string, so the service sees exactly what the caller passed, and its int result comes back
     * unchanged.
     */
    int loadConfig(String config) throws RemoteException;    // TX:20 加载配置

    /**
     * Only the listener's IBinder crosses the process boundary; a null listener is sent as a null
     * binder, and the service rebuilds a HidposListener through HidposListenerStub.asInterface, so
     * its calls on that listener travel back into the caller's process.
     */
    int registerListener(HidposListener listener) throws RemoteException;    // TX:40 注册监听器

    /**
     * The observer is sent as its IBinder and rebuilt with WeightListenerStub.asInterface on the
     * service side; passing the same observer object later to unregisterObserver sends the same
     * binder, so the service receives one binder for both calls.
     */
    int registerObserver(WeightListener observer) throws RemoteException;    // TX:64 注册观察者

    /**
     * The channel number goes as one int and is not compared with getChannelCount anywhere in this
     * code, so any range check happens in the service.
     */
    int selectChannel(int channel) throws RemoteException;    // TX:25 选择通道

    int setBrightness(int brightness) throws RemoteException;    // TX:28 设置亮度

    int setFilterLevel(int level) throws RemoteException;    // TX:35 设置过滤级别

    /**
     * Mode values are plain ints that this code passes through unchanged in both directions
     * without giving them a meaning.
     */
    int setMode(int mode) throws RemoteException;    // TX:18 设置模式

    /**
     * The boolean argument is encoded as an int, 1 for true and 0 for false, written after the
     * output number; onTransact reads the output number first and treats any non-zero second int
     * as true.
     */
    int setOutputEnabled(int output, boolean enabled) throws RemoteException;    // TX:58 设置输出开关

    int setPollRate(int rate) throws RemoteException;    // TX:33 设置轮询速率

    /**
     * Both bounds travel as floats, min first and max second; onTransact reads them in the same
     * order, so setRange(0.5f, 2.0f) reaches the service as min 0.5 and max 2.0.
     */
    int setRange(float min, float max) throws RemoteException;    // TX:43 设置范围

    /**
     * Exactly one int, the value, crosses the boundary for this call, and one int comes back.
     */
    int setRegister(int value) throws RemoteException;    // TX:62 设置寄存器值

    /**
     * The threshold is sent as a float while the result returns as an int, so the two directions
     * of this call use different encodings.
     */
    int setThreshold(float threshold) throws RemoteException;    // TX:49 设置阈值

    int setUnit(int unit) throws RemoteException;    // TX:31 设置单位

    int unloadConfig(String config) throws RemoteException;    // TX:38 卸载配置

    int unregisterObserver(WeightListener observer) throws RemoteException;    // TX:65 注销观察者

    /**
     * The array may be null or empty; writeByteArray encodes the two differently and the service
     * receives whichever the caller passed. The returned int is the service's own value, with no
     * meaning assigned here.
     */
    int writeData(byte[] data) throws RemoteException;    // TX:17 写入数据

    /**
     * The data array is written first and the callback's binder second, and onTransact reads them
     * in that order. The int result returns when the synchronous transaction finishes; calls the
     * service makes on the callback arrive separately through its binder and are handled on a
     * Binder thread of the caller's process.
     */
    int writeDataWithCallback(byte[] data, PrintCallback callback) throws RemoteException;    // TX:1 带回调写入数据

    /**
     * Implements every method by returning the zero value of its result type, 0, 0f, false or
     * null, without reading its arguments. It fits Stub.setDefaultImpl2, whose stored object
     * Proxy2 calls when the remote service does not handle a transaction code, so callers going
     * through that fallback must be ready for null strings, arrays and info objects.
     */
    class Default implements HardwareManager {
        /**
         * Returns null, so a Default instance has no binder of its own and cannot be handed to
         * another process as a HardwareManager.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Returns 0 without writing the data anywhere and without ever calling the callback, so a
         * caller that waits on the callback after a fallback call hears nothing from it.
         */
        @Override
        public int writeDataWithCallback(byte[] data, PrintCallback callback) throws RemoteException {    // TX:1 带回调写入数据
            return 0;
        }

        /**
         * Reports not ready; through Proxy2's fallback path, a service that has no case for this
         * code therefore looks not ready instead of raising an error.
         */
        @Override
        public boolean isReady() throws RemoteException {    // TX:2 检查是否就绪
            return false;
        }

        @Override
        public boolean isConnected() throws RemoteException {    // TX:3 检查连接状态
            return false;
        }

        @Override
        public int getChannelCount() throws RemoteException {    // TX:4 获取通道数
            return 0;
        }

        @Override
        public int getUnitCount() throws RemoteException {    // TX:5 获取单位数量
            return 0;
        }

        @Override
        public int getRevision() throws RemoteException {    // TX:6 获取修订版本
            return 0;
        }

        @Override
        public int getMaxValue() throws RemoteException {    // TX:7 最大值
            return 0;
        }

        /**
         * String getters here return null rather than an empty string, so code that formats these
         * values needs a null check whenever this fallback can answer.
         */
        @Override
        public String getModelName() throws RemoteException {    // TX:8 获取型号名称
            return null;
        }

        @Override
        public String getLabel() throws RemoteException {    // TX:9 设备标签
            return null;
        }

        @Override
        public String getDescription() throws RemoteException {    // TX:10 设备描述
            return null;
        }

        @Override
        public String getBuildInfo() throws RemoteException {    // TX:11 构建信息
            return null;
        }

        @Override
        public int getMaxRetries() throws RemoteException {    // TX:12 最大重试次数
            return 0;
        }

        @Override
        public boolean isPresent() throws RemoteException {    // TX:13 检查是否存在
            return false;
        }

        @Override
        public boolean isBusy() throws RemoteException {    // TX:14 检查是否忙
            return false;
        }

        @Override
        public int getStatus() throws RemoteException {    // TX:15 获取状态码
            return 0;
        }

        @Override
        public int getLastError() throws RemoteException {    // TX:16 最后错误码
            return 0;
        }

        @Override
        public int writeData(byte[] data) throws RemoteException {    // TX:17 写入数据
            return 0;
        }

        @Override
        public int setMode(int mode) throws RemoteException {    // TX:18 设置模式
            return 0;
        }

        @Override
        public int getCounter() throws RemoteException {    // TX:19 获取计数器
            return 0;
        }

        @Override
        public int loadConfig(String config) throws RemoteException {    // TX:20 加载配置
            return 0;
        }

        /**
         * Returns null rather than a zero-length array, matching what createByteArray yields when
         * a service sends null.
         */
        @Override
        public byte[] getRawData() throws RemoteException {    // TX:21 获取原始数据
            return null;
        }

        /**
         * Returns null, the same value Proxy2 produces when the reply marker is 0, so a caller
         * cannot tell a fallback answer from a service that had no info to give.
         */
        @Override
        public HidposInfo getHidposInfo() throws RemoteException {    // TX:22 获取 HidposInfo
            return null;
        }

        @Override
        public int getFlags() throws RemoteException {    // TX:23 获取标志位
            return 0;
        }

        @Override
        public int getIndex() throws RemoteException {    // TX:24
            return 0;
        }

        @Override
        public int selectChannel(int channel) throws RemoteException {    // TX:25 选择通道
            return 0;
        }

        @Override
        public int getOffset() throws RemoteException {    // TX:26 偏移量
            return 0;
        }

        @Override
        public int getSize() throws RemoteException {    // TX:27 获取尺寸
            return 0;
        }

        @Override
        public int setBrightness(int brightness) throws RemoteException {    // TX:28 设置亮度
            return 0;
        }

        @Override
        public int getWidth() throws RemoteException {    // TX:29 宽度
            return 0;
        }

        @Override
        public int getHeight() throws RemoteException {    // TX:30 高度
            return 0;
        }

        @Override
        public int setUnit(int unit) throws RemoteException {    // TX:31 设置单位
            return 0;
        }

        @Override
        public int getDepth() throws RemoteException {    // TX:32 深度
            return 0;
        }

        @Override
        public int setPollRate(int rate) throws RemoteException {    // TX:33 设置轮询速率
            return 0;
        }

        @Override
        public int getPriority() throws RemoteException {    // TX:34 获取优先级
            return 0;
        }

        @Override
        public int setFilterLevel(int level) throws RemoteException {    // TX:35 设置过滤级别
            return 0;
        }

        @Override
        public boolean isTimestampReached(long timestamp) throws RemoteException {    // TX:36 时间戳检查
            return false;
        }

        @Override
        public boolean isInRange(int min, int max) throws RemoteException {    // TX:37 范围检查
            return false;
        }

        @Override
        public int unloadConfig(String config) throws RemoteException {    // TX:38 卸载配置
            return 0;
        }

        @Override
        public int getFanCount() throws RemoteException {    // TX:39 风扇数量
            return 0;
        }

        /**
         * Returns 0 and keeps no reference to the listener, so the listener never receives a call
         * from this implementation.
         */
        @Override
        public int registerListener(HidposListener listener) throws RemoteException {    // TX:40 注册监听器
            return 0;
        }

        @Override
        public int getFanSpeed() throws RemoteException {    // TX:41 获取风扇转速
            return 0;
        }

        @Override
        public int getTemperature() throws RemoteException {    // TX:42 获取温度
            return 0;
        }

        @Override
        public int setRange(float min, float max) throws RemoteException {    // TX:43 设置范围
            return 0;
        }

        @Override
        public WeightInfo getWeightInfo() throws RemoteException {    // TX:44 获取重量信息
            return null;
        }

        @Override
        public int getBatteryLevel() throws RemoteException {    // TX:45 电池电量
            return 0;
        }

        @Override
        public int getPowerState() throws RemoteException {    // TX:46 电源状态
            return 0;
        }

        @Override
        public int getVoltage() throws RemoteException {    // TX:47 电压
            return 0;
        }

        @Override
        public int getCurrent() throws RemoteException {    // TX:48 电流
            return 0;
        }

        @Override
        public int setThreshold(float threshold) throws RemoteException {    // TX:49 设置阈值
            return 0;
        }

        /**
         * Float getters here return 0f, indistinguishable from a service that really reports zero.
         */
        @Override
        public float getLoadFactor() throws RemoteException {    // TX:50 负载系数
            return 0f;
        }

        @Override
        public float getCalibrationOffset() throws RemoteException {
            return 0f;
        }

        @Override
        public int getDeviceStatus() throws RemoteException {    // TX:52 设备状态码
            return 0;
        }

        @Override
        public int getErrorCode() throws RemoteException {    // TX:53 错误码
            return 0;
        }

        @Override
        public String getFirmwareVersion() throws RemoteException {    // TX:54 固件版本
            return null;
        }

        @Override
        public String getSerialNumber() throws RemoteException {    // TX:55 序列号
            return null;
        }

        @Override
        public String getProductName() throws RemoteException {
            return null;
        }

        @Override
        public String getVendorName() throws RemoteException {    // TX:57 厂商名称
            return null;
        }

        @Override
        public int setOutputEnabled(int output, boolean enabled) throws RemoteException {    // TX:58 设置输出开关
            return 0;
        }

        @Override
        public boolean hasCapability(int capability) throws RemoteException {    // TX:59 能力检查
            return false;
        }

        @Override
        public int getRegister(int register) throws RemoteException {
            return 0;
        }

        @Override
        public int getPollInterval() throws RemoteException {    // TX:61 轮询间隔
            return 0;
        }

        @Override
        public int setRegister(int value) throws RemoteException {    // TX:62 设置寄存器值
            return 0;
        }

        @Override
        public int getTimeout() throws RemoteException {
            return 0;
        }

        /**
         * Keeps no observer list; a later unregisterObserver has nothing to remove and also
         * returns 0.
         */
        @Override
        public int registerObserver(WeightListener observer) throws RemoteException {    // TX:64 注册观察者
            return 0;
        }

        @Override
        public int unregisterObserver(WeightListener observer) throws RemoteException {    // TX:65 注销观察者
            return 0;
        }
    }

    /**
     * Base class for the service side: being a Binder, it receives incoming transactions in
     * onTransact, which decodes each one and calls the HardwareManager method that the concrete
     * subclass implements. The same class hosts the client entry point asInterface and the
     * once-settable fallback used by Proxy2.
     */
    abstract class Stub extends Binder implements HardwareManager {
        /**
         * These are the codes Proxy2 passes to transact; they run from 1 to 65 with no gaps, and
         * their order in this list has no effect. onTransact switches on the same numbers written
         * as literals, so changing a constant without the matching case, or a case without the
         * constant, would route calls to the wrong method, and separately built peers must use
         * identical numbers.
         */
        static final int TRANSACTION_getChannelCount = 4;
        static final int TRANSACTION_getBatteryLevel = 45;      // 0x2d
        static final int TRANSACTION_getRegister = 60;          // 0x3c
        static final int TRANSACTION_getCounter = 19;           // 0x13
        static final int TRANSACTION_getHidposInfo = 22;        // 0x16
        static final int TRANSACTION_getWeightInfo = 44;        // 0x2c
        static final int TRANSACTION_getRawData = 21;           // 0x15
        static final int TRANSACTION_getPowerState = 46;        // 0x2e
        static final int TRANSACTION_getTimeout = 63;           // 0x3f
        static final int TRANSACTION_getTemperature = 42;       // 0x2a
        static final int TRANSACTION_getDepth = 32;             // 0x20
        static final int TRANSACTION_getDeviceStatus = 52;      // 0x34
        static final int TRANSACTION_getCurrent = 48;           // 0x30
        static final int TRANSACTION_getVoltage = 47;           // 0x2f
        static final int TRANSACTION_loadConfig = 20;           // 0x14
        static final int TRANSACTION_getErrorCode = 53;         // 0x35
        static final int TRANSACTION_getFirmwareVersion = 54;   // 0x36
        static final int TRANSACTION_getFanCount = 39;          // 0x27
        static final int TRANSACTION_getFanSpeed = 41;          // 0x29
        static final int TRANSACTION_selectChannel = 25;        // 0x19
        static final int TRANSACTION_getMaxValue = 7;           // 0x7
        static final int TRANSACTION_setPollRate = 33;          // 0x21
        static final int TRANSACTION_setFilterLevel = 35;       // 0x23
        static final int TRANSACTION_unloadConfig = 38;         // 0x26
        static final int TRANSACTION_setRegister = 62;          // 0x3e
        static final int TRANSACTION_writeDataWithCallback = 1;
        static final int TRANSACTION_registerListener = 40;     // 0x28
        static final int TRANSACTION_registerObserver = 64;     // 0x40
        static final int TRANSACTION_setRange = 43;             // 0x2b
        static final int TRANSACTION_getWidth = 29;             // 0x1d
        static final int TRANSACTION_getSerialNumber = 55;      // 0x37
        static final int TRANSACTION_getProductName = 56;       // 0x38
        static final int TRANSACTION_setBrightness = 28;        // 0x1c
        static final int TRANSACTION_isReady = 2;
        static final int TRANSACTION_setUnit = 31;              // 0x1f
        static final int TRANSACTION_setMode = 18;              // 0x12
        static final int TRANSACTION_getOffset = 26;            // 0x1a
        static final int TRANSACTION_hasCapability = 59;        // 0x3b
        static final int TRANSACTION_isConnected = 3;
        static final int TRANSACTION_getSize = 27;              // 0x1b
        static final int TRANSACTION_getDescription = 10;       // 0xa
        static final int TRANSACTION_getUnitCount = 5;
        static final int TRANSACTION_getPriority = 34;          // 0x22
        static final int TRANSACTION_isTimestampReached = 36;   // 0x24
        static final int TRANSACTION_unregisterObserver = 65;   // 0x41
        static final int TRANSACTION_setThreshold = 49;         // 0x31
        static final int TRANSACTION_getPollInterval = 61;      // 0x3d
        static final int TRANSACTION_getMaxRetries = 12;        // 0xc
        static final int TRANSACTION_getFlags = 23;             // 0x17
        static final int TRANSACTION_getRevision = 6;
        static final int TRANSACTION_getIndex = 24;             // 0x18
        static final int TRANSACTION_writeData = 17;            // 0x11
        static final int TRANSACTION_getLoadFactor = 50;        // 0x32
        static final int TRANSACTION_getCalibrationOffset = 51; // 0x33
        static final int TRANSACTION_getVendorName = 57;        // 0x39
        static final int TRANSACTION_getBuildInfo = 11;         // 0xb
        static final int TRANSACTION_isBusy = 14;               // 0xe
        static final int TRANSACTION_isInRange = 37;            // 0x25
        static final int TRANSACTION_getLastError = 16;         // 0x10
        static final int TRANSACTION_getModelName = 8;          // 0x8
        static final int TRANSACTION_getHeight = 30;            // 0x1e
        static final int TRANSACTION_isPresent = 13;            // 0xd
        static final int TRANSACTION_getStatus = 15;            // 0xf
        static final int TRANSACTION_setOutputEnabled = 58;     // 0x3a
        static final int TRANSACTION_getLabel = 9;              // 0x9
        /**
         * Written first into every request by writeInterfaceToken and checked by enforceInterface
         * before any argument is read; it is also the key under which the Stub registers itself
         * for same-process lookup. Both ends compare this exact string, not the Java type name, so
         * it must stay identical in every build that talks to the service.
         */
        private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IHardwareManager";

        /**
         * attachInterface records this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it; without it even callers in the same process
         * would go through Proxy2 and marshal every call.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder received from the framework into a usable HardwareManager, choosing
         * between direct calls on a local object and a marshalling proxy for a remote one.
         */
        public static HardwareManager asInterface(IBinder binder) {
            // A null binder yields null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }

            // queryLocalInterface returns the object attached under DESCRIPTOR when the binder
            // belongs to this process, and null for a binder from another process.
            IInterface localObject = binder.queryLocalInterface(DESCRIPTOR);

            // The instanceof test keeps a local object of some other type from being cast; in that
            // case, and for every remote binder, a new Proxy2 wraps the binder. Nothing is cached,
            // so two calls with the same binder give two Proxy2 objects that share one mRemote.
            if (localObject == null || !(localObject instanceof HardwareManager)) {
                return new Proxy2(binder);
            }

            // On this path calls go straight to the service implementation on the caller's thread
            // with no Parcel involved, and the Proxy2 fallback never applies.
            return (HardwareManager) localObject;
        }

        /**
         * Returns the shared fallback, or null until setDefaultImpl2 has stored one; every Proxy2
         * method reads it at call time.
         */
        public static HardwareManager getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Stores the fallback at most once. Example: calling it first with null returns false and
         * leaves the field null, so a later non-null call still succeeds and returns true; after
         * that, any further call throws IllegalStateException, even one passing null. Nothing in
         * this class clears or replaces the stored value.
         */
        public static boolean setDefaultImpl2(HardwareManager param1HardwareManager) {
            if (Proxy2.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");

            if (param1HardwareManager != null) {
                Proxy2.sDefaultImpl = param1HardwareManager;
                return true;
            }

            return false;
        }

        /**
         * The Stub is itself the Binder, so it hands out this very object whenever it is written
         * into a Parcel or returned to the framework.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming transaction. Every handled case returns true, which tells the
         * calling side the code was understood; only the default branch can return false. The
         * flags argument matters only when an unknown code is passed to the superclass.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds the boolean result of whichever case runs; each case assigns it before
            // writing, so no value carries over from one call to the next.
            boolean bool;

            // Cases 1 to 65 each handle exactly one method; any code outside them, including one
            // for a method added to the interface without a case here, reaches the default branch.
            switch (code) {
                default:
                    // Binder.onTransact handles the framework's own reserved codes and returns
                    // false for anything else, which a remote Proxy2 sees as an unhandled
                    // transaction and answers with its fallback when one is set.
                    return super.onTransact(code, data, reply, flags);

                // Answers the framework's descriptor query with DESCRIPTOR alone: no token is
                // checked and no exception header is written, because the querying side reads the
                // reply as a single string.
                case 1598968902: // INTERFACE_TRANSACTION
                    reply.writeString(DESCRIPTOR);
                    return true;

                case 1: { // TRANSACTION_writeDataWithCallback
                    // Every case begins by reading and checking the interface token; a request
                    // without the matching token throws SecurityException before any argument is
                    // read, so such a caller never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the byte array and then the callback binder, the order Proxy2 writes
                    // them; PrintCallbackStub.asInterface turns the binder into a PrintCallback
                    // the implementation can call back through.
                    int writeDataWithCallback = writeDataWithCallback(data.createByteArray(),
                            PrintCallback.PrintCallbackStub.asInterface(data.readStrongBinder()));
                    // writeNoException precedes the result in every case because Proxy2 calls
                    // readException first; dropping it would make the client read the result where
                    // it expects the exception header.
                    reply.writeNoException();
                    reply.writeInt(writeDataWithCallback);
                    return true;
                }

                case 2: { // TRANSACTION_isReady
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation's answer is stored in the shared variable and then
                    // encoded as an int for the reply.
                    bool = isReady();
                    reply.writeNoException();
                    // Booleans are written as 1 or 0 because the reply carries them as ints.
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 3: { // TRANSACTION_isConnected
                    data.enforceInterface(DESCRIPTOR);
                    bool = isConnected();
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 4: { // TRANSACTION_getChannelCount
                    data.enforceInterface(DESCRIPTOR);
                    // Int results go back with one writeInt, and Proxy2 reads exactly one int
                    // after the exception header, so adding a second write here would leave unread
                    // data behind.
                    int channelCount = getChannelCount();
                    reply.writeNoException();
                    reply.writeInt(channelCount);
                    return true;
                }

                case 5: { // TRANSACTION_getUnitCount
                    data.enforceInterface(DESCRIPTOR);
                    int unitCount = getUnitCount();
                    reply.writeNoException();
                    reply.writeInt(unitCount);
                    return true;
                }

                case 6: { // TRANSACTION_getRevision
                    data.enforceInterface(DESCRIPTOR);
                    int revision = getRevision();
                    reply.writeNoException();
                    reply.writeInt(revision);
                    return true;
                }

                case 7: { // TRANSACTION_getMaxValue
                    data.enforceInterface(DESCRIPTOR);
                    int maxValue = getMaxValue();
                    reply.writeNoException();
                    reply.writeInt(maxValue);
                    return true;
                }

                // Strings are written with writeString, which also carries null, so a null return
                // from the implementation arrives at the client as null.
                case 8: { // TRANSACTION_getModelName
                    data.enforceInterface(DESCRIPTOR);
                    String modelName = getModelName();
                    reply.writeNoException();
                    reply.writeString(modelName);
                    return true;
                }

                case 9: { // TRANSACTION_getLabel
                    data.enforceInterface(DESCRIPTOR);
                    String label = getLabel();
                    reply.writeNoException();
                    reply.writeString(label);
                    return true;
                }

                case 10: { // TRANSACTION_getDescription
                    data.enforceInterface(DESCRIPTOR);
                    String description = getDescription();
                    reply.writeNoException();
                    reply.writeString(description);
                    return true;
                }

                case 11: { // TRANSACTION_getBuildInfo
                    data.enforceInterface(DESCRIPTOR);
                    String buildInfo = getBuildInfo();
                    reply.writeNoException();
                    reply.writeString(buildInfo);
                    return true;
                }

                case 12: { // TRANSACTION_getMaxRetries
                    data.enforceInterface(DESCRIPTOR);
                    int maxRetries = getMaxRetries();
                    reply.writeNoException();
                    reply.writeInt(maxRetries);
                    return true;
                }

                case 13: { // TRANSACTION_isPresent
                    data.enforceInterface(DESCRIPTOR);
                    bool = isPresent();
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 14: { // TRANSACTION_isBusy
                    data.enforceInterface(DESCRIPTOR);
                    bool = isBusy();
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 15: { // TRANSACTION_getStatus
                    data.enforceInterface(DESCRIPTOR);
                    int status = getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                }

                case 16: { // TRANSACTION_getLastError
                    data.enforceInterface(DESCRIPTOR);
                    int lastError = getLastError();
                    reply.writeNoException();
                    reply.writeInt(lastError);
                    return true;
                }

                case 17: { // TRANSACTION_writeData
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray rebuilds the array Proxy2 wrote with writeByteArray and
                    // gives null when the client passed null, so the implementation must accept a
                    // null argument.
                    int writeData = writeData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(writeData);
                    return true;
                }

                case 18: { // TRANSACTION_setMode
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read with the same types and in the same order Proxy2 wrote
                    // them; reading a different type here would shift every later read in the
                    // Parcel. Only one int follows the token for this code.
                    int mode = setMode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(mode);
                    return true;
                }

                case 19: { // TRANSACTION_getCounter
                    data.enforceInterface(DESCRIPTOR);
                    int counter = getCounter();
                    reply.writeNoException();
                    reply.writeInt(counter);
                    return true;
                }

                case 20: { // TRANSACTION_loadConfig
                    data.enforceInterface(DESCRIPTOR);
                    // The string argument arrives as null whenever the client passed null.
                    int configResult = loadConfig(data.readString());
                    reply.writeNoException();
                    reply.writeInt(configResult);
                    return true;
                }

                case 21: { // TRANSACTION_getRawData
                    data.enforceInterface(DESCRIPTOR);
                    // The implementation may return null here; the write below carries that
                    // through to the client.
                    byte[] rawData = getRawData();
                    reply.writeNoException();
                    // A null array from the implementation is written in a form that
                    // createByteArray on the client turns back into null.
                    reply.writeByteArray(rawData);
                    return true;
                }

                case 22: { // TRANSACTION_getHidposInfo
                    data.enforceInterface(DESCRIPTOR);
                    HidposInfo hidposInfo = getHidposInfo();
                    reply.writeNoException();
                    // A presence marker precedes the object: 1 followed by the object's own fields
                    // when present, 0 alone when the implementation returned null. Proxy2 reads
                    // the marker first and calls HidposInfo.CREATOR only when it is non-zero.
                    if (hidposInfo != null) {
                        reply.writeInt(1);
                        // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, telling
                        // writeToParcel that the object is being written as a method result.
                        hidposInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case 23: { // TRANSACTION_getFlags
                    data.enforceInterface(DESCRIPTOR);
                    int flagBits = getFlags();
                    reply.writeNoException();
                    reply.writeInt(flagBits);
                    return true;
                }

                case 24: { // TRANSACTION_getIndex
                    data.enforceInterface(DESCRIPTOR);
                    int index = getIndex();
                    reply.writeNoException();
                    reply.writeInt(index);
                    return true;
                }

                case 25: { // TRANSACTION_selectChannel
                    data.enforceInterface(DESCRIPTOR);
                    int selectChannelResult = selectChannel(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(selectChannelResult);
                    return true;
                }

                case 26: { // TRANSACTION_getOffset
                    data.enforceInterface(DESCRIPTOR);
                    int offset = getOffset();
                    reply.writeNoException();
                    reply.writeInt(offset);
                    return true;
                }

                case 27: { // TRANSACTION_getSize
                    data.enforceInterface(DESCRIPTOR);
                    int size = getSize();
                    reply.writeNoException();
                    reply.writeInt(size);
                    return true;
                }

                case 28: { // TRANSACTION_setBrightness
                    data.enforceInterface(DESCRIPTOR);
                    int brightness = setBrightness(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(brightness);
                    return true;
                }

                case 29: { // TRANSACTION_getWidth
                    data.enforceInterface(DESCRIPTOR);
                    int width = getWidth();
                    reply.writeNoException();
                    reply.writeInt(width);
                    return true;
                }

                case 30: { // TRANSACTION_getHeight
                    data.enforceInterface(DESCRIPTOR);
                    int height = getHeight();
                    reply.writeNoException();
                    reply.writeInt(height);
                    return true;
                }

                case 31: { // TRANSACTION_setUnit
                    data.enforceInterface(DESCRIPTOR);
                    int unit = setUnit(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(unit);
                    return true;
                }

                case 32: { // TRANSACTION_getDepth
                    data.enforceInterface(DESCRIPTOR);
                    int depth = getDepth();
                    reply.writeNoException();
                    reply.writeInt(depth);
                    return true;
                }

                case 33: { // TRANSACTION_setPollRate
                    data.enforceInterface(DESCRIPTOR);
                    int pollRate = setPollRate(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(pollRate);
                    return true;
                }

                case 34: { // TRANSACTION_getPriority
                    data.enforceInterface(DESCRIPTOR);
                    int priority = getPriority();
                    reply.writeNoException();
                    reply.writeInt(priority);
                    return true;
                }

                case 35: { // TRANSACTION_setFilterLevel
                    data.enforceInterface(DESCRIPTOR);
                    int filterLevel = setFilterLevel(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(filterLevel);
                    return true;
                }

                case 36: { // TRANSACTION_isTimestampReached
                    data.enforceInterface(DESCRIPTOR);
                    // readLong matches the writeLong in Proxy2, so the full 64-bit timestamp
                    // reaches the implementation.
                    bool = isTimestampReached(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 37: { // TRANSACTION_isInRange
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt becomes min and
                    // the second max, matching Proxy2's write order; for isInRange(10, 20) the
                    // Parcel holds 10 then 20 and the implementation receives min 10 and max 20.
                    bool = isInRange(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 38: { // TRANSACTION_unloadConfig
                    data.enforceInterface(DESCRIPTOR);
                    int unloadConfig = unloadConfig(data.readString());
                    reply.writeNoException();
                    reply.writeInt(unloadConfig);
                    return true;
                }

                case 39: { // TRANSACTION_getFanCount
                    data.enforceInterface(DESCRIPTOR);
                    int fanCount = getFanCount();
                    reply.writeNoException();
                    reply.writeInt(fanCount);
                    return true;
                }

                case 40: { // TRANSACTION_registerListener
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder, and HidposListenerStub.asInterface gives
                    // the implementation an object whose calls travel back to the client that
                    // registered it.
                    int registerListener = registerListener(HidposListener.HidposListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(registerListener);
                    return true;
                }

                case 41: { // TRANSACTION_getFanSpeed
                    data.enforceInterface(DESCRIPTOR);
                    int fanSpeed = getFanSpeed();
                    reply.writeNoException();
                    reply.writeInt(fanSpeed);
                    return true;
                }

                case 42: { // TRANSACTION_getTemperature
                    data.enforceInterface(DESCRIPTOR);
                    int temperature = getTemperature();
                    reply.writeNoException();
                    reply.writeInt(temperature);
                    return true;
                }

                case 43: { // TRANSACTION_setRange
                    data.enforceInterface(DESCRIPTOR);
                    // Two floats are read in write order, min first and max second, by
                    // left-to-right argument evaluation.
                    int range = setRange(data.readFloat(), data.readFloat());
                    reply.writeNoException();
                    reply.writeInt(range);
                    return true;
                }

                case 44: { // TRANSACTION_getWeightInfo
                    data.enforceInterface(DESCRIPTOR);
                    WeightInfo weightInfo = getWeightInfo();
                    reply.writeNoException();
                    // Same presence-marker scheme as HidposInfo: marker 1 followed by the
                    // WeightInfo fields, or marker 0 alone for null.
                    if (weightInfo != null) {
                        reply.writeInt(1);
                        weightInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case 45: { // TRANSACTION_getBatteryLevel
                    data.enforceInterface(DESCRIPTOR);
                    int batteryLevel = getBatteryLevel();
                    reply.writeNoException();
                    reply.writeInt(batteryLevel);
                    return true;
                }

                case 46: { // TRANSACTION_getPowerState
                    data.enforceInterface(DESCRIPTOR);
                    int powerState = getPowerState();
                    reply.writeNoException();
                    reply.writeInt(powerState);
                    return true;
                }

                case 47: { // TRANSACTION_getVoltage
                    data.enforceInterface(DESCRIPTOR);
                    int voltage = getVoltage();
                    reply.writeNoException();
                    reply.writeInt(voltage);
                    return true;
                }

                case 48: { // TRANSACTION_getCurrent
                    data.enforceInterface(DESCRIPTOR);
                    int current = getCurrent();
                    reply.writeNoException();
                    reply.writeInt(current);
                    return true;
                }

                case 49: { // TRANSACTION_setThreshold
                    data.enforceInterface(DESCRIPTOR);
                    // The threshold is read as a float, while the result is written back as an
                    // int.
                    int threshold = setThreshold(data.readFloat());
                    reply.writeNoException();
                    reply.writeInt(threshold);
                    return true;
                }

                case 50: { // TRANSACTION_getLoadFactor
                    data.enforceInterface(DESCRIPTOR);
                    float loadFactor = getLoadFactor();
                    reply.writeNoException();
                    // Float results are written with writeFloat to match the readFloat in Proxy2.
                    reply.writeFloat(loadFactor);
                    return true;
                }

                case 51: { // TRANSACTION_getCalibrationOffset
                    data.enforceInterface(DESCRIPTOR);
                    float calibrationOffset = getCalibrationOffset();
                    reply.writeNoException();
                    reply.writeFloat(calibrationOffset);
                    return true;
                }

                case 52: { // TRANSACTION_getDeviceStatus
                    data.enforceInterface(DESCRIPTOR);
                    int deviceStatus = getDeviceStatus();
                    reply.writeNoException();
                    reply.writeInt(deviceStatus);
                    return true;
                }

                case 53: { // TRANSACTION_getErrorCode
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode = getErrorCode();
                    reply.writeNoException();
                    reply.writeInt(errorCode);
                    return true;
                }

                case 54: { // TRANSACTION_getFirmwareVersion
                    data.enforceInterface(DESCRIPTOR);
                    String firmwareVersion = getFirmwareVersion();
                    reply.writeNoException();
                    reply.writeString(firmwareVersion);
                    return true;
                }

                case 55: { // TRANSACTION_getSerialNumber
                    data.enforceInterface(DESCRIPTOR);
                    String serialNumber = getSerialNumber();
                    reply.writeNoException();
                    reply.writeString(serialNumber);
                    return true;
                }

                case 56: { // TRANSACTION_getProductName
                    data.enforceInterface(DESCRIPTOR);
                    String productName = getProductName();
                    reply.writeNoException();
                    reply.writeString(productName);
                    return true;
                }

                case 57: { // TRANSACTION_getVendorName
                    data.enforceInterface(DESCRIPTOR);
                    String vendorName = getVendorName();
                    reply.writeNoException();
                    reply.writeString(vendorName);
                    return true;
                }

                case 58: { // TRANSACTION_setOutputEnabled
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right evaluation reads the output number first and the flag second;
                    // the flag becomes true for any non-zero int, so a client sending 1 and one
                    // sending 5 both enable the output.
                    int outputEnabled = setOutputEnabled(data.readInt(), (data.readInt() != 0));
                    reply.writeNoException();
                    reply.writeInt(outputEnabled);
                    return true;
                }

                case 59: { // TRANSACTION_hasCapability
                    data.enforceInterface(DESCRIPTOR);
                    // The capability code is read as an int, and the boolean answer goes back as 1
                    // or 0.
                    bool = hasCapability(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(bool ? 1 : 0);
                    return true;
                }

                case 60: { // TRANSACTION_getRegister
                    data.enforceInterface(DESCRIPTOR);
                    // The register number read here is the single int Proxy2 wrote after the
                    // token.
                    int registerValue = getRegister(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(registerValue);
                    return true;
                }

                case 61: { // TRANSACTION_getPollInterval
                    data.enforceInterface(DESCRIPTOR);
                    int pollInterval = getPollInterval();
                    reply.writeNoException();
                    reply.writeInt(pollInterval);
                    return true;
                }

                case 62: { // TRANSACTION_setRegister
                    data.enforceInterface(DESCRIPTOR);
                    // Exactly one int is read for this code, the value argument.
                    int register = setRegister(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(register);
                    return true;
                }

                case 63: { // TRANSACTION_getTimeout
                    data.enforceInterface(DESCRIPTOR);
                    int timeout = getTimeout();
                    reply.writeNoException();
                    reply.writeInt(timeout);
                    return true;
                }

                case 64: { // TRANSACTION_registerObserver
                    data.enforceInterface(DESCRIPTOR);
                    // Each registration builds an observer object from the incoming binder through
                    // WeightListenerStub.asInterface; registering and later unregistering the same
                    // client observer delivers the same binder both times.
                    int registerObserver = registerObserver(WeightListener.WeightListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(registerObserver);
                    return true;
                }

                case 65: { // TRANSACTION_unregisterObserver
                    data.enforceInterface(DESCRIPTOR);
                    // Unregistration receives the observer in the same form as registration, so
                    // the implementation can relate the two calls through the observer's binder.
                    int unregisterObserver = unregisterObserver(WeightListener.WeightListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(unregisterObserver);
                    return true;
                }
            }
        }

        /**
         * Client-side implementation for a service in another process. Each method obtains a
         * request and a reply Parcel, writes DESCRIPTOR and then the arguments, and calls
         * mRemote.transact synchronously with its code. It then either reads an exception header
         * and the result from the reply or, when the service did not handle the code and a
         * fallback is set, calls the fallback with the original arguments; both parcels are
         * recycled in a finally block on every path.
         */
        private static class Proxy2 implements HardwareManager {
            /**
             * Shared by every Proxy2 in the process and written only by Stub.setDefaultImpl2;
             * because methods read it through getDefaultImpl at call time, a fallback set after a
             * proxy was created still applies to that proxy.
             */
            public static HardwareManager sDefaultImpl;
            /**
             * The remote binder all transactions go through; assigned once in the constructor.
             */
            private IBinder mRemote;

            /**
             * Constructed only from Stub.asInterface, which has already returned null for a null
             * binder, so mRemote is never null there.
             */
            Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, not this object, so passing a Proxy2 on through a
             * Parcel sends the service's own binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Answers from the constant without any transaction, so it reports what this proxy
             * expects rather than what the remote object declares.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public int writeDataWithCallback(byte[] data, PrintCallback callback) throws RemoteException {
                // parcel1 is the request and parcel2 the reply; both come from the Parcel pool and
                // are returned to it in the finally block.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The token must be written first because onTransact checks it before reading
                    // any argument.
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeByteArray(data);
                    // A null callback is sent as a null binder; otherwise the callback's binder is
                    // sent so the service can call it from its own process.
                    parcel1.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Flags 0 make the call synchronous: the thread blocks until the service's
                    // onTransact returns and the reply is filled, and transact returns false when
                    // the remote side did not handle the code.
                    boolean result = mRemote.transact(TRANSACTION_writeDataWithCallback, parcel1, parcel2, 0);
                    // Three outcomes: handled reads the reply; unhandled with no fallback still
                    // reads the reply as if it had been handled; unhandled with a fallback ignores
                    // the reply and delegates. For example, a service with no case for this code
                    // returns false, and with Default installed the caller gets 0.
                    if (result || getDefaultImpl() == null) {
                        // readException consumes the header written by writeNoException, or
                        // rethrows the exception the service reported, before the result is read.
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        // The fallback receives the caller's own arguments, not anything taken
                        // from the reply Parcel.
                        return getDefaultImpl().writeDataWithCallback(data, callback);
                    }
                } finally {
                    // Recycling runs after the return value has been read and also when
                    // readException or the fallback throws, so neither Parcel may be used past
                    // this point.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isReady() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_isReady, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // The service writes 1 or 0, and any non-zero int is read as true.
                        return (parcel2.readInt() != 0);
                    } else {
                        // When the service leaves this code unhandled, the fallback decides
                        // readiness; with Default installed that is always false.
                        return getDefaultImpl().isReady();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isConnected() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_isConnected, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().isConnected();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getChannelCount() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getChannelCount, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // Int results are read with one readInt, matching the single writeInt in
                        // the service's case.
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getChannelCount();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getUnitCount() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getUnitCount, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getUnitCount();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getRevision() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getRevision, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getRevision();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getMaxValue() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getMaxValue, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getMaxValue();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getModelName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getModelName, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // readString returns null when the service returned null, so callers of
                        // string getters must handle null.
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getModelName();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getLabel() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getLabel, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getLabel();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getDescription() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getDescription, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getDescription();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getBuildInfo() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getBuildInfo, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getBuildInfo();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getMaxRetries() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getMaxRetries, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getMaxRetries();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isPresent() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_isPresent, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().isPresent();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isBusy() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_isBusy, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().isBusy();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getStatus() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getStatus, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getStatus();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getLastError() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getLastError, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getLastError();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int writeData(byte[] data) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // A null array is written in a form the service side reads back as null, so no
                    // null check is needed before the call.
                    parcel1.writeByteArray(data);
                    boolean result = mRemote.transact(TRANSACTION_writeData, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().writeData(data);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setMode(int mode) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The mode is the only value written after the token, matching the single
                    // readInt in the service's case.
                    parcel1.writeInt(mode);
                    boolean result = mRemote.transact(TRANSACTION_setMode, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setMode(mode);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getCounter() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getCounter, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getCounter();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int loadConfig(String config) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // config may be null; writeString records that, so the service receives null
                    // rather than an empty string.
                    parcel1.writeString(config);
                    boolean result = mRemote.transact(TRANSACTION_loadConfig, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().loadConfig(config);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public byte[] getRawData() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getRawData, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // createByteArray builds the array from the reply, or returns null when
                        // the service sent null.
                        return parcel2.createByteArray();
                    } else {
                        return getDefaultImpl().getRawData();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public HidposInfo getHidposInfo() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getHidposInfo, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // Reads the presence marker first: 0 returns null without reading further,
                        // any other value makes HidposInfo.CREATOR read the object from the same
                        // Parcel position that follows the marker.
                        return (parcel2.readInt() != 0) ? HidposInfo.CREATOR.createFromParcel(parcel2) : null;
                    } else {
                        return getDefaultImpl().getHidposInfo();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getFlags() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getFlags, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getFlags();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getIndex() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getIndex, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getIndex();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int selectChannel(int channel) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The channel number is written as the only argument, with no range check on
                    // this side.
                    parcel1.writeInt(channel);
                    boolean result = mRemote.transact(TRANSACTION_selectChannel, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().selectChannel(channel);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getOffset() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getOffset, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getOffset();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getSize() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getSize, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getSize();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setBrightness(int brightness) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(brightness);
                    boolean result = mRemote.transact(TRANSACTION_setBrightness, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setBrightness(brightness);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getWidth() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getWidth, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getWidth();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getHeight() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getHeight, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getHeight();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setUnit(int unit) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(unit);
                    boolean result = mRemote.transact(TRANSACTION_setUnit, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setUnit(unit);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getDepth() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getDepth, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getDepth();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setPollRate(int pollRate) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(pollRate);
                    boolean result = mRemote.transact(TRANSACTION_setPollRate, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setPollRate(pollRate);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getPriority() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getPriority, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getPriority();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setFilterLevel(int level) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(level);
                    boolean result = mRemote.transact(TRANSACTION_setFilterLevel, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setFilterLevel(level);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isTimestampReached(long timestamp) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The timestamp is written as a full 64-bit long, matching readLong on the
                    // service side.
                    parcel1.writeLong(timestamp);
                    boolean result = mRemote.transact(TRANSACTION_isTimestampReached, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().isTimestampReached(timestamp);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isInRange(int min, int max) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // min is written before max, and the service reads them in that same order.
                    parcel1.writeInt(min);
                    parcel1.writeInt(max);
                    boolean result = mRemote.transact(TRANSACTION_isInRange, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().isInRange(min, max);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int unloadConfig(String config) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeString(config);
                    boolean result = mRemote.transact(TRANSACTION_unloadConfig, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().unloadConfig(config);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getFanCount() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getFanCount, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getFanCount();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int registerListener(HidposListener listener) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Same binder rule as the print callback: a null listener becomes a null
                    // binder, otherwise the listener's own binder is sent.
                    parcel1.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    boolean result = mRemote.transact(TRANSACTION_registerListener, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        // On an unhandled code the fallback receives the listener object itself
                        // rather than its binder.
                        return getDefaultImpl().registerListener(listener);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getFanSpeed() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getFanSpeed, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getFanSpeed();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getTemperature() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getTemperature, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getTemperature();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setRange(float min, float max) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Both bounds are written as floats, min first, matching the service's two
                    // readFloat calls.
                    parcel1.writeFloat(min);
                    parcel1.writeFloat(max);
                    boolean result = mRemote.transact(TRANSACTION_setRange, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setRange(min, max);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public WeightInfo getWeightInfo() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getWeightInfo, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // Same marker scheme as getHidposInfo, with WeightInfo.CREATOR reading the
                        // object only when the marker is non-zero.
                        return (parcel2.readInt() != 0) ? WeightInfo.CREATOR.createFromParcel(parcel2) : null;
                    } else {
                        return getDefaultImpl().getWeightInfo();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getBatteryLevel() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getBatteryLevel, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getBatteryLevel();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getPowerState() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getPowerState, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getPowerState();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getVoltage() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getVoltage, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getVoltage();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getCurrent() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getCurrent, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getCurrent();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setThreshold(float threshold) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The threshold is written as a float while the result is read back as an int.
                    parcel1.writeFloat(threshold);
                    boolean result = mRemote.transact(TRANSACTION_setThreshold, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setThreshold(threshold);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public float getLoadFactor() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getLoadFactor, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        // Float results are read with readFloat to match the service's writeFloat.
                        return parcel2.readFloat();
                    } else {
                        return getDefaultImpl().getLoadFactor();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public float getCalibrationOffset() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getCalibrationOffset, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readFloat();
                    } else {
                        return getDefaultImpl().getCalibrationOffset();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getDeviceStatus() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getDeviceStatus, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getDeviceStatus();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getErrorCode() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getErrorCode, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getErrorCode();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getFirmwareVersion() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getFirmwareVersion, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getFirmwareVersion();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getSerialNumber() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getSerialNumber, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getSerialNumber();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getProductName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getProductName, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getProductName();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getVendorName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getVendorName, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readString();
                    } else {
                        return getDefaultImpl().getVendorName();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setOutputEnabled(int output, boolean enabled) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(output);
                    // The boolean is encoded as 1 or 0 after the output number; for
                    // setOutputEnabled(2, true) the request holds the token, 2 and 1.
                    parcel1.writeInt(enabled ? 1 : 0);
                    boolean result = mRemote.transact(TRANSACTION_setOutputEnabled, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setOutputEnabled(output, enabled);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean hasCapability(int capability) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    parcel1.writeInt(capability);
                    boolean result = mRemote.transact(TRANSACTION_hasCapability, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return (parcel2.readInt() != 0);
                    } else {
                        return getDefaultImpl().hasCapability(capability);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getRegister(int register) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The register number is written as the only argument; the service reads it
                    // with one readInt.
                    parcel1.writeInt(register);
                    boolean result = mRemote.transact(TRANSACTION_getRegister, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getRegister(register);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getPollInterval() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getPollInterval, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getPollInterval();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setRegister(int value) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Only the value is written, one int after the token.
                    parcel1.writeInt(value);
                    boolean result = mRemote.transact(TRANSACTION_setRegister, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().setRegister(value);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getTimeout() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    boolean result = mRemote.transact(TRANSACTION_getTimeout, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().getTimeout();
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int registerObserver(WeightListener observer) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Registers by sending observer.asBinder(); keeping the same observer object
                    // for the later unregister call sends the same binder.
                    parcel1.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    boolean result = mRemote.transact(TRANSACTION_registerObserver, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        return getDefaultImpl().registerObserver(observer);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int unregisterObserver(WeightListener observer) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Sends the observer's binder exactly as registerObserver does, so both calls
                    // carry the same binder for the same observer object.
                    parcel1.writeStrongBinder((observer != null) ? observer.asBinder() : null);
                    boolean result = mRemote.transact(TRANSACTION_unregisterObserver, parcel1, parcel2, 0);
                    if (result || getDefaultImpl() == null) {
                        parcel2.readException();
                        return parcel2.readInt();
                    } else {
                        // With a fallback installed and this code unhandled, the fallback is
                        // called with the same observer and its result returned; Default answers
                        // 0.
                        return getDefaultImpl().unregisterObserver(observer);
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }

}
