/*
 * Base type for startup tasks that ProcessInitializer runs. Each task keeps its own dependency
 * list, which drops null, itself and duplicates when a task is added, and exposes that list
 * read-only.
 */
package com.sankuai.ng.common.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一个启动初始化任务：init 执行初始化，postInit 在同阶段全部 init 之后补做；addDependency 声明须先于本任务执行的任务
 */
public abstract class InitTask {

    private final List<InitTask> dependencies = new ArrayList<>();

    /**
     * 任务名，用于日志
     */
    public abstract String getName();

    /**
     * 子类写自己的初始化；默认什么也不做（子类可先调 super.init()）
     */
    public void init() {
    }

    /**
     * 同一阶段的任务都 init 之后再调；默认什么也不做
     */
    public void postInit() {
    }

    /**
     * Returns this for chaining. Only a direct self-dependency is dropped here; longer cycles are
     * left for the runner to handle.
     */
    public InitTask addDependency(InitTask task) {
        if (task != null && task != this && !dependencies.contains(task)) {
            dependencies.add(task);
        }
        return this;
    }

    /**
     * A read-only view of the live list, so dependencies added later show up in it.
     */
    public List<InitTask> getDependencies() {
        return Collections.unmodifiableList(dependencies);
    }
}
