/*
 * Caches staff entries keyed by id through ConfigListCache and keeps a StaffModel alongside,
 * rebuilt on each full replacement. replaceAll updates the keyed cache first and then stores the
 * model, so both views come from the same list.
 */
package com.sankuai.ng.config.impl.staff;

import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigListCache;
import com.sankuai.ng.config.sdk.staff.StaffConfig;
import com.sankuai.ng.config.sdk.staff.StaffInfo;
import com.sankuai.ng.config.sdk.staff.StaffModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class StaffConfigManager extends ConfigListCache<Integer, StaffInfo> implements StaffConfig {

    /**
     * Null until the first replaceAll, which is why getStaffConfig is marked Nullable.
     */
    private final AtomicReference<StaffModel> configHolder = new AtomicReference<>();

    private StaffConfigManager() {
        super(ConfigUpdateEvent.STAFF);
    }

    public static StaffConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected Integer getKey(StaffInfo staffInfo) {
        return staffInfo.getId();
    }

    @Override
    public StaffInfo getStaff(Integer uid) {
        return super.getByKey(uid);
    }

    @Override
    public void replaceAll(Collection<StaffInfo> staffList) {
        super.replaceAll(staffList);
        // The list is copied into a new ArrayList, so later changes to the caller's collection
        // don't alter the stored model.
        StaffModel config = new StaffModel.Builder()
                .setStaffList(new ArrayList<>(staffList))
                .build();
        configHolder.set(config);
    }

    @Nullable
    @Override
    public StaffModel getStaffConfig() {
        return configHolder.get();
    }

    private static class InstanceHolder {
        static final StaffConfigManager INSTANCE = new StaffConfigManager();
    }
}
