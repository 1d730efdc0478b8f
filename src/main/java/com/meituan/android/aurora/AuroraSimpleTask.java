/*
 * A base for tasks with no readiness gating. isReady always returns true, so every finish is
 * reported to AuroraConfig.onTaskFinished; getTags returns null, and isPersistent is fixed at
 * false and cannot be overridden.
 */
package com.meituan.android.aurora;

import java.util.List;

/**
 * A task that is always ready, has no tags and is never persistent.
 */

public abstract class AuroraSimpleTask extends AuroraTask {

    public AuroraSimpleTask(String taskName) {
        super(taskName);
    }

    public AuroraSimpleTask(String taskName, int priority) {
        super(taskName, priority);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public List<String> getTags() {
        return null;
    }

    /**
     * invalid method， task will not be persistence.
     *
     * @return false
     */
    @Override
    public final boolean isPersistent() {
        return false;
    }
}
