/*
 * Carries who issued an operation (device, account, device type) plus an optional flag for
 * broadcasting dish-reduction messages; Lombok generates the accessors and both full constructors.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一次操作的请求方：发起设备、操作账号与设备类型（控制器从请求上下文取，见 BaseController.fromRequest），
 * 以及是否要广播菜品扣减消息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseParam {

    private Integer deviceId;

    private Integer accountId;

    private DeviceType deviceType;

    private Boolean notifyReduceMsg;

    public BaseParam(int deviceId, int accountId, DeviceType deviceType) {
        // notifyReduceMsg stays null here, so isNotifyReduceMsg returns null rather than false.
        this(deviceId, accountId, deviceType, null);
    }

    /**
     * 是否要广播菜品扣减消息（未设时为 null）
     */
    public Boolean isNotifyReduceMsg() {
        return notifyReduceMsg;
    }

    /**
     * 推送消息的发送设备（收到的设备据此判断是否自己发起）
     */
    public Integer getPushDeviceId() {
        return deviceId;
    }

    /**
     * 操作人 id 为 0 的是系统操作（不是员工）
     */
    public static boolean isSystemOperate(Integer operatorId) {
        // The null check runs first because comparing a null Integer with 0 would unbox it and
        // throw.
        return operatorId != null && operatorId == 0;
    }
}
