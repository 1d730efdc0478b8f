/*
 * 服务费计算结果；应用端 OrderFacade.getServiceFeeBuildResult 的返回类型，字段随调用方补充。
 */
package com.sankuai.sjst.rms.ls.order.to;

/**
 * Declares no fields or methods; instances serialize with no state.
 */
public class ServiceFeeBuildResp implements java.io.Serializable {
}
