/*
 * Holds the Iface contract for placing a scanned dine-in order; callers depend on the interface
 * type, and DcOrderServiceImpl implements it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderTO;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.apache.thrift.TException;

import java.sql.SQLException;

/**
 * 点餐（扫码下单）订单服务的接口容器，与 TableService 一样以内部 Iface 作为服务类型；
 * 实现为 DcOrderServiceImpl（OrderModule 提供），接单模块按此类型注入
 */
public class DcOrderService {

    /**
     * The outer class declares no members; the nested interface alone carries the contract.
     */
    public interface Iface {

        /**
         * 把接下的扫码点餐订单下到它的桌台上（桌台空闲时先按就餐人数开台），返回下好的店内订单
         */
        OrderTO placeOdcOrder(OdcOrderTO odcOrder, BaseParam baseParam) throws SQLException, TException;
    }
}
