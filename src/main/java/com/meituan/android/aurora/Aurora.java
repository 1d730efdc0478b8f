/*
 * Lazily created singleton that takes startup tasks and routes each one by its index. Indexes -2
 * and -1 go to the push registrar, 5 goes to ServiceRegistrar, and anything else goes to a level
 * queue. Each register variant first checks the current process (main, push, a named one, or any),
 * so a task is queued only where it belongs. handleSpecialFlag later triggers the queued work: -2
 * runs push tasks at once, -1 runs them delayed, and other values activate that queue level.
 * Channel info is saved on the AuroraConfig executor.
 */
package com.meituan.android.aurora;

import android.content.Context;

import com.sankuai.common.utils.ProcessUtils;

/**
 * 调度分发模块
 */
public final class Aurora {
    private Context appContext;

    private PushRegistrar pushRegistrar;

    private TaskQueue multiRegistrar;

    private Aurora() {
        // Reads the static Application instance, so the first get() must come after the
        // Application constructor, or the context is null.
        appContext = AuroraApplication.getInstance();
        pushRegistrar = new PushRegistrar(AuroraApplication.getInstance());
        multiRegistrar = new TaskQueue();
    }

    public static Aurora get() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: class initialisation creates the single Aurora on the first get() and never
     * again.
     */
    private static final class InstanceHolder {
        private static final Aurora INSTANCE = new Aurora();
    }

    /**
     * 处理flag
     */
    public synchronized void handleSpecialFlag(int flag) {
        // Only debug builds reject 5; otherwise it falls through and activates queue level 5,
        // though index-5 tasks are held by ServiceRegistrar, not the queue.
        if (AuroraConfig.isDebug() && flag == 5) {
            throw new RuntimeException("次级页面不能使用该函数启动，请调用Aurora#startSecondary启动次级页面初始化任务");
        }
        if (flag == -2) {
            pushRegistrar.executeImmediately();
        } else if (flag == -1) {
            pushRegistrar.executeDelayed();
        } else {
            multiRegistrar.activateLevel(flag);
        }
    }

    /**
     * 设置指定Service的注册状态
     */
    public synchronized void setServiceRegistration(String processName, String name, boolean enable) {
        ServiceRegistrar.setServiceEnabled(processName, name, enable);
    }

    boolean isProcessRegistered() {
        return multiRegistrar != null && multiRegistrar.isRegistered();
    }

    public Aurora register(AuroraTask task, int index) {
        // In other processes the task is silently dropped, and this is still returned for
        // chaining.
        if (ProcessUtils.isMainProcess(appContext)) {
            dispatchRegister(task, index);
        }
        return this;
    }

    public Aurora registerPush(AuroraTask task, int index) {
        // In debug, push-process tasks may only use index -2 or -1; any other index throws before
        // the process check.
        if (AuroraConfig.isDebug() && !isSpecialFlag(index)) {
            throw new RuntimeException("该时机不支持Push进程注册，【" + task.getTaskName() + "】只能注册在Application#attachBaseContext() or Application#onCreate()阶段.");
        }
        if (TaskUtils.isPushProcess(appContext)) {
            dispatchRegister(task, index);
        }
        return this;
    }

    public Aurora registerAll(AuroraTask task, int index) {
        if (AuroraConfig.isDebug() && !isSpecialFlag(index)) {
            throw new RuntimeException("该时机不支持All进程注册，【" + task.getTaskName() + "】只能注册在Application#attachBaseContext() or Application#onCreate()阶段.");
        }
        dispatchRegister(task, index);
        return this;
    }

    public Aurora registerForProcess(AuroraTask task, String process, int index) {
        // The debug check is skipped when the target is the main package or appContext is null;
        // registration still happens only in the matching process.
        if (AuroraConfig.isDebug() &&
                appContext != null && !process.equals(appContext.getPackageName()) && !isSpecialFlag(index)) {
            throw new RuntimeException("该时机不支持" + process + "进程注册，【" + task.getTaskName() + "】只能注册在Application#attachBaseContext() or Application#onCreate()阶段.");
        }
        if (ProcessUtils.isCurrentProcess(appContext, process)) {
            dispatchRegister(task, index);
        }
        return this;
    }

    private boolean isSpecialFlag(int index) {
        return index == -2 || index == -1;
    }

    /**
     * 注册分发
     */
    private void dispatchRegister(AuroraTask task, int index) {
        if (task != null) {
            // The index is stored on the task and recorded before routing, so the record holds it
            // whichever registrar gets the task.
            task.setIndex(index);
            // 记录任务
            RegistrationRecorder.record(task, index);
            if (index == -2 || index == -1) {
                pushRegistrar.addTask(task, index);
            } else if (index == 5) {
                //次级页面初始化任务
                ServiceRegistrar.addTask(task);
            } else {
                //正常执行的Task注册
                multiRegistrar.addTask(task, index);
            }
        }
    }

    public Aurora enableCheck() {
        AuroraInitializer.init(AuroraApplication.getInstance());
        return this;
    }

    /**
     * 开启debug模式
     */
    public Aurora setDebug(boolean debug) {
        AuroraConfig.setDebug(debug);
        return this;
    }

    public Aurora resetRecords() {
        RegistrationRecorder.reset();
        return this;
    }

    public boolean isRecorded() {
        return RegistrationRecorder.recorded;
    }

    /**
     * 设置当前渠道值
     */
    public Aurora setChannel(String channel) {
        RegistrationRecorder.setChannel(channel);
        return this;
    }

    /**
     * 异步保存渠道信息
     */
    public void sendChannelInfo(ChannelInfo info) {
        if (info != null) {
            // Nothing is scheduled for a null info; otherwise the write happens on the executor
            // thread, not the caller's.
            AuroraConfig.getExecutor().execute(ChannelRunnable.create(this, info));
        }
    }

    void saveChannelInfo(ChannelInfo channelInfo) {
        // Stores the main-looper part of the info under the key "mainlooper" in the
        // "aurora_channel" storage.
        com.meituan.android.cipstorage.StorageCenter.getInstance(appContext, "aurora_channel", 0).put("mainlooper", channelInfo.getMainLooperInfo());
    }
}
