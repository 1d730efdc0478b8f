/*
 * Defines the contract every printer driver exposes: identity and type getters, job submission,
 * assistant commands, listener registration, the connection lifecycle and config. AbstractDriver
 * implements it together with DriverApi, and DriverFactory returns it. In AbstractDriver,
 * connect() works asynchronously and reports its result only through the status listener.
 * release() stops the driver's threads and drops its listeners, and getPendingJobs() returns a
 * fixed-size snapshot.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.peripheral.annotation.Nullable;

import java.util.List;

/**
 * 打印机核心驱动
 *
 */
public interface Driver2 {

    /**
     * 返回打印机puid
     *
     * @return
     */
    String getPuid();

    /**
     * 驱动版本号
     *
     * @return
     */
    DriverVersion getDriverVersion();

    /**
     * EXT 返回打印类型 驱动的打印类型
     *
     * @return
     */
    PrintType getPrintType();

    /**
     * 品牌
     *
     * @return
     */
    DriverBrand getBrand2();

    /**
     * 返回型号
     *
     * @return
     */
    DriverModel getModel();

    /**
     * 返回打印驱动的类型
     *
     * @return
     */
    DriverType getDriverType();

    /**
     * 返回驱动状态 ，上层业务需要通过该状态来维护打印机设备
     *
     * @return
     */
    DriverStatus getStatus();

    /**
     * 返回驱动的硬件详细信息
     *
     * @return
     */
    DriverHardWareInfo getHardWareInfo();

    /**
     * 提交打印任务
     */
    void submitJob(PrintJob job);

    /**
     * 执行辅助方法
     *
     * @param assistantCommand
     * @return
     */
    AssistantResult runAssistantCommand(AssistantCommand assistantCommand) throws PrinterException;

    /**
     * EXT 设置驱动详细详细信息的监听器来获取一些打印状态
     *
     * @param listener
     */
    void setHardWareInfoListener(DriverInfoListener listener);

    /**
     * EXT 设置状态监听器，ERP 可以用这个来获取驱动状态，比如离线等等。这个Listener
     * 如果不实现，则会出现获取不到打印机连接状态，或者是打印机离线不知道
     *
     * @param listener
     */
    void setStatusListener(DriverStatusListener2 listener);

    /**
     * 设置可用的驱动类型监听器
     *
     * @param listener
     */
    void setAvailableDriverTypeListener(AvailableDriverTypeListener listener);

    /**
     * 连接打印机 .
     */
    void connect();

    /**
     * No contract is stated; AbstractDriver's implementation does nothing.
     */
    void prepare();

    /**
     * 返回当前驱动内部的打印队列
     *
     * @return
     */
    List<PrintJob> getPendingJobs();

    /**
     * 释放资源 .
     */
    void release();

    /**
     * 设置驱动参数 .
     */
    void setConfig(@Nullable DriverConfig config);

    /**
     * 返回驱动参数 .
     */
    DriverConfig getConfig();

    /**
     * 此打印机是否能传输\接受数据指令
     *
     * @return
     */
    boolean canTransmit();

    /**
     * 返回驱动诊断对象 .
     */
    Diagnosticable getDiagnosis();
}
