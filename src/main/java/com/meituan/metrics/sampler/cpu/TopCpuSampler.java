/*
 * Estimates per-core CPU usage of the current process by running top once for this pid and reading
 * the CPU column of its line. That value is divided by the number of "cpuN" entries under
 * /sys/devices/system/cpu, which is counted once in the constructor. The method returns -1 when no
 * line for the pid appears or the line has fewer than 12 columns.
 */
package com.meituan.metrics.sampler.cpu;

import com.sankuai.common.utils.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.InputStreamReader;

/**
 * 使用top命令计算cpu使用率
 */
public class TopCpuSampler implements CpuSampler {

    private int coreCount = 1;

    public TopCpuSampler() {
        coreCount = countCpuCores();
    }

    /**
     * 获取每核cpu使用率
     *
     * @return >=0 成功。 -1 失败
     */
    @Override
    public double getCpuUsage() throws Throwable {
        BufferedReader reader = null;
        Process process = null;
        try {
            // Every sample starts a child process, which is destroyed in the finally block.
            process = Runtime.getRuntime().exec("top -n 1 -p " + android.os.Process.myPid());
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String topLine;
            while ((topLine = reader.readLine()) != null) {
                // Takes the first output line whose first token is the pid.
                if (topLine.trim().split("\\s+")[0].equals(String.valueOf(android.os.Process.myPid()))) {
                    break;
                }
            }
            // The loop reached the end of the output without finding a line whose first token is
            // the pid.
            if (null == topLine) {
                return -1;
            }
            // Cutting the text before the pid makes the pid tokens[0], so the column indexes are
            // counted from it.
            int start = topLine.indexOf(String.valueOf(android.os.Process.myPid()));
            String subStr = topLine.substring(start);
            subStr = subStr.trim();
            String[] tokens = subStr.split("\\s+");
            if (tokens.length < 12) {
                return -1;
            }
            // The ninth column is read as top's CPU percentage for the whole machine. For example,
            // 80 with 4 cores gives 20 per core.
            double total = Double.parseDouble(tokens[8]);
            return total / coreCount;
        } finally {
            CloseUtils.closeQuietly(reader);
            if (process != null) {
                process.destroy();
            }
        }
    }

    private int countCpuCores() {
        File cpuDir = new File("/sys/devices/system/cpu/");
        File[] cpuList = cpuDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // 过滤出 name="cpuNum" 形式的文件
                String name = pathname.getName();
                if (name.startsWith("cpu")) {
                    // Names such as "cpufreq" or "cpuidle" fail this loop, while "cpu0" passes. A
                    // bare "cpu" also passes, because the loop body never runs.
                    for (int i = 3; i < name.length(); i++) { // 从下标3到最后，全部必须是0-9之间的数字
                        if (name.charAt(i) < '0' || name.charAt(i) > '9') {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // If nothing matches, the count falls back to 1, which keeps the division in getCpuUsage
        // meaningful.
        return cpuList.length == 0 ? 1 : cpuList.length;
    }
}
