package com.sankuai.sjst.rms.ls.order.service;

/**
 * 点餐（扫码下单）订单服务的接口容器，与 TableService 一样以内部 Iface 作为服务类型；
 * 实现为 DcOrderServiceImpl（OrderModule 提供），接单模块按此类型注入。树中没有调用它的方法，接口不声明方法。
 */
public class DcOrderService {

    public interface Iface {
    }
}
