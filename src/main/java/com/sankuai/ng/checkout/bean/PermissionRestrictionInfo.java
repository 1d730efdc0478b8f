/*
 * 权限受限的错误信息：本地服务在权限不足时把受限原因逐条放在 msg 里（JSON 写在错误文案中），结账页逐条拼出提示。
 */
package com.sankuai.ng.checkout.bean;

import java.util.List;

import lombok.Data;

@Data
public class PermissionRestrictionInfo {

    private List<String> msg;
}
