/*
 * 员工信息配置的读取接口：按账号 id 取员工、整体替换员工列表、当前员工列表模型。
 */
package com.sankuai.ng.config.sdk.staff;

import java.util.Collection;

public interface StaffConfig {

    StaffInfo getStaff(Integer uid);

    void replaceAll(Collection<StaffInfo> staffList);

    StaffModel getStaffConfig();
}
