/*
 * Declares the read side of the order RPC facade. A client sends an OrderRequest holding shop
 * context, a time window and the orders it already has. It gets back a Response wrapping a list of
 * OrderDTO. The annotations only add catalog metadata, including an extension marking the method
 * as needing no authentication. The method's description presents this polling as a fallback to a
 * long-connection push service, so it fills gaps rather than serving as the main feed.
 */
package com.sankuai.sjst.rms.kds.facade.order.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.request.OrderRequest;
import com.sankuai.sjst.rms.kds.facade.response.Response;

import java.util.List;

/**
 * Catalog entry for the interface, exposed as an RPC service for cashier order handling.
 */
@InterfaceDoc(
		name = "OrderQueryService",
		displayName = "标准订单查询接口",
		type = "pigeon",
		description = "标准订单查询接口，包括客户端拉取订单",
		scenarios = "收银订单处理相关接口"
)
public interface OrderQueryService {

	/**
	 * Pulls orders for one shop within the request's time window. The example shows a success
	 * envelope with code 200, whose data array holds entries pairing orderInfo with an
	 * orderItemList; each item lists its extras.
	 */
	@MethodDoc(
			returnValue = "{\"startTime\":1561564800000,\"endTime\":1561651199999,\"shopId\":\"GUEqy8hxSwiEv3f9Y6-7ZA\",\"channel\":\"syncloud\"}",
			displayName = "根据门店ID和起始时间拉取标准订单信息",
			name = "pullOrderList",
			description = "根据门店ID和起始时间拉取标准订单信息,轮询订单请求，包括channel,shopId, 开始时间，截止时间,该接口和pike长链接服务补充使用，是pike的兜底方案",
			params = @ParamDoc(
					name = "request",
					type = OrderRequest.class,
					description = "轮询订单请求，包括channel,shopId, 开始时间，截止时间"
			),
			example = "{\"code\":200,\"data\":[{\"orderInfo\":{\"amount\":100,\"brandId\":\"0844\",\"orderId\":\"51082323160469245\",\"orderTime\":1562140358141,\"pickupNo\":\"9245\",\"receivable\":100,\"shopId\":\"GUEqy8hxSwiEv3f9Y6-7ZA\",\"src\":1,\"subType\":0,\"type\":1,\"userMobile\":\"10000000000\",\"userName\":\"王小明(先生)\"},\"orderItemList\":[{\"count\":1,\"extraBOs\":[{\"count\":1,\"name\":\"加糖\",\"totalPrice\":1,\"type\":1}],\"orderItemId\":\"SPRhQjBSk-py7QkfDDloRg\",\"packageItem\":false,\"remark\":\"哈哈\",\"skuId\":\"1111\",\"skuName\":\"苹果汁\",\"specs\":\"小杯\",\"totalPrice\":10.0}]}],\"msg\":\"操作成功\",\"success\":true}\n",
			returnType = List.class,
			returnDescription = "订单信息结构体",
			extensions = @ExtensionDoc(
					name = "SECURITY_PRIVILEGE",
					content = "公开数据无须鉴权"
			)
	)
	Response<List<OrderDTO>> pullOrderList(OrderRequest request);
	
}
