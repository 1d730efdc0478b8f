/*
 * Watches for a Windows process named PosClient.exe by running tasklist on each poll while the
 * master POS is logged in. It terminates this JVM once the process has been missing on more than
 * three consecutive polls. doAction keeps that streak in failCount. alive answers true whenever
 * the check cannot be made, so a missing tasklist or an I/O error never counts toward the exit.
 */
package com.sankuai.sjst.rms.ls.common.environment;

import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class PosAliveTask extends AbstractPollingTask {

    private static final int MAX_FAIL_TIMES = 3;

    /**
     * Counts consecutive misses only; any sighting of the process resets it to zero.
     */
    private AtomicInteger failCount = new AtomicInteger(0);

    /**
     * Set to false for good once tasklist.exe is found missing; from then on every check reports
     * alive without starting a process.
     */
    private volatile boolean needCheck = true;

    @Inject
    PosAliveTask() {
    }

    public boolean isPolling() {
        return MasterPosContext.isLogin();
    }

    public void doAction() {
        if (!alive("PosClient.exe")) {
            failCount.incrementAndGet();
            log.info("check pos not alive, failCount={}", failCount.get());
        } else {
            failCount.set(0);
        }

        // Strict greater-than: counts 1, 2 and 3 only log, and the fourth consecutive miss gives 4
        // > 3 and exits with status 0.
        if (failCount.get() > MAX_FAIL_TIMES) {
            log.info("check pos alive fail over {} times, exit", MAX_FAIL_TIMES);
            System.exit(0);
        }
    }

    private boolean alive(String processName) {
        boolean result = true;
        try {
            if (needCheck) {
                String path = System.getenv("windir") + File.separator + "system32" + File.separator + "tasklist.exe";
                if (new File(path).exists()) {
                    Process process = Runtime.getRuntime().exec(path);
                    // The tasklist output is decoded as GBK, and a line matches if it merely
                    // contains the name as a substring.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "GBK"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            if (line.contains(processName)) {
                                return result;
                            }
                        }
                        // Reached only after the whole output was read without a match.
                        result = false;
                    } finally {
                        process.destroy();
                        process.getOutputStream().close();
                        process.getErrorStream().close();
                    }
                } else {
                    log.info("no tasklist exe, ignore alive check");
                    needCheck = false;
                }
            }
        } catch (IOException e) {
            log.warn("check process {} alive fail", processName, e);
        }
        return result;
    }

}
