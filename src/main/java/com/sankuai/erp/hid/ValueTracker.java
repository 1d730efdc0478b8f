/*
 * Holds one last-seen value: updateValue stores a non-null value and returns true only when it
 * differs by reference and by equals; null never changes it.
 */
package com.sankuai.erp.hid;

/**
 * 数据缓存类
 */
public class ValueTracker<T> {
    private T value;

    public ValueTracker() {
    }

    public boolean updateValue(T value) {
        boolean changed = false;
        if (value == null) {
            return false;
        }
        if (this.value != value && !value.equals(this.value)) {
            this.value = value;
            changed = true;
        }
        return changed;
    }

    public void clear() {
        value = null;
    }
}
