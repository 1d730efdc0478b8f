/*
 * Builds and runs a dependency graph of tasks. Each task keeps a list of children and a set of
 * parents. schedule moves a new task to queued and hands it to AuroraConfig.submit. run executes
 * the task, records its timing, marks it finished, then calls onParentDone on each child.
 * onParentDone removes the finished parent and schedules the child once its parent set is empty,
 * so a task with several parents starts only after the last of them finishes. After notifying the
 * children, release clears both link collections and the listener.
 */
package com.meituan.android.aurora;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base task scheduled by Aurora. A task has a priority and may depend on
 * parent tasks; it is scheduled once all of its parents have finished.
 */
public abstract class AuroraTask implements Schedulable, Comparable, Runnable {

    /**
     * Priority used by the one-argument constructor; compareTasks runs higher values first, so
     * tasks left at this default run after any task given a positive priority.
     */
    private static final int DEFAULT_PRIORITY = 0;
    // task state: 0 new, 1 queued, 2 running, 3 finished
    private int state = 0;

    /**
     * The timestamp when the task is enqueued.
     */
    private long enqueueTime;
    private long startTime;
    private long cpuTime;
    /**
     * the duration of task executing.
     */
    private long duration;
    private int index;
    private String processName;
    private String threadName;
    /**
     * Each task needs a name, which can't be empty. It can help developer
     * find task.
     */
    private String taskName;
    /**
     * priority of task.
     */
    private int priority;

    /**
     * callback object.
     */
    private TaskListener listener = new LogTaskListener();

    /**
     * children and parents directly constitute the task dependency network.
     */
    private List<AuroraTask> children;
    /**
     * A set, so linking the same parent twice leaves a single entry; onParentDone counts down the
     * remaining parents by removing entries from it.
     */
    private Set<AuroraTask> parents;

    public AuroraTask(String taskName) {
        this(taskName, DEFAULT_PRIORITY);
    }

    /**
     * A null or empty name is rejected with IllegalArgumentException; the fields are assigned
     * before the check, but the object is never returned when it fails.
     */
    public AuroraTask(String taskName, int priority) {
        this.taskName = taskName;
        this.priority = priority;

        if (TextUtils.isEmpty(taskName)) {
            throw new IllegalArgumentException("task's mId can't be empty");
        }

        children = new ArrayList<>();
        parents = new HashSet<>();
    }

    /**
     * @return the enqueue timestamp
     */
    public long getEnqueueTime() {
        return enqueueTime;
    }

    /**
     * set the enqueue time of task.
     *
     * @param enqueueTime timestamp
     */
    protected void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    /**
     * every task must have a name.
     *
     * @return task name
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * if you don't want to use the default priority, you can set the task priority.
     *
     * @param priority number
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * get task priority.
     *
     * @return priority.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * get task state
     *
     * @return state
     */
    public int getState() {
        return state;
    }

    /**
     * set task state.
     *
     * @param state task state
     */
    protected void setState(int state) {
        this.state = state;
    }

    /**
     * The duration is measured in milliseconds.
     *
     * @return the time that runs cost.
     */
    long getDuration() {
        return duration;
    }

    /**
     * The value is converted from elapsedRealtime().
     *
     * @return the time the task begins to run.
     */
    long getStartTime() {
        return startTime;
    }

    /**
     * @return the thread CPU time the run took.
     */
    long getCpuTime() {
        return cpuTime;
    }

    /**
     * @return the thread name that task runs on.
     */
    String getThreadName() {
        return threadName;
    }

    /**
     * set the index of the task.
     *
     * @param index index
     */
    void setIndex(int index) {
        this.index = index;
    }

    /**
     * return the index of the task.
     *
     * @return index
     */
    int getIndex() {
        return index;
    }

    /**
     * set the process that task belongs to.
     *
     * @param processName process name.
     */
    void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * return the process name.
     *
     * @return process name
     */
    String getProcessName() {
        return processName;
    }

    /**
     * The state guard makes this a no-op unless the task is still new (0), so a task is submitted
     * at most once however often this is called. The enqueue time is set before submit because
     * compareTasks uses it to break priority ties.
     */
    protected synchronized void schedule() {
        if (state != 0) {
            return;
        }

        markQueued();
        setEnqueueTime(System.currentTimeMillis());
        AuroraConfig.submit(this);
    }

