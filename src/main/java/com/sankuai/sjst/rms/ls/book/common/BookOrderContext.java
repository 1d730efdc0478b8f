/*
 * Holds the query parameters for reading order-type transactions when building a handover book.
 * Both constructors fix businessSystem to ORDER (1) and businessType to ORDER_POI (1001). Neither
 * constructor sets orderKinds, so it stays null until its Lombok setter is called.
 */
package com.sankuai.sjst.rms.ls.book.common;

import com.sankuai.sjst.rms.ls.book.model.BookHandoverContext;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BookOrderContext {
    /**
     * 门店id
     */
    private long poiId;
    /**
     * 业务来源 订单 会员 挂账 固定为订单
     */
    private int businessSystem;
    /**
     * 订单来源 堂食/外带 、会员 会员开卡、会员转卡等会员行为
     */
    private int businessType;
    /**
     * 订单类型
     */
    private List<Integer> orderKinds;

    /**
     * 订单来源类型
     */
    private List<Integer> source;

    /**
     * 交易管理转化使用
     */
    private String deviceId;
    /**
     * 交易管理转化使用
     */
    private String operatorId;

    /**
     * 交易管理转化使用
     */
    private long startTime;
    /**
     * 交易管理转化使用
     */
    private long endTime;

    /**
     * Copies the store id, source list, device, operator and time window from the handover
     * context. A null argument throws NullPointerException on the first getter call.
     */
    public BookOrderContext(BookHandoverContext bookHandoverContext) {
        poiId = bookHandoverContext.getPoiId();
        businessSystem = BusinessSystemEnum.ORDER.getCode();
        businessType = BusinessTypeEnum.ORDER_POI.getCode();
        source = bookHandoverContext.getSource();
        deviceId = bookHandoverContext.getDeviceId();
        operatorId = bookHandoverContext.getOperatorId();
        startTime = bookHandoverContext.getStartTime();
        endTime = bookHandoverContext.getEndTime();
    }

    /**
     * Used when the caller fills the fields through setters, while keeping the same fixed order
     * business codes.
     */
    public BookOrderContext() {
        this.businessSystem = BusinessSystemEnum.ORDER.getCode();
        this.businessType = BusinessTypeEnum.ORDER_POI.getCode();
    }
}
