/*
 * Holds process-wide startup timings in one shared instance: each phase field starts at -1 until
 * it is set, getUseTime measures milliseconds since its previous call, and getPreMainTime totals
 * the two pre-main values.
 */
package com.sankuai.sjst.local.server.upgrade;

import lombok.Data;

@Data
public class StartUpInfo {
    public static final long NANO_TIME_POWER = 1000000L;
    /**
     * jvm cfg 加载文件花费的时间
     */
    private long loadJvmCfgTime = -1;

    /**
     * jvm 的启动时间
     */
    private long jvmStatTime = -1;

    /**
     * 初始化日志花费的时间
     */
    private long logInitTime = -1;

    /**
     * 执行升级花费的时间
     */
    private long exeUpgradeTime = -1;

    /**
     * 加载配置文件花费的时间
     */
    private long loadConfigTime = -1;

    /**
     * 初始化花费的时间
     */
    private long initTime = -1;

    /**
     * 上一次记录的时间点（纳秒）
     */
    private long currentNanoTime;




    private static final StartUpInfo INSTANCE = new StartUpInfo();

    public static StartUpInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Returns whole milliseconds since the previous call and moves the mark to now, so consecutive
     * calls time consecutive phases; 3,700,000 ns elapsed gives 3 because the division truncates.
     */
    public long getUseTime() {
        long currentTime = System.nanoTime();
        long result = currentTime - currentNanoTime;
        currentNanoTime = currentTime;
        result /= NANO_TIME_POWER;
        return result;
    }


    public static void setInitTime(long loadJvmCfgTime, long jvmStatTime) {
        StartUpInfo startUpInfo = getInstance();
        startUpInfo.setLoadJvmCfgTime(loadJvmCfgTime);
        startUpInfo.setJvmStatTime(jvmStatTime);
    }

    /**
     * Adds only values above zero, so an unset -1 contributes nothing: -1 and 120 give 120.
     */
    public static long getPreMainTime() {
        long times = 0;
        StartUpInfo startUpInfo = getInstance();
        if (startUpInfo.getLoadJvmCfgTime() > 0) {
            times += startUpInfo.getLoadJvmCfgTime();
        }
        if (startUpInfo.getJvmStatTime() > 0) {
            times += startUpInfo.getJvmStatTime();
        }
        return times;
    }
}
