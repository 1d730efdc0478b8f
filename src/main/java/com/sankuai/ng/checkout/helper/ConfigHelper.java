/*
 * Answers checkout questions from business configuration and the cached order: whether
 * rounding-off applies and how much, operation comment lists, role names and several on/off
 * switches. Configuration is read through three routes: DataServiceFacade's holder, the
 * IConfigService found by ServiceLocator, and BusinessConfigProvider. Every method falls back to a
 * fixed default (false, 0, 2, "", null, an empty list or Long.MIN_VALUE) when any link is missing.
 * The oddment methods build on each other: getCashierOddmentAmount gates on isOddmentAllowed or
 * isAutoOddmentEnabled and subtracts getAutoOddmentAmount. Nothing is cached, so each call reads
 * the current config and order.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.config.sdk.business.PreferentialShowType;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigHelper {
    public static final String TAG = "ConfigHelper";

    private ConfigHelper() {
    }

    /**
     * Returns Long.MIN_VALUE rather than 0 when no amount applies, so callers must test for that
     * value first. An amount is produced only when every pay type already on the order is cash (an
     * empty or missing list counts as all cash), the requested payType is cash, and either oddment
     * check passes. It is then the absolute pay amount minus the auto-oddment amount. Example: a
     * pay amount of -1050 and an auto-oddment of 50 give 1000, while one existing non-cash pay
     * gives Long.MIN_VALUE.
     */
    public static long getCashierOddmentAmount(int payType) {
        // 当为现金支付时，受抹零开关的抹零类型影响，但为其他支付方式时不受影响，即都不抹零
        List<Integer> payTypes = DealOperations.getPayOperation().getPayTypes();
        boolean notAllCash = false;
        if (!CollectionUtils2.isEmpty(payTypes)) {
            for (Integer iType : payTypes) {
                // Null entries are skipped, so they neither block nor allow oddment.
                if (iType != null) {
                    // 列表中包含除现金外其他支付方式，则都不支持抹零
                    if (iType != PayTypeEnum.CASHIER.getTypeId()) {
                        notAllCash = true;
                        break;
                    }
                }
            }
        }

        // notAllCash为true时，表示混合支付且存在非现金支付方式，不允许抹零
        return !notAllCash && payType == PayTypeEnum.CASHIER.getTypeId() && (ConfigHelper.isOddmentAllowed() || ConfigHelper.isAutoOddmentEnabled()) ? Math.abs(DealOperations.getPayOperation().getPayAmount()) - getAutoOddmentAmount() : Long.MIN_VALUE;
    }

    public static boolean isAutoOddmentEnabled() {
        Order cacheOrder = DealOperations.getOrderFacade() == null ? null : DealOperations.getOrderFacade().getCachedOrder();
        // The rule JSON is parsed only when strikeCount is positive and the rule string is
        // non-empty. The parsed rule must have paymentType 1 and a type other than 1, and a rule
        // that parses to null gives false.
        if (cacheOrder != null && cacheOrder.getBase() != null && cacheOrder.getBase().getStrikeCount() > 0 && !StringUtils2.isEmpty(cacheOrder.getBase().getAutoOddmentRule())) {
            OddmentTO orderBaseAutoOddmentRule = JsonUtils.fromJson(cacheOrder.getBase().getAutoOddmentRule(), OddmentTO.class);
            return orderBaseAutoOddmentRule != null && orderBaseAutoOddmentRule.getPaymentType() == 1 && orderBaseAutoOddmentRule.getType() != 1;
        }
        return false;
    }

    /**
     * 抹零配置的类型为1、规则类型不为1且存在当前订单时允许抹零
     */
    public static boolean isOddmentAllowed() {
        BusinessConfig3 businessConfig = DataServiceFacade.getBusinessConfigService().getBusinessConfig();
        if (businessConfig != null) {
            OddmentConfig oddment = businessConfig.getOddmentConfig();
            if (oddment != null) {
                // The isOrderEmpty check makes this false whenever no cached order with a base
                // exists, even if the config matches.
                return oddment.getOddmentType() == 1 && oddment.getRuleType() != 1 && !isOrderEmpty();
            }
        }
        return false;
    }

    /**
     * 获得抹零类型，无配置时为2
     */
    public static int getOddmentType() {
        BusinessConfig3 businessConfig = DataServiceFacade.getBusinessConfigService().getBusinessConfig();
        if (businessConfig != null) {
            OddmentConfig oddment = businessConfig.getOddmentConfig();
            if (oddment != null) {
                return oddment.getOddmentType();
            }
        }
        // Also returned when the config or its oddment part is missing, so this default cannot be
        // told apart from a configured 2.
        return 2;
    }

    /**
     * 获取订单规则下计算的自动抹零金额
     */
    public static long getAutoOddmentAmount() {
        if (isOrderEmpty()) {
            return 0;
        }
        // The isOrderEmpty check above guarantees that the facade, the cached order and its base
        // are non-null on this line.
        return DealOperations.getOrderFacade().getCachedOrder().getBase().getAutoOddment();
    }

    /**
     * True when the facade, the cached order or its base is null; the oddment methods use this as
     * their guard before reading the order base.
     */
    private static boolean isOrderEmpty() {
        OrderFacade orderFacade = DealOperations.getOrderFacade();
        return orderFacade == null || orderFacade.getCachedOrder() == null || orderFacade.getCachedOrder().getBase() == null;
    }

    /**
     * 获取备注txt
     *
     * @param operationCommentsType
     * @return
     */
    public static List<String> getOperationComments(CommentEnum operationCommentsType) {
        List<String> commentList = new ArrayList<>();
        BusinessConfigProvider businessConfigProvider = BusinessConfigProvider.getInstance();

        // getConfig is cast to BusinessConfig3. The result is always a new mutable list, empty
        // when the provider, config, map or matching entry is absent.
        if (businessConfigProvider != null && businessConfigProvider.getConfig() != null) {
            Map<Integer, PaymentItemConfig> itemConfigMap = ((BusinessConfig3) businessConfigProvider.getConfig()).getPaymentItemConfigs();
            if (!CollectionUtils2.isEmpty(itemConfigMap)) {
                PaymentItemConfig paymentItemConfig = itemConfigMap.get(operationCommentsType.getType());
                if (paymentItemConfig != null && !CollectionUtils2.isEmpty(paymentItemConfig.getItems())) {
                    // Inserting at index 0 of the still-empty list keeps the configured item
                    // order.
                    commentList.addAll(0, paymentItemConfig.getItems());
                }
            }
        }
        return commentList;
    }

    public static List<String> getOperationCommentsWithBlank(CommentEnum operationCommentsType) {
        // Copies the comment list and appends "" as the last entry, so the result always has at
        // least one element: ["a","b"] becomes ["a","b",""].
        List<String> commentList = new ArrayList<>(getOperationComments(operationCommentsType));
        commentList.add("");
        return commentList;
    }

    public static String getRoleName(int roleId) {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            return "";
        }
        RoleConfig roleConfig = configService.getRole();
        if (roleConfig == null) {
            return "";
        }
        PermissionModel permissionModel = roleConfig.getPermissionModel();
        if (permissionModel == null || CollectionUtils2.isEmpty(permissionModel.getRoleInfos())) {
            return "";
        }

        // The first role with a matching id wins; null entries are skipped and no match gives "".
        for (RoleInfo model : permissionModel.getRoleInfos()) {
            if (model != null && roleId == model.getId()) {
                return model.getName();
            }
        }

        return "";
    }

    public static PaymentItemConfig getOperationCommentsConfig(int operationCommentsType) {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null && configService.getBusiness() != null) {
            BusinessConfig3 businessConfig = configService.getBusiness().getBusinessConfig();
            if (businessConfig != null && businessConfig.getPaymentItemConfigs() != null) {
                // Gives null both when the map has no entry for the type and when the config is
                // unavailable.
                return businessConfig.getPaymentItemConfigs().get(operationCommentsType);
            }
        }
        return null;
    }

    public static boolean isConfigFlagOn() {
        BusinessConfig3 businessConfig = DataServiceFacade.getBusinessConfigService().getBusinessConfig();
        if (businessConfig != null && businessConfig.getSwitchConfig() != null) {
            return businessConfig.getSwitchConfig().isOpen();
        }
        return false;
    }

    /**
     * True only when the configured show type is PreferentialShowType.SHOW; any missing link gives
     * false.
     */
    public static boolean isPreferentialShown() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        boolean isShow = false;
        if (configService != null && configService.getBusiness() != null
                && configService.getBusiness().getBusinessConfig() != null) {
            BusinessConfig3 businessConfig = configService.getBusiness().getBusinessConfig();
            if (businessConfig != null && businessConfig.getPreferentialShowConfig() != null) {
                isShow = businessConfig.getPreferentialShowConfig().getShowType() == PreferentialShowType.SHOW;
            }
        }
        return isShow;
    }

    /**
     * 获取配置项开关状态，无配置时为false
     */
    public static boolean isOptionEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null && configService.getBusiness() != null
                && configService.getBusiness().getBusinessConfig() != null) {
            BusinessConfig3 businessConfig = configService.getBusiness().getBusinessConfig();
            return businessConfig != null && businessConfig.getOptionSwitchConfig() != null
                    && businessConfig.getOptionSwitchConfig().isOpen();
        }
        return false;
    }
}
