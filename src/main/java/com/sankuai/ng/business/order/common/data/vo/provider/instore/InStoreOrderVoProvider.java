/*
 * Turns an OrderInStoreDetail into the InStoreOrderInfo view model and formats its values as
 * display text. The base order's union type picks the path: NORMAL orders go through
 * buildNormalVo, and all others go through buildUnionVo. Both paths fill the same header fields:
 * order number, time span, amount label and amount, status, order name with operator, customer
 * count and commission staff. The union path also adds sub-order and union-order listings, and the
 * normal path adds pickup labels and third-applet pickup details. Some helpers write view-model
 * fields as a side effect (tableName, couponEntries, promotionEntries), so they must receive the
 * same orderVO that is returned.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.InStoreOrderInfo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.AmountHelper;
import com.sankuai.ng.commonutils.CollectionHelper;
import com.sankuai.ng.commonutils.DateTimeUtils;
import com.sankuai.ng.commonutils.StringHelper;
import com.sankuai.ng.config.impl.ConfigService;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.http.util.TextUtils;

/**
 *
 * 堂食订单业务实体transfer到viewModel，附加格式化等显示需求。
 *
 */
public class InStoreOrderVoProvider implements Converter2<OrderInStoreDetail, InStoreOrderInfo> {

	@Override
	public InStoreOrderInfo convert(OrderInStoreDetail from) {
		// Only NORMAL takes the normal path; PARENT, CHILDREN, any other value and a null union
		// type all build a union view.
		return from.getBase().getUnionType() != OrderUnionTypeEnum.NORMAL ? this.buildUnionVo(from) : this.buildNormalVo(from);
	}

	/**
	 * Adjust type, times, source and amounts come from getOrderBaseShowInBaseInfo, while status,
	 * order name, business type, table data and staff come from getBase(); for a child order these
	 * two bases can differ.
	 */
	private InStoreOrderInfo buildUnionVo(OrderInStoreDetail orderDetail) {

		final InStoreOrderInfo orderVO = new InStoreOrderInfo();
		// Besides returning the order-number text, buildOrderNoText may set orderVO.tableName and
		// orderVO.couponEntries.
		orderVO.brandName = buildOrderNoText(orderDetail, orderVO);
        orderVO.adjustType = orderDetail.getOrderBaseShowInBaseInfo().getAdjustType();
		orderVO.adjustOrders = orderDetail.adjustOrder;
		orderVO.dinersCount = orderDetail.adjustReason;
		orderVO.tradeNo = orderDetail.originOrderNo;
		final OrderBase base = orderDetail.getOrderBaseShowInBaseInfo();

		// 已结账时显示下单至结账的时间段
		orderVO.shopName = base.getCheckoutTime() != 0 ?
				OrderDisplayUtils.formatString("%1$s 至 %2$s", DateTimeUtils.format(base.getOrderTime(), "yyyy/MM/dd HH:mm"),
						DateTimeUtils.format(base.getCheckoutTime(), "yyyy/MM/dd HH:mm")) :
				DateTimeUtils.format(base.getOrderTime(), "yyyy/MM/dd HH:mm");


        // getSource() must be non-null here; businessType and type below fall back to empty text
        // instead.
        orderVO.orderSource = OrderDisplayUtils.formatString("%s", base.getSource().getName());

		// Unsettled orders show the receivable amount under a "customer payable" label; settled
		// orders show the paid amount under a "payment total" label.
		orderVO.shiftNo = (orderDetail.getBase().getStatus() != OrderStatusEnum.SETTLED ? "顾客应付：" : "支付合计：");
		// formatReceivableAmount can still replace either amount with "--" while split union info
		// is unsynced.
		orderVO.statusText = formatReceivableAmount(orderDetail.getBase().getStatus() != OrderStatusEnum.SETTLED ? base.getReceivable() : base.getPayed(), orderDetail);

		orderVO.sourceLabel = orderDetail.getBase().getBusinessType() == null ? "" : orderDetail.getBase().getBusinessType().getName();
		orderVO.serialNumber = base.getType() == null ? "" : base.getType().getName();
		orderVO.sourceDetail = OrderDisplayUtils.formatString("桌号：");
		// When there are sub-orders, buildSubOrderText also fills orderVO.promotionEntries; with
		// none, it returns "" and leaves promotionEntries untouched.
		orderVO.channelCode = buildSubOrderText(orderDetail, orderVO, base);

		orderVO.customerName = orderDetail.getBase().getStatus() == null ? "" : orderDetail.getBase().getStatus().getName();
		String orderName = orderDetail.getBase().getOrderName();
		if (!StringHelper.isEmpty(orderName)) {
            // 订单名已包含操作员名称时直接显示，否则拼接操作员名称
            if (orderName.contains(OrderDisplayUtils.getCashierNameById(orderDetail.getBase().getOrderOperatorId()))) {
                orderVO.phoneNumber = orderName;
            } else {
                orderVO.phoneNumber = OrderDisplayUtils.appendCodeToName(orderDetail.getBase().getOrderName(), OrderDisplayUtils.getCashierNameById(orderDetail.getBase().getOrderOperatorId()));
            }
		} else {
            orderVO.phoneNumber = "--";
		}
		orderVO.dinersLabel = customerCountText(orderDetail);
		orderVO.cashierName = buildCommissionStaffText(orderDetail);
		orderVO.posId = orderDetail.getBase().getTableComment();
		// manualOrderLabel is always the fixed non-dine-in text; only manualRemark varies, with
		// tableType 1 meaning non-dine-in and any other value dine-in.
		orderVO.manualOrderLabel = "非堂食台";
		orderVO.manualRemark = orderDetail.getBase().getTableType() == 1 ? "非堂食台" : "堂食台";
		orderVO.showManualInfo = orderDetail.getBase().isDinner() || orderDetail.getBase().isBanquet();
		// Only PARENT and CHILDREN enable multi-part display, even though other non-NORMAL union
		// types also reach this method.
		orderVO.multiPartEnabled = isUnionOrder(orderDetail);
		// tableCode is written only when a business date exists; otherwise it keeps its default
		// value.
		if (!StringHelper.isEmpty(orderDetail.getBusinessDate())) {
			orderVO.tableCode = orderDetail.getBusinessDate();
		}
		return orderVO;
	}

