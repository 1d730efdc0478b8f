/*
 * Declares a single operation that maps a list of order goods records to another list and may
 * throw TException.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfo;

import java.util.List;

import org.apache.thrift.TException;

public interface IGoodsCheckService {

    List<OrderGoodsInfo> goodsExistCheck(List<OrderGoodsInfo> orderGoodsInfoList) throws TException;

}
