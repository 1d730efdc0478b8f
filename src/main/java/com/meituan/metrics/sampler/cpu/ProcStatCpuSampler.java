/*
 * Computes the process's share of total CPU time between two calls. Each call reads the first line
 * of /proc/stat and of /proc/self/stat, which hold cumulative tick counters. The totals are
 * stored, and the next call divides the process delta by the system delta. The first call only
 * primes the counters and returns 0.
 */
package com.meituan.metrics.sampler.cpu;

import com.sankuai.common.utils.CloseUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 利用/proc/stat 采集cpu
 */
public class ProcStatCpuSampler implements CpuSampler {
    /**
     * 记录上次采样的所有时间片的总和
     */
    private long lastTotalTime = 0;
    /**
     * 记录上次采样的进程使用的时间片总和
     */
    private long lastProcessTime = 0;

    public ProcStatCpuSampler() {
        lastTotalTime = 0;
        lastProcessTime = 0;
    }


    /**
     * 获取每核cpu使用率
     *
     * @return >=0 成功。 -1 失败
     */

    @Override
    public double getCpuUsage() throws Throwable {
        BufferedReader stat = null;
        BufferedReader cpuInfoReader = null;
        try {
            stat = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            // The first line of /proc/stat is the aggregate "cpu" line covering all cores; if the
            // file has no line, the method returns -1.
            String cpuTime = stat.readLine();
            if (cpuTime != null) {
                cpuInfoReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/stat")), 1000);
                String cpuInfo = cpuInfoReader.readLine();
                return computeCpuPercent(cpuTime, cpuInfo);
            }
        } finally {
            CloseUtils.closeQuietly(stat);
            CloseUtils.closeQuietly(cpuInfoReader);
        }
        return -1;
    }

    /**
     * 计算每核cpu使用率。
     * /proc/stat  /proc/self/stat 中资料都是相隔一段时间累计的统计值
     *
     * @param procStat     procStat
     * @param procSelfStat procSelfStat
     * @return -1 <失败
     */
    private long computeCpuPercent(String procStat, String procSelfStat) {
        long totalCpu = -1;
        long procCpu = -1;
        // The aggregate line starts with "cpu" followed by two spaces, so a split on a single
        // space leaves toks[1] empty and places user, nice, system, idle, iowait, irq and softirq
        // at indexes 2 to 8.
        String[] toks = procStat.split(" ");
        if (toks.length < 9) {
            // /proc/stat 字段不足
            return -1;
        }

        // The sum includes idle and iowait, so it is the total elapsed ticks across all cores.
        totalCpu = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
                + Long.parseLong(toks[4]) + Long.parseLong(toks[5])
                + Long.parseLong(toks[6]) + Long.parseLong(toks[7])
                + Long.parseLong(toks[8]);

        toks = procSelfStat.split(" ");

        if (toks.length < 17) {
            // /proc/[pid]/stat 字段不足
            return -1;
        }

        // In /proc/self/stat, zero-based fields 13 to 16 are utime, stime, cutime and cstime: the
        // process's own time plus the time of its waited-for children.
        procCpu = Long.parseLong(toks[13]) + Long.parseLong(toks[14])
                + Long.parseLong(toks[15]) + Long.parseLong(toks[16]);
        long result = 0;
        // On the first call lastTotalTime is 0, so the result stays 0 and the call only records
        // the baseline.
        if (lastTotalTime != 0) {
            long deltaTotal = totalCpu - lastTotalTime;
            if (deltaTotal > 0) {
                long deltaProc = procCpu - lastProcessTime;
                // For example, a total going from 1000 to 1400 and a process going from 200 to 260
                // gives 100*60/400 = 15. Integer division truncates the result, and because the
                // total spans all cores, the value is a share of the whole machine.
                result = 100L * deltaProc / deltaTotal;
            } else {
                // A total that did not advance gives -1, which makes ActivityCpuSampler disable
                // sampling.
                result = -1;
            }
        }
        // The counters are updated on every parsed call, including calls that return -1.
        lastTotalTime = totalCpu;
        lastProcessTime = procCpu;
        return result;
    }
}
