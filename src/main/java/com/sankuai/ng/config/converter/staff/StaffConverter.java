/*
 * 把本地服务配置里的员工列表（staffConfig）转成端上的 StaffModel：每名员工的账号 id、员工 id、姓名、账号。
 */
package com.sankuai.ng.config.converter.staff;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.staff.StaffInfo;
import com.sankuai.ng.config.sdk.staff.StaffModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.StaffConfigTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.StaffTO;

import java.util.ArrayList;
import java.util.List;

public final class StaffConverter implements Converter<StaffConfigTO, StaffModel> {

    @Override
    public StaffModel convert(StaffConfigTO to) {
        // A null staff list leaves this list empty, so the model always gets a list. Entries keep
        // their source order.
        List<StaffInfo> staffList = new ArrayList<>();
        if (to.getStaffList() != null) {
            for (StaffTO staffTO : to.getStaffList()) {
                // Each entry gets a new StaffInfo filled through setters, and only these four
                // fields are copied from StaffTO.
                StaffInfo staff = new StaffInfo();
                staff.setId(staffTO.getId());
                staff.setStaffId(staffTO.getStaffId());
                staff.setName(staffTO.getName());
                staff.setAccount(staffTO.getAccount());
                staffList.add(staff);
            }
        }
        // The Builder runs after the loop, so it receives the complete list in a single
        // setStaffList call.
        return new StaffModel.Builder().setStaffList(staffList).build();
    }
}