	/**
	 * Hides the amount as "--" when a current child sub-order exists but isSplitUnionInfoSync is
	 * false; otherwise it formats the amount with AmountHelper.
	 */
	private String formatReceivableAmount(long receivable, OrderInStoreDetail detail){
		if (detail.getCurrentChild() != null && !detail.isSplitUnionInfoSync()) {
			return "--";
		}
		return AmountHelper.format(receivable);
	}

    /**
     * Every field comes from getBase() except adjustType. Unlike the union path, the amount is
     * formatted without the sync check, and pickup-number labels and third-applet details are
     * added.
     */
    private InStoreOrderInfo buildNormalVo(OrderInStoreDetail orderDetail) {
        InStoreOrderInfo orderInfo = new InStoreOrderInfo();
        orderInfo.brandName = orderDetail.getBase().getOrderNo();
        orderInfo.adjustType = orderDetail.getOrderBaseShowInBaseInfo().getAdjustType();
        orderInfo.adjustOrders = orderDetail.adjustOrder;
        orderInfo.dinersCount = orderDetail.adjustReason;
        orderInfo.tradeNo = orderDetail.originOrderNo;
        // 已结账时显示下单至结账的时间段
        orderInfo.shopName = orderDetail.getBase().getCheckoutTime() != 0 ?
                OrderDisplayUtils.formatString("%1$s 至 %2$s", DateTimeUtils.format(orderDetail.getBase().getOrderTime(), "yyyy/MM/dd HH:mm"),
                        DateTimeUtils.format(orderDetail.getBase().getCheckoutTime(), "yyyy/MM/dd HH:mm")) :
                DateTimeUtils.format(orderDetail.getBase().getOrderTime(), "yyyy/MM/dd HH:mm");
        orderInfo.orderSource = OrderDisplayUtils.formatString("%s", orderDetail.getBase().getSource().getName());
        orderInfo.shiftNo = (orderDetail.getBase().getStatus() != OrderStatusEnum.SETTLED ? "顾客应付：" : "支付合计：");
        orderInfo.statusText = AmountHelper.format(orderDetail.getBase().getStatus() != OrderStatusEnum.SETTLED ? orderDetail.getBase().getReceivable() : orderDetail.getBase().getPayed());
        orderInfo.sourceLabel = orderDetail.getBase().getBusinessType() == null ? "" : orderDetail.getBase().getBusinessType().getName();
        orderInfo.serialNumber = orderDetail.getBase().getType() == null ? "" : orderDetail.getBase().getType().getName();

        orderInfo.orderId = orderDetail.getBase().getManualPickupNo();
        orderInfo.platformServiceFee = orderDetail.getBase().getPlatformServiceFee();
        orderInfo.manualOrderType = orderDetail.getBase().getManualOrderEnum();

        // TABLE pickup, dinner or banquet gives the table-number label, FLOW_NO gives the
        // serial-number label, and anything else gives the meal-card label. A THIRD_APPLET source
        // then overrides all of these with the pickup-number label; for example, a THIRD_APPLET
        // dinner order shows "取餐号：".
        String sourceDetail = (orderDetail.getBase().getPickupType() == OrderPickupTypeEnum.TABLE || orderDetail.getBase().isDinner() || orderDetail.getBase().isBanquet()) ? "桌号：" :
                (orderDetail.getBase().getPickupType() == OrderPickupTypeEnum.FLOW_NO ? "流水号：" : "餐牌号：");
        sourceDetail = orderDetail.getBase().getSource() == OrderSourceEnum.THIRD_APPLET ? "取餐号：" : sourceDetail;
        orderInfo.sourceDetail = sourceDetail;

        // Shows "-" when the base has no pickup number.
        orderInfo.channelCode = formatPickupNo(orderDetail.getBase());
        orderInfo.customerName = orderDetail.getBase().getStatus() == null ? "" : orderDetail.getBase().getStatus().getName();
        String orderName = orderDetail.getBase().getOrderName();
        if (!StringHelper.isEmpty(orderName)) {
            // 订单名已包含操作员名称时直接显示，否则拼接操作员名称
            if (orderName.contains(OrderDisplayUtils.getCashierNameById(orderDetail.getBase().getOrderOperatorId()))) {
                orderInfo.phoneNumber = orderName;
            }else {
                orderInfo.phoneNumber = OrderDisplayUtils.appendCodeToName(orderDetail.getBase().getOrderName(), OrderDisplayUtils.getCashierNameById(orderDetail.getBase().getOrderOperatorId()));
            }
        } else {
            orderInfo.phoneNumber = "--";
        }
        orderInfo.dinersLabel = customerCountText(orderDetail);
        orderInfo.cashierName = buildCommissionStaffText(orderDetail);
        orderInfo.posId = orderDetail.getBase().getTableComment();
        orderInfo.manualRemark = orderDetail.getBase().getTableType() == 1 ? "非堂食台" : "堂食台";
        orderInfo.manualOrderLabel = "非堂食台";
        orderInfo.showManualInfo = orderDetail.getBase().isDinner() || orderDetail.getBase().isBanquet();
        // personCount keeps its default value when the base has no business type.
        if (orderDetail.getBase().getBusinessType() != null) {
            orderInfo.personCount = orderDetail.getBase().getBusinessType().getType();
        }
        if (!StringHelper.isEmpty(orderDetail.getBusinessDate())) {
            orderInfo.tableCode = orderDetail.getBusinessDate();
        }

        // Runs last and changes fields only for THIRD_APPLET orders.
        fillThirdAppletInfo(orderDetail, orderInfo);
        return orderInfo;
    }

