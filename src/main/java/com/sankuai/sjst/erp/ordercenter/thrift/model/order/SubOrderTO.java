/*
 * A sub-order of a union order as a Thrift struct: its base record with its staff, logs and service
 * fee. Pays, items and discounts stay on the parent OrderTO. Every field is optional.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

import java.util.List;

import lombok.Data;

/**
 * 订单模型-子单（联台子订单）
 */
@ThriftStruct
@Data
public class SubOrderTO {

    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    private OrderBaseTO base;

    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    private List<OrderStaffTO> staffs;

    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    private List<OrderLogTO> logs;

    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    private OrderServiceFeeTO serviceFee;
}
