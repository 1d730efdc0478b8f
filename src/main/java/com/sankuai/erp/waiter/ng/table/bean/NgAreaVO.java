/*
 * Holds one area's id, name and sort rank, and builds a view model that carries only the name.
 * EMPTY is one shared instance with an empty name and zero id and rank.
 */
package com.sankuai.erp.waiter.ng.table.bean;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;

/**
 * 分区 VO
 */
public class NgAreaVO extends ViewModelHolder<NgAreaViewModel> {

    /**
     * 分区id
     */
    public int areaId;
    /**
     * 分区名
     */
    public String areaName;
    /**
     * 分区排序
     */
    public int rank;

    public static final NgAreaVO EMPTY = new NgAreaVO();

    public NgAreaVO() {
        super(true);
        // The name starts empty so that a freshly built instance gives createViewModel and
        // toString a non-null name.
        areaName = "";
    }

    @NonNull
    @Override
    public NgAreaViewModel createViewModel() {
        NgAreaViewModel vm = new NgAreaViewModel();
        vm.areaName = areaName;
        return vm;
    }

    @Override
    public String toString() {
        return "NgAreaVO{" +
                "areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", rank=" + rank +
                ", isArea=" + isArea +
                '}';
    }
}