    /**
     * Remark text reflects the make status except for charged-back orders or a missing make
     * status. Contact name and mobile default to "". The memo says "pickup now" for bookTime 0,
     * gives a formatted booking time for a positive bookTime, and stays "" for a negative one.
     */
    private void fillThirdAppletInfo(OrderInStoreDetail orderDetail, InStoreOrderInfo orderInfo) {
	    if (orderDetail.getBase().getSource() == OrderSourceEnum.THIRD_APPLET) {
	        if (orderDetail.getBase().getStatus() == OrderStatusEnum.CHARGE_BACK || orderDetail.getBase().getMakeStatus() == null) {
	         orderInfo.remarkText = "";
            } else {
                orderInfo.remarkText = makeStatusText(orderDetail.getBase().getMakeStatus(), orderDetail.getBase().getStatus(), orderDetail.getBase().getPickup());
            }
	        OrderBase base = orderDetail.getBase();
	        orderInfo.sellerName = TextUtils.isEmpty(base.getPickupContactName()) ? "" : base.getPickupContactName();
            orderInfo.waiterName = TextUtils.isEmpty(base.getPickupContactMobile()) ? "" : base.getPickupContactMobile();
            orderInfo.pickupType = base.getPickup();
            String memo = "";
            if (orderDetail.getBase().getBookTime() == 0) {
                memo = "立即取餐";
            } else if (orderDetail.getBase().getBookTime() > 0) {
                memo = OrderDisplayUtils.formatString("预约%s取餐", DateTimeUtils.formatTime(orderDetail.getBase().getBookTime()));
            }
            orderInfo.memo = memo;
        }
    }

