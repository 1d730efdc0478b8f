/*
 * 按桌台计算服务费的入参；应用端 OrderFacade.buildServiceFees 的参数，字段随调用方补充。
 */
package com.sankuai.sjst.rms.ls.order.to;

/**
 * Has no fields or methods; serialization carries no state.
 */
public class ServiceFeeBuildTable implements java.io.Serializable {
}
