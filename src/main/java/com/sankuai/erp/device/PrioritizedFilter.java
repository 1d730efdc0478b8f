/*
 * Bundles a device filter with the device type it serves and an integer priority, and orders
 * instances by that priority so a sorted list puts lower numbers first.
 */
package com.sankuai.erp.device;

/**
 * PrioritizedFilter
 */

public class PrioritizedFilter implements Comparable{

    private int priority;
    private DeviceType deviceType;
    private DeviceFilter filter;
    @Override
    public int compareTo(Object o) {
        return comparePriority((PrioritizedFilter) o);
    }

    public PrioritizedFilter() {
    }

    public PrioritizedFilter(DeviceType deviceType, int priority, DeviceFilter filter) {
        this.deviceType = deviceType;
        this.priority = priority;
        this.filter = filter;

    }


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceFilter getFilter() {
        return filter;
    }

    public void setFilter(DeviceFilter filter) {
        this.filter = filter;
    }

    /**
     * Returns the priority difference: 1 against 3 gives -2, so priority 1 sorts first; equal
     * priorities give 0.
     */
    public int comparePriority(PrioritizedFilter p) {
        return this.priority - p.priority;
    }

    @Override
    public String toString() {
        // Output uses the label FilterBean and m-prefixed field names.
        return "FilterBean{" +
                "priority=" + priority +
                ", mDeviceType=" + deviceType +
                ", mDeviceFilter=" + filter +
                '}';
    }
}