    /**
     * Returns text only for settled orders with a known make status: waiting, cooking, or cooked.
     * Cooked becomes "pickup complete" when pickup is ALL_PICK_UPED; for example, SETTLED with
     * STATUS_COOKED and ALL_PICK_UPED gives "取餐完成", and any unsettled status gives "".
     */
    private static String makeStatusText(MakeStatusEnum makeStatusEnum, OrderStatusEnum orderStatus, PickupEnum pickupEnum) {
		if (makeStatusEnum == null) {
			return "";
		}
		if (orderStatus != OrderStatusEnum.SETTLED) {
			return "";
		}
        switch (makeStatusEnum) {
            case STATUS_WAITING:
                return "待制作";
            case STATUS_COOKING:
                return "制作中";
            case STATUS_COOKED:
                if (pickupEnum == PickupEnum.ALL_PICK_UPED) {
                    return "取餐完成";
                }else {
                    return "制作完成";
                }
            default:
                return "";
        }
    }

	public boolean isUnionOrder(OrderInStoreDetail orderInfo) {
		return orderInfo.getBase().getUnionType() == OrderUnionTypeEnum.PARENT ||
				orderInfo.getBase().getUnionType() == OrderUnionTypeEnum.CHILDREN;
	}

	/**
	 * The child check uses the display base, so a child order shows its own count followed by the
	 * union total from getBase(). For example, counts 4 and 10 give "4(共10人)"; every other order
	 * shows the getBase() count alone.
	 */
	public String customerCountText(OrderInStoreDetail orderInfo) {
        if(orderInfo.getOrderBaseShowInBaseInfo().getUnionType() == OrderUnionTypeEnum.CHILDREN){
            return OrderDisplayUtils.formatString("%1$d(共%2$d人)", orderInfo.getOrderBaseShowInBaseInfo().getCustomerCount(),
                    orderInfo.getBase().getCustomerCount());
        }
		return orderInfo.getBase().getCustomerCount() + "";
	}

	private String formatSubOrderAmount(OrderInStoreDetail sourceData, long amount){
		if(hasValidSubOrderAmount(sourceData)){
			return "--";
		}
		return AmountHelper.format(amount);
	}

	private boolean hasValidSubOrderAmount(OrderInStoreDetail sourceData){
		return sourceData.isSubOrderAmountValid();
	}

	/**
	 * Sub-orders are filtered, mapped to names, and stripped of empty results. No names left gives
	 * ""; a single name is returned as is; a child order shows the first name with the rest in
	 * parentheses; otherwise all names are joined with a full-width comma. For example, a child
	 * order with [A1, A2, A3] gives "A1(联台其他桌台：A2，A3)".
	 */
	private String buildSubOrderText(OrderInStoreDetail orderDetail, InStoreOrderInfo orderVO, OrderBase base) {
		if (CollectionHelper.isEmpty(orderDetail.getSubOrders())) {
			return "";
		}
		ImmutableList<String> names = FluentIterable.from(orderDetail.getSubOrders())
				.filter(SubOrderFilter.getInstance())
				.transform(SubOrderMapper2.create(this))
				.filter(StringValueFilter.getInstance())
				.toList();
		// Pickup triples are built from the unfiltered sub-order list, so they can include
		// sub-orders whose names were dropped above.
		this.fillSubOrderPickups(orderDetail.getSubOrders(), orderVO);
		if (names.isEmpty()) {
			return "";
		} else if (names.size() == 1) {
			return names.get(0);
		} else if (base.getUnionType() == OrderUnionTypeEnum.CHILDREN) {
			String otherTables = Joiner.on("，").skipNulls().appendTo(
					new StringBuilder(), names.subList(1, names.size())).toString();
			return OrderDisplayUtils.formatString("%1$s(联台其他桌台：%2$s)", names.get(0), otherTables);
		} else {
			return Joiner.on("，").skipNulls().appendTo(
					new StringBuilder(), names.subList(0, names.size())).toString();
		}
	}

