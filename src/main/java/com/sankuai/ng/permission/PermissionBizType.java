/*
 * 按业务校验权限时所针对的业务单据的种类。
 */
package com.sankuai.ng.permission;

public enum PermissionBizType {
    /**
     * The only kind; setBiz accepts it but keeps nothing, so it never changes a result.
     */
    ORDER
}
