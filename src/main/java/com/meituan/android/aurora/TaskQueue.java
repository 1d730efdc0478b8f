/*
 * Holds tasks by level from 1 to 4 and releases a level only after activateLevel has marked it
 * ready. A task added to a level that is already ready is released at once. Levels 1, 2 and 3
 * become one ProxyTask graph per flush, handed to TaskScheduler; level 3 first waits 500 ms on the
 * AuroraConfig handler. Level 4 runs its tasks one by one from an idle handler on the calling
 * thread's looper. Activating level 2 also activates levels 3 and 4.
 */
package com.meituan.android.aurora;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class TaskQueue {
    private static final long DELAY_MS = 500L;
    /**
     * Keyed by level. A level's list is created with its first task and emptied as its tasks are
     * flushed.
     */
    private Map<Integer, List<AuroraTask>> tasksByLevel = new ConcurrentHashMap<>();
    private boolean levelFourReady = false;
    private boolean levelTwoReady = false;
    private boolean levelThreeReady = false;
    private boolean levelOneReady = false;

    boolean isLevelOneReady() {
        return levelOneReady;
    }

    /**
     * Null tasks are ignored, and a task equal to one already in the list is not added twice.
     * Levels outside 1 to 4 are stored but never released, since triggerIfReady and activateLevel
     * ignore them.
     */
    void addTask(AuroraTask task, int level) {
        if (task != null) {
            List<AuroraTask> tasks = tasksByLevel.get(level);
            if (tasks == null) {
                tasks = new ArrayList<>();
                tasks.add(task);
                tasksByLevel.put(level, tasks);
            } else {
                if (!tasks.contains(task)) {
                    tasks.add(task);
                }
            }
            // If the level is already ready, its whole current list, including the new task, is
            // flushed right away.
            triggerIfReady(level);
        }
    }

    private void triggerIfReady(int level) {
        switch (level) {
            case 1:
                if (levelOneReady) activateLevel(level);
                break;
            case 2:
                if (levelTwoReady) activateLevel(level);
                break;
            case 3:
                if (levelThreeReady) activateLevel(level);
                break;
            case 4:
                if (levelFourReady) activateLevel(level);
                break;
            default:
                break;
        }
    }

    // 标记对应等级已就绪,并执行其队列中已添加的任务
    void activateLevel(int level) {
        // Calling this again for a ready level flushes whatever tasks were added since the last
        // flush.
        if (level == 1) {
            levelOneReady = true;
            flushLevelOne(level);
        } else if (level == 4) {
            levelFourReady = true;
            flushLevelFour(level);
        } else if (level == 2) {
            levelTwoReady = true;
            flushLevelTwo(level);
        } else if (level == 3) {
            levelThreeReady = true;
            flushLevelThree(level);
        }
    }

    private void flushLevelOne(int level) {
        flushTasks(level);
        RegistrationRecorder.record();
    }

    private void flushLevelTwo(int level) {
        // Level 2 tasks are handed over before ServiceRegistrar.register. Levels 3 and 4 are then
        // activated so their pending tasks get scheduled, and only after that do record and
        // initialize run.
        flushTasks(level);
        ServiceRegistrar.register();
        activateLevel(3);
        activateLevel(4);
        RegistrationRecorder.record();
        AuroraInitializer.initialize();
    }

    private void flushLevelThree(final int level) {
        // Tasks added to level 3 during the delay are still in the list when the delayed flush
        // fires, so they go out in the same batch.
        AuroraConfig.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flushTasks(level);
            }
        }, DELAY_MS);
    }

    private void flushLevelFour(final int level) {
        MessageQueue.IdleHandler handler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                List<AuroraTask> tasks = tasksByLevel.get(level);
                if (tasks != null && tasks.size() > 0) {
                    for (Iterator<AuroraTask> iterator = tasks.iterator(); iterator.hasNext(); ) {
                        AuroraTask task = iterator.next();
                        if (task != null) {
                            if (task.isAsync()) {
                                AuroraConfig.getExecutor().execute(task);
                            } else {
                                task.run();
                            }
                        }
                        iterator.remove();
                        if (!TaskUtils.isQueueIdle()) {
                            return iterator.hasNext();
                        }
                    }
                    return !tasks.isEmpty();
                }
                return false;
            }
        };
        // Registers on the looper of the thread calling activateLevel(4), so that thread needs a
        // Looper.
        Looper.myQueue().addIdleHandler(handler);
    }

    /**
     * Synchronized so that flushes on this queue never interleave while the list is being drained.
     */
    private synchronized void flushTasks(int level) {
        List<AuroraTask> tasks = tasksByLevel.get(level);
        if (tasks != null && tasks.size() > 0) {
            // Keyed by task name in insertion order, so a later task with the same name replaces
            // an earlier one.
            Map<String, AuroraTask> tasksInfo = new LinkedHashMap<String, AuroraTask>();
            for (Iterator<AuroraTask> iterator = tasks.iterator(); iterator.hasNext(); ) {
                AuroraTask task = iterator.next();
                tasksInfo.put(task.getTaskName(), task);
                iterator.remove();
            }
            if (!tasksInfo.isEmpty()) {
                List<String> tempList = new ArrayList<>();
                ProxyTask.Builder2 builder = new ProxyTask.Builder2("Project_" + level);
                for (Map.Entry<String, AuroraTask> entry : tasksInfo.entrySet()) {
                    AuroraTask task = entry.getValue();
                    if (task != null) {
                        builder.addTask(task);
                        if (task.isTagged()) {
                            tempList.add(task.getTaskName());
                        }
                        if (task.getDependencies() != null && !task.getDependencies().isEmpty()) {
                            for (String dependency : task.getDependencies()) {
                                // A dependency is linked only when a task of that name is in this
                                // same batch. Names from other levels or earlier flushes are
                                // skipped.
                                if (tasksInfo.get(dependency) != null) builder.addDependency(tasksInfo.get(dependency));
                            }
                        }
                    }
                }
                // Tagged task names are registered under the level before the graph, named for
                // example Project_2, is run.
                TaskScheduler.getInstance().addTags(level, tempList).runTask(level, builder.build());
            }
        }
    }

}
