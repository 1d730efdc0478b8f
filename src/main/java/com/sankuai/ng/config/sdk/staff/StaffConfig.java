/*
 * 员工信息配置的读取接口：按账号 id 取员工、整体替换员工列表、当前员工列表模型。
 */
package com.sankuai.ng.config.sdk.staff;

import java.util.Collection;

public interface StaffConfig {

    /**
     * The key is the Integer account id, which matches StaffInfo's int id and not its long
     * staffId.
     */
    StaffInfo getStaff(Integer uid);

    void replaceAll(Collection<StaffInfo> staffList);

    StaffModel getStaffConfig();

    /**
     * 部分调用方用的名字，与 getStaffConfig 是同一模型
     */
    default StaffModel getData() {
        return getStaffConfig();
    }
}
