/*
 * Drives a card reader through the native mwReader library. openDevice loads the library once per
 * process and opens the reader by deviceName. The card methods map onto the request,
 * anticollision, select, authenticate, read/write and halt steps. Every method takes one static
 * lock and then checks that the library is loaded and the reader is open. Failures are logged and
 * become NONE, empty arrays, false or error codes instead of being thrown.
 */
package com.sankuai.erp.hid.device.reader;

import com.erp.print.soloaderadapter.SoLoaderUtil;
import com.mwcard.Reader;
import com.mwcard.ReaderAndroidUsb;
import com.sankuai.erp.hid.constants.CardType;
import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.constants.LightState;
import com.sankuai.erp.hid.device.HIDContextHelper;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.exception.HIDNativeException;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.reader.r6.BaseR6Reader;
import com.sankuai.erp.hid.util.CardTypeResolver;
import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.hid.util.HexUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AndroidMhR6Reader extends BaseR6Reader {
    private static final String TAG = "AndroidMhR6Reader";

    private static final String LIB_NAME = "mwReader";
    /**
     * Static, so it serializes native calls across all instances, not only within one reader.
     */
    private static Lock LOCK = new ReentrantLock();
    /**
     * volatile so that checkReady in any thread sees the flag. It is set only after a load
     * succeeds.
     */
    private static volatile boolean libLoaded = false;
    /**
     * Non-null only between a successful openDevice and closeDevice.
     */
    private Reader reader;

    @Override
    public ICReaderCode openDevice() {
        LOCK.lock();
        try {
            // A true result means the library could not be loaded.
            if (loadNativeLibrary()) {
                return ICReaderCode.UNKNOWN_ERROR;
            }
            ReaderAndroidUsb reader = new ReaderAndroidUsb();
            // Opening into a local means this.reader is assigned only after openReader succeeds.
            if (reader.openReader(deviceName) != ICReaderCode.SUCCESS) {
                return ICReaderCode.DEVICE_OPEN_FAILURE;
            }

            this.reader = reader;
            // The version queries are diagnostics only. If they fail, the open does not fail.
            try {
                HIDLog.i(TAG, "MH-R6 hardware version = " + reader.getHardwareVer());
                HIDLog.i(TAG, "MH-R6 serial number = " + reader.getSerialNumber());
            } catch (HIDNativeException e) {
                // version info is only logged
            }
            return ICReaderCode.SUCCESS;
        } catch (HIDException e) {
            HIDLog.w(TAG, "openDevice exception!", e);
            return ICReaderCode.DEVICE_OPEN_FAILURE;
        } finally {
            LOCK.unlock();
        }
    }

    // returns true if the native library could not be loaded
    private boolean loadNativeLibrary() throws HIDNativeException {
        try {
            if (!libLoaded) {
                // The loader uses the Context stored through HIDContextHelper.setContext.
                SoLoaderUtil.init(HIDContextHelper.getContext());
                if (!SoLoaderUtil.loadLibrary(LIB_NAME)) {
                    HIDLog.e(TAG, LIB_NAME + "load return false!");
                    return true;
                }
                libLoaded = true;
            }
            return false;
        } catch (Exception e) {
            throw new HIDNativeException(LIB_NAME + " so load exception!", e);
        } catch (UnsatisfiedLinkError e1) {
            // UnsatisfiedLinkError is an Error, so the Exception clause above does not catch it.
            throw new HIDNativeException("Not found " + LIB_NAME + " so!", e1);
        }
    }

    @Override
    public void closeDevice() {
        LOCK.lock();
        try {
            checkReady();
            reader.closeReader();
            // Cleared only after closeReader returns normally, so later calls fail in checkReady.
            reader = null;
        } catch (HIDException e) {
            HIDLog.w(TAG, "closeDevice exception!", e);
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public void setLight(LightState state) {
        LOCK.lock();
        try {
            checkReady();
            int result = reader.led(17, 17, 17, 17);
            checkResult("setLight", result);
        } catch (HIDException e) {
            HIDLog.w(TAG, "setLight exception!", e);
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public void buzz(int time) {
        // Negative durations are ignored without taking the lock.
        if (time < 0) return;

        LOCK.lock();
        try {
            checkReady();
            // Converts time to units of 100 with a floor of 1. For example, 250 gives 2, while 0
            // and 99 both give 1.
            int on = time / 100 > 0 ? time / 100 : 1;
            int result = reader.beep(1, 1, on);
            checkResult("buzz", result);
        } catch (HIDException e) {
            HIDLog.w(TAG, "buzz exception!", e);
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public CardType findCard() {
        LOCK.lock();
        try {
            checkReady();

            // A positive result is the ATQA. It is split low byte first, so 0x0004 becomes {0x04,
            // 0x00}.
            int atqa = reader.request(1);
            if (atqa > 0) {
                byte[] atqaBytes = new byte[]{
                        (byte) (atqa & 0xFF),
                        (byte) ((atqa >> 8) & 0xFF)
                };
                return CardTypeResolver.detectCardType(atqaBytes);
            }
        } catch (HIDException e) {
            HIDLog.w(TAG, "findCard exception!", e);
        } finally {
            LOCK.unlock();
        }
        // Reached both on a non-positive request result and on any HIDException.
        return CardType.NONE;
    }

    @Override
    public byte[] antiColl() {
        LOCK.lock();
        try {
            checkReady();
            // The UID comes back as hex text, and HexUtils turns it into bytes.
            String ret = reader.anticoll();
            return HexUtils.hexToBytes(ret);
        } catch (HIDException e) {
            HIDLog.w(TAG, "antiColl exception!", e);
        } finally {
            LOCK.unlock();
        }
        return EmptyChecks.EMPTY_BYTES;
    }

    @Override
    public boolean selectCard(byte[] uid) {
        LOCK.lock();
        try {
            checkReady();
            // The UID is passed as hex text. Any non-negative result counts as selected.
            int ret = reader.select(HexUtils.bytesToHex(uid));
            return ret >= 0;
        } catch (HIDException e) {
            HIDLog.w(TAG, "selectCard exception!", e);
        } finally {
            LOCK.unlock();
        }
        return false;
    }

    @Override
    public boolean verifySectionKey(int blockAddr, byte[] key, boolean isKeyA) {
        LOCK.lock();
        try {
            checkReady();
            // The sector is blockAddr / 4, so block 9 authenticates sector 2. Key A maps to mode 0
            // and key B to mode 1.
            int ret = reader.mifareAuth(isKeyA ? 0 : 1, blockAddr / 4, HexUtils.bytesToHex(key));
            checkResult("verifySectionKey", ret);
            return ret >= 0;
        } catch (HIDException e) {
            HIDLog.w(TAG, "verifySectionKey exception!", e);
        } finally {
            LOCK.unlock();
        }
        return false;
    }

    @Override
    public byte[] readBlock(int addr) {
        LOCK.lock();
        try {
            checkReady();
            // The block arrives as hex text. On exception, EMPTY_BYTES is returned instead.
            String ret = reader.mifareRead(addr);
            return HexUtils.hexToBytes(ret);
        } catch (HIDException e) {
            HIDLog.e(TAG, "readBlock exception!", e);
        } finally {
            LOCK.unlock();
        }
        return EmptyChecks.EMPTY_BYTES;
    }

    @Override
    public boolean writeBlock(int addr, byte[] data) {
        LOCK.lock();
        try {
            checkReady();
            // Data is sent as hex, and a non-negative result means success.
            int ret = reader.mifareWrite(addr, HexUtils.bytesToHex(data));
            checkResult("writeBlock", ret);
            return ret >= 0;
        } catch (HIDException e) {
            HIDLog.e(TAG, "writeBlock exception!", e);
        } finally {
            LOCK.unlock();
        }
        return false;
    }

    @Override
    public boolean halt2() {
        LOCK.lock();
        try {
            checkReady();
            // Halting the card ends this card's session. A non-negative result reports success.
            int ret = reader.halt();
            checkResult("halt()", ret);
            return ret >= 0;
        } catch (HIDException e) {
            HIDLog.e(TAG, "writeBlock exception!", e);
        } finally {
            LOCK.unlock();
        }
        return false;
    }

    /**
     * Callers already hold the lock. Throwing HIDException sends each caller to its catch block,
     * which logs and returns that method's fallback.
     */
    private void checkReady() throws HIDException {
        if (!libLoaded) {
            throw new HIDException("Native lib is not loaded!");
        }
        if (reader == null) {
            throw new HIDException("Device is not opened!");
        }
    }
}
