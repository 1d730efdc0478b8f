/*
 * 通道基类（网络、USB、串口、蓝牙通道的父类）：保存最近一次通信失败的原因，供驱动通过 queryErrorReason 读取。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.ErrorReason;

/**
 * Subclasses write mErrorReason when a failure happens, and queryErrorReason reads it without
 * locking; because the field is volatile, another thread sees the latest write.
 */
public abstract class BaseChannel implements DataSender {

    /**
     * 最近一次通信失败的原因，由通道或发送器在出错时写入
     */
    public volatile ErrorReason mErrorReason;

    @Override
    public ErrorReason queryErrorReason() {
        return mErrorReason;
    }
}