	/**
	 * The helpers below are package-private and static, so other code in this package can call
	 * them without holding a provider instance.
	 */
	static boolean isPickupSubOrderValid(SubOrder order) {
		return order != null && order.getBase() != null;
	}

	static String toSubOrderPickupNo(InStoreOrderVoProvider provider, SubOrder order) {
		return provider.formatPickupNo(order.getBase());
	}

	static boolean isPickupNoNotEmpty(String text) {
		return !StringHelper.isEmpty(text);
	}

	/**
	 * Adds one (position, pickupNo, tableAreaName) triple for each sub-order that has a base. The
	 * position is 1-based in the original list, so skipped entries leave gaps; for example, bases
	 * at indexes 0 and 2 yield "1" and "3". promotionEntries is replaced even when the result is
	 * empty.
	 */
	private void fillSubOrderPickups(List<SubOrder> subOrders, InStoreOrderInfo orderVO) {
		List pickups = new ArrayList();
		if (!CollectionHelper.isEmpty(subOrders)) {
			for (int i = 0; i < subOrders.size(); ++i) {
				if (subOrders.get(i).getBase() != null) {
					OrderBase base = subOrders.get(i).getBase();
					String order = base.getPickupNo();
					String name = base.getTableAreaName();
					pickups.add(new ImmutableTriple(String.valueOf(i + 1), order, name));
				}
			}
		}

		orderVO.promotionEntries = pickups;
	}

	/**
	 * For a child order, it returns the display base's number and sets tableName to the union
	 * number from getBase(), or "--" when that is empty. For a parent order with sub-orders, the
	 * filtered sub-order numbers fill couponEntries; a single number is returned, none gives the
	 * display base's number (or "--"), and with several, tableName lists all but the first and the
	 * display base's number is returned. For example, [P, C1, C2] gives "(联台其他订单：C1，C2)".
	 * Any other order returns getBase()'s number.
	 */
	private String buildOrderNoText(OrderInStoreDetail orderDetail, InStoreOrderInfo orderVO) {
		final OrderBase base = orderDetail.getOrderBaseShowInBaseInfo();
		String desc;
		if (base.getUnionType() == OrderUnionTypeEnum.CHILDREN) {
			orderVO.tableName = OrderDisplayUtils.formatString("(联台单号:%1$s)", StringHelper.isEmpty(orderDetail.getBase().getOrderNo()) ? "--" : orderDetail.getBase().getOrderNo());
			desc = StringHelper.isEmpty(base.getOrderNo()) ? "--" : base.getOrderNo();
		} else if (base.getUnionType() == OrderUnionTypeEnum.PARENT
				&& !CollectionHelper.isEmpty(orderDetail.getSubOrders())) {
			final ImmutableList<String> names = FluentIterable.from(orderDetail.getSubOrders())
					.filter(SubOrderExtractor.getInstance())
					.transform(StringCodeFilter.getInstance())
					.filter(StringTokenFilter.getInstance())
					.toList();
			fillNameTriples(names, orderVO);
			if (names.isEmpty()) {
				desc = StringHelper.isEmpty(base.getOrderNo()) ? "--" : base.getOrderNo();
			} else if (names.size() == 1) {
				desc = names.get(0);
			} else {
				final String otherTables = Joiner.on("，").skipNulls().appendTo(
						new StringBuilder(), names.subList(1, names.size())).toString();
				orderVO.tableName = OrderDisplayUtils.formatString("(联台其他订单：%1$s)", otherTables);
				desc = StringHelper.isEmpty(base.getOrderNo()) ? "--" : base.getOrderNo();
			}
		} else {
			desc = orderDetail.getBase().getOrderNo();
		}
		return desc;
	}

