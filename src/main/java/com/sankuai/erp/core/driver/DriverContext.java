/*
 * 单个驱动的任务上下文：由驱动创建，传给任务处理链和发送器；发送器在任务成功送达后通知它，
 * 它记下连续成功的任务数。驱动挂上自己与它的连接通道后，发送器可经它让驱动执行控制命令（同步或后台），
 * 并在任务送达后取消（释放）这次的连接。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.driver.networkV2.BaseNetworkDriver;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * The fields are volatile, so an attach made on one thread is seen by senders on other threads.
 * cancel and sendControlCommand copy a field into a local before the null check, so a concurrent
 * attach cannot swap it between the check and the call.
 */
public class DriverContext {

    private static final Logger2 LOG = LoggerFactory2.getLogger("DriverContext");

    private volatile int successCount;

    private volatile Driver2 driver;

    private volatile BaseNetworkDriver connection;

    /**
     * The method is synchronized because ++ is a read-modify-write, and volatile alone would lose
     * increments that run at the same time.
     */
    public synchronized void onJobSuccess() {
        successCount++;
    }

    public int getSuccessCount() {
        return successCount;
    }

    /**
     * Either argument may be null, and later calls then skip that part; calling attach again
     * replaces both references.
     */
    public void attach(Driver2 driver, BaseNetworkDriver connection) {
        this.driver = driver;
        this.connection = connection;
    }

    /**
     * 释放连接通道已打开的连接；未挂通道时不执行
     */
    public void cancel() {
        BaseNetworkDriver current = connection;
        if (current != null) {
            current.release2();
        }
    }

    /**
     * 由驱动立即执行控制命令；未挂驱动时不执行
     */
    public void sendControlCommand(AssistantCommand command) {
        Driver2 current = driver;
        if (current == null) {
            return;
        }
        // Failures are logged and swallowed, so the caller never learns whether the command ran.
        try {
            current.runAssistantCommand(command);
        } catch (Exception e) {
            LOG.error("sendControlCommand -> {}", command, e);
        }
    }

    /**
     * 在后台线程中执行控制命令
     */
    public void postControlCommand(final AssistantCommand command) {
        // Each call starts a new, unpooled thread named DriverControl; a missing driver or a
        // thrown exception is handled inside sendControlCommand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendControlCommand(command);
            }
        }, "DriverControl").start();
    }
}
