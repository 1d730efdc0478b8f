package com.sankuai.data;

/**
 * Each constant's action number is its wire code. Code 8 has no constant, so it is decoded as
 * HEART_BEAT. Codes must stay unique because fromAction returns the first match.
 */
public enum SocketActionEnum {
    HEART_BEAT(0,"心跳"),                                  /*心跳*/
    CREATE_PRINTER(1,"创建打印机"),                        /*动态创建打印机接*/
    CREATE_SUNMI_PRINTER(2,"创建商米打印机"),               /*创建商米打印机接口*/
    DELETE_PRINTER(3,"删除打印机"),                        /*动态删除打印机接*/
    GET_USB_DEVICES(4,"获取USB设备列表"),                   /*获取USB设备列表接口*/
    ADD_PRINT_JOB(5,"添加打印任务"),                        /*添加打印任务接口*/
    OPEN_DRAWER(6,"开钱箱"),                               /*开钱箱接口*/
    SET_PRINT_CODE(7,"设置防漏码"),                        /*设置防漏码接口*/
    PRINTER_STATUS_CHANGE(9,"打印机状态变更"),              /*打印机状态变更*/
    PRINTJOB_STATUS_CHANGE(10,"打印任务状态变更"),           /*打印任务状态变更*/
    QUERY_PRINTER_STATUS(11,"打印机状态查询"),               /*查询打印机状态*/
    QUERY_PRINTJOB_STATUS(12,"打印任务状态查询"),            /*查询打印机任务*/
    UPDATE_PRINTER_STATUS(13,"更新打印机状态"),              /*更新打印机状态*/
    GET_DRIVER_DEVICES(14,"获取打印机驱动列表");

    private int action;
    private String message;

    SocketActionEnum(int action, String message) {
        this.action = action;
        this.message = message;
    }

    public int getAction() {
        return action;
    }

    /**
     * Linear scan over values(). Any unknown code, including 8 and negatives, falls back to
     * HEART_BEAT rather than null.
     */
    public static SocketActionEnum fromAction(int action) {
        for (SocketActionEnum actionEnum : SocketActionEnum.values()) {
            if (action == actionEnum.getAction()) {
                return actionEnum;
            }
        }
        return HEART_BEAT;
    }

}
