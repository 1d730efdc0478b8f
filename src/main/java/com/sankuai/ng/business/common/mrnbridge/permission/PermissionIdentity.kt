/*
 * Adapts a bare permission id to the Permission interface so it can be passed to request.
 */
package com.sankuai.ng.business.common.mrnbridge.permission

import com.sankuai.ng.permission.Permission

class PermissionIdentity(private val permissionId: Int) : Permission {
    override fun getId(): Int = permissionId
    override fun getDescription(): String = ""
}
