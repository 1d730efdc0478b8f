/*
 * Collects the fields of one monitoring record through chained with-methods and turns them into a
 * CommonBusinessInfo in build(). Each with-method only stores its argument and returns the same
 * builder, so the calls can come in any order. build() then reads every stored field, fills in the
 * module type and monitor type itself, and takes the order id as business id when none was given.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

/**
 * description:
 *
 * 外卖监控信息构建器
 */
public class WaimaiBuilder {


	private String orderId;//订单id
	private String wmOrderId;//外卖订单id
	private String businessId;// - - 业务id，为空时取订单id
	private String traceId;// -- 跟踪id
	private String action;//-- 操作类型
	private long eventTime;//当前操作截止到当前事件点时间
	private long costTime;//-- 本地端耗时
	private int result; //-- 处理结果
	private String errMsg;//-- 异常信息
	private String desc;
	private Map<String, Object> context;


	/**
	 * Returns a new builder with every field at its Java default (null or 0). The class also keeps
	 * its implicit public constructor, so this is only a shorthand.
	 */
	public static WaimaiBuilder aOrderBookingBuilder() {
		return new WaimaiBuilder();
	}

	public WaimaiBuilder withOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public WaimaiBuilder withWmOrderId(String wmOrderId) {
		this.wmOrderId = wmOrderId;
		return this;
	}

	public WaimaiBuilder withBusinessId(String businessId){
		this.businessId = businessId;
		return this;
	}

	public WaimaiBuilder withTraceId(String traceId){
		this.traceId = traceId;
		return this;
	}

	public WaimaiBuilder withAction(String action){
		this.action = action;
		return this;
	}

	public WaimaiBuilder withEventTime(long eventTime){
		this.eventTime = eventTime;
		return this;
	}
	public WaimaiBuilder withCostTime(long costTime){
		this.costTime = costTime;
		return this;
	}
	public WaimaiBuilder withResult(int result){
		this.result = result;
		return this;
	}
	public WaimaiBuilder withErrMsg(String errMsg){
		this.errMsg = errMsg;
		return this;
	}
	public WaimaiBuilder withDesc(String desc){
		this.desc = desc;
		return this;
	}
	public WaimaiBuilder withContext(Map<String, Object> context){
		this.context = context;
		return this;
	}

	/**
	 * Creates a new CommonBusinessInfo on each call, so one builder can produce several records
	 * that share its current values.
	 */
	public CommonBusinessInfo build() {
		CommonBusinessInfo orderBookingInfo = new CommonBusinessInfo();
		orderBookingInfo.setModuleType(ManageModuleEnum.WAIMAI_MODULE.getType());
		orderBookingInfo.setOrderId(orderId);
		orderBookingInfo.setWmOrderId(wmOrderId);
		// If StringUtils2.isEmpty(businessId) holds, the order id becomes the business id: orderId
		// "123" gives business id "123". Otherwise businessId is kept, even when it differs from
		// orderId.
		orderBookingInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
		// Monitor type is fixed at 1 here, and the builder has no with-method to change it.
		orderBookingInfo.setMonitorType(1);
		orderBookingInfo.setTraceId(traceId);
		orderBookingInfo.setAction(action);
		orderBookingInfo.setEventTime(eventTime);
		orderBookingInfo.setCostTime(costTime);
		orderBookingInfo.setResult(result);
		orderBookingInfo.setErrMsg(errMsg);
		orderBookingInfo.setDesc(desc);
		orderBookingInfo.setContext(context);
		return orderBookingInfo;
	}
}
