/*
 * Adapts WriteCallback so subclasses supply only onReadResult; onOpen, onClose and onError are
 * final no-ops, so those events are always ignored and subclasses cannot override them.
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.annotation.WorkerThread;
import com.sankuai.erp.hid.constants.ICReaderCode;

/**
 * <p>
 * 通用Reader设备的Listener适配类
 * <p>
 */
@WorkerThread
abstract public class ReaderCallbackAdapterThree implements WriteCallback {

    /**
     * 设备就绪
     */
    @Override
    public final void onOpen() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onError(String msg) {
    }

    /**
     * 读卡操作
     *
     * @param result 卡信息
     */
    public abstract void onReadResult(ICReaderCode result);
}
