/*
 * Subclasses supply the process kind and two task groups. start and startDeferred each pick a task
 * list and pass it to run, which shares one done set across that phase. Dependencies are followed
 * depth-first, and dependencies outside the phase are skipped rather than run.
 */
package com.sankuai.ng.common.init;

import com.sankuai.ng.common.log.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 按进程执行启动任务：主进程 start 执行 primary 任务，startDeferred 执行 secondary 任务；
 * 其它进程 start 执行子进程任务组的全部任务。同一阶段内，任务的依赖（同阶段的）先执行，
 * 每个任务只执行一次，阶段内全部 init 之后再依次 postInit；一个任务抛出异常只记日志，不影响其余任务
 */
public abstract class ProcessInitializer {

    private static final String TAG = "ProcessInitializer";

    public abstract ProcessDescription getProcessDescription();

    public abstract InitTaskGroup getMainTasks();

    public abstract InitTaskGroup getSubProcessTasks();

    public void start() {
        if (getProcessDescription() == ProcessDescription.MAIN) {
            run(getMainTasks().getPrimaryTasks());
        } else {
            InitTaskGroup group = getSubProcessTasks();
            // Primary and secondary tasks run as one phase here, so a dependency between the two
            // lists is still honoured.
            List<InitTask> all = new ArrayList<>(group.getPrimaryTasks());
            all.addAll(group.getSecondaryTasks());
            run(all);
        }
    }

    /**
     * 主进程的延后阶段；其它进程什么也不做
     */
    public void startDeferred() {
        if (getProcessDescription() == ProcessDescription.MAIN) {
            run(getMainTasks().getSecondaryTasks());
        }
    }

    /**
     * done exists only for this call, so a task listed in both main phases runs again in
     * startDeferred.
     */
    private void run(List<InitTask> phase) {
        Set<InitTask> done = new HashSet<>();
        Set<InitTask> inPhase = new HashSet<>(phase);
        for (InitTask task : phase) {
            runWithDependencies(task, inPhase, done, new HashSet<InitTask>());
        }
        // postInit runs in list order for every task, including one whose init threw.
        for (InitTask task : phase) {
            try {
                task.postInit();
            } catch (Exception e) {
                Logger2.error(TAG, task.getName(), " postInit failed", e);
            }
        }
    }

    private void runWithDependencies(InitTask task, Set<InitTask> inPhase, Set<InitTask> done, Set<InitTask> visiting) {
        // Returns at once for a task that has already run or that is already on the current path.
        // For example, if A needs B and B needs A with the phase [A, B], the visit goes A, then B,
        // then A again, which returns; B runs first, then A.
        if (done.contains(task) || !visiting.add(task)) {
            return;
        }
        for (InitTask dependency : task.getDependencies()) {
            if (inPhase.contains(dependency)) {
                runWithDependencies(dependency, inPhase, done, visiting);
            }
        }
        // The task is marked done before init, so if init throws, a later task that depends on it
        // does not retry it.
        done.add(task);
        long start = System.currentTimeMillis();
        try {
            task.init();
            Logger2.info(TAG, task.getName(), " init cost ", System.currentTimeMillis() - start, "ms");
        } catch (Exception e) {
            Logger2.error(TAG, task.getName(), " init failed", e);
        }
    }
}
