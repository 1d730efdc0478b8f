package com.sankuai.ng.common.hid;

import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.exception.HIDException;

import java.util.List;
import java.util.Set;

/**
 * 键盘类设备（扫码枪，刷卡器）sdk操作总类, 隔离app层和sdk层, 暴露相应的常用功能
 *
 */

public interface HidSdk {


    /**
     * 设置不需要拦截的键盘设备类型
     *
     * @param disableDeviceTypes 不需拦截的设备类型 {@link HidDeviceType}
     * @param containEnter       是否含回车
     */
    void disableDevices(List<HidDeviceType> disableDeviceTypes, Set<Integer> containEnter);


    /**
     * 设置需要拦截的键盘设备类型
     *
     * @param enableDeviceTypes 允许拦截的设备类型
     * @param containEnter      是否含回车
     */
    void enableDevices(List<HidDeviceType> enableDeviceTypes, Set<Integer> containEnter);

    /**
     * 判断给定键盘事件是否为设备事件
     *
     * @param keyEvent 键盘事件
     * @return true: 该事件是设备事件 false: 不是设备事件
     */
    boolean isDeviceKey(UnifiedKeyEvent keyEvent) throws HIDException;

    /**
     * 判断事件是否为读卡器中的一种
     *
     * @param keyEvent 键盘事件
     * @param type     事件类型
     * @return true: 事件是读卡器中的一种，false：不是.
     */
    boolean isReaderKeyEvent(UnifiedKeyEvent keyEvent, HIDeviceType type);

    /**
     * 消费已适配设备键盘事件
     *
     * @param keyEvent 键盘事件
     */
    boolean consumeKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException;

    /**
     * 消费未适配设备键盘事件
     *
     * @param keyEvent 键盘事件
     */
    void dispatchKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException;

    /**
     * 添加 hid 扫描监听
     *
     * @param listener {@link HidScanListener}扫描监听器
     */
    void addScanListener(HidScanListener listener);

    /**
     * 移除 hid 监听
     *
     * @param listener {@link HidScanListener}扫描监听器
     */
    void removeScanListener(HidScanListener listener);

    /**
     * 添加连接状态监听
     * @param listener {@link HidConnectListener}连接状态监听器
     */
    void addConnectListener(HidConnectListener listener);

    /**
     * 移除连接状态监听
     * @param listener {@link HidConnectListener}连接状态监听器
     */
    void removeConnectListener(HidConnectListener listener);

    /**
     * 释放资源
     */
    void release();

    //设置拦截
    HidSdk setInterceptListener(HidScanListener listener);

    //设置拦截标示
    HidSdk setForceIntercept(boolean forceIntercept);

    //重置，不需要再拦截了
    void reset();

    /**
     * 主动触发扫描
     * @param hIDeviceType 设备类型
     * @param hidScanListener 扫描监听器
     */
    void startScan(HidDeviceType hIDeviceType, HidScanListener hidScanListener);

    /**
     * 主动触发读卡器读卡
     * @param hidDeviceType 设备类型
     */

    void startReading(HidDeviceType hidDeviceType);
}
