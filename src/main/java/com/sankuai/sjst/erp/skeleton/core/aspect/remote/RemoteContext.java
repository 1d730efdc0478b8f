/*
 * Holds the class-level Remote and method-level RemoteMethod annotations for one intercepted call.
 */
package com.sankuai.sjst.erp.skeleton.core.aspect.remote;

import lombok.Data;

/**
 * @className RemoteContext
 * @description 远程操作上下文
 **/
@Data
class RemoteContext {

    private Remote remote;
    private RemoteMethod remoteMethod;

}
