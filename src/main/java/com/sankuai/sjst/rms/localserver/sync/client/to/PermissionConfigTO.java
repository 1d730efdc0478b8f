/*
 * 配置模块 permission（permissionConfig）：角色、权限（含其权限项 code）、权限项、权限项 code -> 拥有它的角色 id，
 * 以及门店账号与其角色 id。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import com.sankuai.sjst.rms.permission.thrift.model.account.BasicAccountTO;

import java.util.List;
import java.util.Map;

import java.io.Serializable;

import lombok.Data;

@Data
public class PermissionConfigTO implements Serializable {

    private List<RoleTO> roles;

    private List<PermissionTO> permissions;

    private List<RoleItemTO> items;

    /**
     * Keys are long item codes like RoleItemTO.code, and values are int role ids like RoleTO.id,
     * hence Map<Long, List<Integer>>.
     */
    private Map<Long, List<Integer>> itemRoles;

    /**
     * Account entries use the permission service's BasicAccountTO type.
     */
    private List<BasicAccountTO> accts;
}
