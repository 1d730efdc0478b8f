/*
 * Prints task start and finish lines to standard output, but only while AuroraConfig.isDebug is
 * true. Waiting tasks are not logged.
 */
package com.meituan.android.aurora;

/**
 * AuroraTask的生命周期回调
 */
class LogTaskListener implements TaskListener {

    @Override
    public void onStart(AuroraTask task) {
        if (AuroraConfig.isDebug()) {
            String logStr = "**** [Start ] taskName = " + task.getTaskName();
            System.out.println("AuroraLogger>>>" + logStr);
        }
    }

    @Override
    public void onWait(AuroraTask task) {

    }

    @Override
    public void onFinish(AuroraTask task) {
        if (AuroraConfig.isDebug()) {
            // The finish line reports the task's duration as costTime, its start time as offset,
            // and the name of the thread that ran it.
            String logStr = "---- [Finish] taskName = " + task.getTaskName()
                    + ", costTime = " + task.getDuration() + ", offset = " + task.getStartTime()
                    + ", threadName = " + task.getThreadName();
            System.out.println("AuroraLogger>>>" + logStr);
        }
    }
}
