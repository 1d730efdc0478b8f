/*
 * Measures this process's CPU usage as a percentage of the capacity of all cores. readCpuUsage
 * first parses the output of top. After its first negative result it switches for good to
 * /proc/self/stat. That path derives usage from the growth of the process's CPU time between
 * consecutive calls, so it keeps the previous timestamp and CPU time as state.
 */
package com.meituan.metrics.sampler.cpu;

import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.common.utils.CloseUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class ProcessCpuReader implements CpuUsageReader {
    private boolean useProcStatFallback = false;
    private long lastSampleTime = 0;
    private long lastTotalTime = 0;

    /**
     * Reads the process cpu usage from top; once top gives no usable value, /proc/self/stat is used instead.
     */
    @Override
    public double readCpuUsage() throws Throwable {
        if (useProcStatFallback) {
            return readProcStat();
        }
        double cpuUsage = readTop();
        // The failing value is still returned for this call; only later calls use /proc/self/stat.
        if (cpuUsage < 0) {
            useProcStatFallback = true;
        }
        return cpuUsage;
    }

    private double readProcStat() throws IOException {
        BufferedReader reader = null;
        double cpuUsage = 0;
        long sampleTime = System.currentTimeMillis();
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/stat")));
            String cpuInfo = reader.readLine();
            String[] info = cpuInfo.split(" ");
            // Fewer than 17 fields means utime and stime, at indices 13 and 14, cannot be relied
            // on.
            if (info.length < 17) {
                return -1;
            }
            // utime + stime of this process
            long currentProgramTime = (Long.parseLong(info[13]) + Long.parseLong(info[14])) * DeviceUtil.getMillisPerClockTick();
            // The first call only records a baseline and returns 0. Example: with 2 cores and 1000
            // ms elapsed, the delta is 2000; if CPU time grew by 500 ms, the result is 25.0.
            if (lastSampleTime > 0) {
                long sampleTimeDelta = (sampleTime - lastSampleTime) * DeviceUtil.getCpuCoreCount();
                cpuUsage = 100.0f * (currentProgramTime - this.lastTotalTime) / sampleTimeDelta;
            }
            lastSampleTime = sampleTime;
            lastTotalTime = currentProgramTime;
        } finally {
            CloseUtil.closeQuietly(reader);
        }
        return cpuUsage;
    }

    private double readTop() throws IOException {
        BufferedReader reader = null;
        try {
            Process p = Runtime.getRuntime().exec("top -n 1 -p " + android.os.Process.myPid());
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            // skip lines until the one describing this process
            while ((line = reader.readLine()) != null && !line.contains(android.os.Process.myPid() + "")) {
            }
            if (line != null) {
                // Cutting the line at the pid makes the pid temp[0], so the column positions do
                // not depend on leading text.
                line = line.substring(line.indexOf(String.valueOf(android.os.Process.myPid())));
                line = line.trim();
                String[] temp = line.split("\\s+");
                // A shorter line has an unexpected layout, and -1 triggers the fallback. Otherwise
                // temp[8] is divided by the core count, so 80 on 4 cores gives 20.0.
                if (temp.length >= 12) {
                    return Double.parseDouble(temp[8]) / DeviceUtil.getCpuCoreCount();
                }
                return -1;
            } else {
                return -1;
            }
        }finally {
            CloseUtil.closeQuietly(reader);
        }
    }
}