	static boolean isOrderNoSubOrderValid(SubOrder order) {
		return order != null && order.getBase() != null;
	}

	static String toSubOrderNo(SubOrder order) {
		return order.getBase().getOrderNo();
	}

	static boolean isOrderNoNotEmpty(String text) {
		return !StringHelper.isEmpty(text);
	}

	/**
	 * Numbers each order number from 1 and leaves the third slot empty; couponEntries is replaced
	 * even when names is empty.
	 */
	private void fillNameTriples(ImmutableList<String> names, InStoreOrderInfo orderVO) {
		List elements = new ArrayList();
		if (!CollectionHelper.isEmpty(names)) {
			for (int i = 0; i < names.size(); ++i) {
				elements.add(new ImmutableTriple(String.valueOf(i + 1), names.get(i), ""));
			}
		}

		orderVO.couponEntries = elements;
	}

	/**
	 * The detail's own staff list must be non-empty before the child's list is considered, so a
	 * union child with staff is still shown as "" when the detail has none. For union tables the
	 * current child's staff are used when a child exists. Only commission staff are kept, mapped
	 * to configured names and joined with a full-width comma.
	 */
	private String buildCommissionStaffText(OrderInStoreDetail orderDetail) {
		if (CollectionHelper.isEmpty(orderDetail.getStaffs())) {
			return "";
		}
		// Each call creates a new ConfigService to read the configured commission staff.
		Collection<CommissionStaff> staffData = new ConfigService().getCommission().getStaffs();
		if (CollectionHelper.isEmpty(staffData)) {
			Logger2.e("business_order", "提成人信息： staffData is empty");
			return "";
		}
        List<OrderStaff> staffList;
        if(orderDetail.isUnionTable()){
            SubOrder child = orderDetail.getCurrentChild();
            if (child != null) {
                staffList = child.getStaffs();
            }else {
                staffList = orderDetail.getStaffs();
            }
        }else {
            staffList = orderDetail.getStaffs();
        }
        if ((CollectionHelper.isEmpty(staffList))) {
            Logger2.e("business_order", "提成人信息： staffData is empty");
            return "";
        }
		return FluentIterable.from(staffList)
				.filter(StaffFilter.getInstance())
				.transform(StaffCommissionMapper.create(staffData))
				.filter(StaffCommissionFilter.getInstance())
				.join(Joiner.on("，"));
	}

	/**
	 * Null staff and staff not flagged for commission are excluded.
	 */
	static boolean isCommissionStaff(OrderStaff staff) {
		return staff != null && staff.isCommission();
	}

	// 在提成配置中查找对应员工的显示名称，找不到时显示员工 id
	static String toCommissionStaffName(Collection staffData, OrderStaff staff) {
		// tryFind stops at the first match, so when the configuration holds duplicate ids, the
		// earliest entry supplies the name.
		return (String) Iterators.tryFind(staffData.iterator(), CommissionMatchPredicate.create(staff))
				.transform(CommissionNameFunction.getInstance())
				.or(String.valueOf(staff.getStaffId()));
	}

	/**
	 * getStaffId on the configured staff is unboxed, so that id must be non-null.
	 */
	static boolean isSameStaff(OrderStaff staff, CommissionStaff commissionStaff) {
		return staff.getStaffId() == commissionStaff.getStaffId().longValue();
	}

	/**
	 * Combines the configured name and code with the same appendCodeToName helper used for the
	 * order name and operator.
	 */
	static String toCommissionDisplayName(CommissionStaff commissionStaff) {
		return OrderDisplayUtils.appendCodeToName(commissionStaff.getName(), commissionStaff.getCode());
	}

	static boolean isStaffNameNotEmpty(String text) {
		return !StringHelper.isEmpty(text);
	}

	/**
	 * A null base or an empty getPickupNo gives "-"; otherwise it returns getPickupNoWidthArea,
	 * whose own value is not checked.
	 */
	private String formatPickupNo(OrderBase orderBase) {
		return orderBase != null && !TextUtils.isEmpty(orderBase.getPickupNo()) ? orderBase.getPickupNoWidthArea() : "-";
	}

}
