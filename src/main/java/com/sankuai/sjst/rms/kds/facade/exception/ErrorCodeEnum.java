/*
 * Pairs numeric error codes with user-facing messages; ServiceException takes a constant, as
 * ChannelCode.getChannelCode shows, and a raw number can be resolved back to its constant. Codes
 * 1–10 are generic failures and 200–214 are server results, including SUCCESS. 400–410 cover menu
 * and launch-rule errors, 501–508 QR-code and session errors, and 4001 and 5001 are front-end
 * codes.
 */
package com.sankuai.sjst.rms.kds.facade.exception;

public enum ErrorCodeEnum {
    /**
     * 错误返回码
     */

    SYSTEM_ERROR(1, "系统异常"),
    PERMISSION_DENY(2, "没有权限"),
    AUTH_DENY(3, "登录错误"),
    PARAMETER_ERROR(5, "参数异常"),
    THIRD_PART_ERROR(6, "外部系统异常"),
    TOKEN_INVALID(7, "token失效"),
    CHANNEL_ERROR(8, "不存在的收银系统类型"),
    NETWORK_ERROR(9, "网络异常，请稍后重试"),
    OPERATION_ERROR(10, "功能异常，暂不支持该功能，请联系相关负责人寻找替代解决方案"),

    /**
     *服务端返回码
     */
    SUCCESS(200, "成功"),
    FAILED_SHOP_MISS(201,"账号下面没有该门店"),
    LOGIN_VERIFY_EMPTY(203, "验证码不能为空，请重新输入"),
    LOGIN_VERIFY_ERROR(204, "验证码错误，请重新输入"),
    LOGIN_VERIFY_TIMEOUT(205, "验证码超时，请刷新后重试"),
    LOGIN_PASSWORD_ERROR(206, "密码错误，请重新输入"),
    LOGIN_ACCOUNT_LOST(207, "账号不存在，请重新输入"),
    LOGIN_PASSWORD_DISABLE(208, "账号已被停用，请联系总部激活"),
    LOGIN_BRAND_DISABLE(209, "品牌已经停用，请联系销售激活"),
    CALL_ORDER_SYNC_FAIL(210, "同步订单失败"),
    CALL_ORDER_PARAMETER_MISS(211,"参数不能为空，请重新输入"),
    NO_PERMISSION_CALL_ORDER(212,"租户没有开通叫号业务"),
    ACCOUNT_NO_PERMISSION_ON_SHOP(214,"账号未授权该门店"),
    MENU_LAUNCH_RULE_ONLINE(400, "规则正在生效"),
    MENU_META_ONLINE(401, "菜单正在生效"),
    LAUNCHED_MENU_VERIFY_EMPTY(402, "没有对应的投放菜单"),
    EFFECT_RULE_VERIFY_EMPTY(403, "没有对应的生效规则"),
    DOWNLOAD_SKU_ZIP_ERROR(404, "下载门店菜品数据包异常"),
    READ_SKU_ZIP_ERROR(405, "读取门店菜品数据包异常"),
    SKU_SPEC_SKU_ID_NOT_MATCH(406, "菜品规格与菜品不匹配"),
    FILEDIR_NOT_EXITED(407, "文件目录不存在"),
    TENANT_NO_PERMISSION_MENU(408, "当前租户暂未开通电视菜单，请联系销售开通"),
    SHOP_NO_PERMISSION_MENU(409, "当前门店暂未开通电视菜单，请联系总部开通"),
    LAUNCH_RULE_VERIFY_EMPTY(410,"暂无总部下发的屏幕素材"),

    EXPIRED_QRCODE(501, "二维码失效，请重新扫码"),
    LAUNCH_MENU_GROUP_NOT_EXIST(504, "菜单组不存在"),
    LAUNCH_RULE_SHOP_DUMP(505, "同一个门店不能设置多个投放规则"),
    LAUNCH_RULE_TITLE_DUMP(506, "已存在同名的投放规则"),
    SOMETHING_UPDATE_AND_NEED_REFRESH(507, "总部更新素材，请刷新再选择"),
    TOKEN_INVALID_AND_NEED_RELOGIN(508, "账号已失效，请重新扫码登录"),

    FRONT_AUTH_INVALID(4001, "账号已过期，请重新登录"),
    FRONT_SYSTEM_ERROR(5001, "系统异常"),
    ;


    /**
     * Both fields are assigned only by the constructor and exposed only through getters, so each
     * constant's code and message stay fixed.
     */
    private int errorCode;
    private String errorMsg;

    ErrorCodeEnum(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Scans all constants in declaration order. Every code is distinct, so at most one constant
     * can match. Unlisted numbers such as 4 or 202 return null rather than throwing, so callers
     * must check the result for null before calling getErrorMsg.
     */
    public static ErrorCodeEnum findErrorCodeEnumByCode(int errorCode){
        for(ErrorCodeEnum item : ErrorCodeEnum.values()){
            if(item.getErrorCode()==errorCode){
                return item;
            }
        }
        return null;
    }

}
