/*
 * A single entry point that hands out one typed configuration accessor per business area, from
 * menu control and goods through payments, roles, staff and pads to loyalty integration. Callers
 * depend only on these sdk interfaces. The interface fixes only the accessor types, not which
 * object backs each one or whether repeated calls return the same instance.
 */
package com.sankuai.ng.config.interfaces;

import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig2;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.credit.CreditConfig;
import com.sankuai.ng.config.sdk.crmAsset.CrmAssetConfig;
import com.sankuai.ng.config.sdk.delivery.DeliveryConfig;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyCampaignConfig;
import com.sankuai.ng.config.sdk.groupBuy.GroupBuyConfig;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateConfig;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishConfig2;
import com.sankuai.ng.config.sdk.menucontrol.MenuControlConfig;
import com.sankuai.ng.config.sdk.pad.PadConfig;
import com.sankuai.ng.config.sdk.pay.PayConfigRepository;
import com.sankuai.ng.config.sdk.payState.PayStateConfig;
import com.sankuai.ng.config.sdk.poi.PoiConfig;
import com.sankuai.ng.config.sdk.reservation.ReservationConfig;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.ng.config.sdk.scan.ScanConfig;
import com.sankuai.ng.config.sdk.screen.ScreenConfig;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupConfig;
import com.sankuai.ng.config.sdk.serviceFee.ServiceFeeConfig;
import com.sankuai.ng.config.sdk.sms.SmsConfig;
import com.sankuai.ng.config.sdk.staff.StaffConfig;
import com.sankuai.ng.config.sdk.takeAway.TakeAwayConfig;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;

public interface IConfigService {
    MenuControlConfig getMenuControl();

    GoodsConfig2 getGoods();

    CampaignConfig2 getCampaign();

    PayConfigRepository getPay();

    PayStateConfig getPayState();

    BusinessConfig2 getBusiness();

    /**
     * Role and permission queries, including whether a role holds a given permission code.
     */
    RoleConfig getRole();

    ScreenConfig getScreen();

    PoiConfig getPoi();

    ScanConfig getScan();

    StaffConfig getStaff();

    WaimaiConfig getWaimai();

    CreditConfig getCredit();

    SmsConfig getSms();

    GroupBuyConfig getGroupBuy();

    CommissionConfig getCommission();

    DepositConfig getDeposit();

    MandatoryDishConfig2 getMandatoryDishes();

    TakeAwayConfig getTakeAway();

    ServiceFeeConfig getServiceFee();

    ReservationConfig getReservation();

    DeliveryConfig getDelivery();

    /**
     * Pad accessor, which also answers whether stored pad ids match the configured ones.
     */
    PadConfig getPad();

    GroupBuyCampaignConfig getGroupBuyInfo();

    /**
     * Self-pickup accessor exposing setting strings and the on/off switch.
     */
    SelfPickupConfig getSelfPickup();

    CrmAssetConfig getCrmAsset();

    /**
     * Loyalty-integration accessor with the enabled and integration-on flags.
     */
    LoyaltyIntegrateConfig getLoyaltyIntegrate();

    /**
     * Goods accessor under the name some callers use; the same object as getGoods().
     */
    default GoodsConfig2 getGoodsConfig() {
        return getGoods();
    }

    /**
     * The names other callers use for the same accessors; each returns the object its getter above returns.
     */
    default RoleConfig getRoleConfig() {
        return getRole();
    }

    default BusinessConfig2 getBusinessConfig() {
        return getBusiness();
    }

    default CommissionConfig getCommissionConfig() {
        return getCommission();
    }

    default DepositConfig getDepositConfig() {
        return getDeposit();
    }

    default TakeAwayConfig getTakeAwayConfig() {
        return getTakeAway();
    }

    default CrmAssetConfig getCrmAssetConfig() {
        return getCrmAsset();
    }

}
