/*
 * Sets the contract for a single printer driver. Callers queue print jobs and send assistant-board
 * commands, which may throw PrinterException. They can apply a configuration and query brand,
 * model, type, status and hardware info. They open and close the connection and register status
 * observers. Implementations get a callback when the printer interface disconnects, can hand back
 * jobs still waiting, and expose a Diagnosticable.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.task.AssistantResult;
import com.sankuai.erp.core.assistant.task.AssistantTask;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintJob;

import java.util.List;

/**
 * 类描述：打印机驱动接口
 */
public interface PrintDriver {

    /**
     * 添加打印任务
     *
     * @param job 打印任务
     */
    void addJob(PrintJob job);

    /**
     * 提交协助板命令
     *
     * @param task 打印机协助命令
     */
    AssistantResult submitAssistantTask(AssistantTask task) throws PrinterException;

    void configure(DriverConfig config);

    /**
     * 获取打印机品牌
     *
     * @return 打印机品牌
     */
    DriverBrand getBrand2();

    String getPuid();

    /**
     * 获取打印机型号
     *
     * @return 打印机型号
     */
    DriverModel getModel();

    /**
     * 获取当前驱动类型
     *
     * @return 驱动类型
     */
    DriverType getType();

    /**
     * 返回打印机的当前状态
     *
     * @return 打印机状态
     */
    DriverStatus getStatus();

    /**
     * 获取打印机硬件信息
     * @return 打印机硬件
     */
    DriverHardWareInfo getHardWareInfo();

    /**
     * Registers an observer that receives this driver's status changes.
     */
    void addStatusListener(DriverStatusObserver mDriverStatusListener);

    void connect();

    void disconnect();

    /**
     * Returns the jobs that are still waiting in this driver.
     */
    List<PrintJob> takeWaitingJobs();

    /**
     * 抽象方法: 打印机接口断开时调用
     */
    void onDisconnected();

    /**
     * Tells callers whether this driver needs its status checked.
     */
    boolean requiresStatusCheck();

    Diagnosticable getDiagnosable();
}
