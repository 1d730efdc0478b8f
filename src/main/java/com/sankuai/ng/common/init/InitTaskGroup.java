/*
 * Holds two ordered, duplicate-free task lists that ProcessInitializer reads one phase at a time;
 * a task may still appear in both lists.
 */
package com.sankuai.ng.common.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一组启动任务：primary 在应用创建时执行，secondary 在启动页的延后阶段执行，各按加入顺序
 */
public class InitTaskGroup {

    private final List<InitTask> primaryTasks = new ArrayList<>();
    private final List<InitTask> secondaryTasks = new ArrayList<>();

    /**
     * 同一任务只加入一次
     */
    public InitTaskGroup addPrimaryTask(InitTask task) {
        // contains uses equals, which for InitTask means identity unless a subclass overrides it;
        // a null task is ignored and the chain continues.
        if (task != null && !primaryTasks.contains(task)) {
            primaryTasks.add(task);
        }
        return this;
    }

    public InitTaskGroup addSecondaryTask(InitTask task) {
        if (task != null && !secondaryTasks.contains(task)) {
            secondaryTasks.add(task);
        }
        return this;
    }

    /**
     * An unmodifiable view, so tasks can only be added through the add methods.
     */
    public List<InitTask> getPrimaryTasks() {
        return Collections.unmodifiableList(primaryTasks);
    }

    public List<InitTask> getSecondaryTasks() {
        return Collections.unmodifiableList(secondaryTasks);
    }
}
