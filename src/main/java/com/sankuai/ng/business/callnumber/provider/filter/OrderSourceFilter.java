/*
 * Rejects orders whose source type is not among the sources enabled in the call-number settings.
 * The constructor reads the configured list once through ICfnSettingProvider and falls back to all
 * six call-order source codes when the setting is null. It then expands each call-order code into
 * the KDS source codes it covers, including the pre-book variants. filter checks each order's
 * source type against that expanded list. Because the settings are read only at construction, a
 * new instance is needed to pick up changed settings.
 */
package com.sankuai.ng.business.callnumber.provider.filter;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.kds.common.enums.CallOrderSourceTypeEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.KdsSourceTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置的source type和 cfnOrder的source type中比较，
 */
public class OrderSourceFilter implements OrderFilter {

    private static final String TAG = "OrderSourceFilter";

    /**
     * Holds KDS source codes, not call-order codes, since each order's getSourceType is compared
     * against these.
     */
    private final List<Integer> allowedSourceTypes;

    public OrderSourceFilter() {
        ICfnSettingProvider iCfnSettingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        //获取配置的source type列表
        List<Integer> allowedSourceTypes = iCfnSettingProvider.getAllowedSourceTypes();
        // 如果没有配置就默认全部
        List<Integer> sourceTypes = (allowedSourceTypes == null) ? new ArrayList<Integer>() {{
            add(CallOrderSourceTypeEnum.TYPE_POS.getCode());
            add(CallOrderSourceTypeEnum.TYPE_MOBOLE.getCode());
            add(CallOrderSourceTypeEnum.TYPE_MEITUAN.getCode());
            add(CallOrderSourceTypeEnum.TYPE_ELME.getCode());
            add(CallOrderSourceTypeEnum.TYPE_SELF_WM.getCode());
            add(CallOrderSourceTypeEnum.TYPE_SELF_PICKUP.getCode());
        }} : allowedSourceTypes;
        // An empty configured list, or one that holds only null or unrecognised codes, converts to
        // an empty list. filter treats an empty list as allowing every order, not as blocking them
        // all.
        this.allowedSourceTypes = convertSourceTypes(sourceTypes);
    }

    /**
     * Returns null to reject the order, which OrderFilterChain then drops. The order is also
     * logged by trade number.
     */
    @Override
    public CNOrder filter(CNOrder cfnOrder) {
        //判断 cfnOrder 的source type 是否在配置的列表中，如果不在返回null 否则返回订单
        if (!CollectionUtils3.isEmpty(allowedSourceTypes) && !allowedSourceTypes.contains(cfnOrder.getSourceType())) {
            Logger2.w(TAG, "当前的配置不支持这个订单:" + cfnOrder.getTradeNo());
            cfnOrder = null;
        }
        return cfnOrder;
    }

    /**
     * 类型转换
     */
    public List<Integer> convertSourceTypes(List<Integer> sourceTypes) {
        // Each call-order code expands into one or more KDS codes. TYPE_POS yields one entry,
        // TYPE_MOBOLE yields four (ORDER_DISH, ORDER_DISH_PRE_BOOK, THIRD_APPLET and
        // THIRD_APPLET_PRE_BOOK), and each of the other four yields a normal code plus its
        // pre-book code. Null and unrecognised codes add nothing. A code repeated in the input
        // produces repeated entries, which the contains check tolerates.
        List<Integer> results = new ArrayList<>();
        if (!CollectionUtils.isEmpty(sourceTypes)) {
            for (Integer code : sourceTypes) {
                if (code == null) {
                    continue;
                }
                //来源-pos
                if (code.equals(CallOrderSourceTypeEnum.TYPE_POS.getCode())) {
                    results.add(KdsSourceTypeEnum.POS.getCode());
                } else if (code.equals(CallOrderSourceTypeEnum.TYPE_MOBOLE.getCode())) {
                    results.add(KdsSourceTypeEnum.ORDER_DISH.getCode());
                    results.add(KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode());
                    results.add(KdsSourceTypeEnum.THIRD_APPLET.getCode());
                    results.add(KdsSourceTypeEnum.THIRD_APPLET_PRE_BOOK.getCode());
                } else if (code.equals(CallOrderSourceTypeEnum.TYPE_MEITUAN.getCode())) {
                    results.add(KdsSourceTypeEnum.MEI_TUAN.getCode());
                    results.add(KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode());
                } else if (code.equals(CallOrderSourceTypeEnum.TYPE_ELME.getCode())) {
                    results.add(KdsSourceTypeEnum.ELE_ME.getCode());
                    results.add(KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode());
                } else if (code.equals(CallOrderSourceTypeEnum.TYPE_SELF_WM.getCode())) {
                    results.add(KdsSourceTypeEnum.SELF_WM.getCode());
                    results.add(KdsSourceTypeEnum.SELF_WM_PRE_BOOK.getCode());
                } else if (code.equals(CallOrderSourceTypeEnum.TYPE_SELF_PICKUP.getCode())) {
                    results.add(KdsSourceTypeEnum.SELF_PICKUP.getCode());
                    results.add(KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode());
                }
            }
        }
        return results;
    }
}
