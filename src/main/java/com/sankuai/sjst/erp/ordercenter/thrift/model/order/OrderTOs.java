/*
 * Wraps a list of OrderTO in a struct with one optional field, id 1, so many full orders can be
 * encoded and decoded as a single Thrift value.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

import java.util.List;

/**
 * 订单列表TO，为了序列化使用，里面只有列表
 */
@ThriftStruct
@TypeDoc(
        description = "订单列表TO，为了序列化使用，里面只有列表"
)
@ToString
public class OrderTOs {

    /**
     * 订单详情列表
     */
    @FieldDoc(
            name = "orders",
            description = "订单详情列表",
            requiredness = Requiredness.OPTIONAL
    )
    private List<OrderTO> orders;

    /**
     * If orders is null the field is left out and decodes as null. An empty list is still sent and
     * decodes as empty.
     */
    @ThriftField(requiredness = ThriftField.Requiredness.OPTIONAL, value = 1)
    public List<OrderTO> getOrders() {
        return orders;
    }

    @ThriftField
    public void setOrders(List<OrderTO> orders) {
        this.orders = orders;
    }
}
