/*
 * 开台弹窗的提成人信息：是否有提成方案、全部提成人（按员工号排序）及其显示名、默认提成人及其在列表中的下标（-1 为没有）。
 */
package com.sankuai.ng.tablemodel.bean;

import java.util.List;

public class DeductTO {

    /**
     * The accessors keep the m prefix in their names (ismHasDefaultScheme, getmDefaultWaiter, and
     * so on), so callers must use those exact names.
     */
    private boolean mHasDefaultScheme;

    /**
     * mDefaultWaiter and mDefaultStaffIndex are set independently, and nothing in this class keeps
     * them consistent with each other.
     */
    private DeductStaff mDefaultWaiter;

    /**
     * This starts at -1, so an object whose index is never set reports no default; any other value
     * is meant as a position in mAllStaffData.
     */
    private int mDefaultStaffIndex = -1;

    /**
     * Both lists are stored by reference as passed and stay null until set.
     */
    private List<DeductStaff> mAllStaffData;

    private List<String> mAllStaffsShowingNames;

    public boolean ismHasDefaultScheme() {
        return mHasDefaultScheme;
    }

    public void setmHasDefaultScheme(boolean mHasDefaultScheme) {
        this.mHasDefaultScheme = mHasDefaultScheme;
    }

    public DeductStaff getmDefaultWaiter() {
        return mDefaultWaiter;
    }

    public void setmDefaultWaiter(DeductStaff mDefaultWaiter) {
        this.mDefaultWaiter = mDefaultWaiter;
    }

    public int getmDefaultStaffIndex() {
        return mDefaultStaffIndex;
    }

    public void setmDefaultStaffIndex(int mDefaultStaffIndex) {
        this.mDefaultStaffIndex = mDefaultStaffIndex;
    }

    public List<DeductStaff> getmAllStaffData() {
        return mAllStaffData;
    }

    public void setmAllStaffData(List<DeductStaff> mAllStaffData) {
        this.mAllStaffData = mAllStaffData;
    }

    public List<String> getmAllStaffsShowingNames() {
        return mAllStaffsShowingNames;
    }

    public void setmAllStaffsShowingNames(List<String> mAllStaffsShowingNames) {
        this.mAllStaffsShowingNames = mAllStaffsShowingNames;
    }
}