    @Override
    public void run() {
        // record the time and take a fire trace.
        long cpuStart = SystemClock.currentThreadTimeMillis();
        threadName = Thread.currentThread().getName();
        // Trace sections need API 18 or later, and they are only opened in debug builds.
        if (AuroraConfig.isDebug() && Build.VERSION
                .SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(getTaskName());
        }
        try {
            markRunning();
            startTime = AuroraConfig.toRelativeTime(SystemClock
                    .elapsedRealtime());

            // duration covers only execute, in elapsed milliseconds; for example, waitS 1000 and
            // executeS 1250 give 250.
            long waitS = SystemClock.elapsedRealtime();
            execute(AuroraApplication.getInstance());
            long executeS = SystemClock.elapsedRealtime();
            duration = executeS - waitS;
        } catch (Throwable e) {
            // In debug a failure is rethrown, wrapped with the task name; otherwise it is logged
            // and run carries on, so children are still released.
            if (AuroraConfig.isDebug()) {
                String message = getTaskName() + " execute failed, please check the code. " + e.getMessage();
                throw new RuntimeException(message, e);
            } else {
                RegistrationRecorder.logError(getTaskName(), "error", e);
            }
        } finally {
            // After task runs, mark the task and launch the children task through the Scheduler.
            markFinished();
            // This runs in finally so children are notified even when execute fails. release must
            // come after notifyChildren, because notifying walks the children list that release
            // clears.
            notifyChildren();
            release();
        }
        if (AuroraConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
        // cpuTime is thread CPU time for the whole run, including the work of notifying children,
        // not just execute.
        cpuTime = SystemClock.currentThreadTimeMillis() - cpuStart;
        RegistrationRecorder.record(this);
    }

    private void markQueued() {
        // queued
        setState(1);
        if (AuroraConfig.isDebug()) {
            listener.onTaskQueued(this);
        }
    }

    private void markRunning() {
        // running
        setState(2);

        if (AuroraConfig.isDebug()) {
            listener.onTaskRunning(this);
        }
    }

    private void markFinished() {
        // finished
        setState(3);

        // Only ready tasks report completion to AuroraConfig.onTaskFinished; isReady is supplied
        // by subclasses, and AuroraSimpleTask always returns true.
        if (isReady()) {
            AuroraConfig.onTaskFinished(this);
        }

        if (AuroraConfig.isDebug()) {
            listener.onTaskFinished(this);
        }
    }

    List<AuroraTask> getChildren() {
        return children;
    }

    /**
     * add dependency between this task and child task.
     *
     * @param child its parent is this task.
     */
    protected void addChild(@NonNull AuroraTask child) {
        // Null and self-links are ignored. A ProxyTask child is replaced by its head task, so the
        // proxy's first task waits on this one.
        if (child == null || child == this) {
            return;
        }

        if (child instanceof ProxyTask) {
            child = ((ProxyTask) child).getHeadTask();
        }

        children.add(child);
        // addParent records this task in the child's parents and finds it already in children, so
        // it does not add a second entry.
        child.addParent(this);
    }

    /**
     * remove the parent-and-son relationship between this task and the child task.
     *
     * @param child task.
     */
    protected void removeChild(@NonNull AuroraTask child) {
        if (child == null || child == this) {
            return;
        }

        if (child instanceof ProxyTask) {
            child = ((ProxyTask) child).getHeadTask();
        }

        children.remove(child);
        child.removeParent(this);
    }

    /**
     * add dependency between this task and parent task.
     *
     * @param parent its child is this task.
     */
    void addParent(@NonNull AuroraTask parent) {
        if (parent == null || parent == this) {
            return;
        }

        // A ProxyTask parent is replaced by its tail task, so this task waits until the proxy's
        // last task finishes.
        if (parent instanceof ProxyTask) {
            parent = ((ProxyTask) parent).getTailTask();
        }

        parents.add(parent);
        // The contains check stops the list from getting a duplicate when this is reached through
        // addChild, which has already added the entry.
        if (!parent.children.contains(this)) {
            parent.children.add(this);
        }
    }

    /**
     * remove the parent-and-son relationship between this task and the parent task.
     *
     * @param parent task.
     */
    protected void removeParent(@NonNull AuroraTask parent) {
        if (parent == null || parent == this) {
            return;
        }

        if (parent instanceof ProxyTask) {
            parent = ((ProxyTask) parent).getTailTask();
        }

        parents.remove(parent);
        // When reached through removeChild, the list entry is already gone, so this remove finds
        // nothing.
        parent.children.remove(this);
    }

    /**
     * compare to other task.
     *
     * @param task the object to be compared.
     * @return Returns a negative integer, zero, or a positive integer as this
     * object is less than, equal to, or greater than the specified object.
     */
    public int compare(@NonNull AuroraTask task) {
        // Orders by higher priority first, then by earlier enqueue time.
        return TaskUtils.compareTasks(this, task);
    }

    /**
     * @return whether the task must run on the main thread; false by default.
     */
    boolean isMainThreadOnly() {
        return false;
    }

    private void notifyChildren() {
        if (children.isEmpty()) {
            return;
        }

        // only when there are more than one child task, we will sort the list.
        if (children.size() > 1) {
            // Children are notified, and therefore scheduled, in the order given by AuroraConfig's
            // comparator.
            Collections.sort(children, AuroraConfig.getTaskComparator());
        }

        for (AuroraTask task : children) {
            if (task == null) {
                continue;
            }

            task.onParentDone(this);
        }
    }

    Set<AuroraTask> getParents() {
        return parents;
    }

    private synchronized void onParentDone(AuroraTask parent) {
        // A task with no parents left returns here without scheduling; such a task reaches
        // schedule only through a direct call.
        if (parents.isEmpty()) {
            return;
        }

        parents.remove(parent);
        // All parent tasks have been executed, the current task can be executed.
        if (parents.isEmpty()) {
            // Example: a child with parents A and B. A finishing leaves {B}, and B finishing
            // leaves {}, which triggers schedule.
            schedule();
        }
    }

    /**
     * release object.
     */
    void release() {
        // Drops the graph references once the task has finished; state stays 3, so schedule will
        // not resubmit the task.
        parents.clear();
        children.clear();
        listener = null;
    }

    /**
     * @return the page info of the task, null by default.
     */
    public AuroraPageInfo getPageInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "taskName =" + taskName;
    }

    @Override
    public int compareTo(@NonNull Object task) {
        // Casts without checking, so comparing with anything other than an AuroraTask throws
        // ClassCastException.
        return compare((AuroraTask) task);
    }
}
