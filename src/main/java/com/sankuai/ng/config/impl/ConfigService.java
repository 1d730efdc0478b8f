/*
 * Exposes each configuration area of the app through one IConfigService implementation. Every
 * getter returns the object that the matching provider's getInstance() hands back, and builds
 * nothing itself. Callers therefore read and observe those providers directly. Where a provider is
 * shown, such as CrmAssetConfigProvider or BusinessConfigProvider, it is a static holder
 * singleton, so every call gets the same live cache object, which a later config pull refreshes in
 * place. Nothing here keeps state or needs calls in any set order.
 */
package com.sankuai.ng.config.impl;

import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.config.impl.assetCharge.CrmAssetConfigProvider;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.impl.businessState.CreditConfigManager;
import com.sankuai.ng.config.impl.businessState.GroupBuyConfigManager;
import com.sankuai.ng.config.impl.businessState.PayStateConfigManager;
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.impl.campaign.SharedRelationCache;
import com.sankuai.ng.config.impl.commission.CommissionCache;
import com.sankuai.ng.config.impl.delivery.DeliveryConfigManager;
import com.sankuai.ng.config.impl.deposit.DepositConfigManager;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.impl.loyaltyIntegrateConfig.LoyaltyIntegrateConfigManager;
import com.sankuai.ng.config.impl.mandatoryDish.MandatoryDishManager;
import com.sankuai.ng.config.impl.menucontrol.MenuControlManager;
import com.sankuai.ng.config.impl.pad.PadConfigManager;
import com.sankuai.ng.config.impl.pay.PayConfigManager;
import com.sankuai.ng.config.impl.poi.PoiManager;
import com.sankuai.ng.config.impl.reservation.ReservationManager;
import com.sankuai.ng.config.impl.role.RolePermissionManager;
import com.sankuai.ng.config.impl.scan.ScanOrderManager;
import com.sankuai.ng.config.impl.screen.ScreenManager;
import com.sankuai.ng.config.impl.selfpickup.SelfPickupConfigManager;
import com.sankuai.ng.config.impl.serviceFee.ServiceFeeManager;
import com.sankuai.ng.config.impl.sms.SmsManager;
import com.sankuai.ng.config.impl.staff.StaffConfigManager;
import com.sankuai.ng.config.impl.takeAway.TakeAwayManager;
import com.sankuai.ng.config.impl.waimai.WaimaiConfigManager;
import com.sankuai.ng.config.interfaces.IConfigService;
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

/**
 * The annotation registers this class as the IConfigService implementation under the key "config".
 * ConfigService has no fields, so instances keep no state of their own, and every result comes
 * from a static lookup.
 */
@ServiceInterface(interfaceClass = IConfigService.class, key = "config")
public final class ConfigService implements IConfigService {

    @Override
    public GoodsConfig2 getGoods() {
        // The goods area is backed by GoodsCache, so goods data comes from that cache's current
        // contents at call time.
        return GoodsCache.getInstance();
    }

    @Override
    public CampaignConfig2 getCampaign() {
        return CampaignCache.getInstance();
    }

    @Override
    public PayConfigRepository getPay() {
        // The declared type is PayConfigRepository rather than a Config interface, so callers get
        // PayConfigManager through its repository view.
        return PayConfigManager.getInstance();
    }

    @Override
    public PayStateConfig getPayState() {
        return PayStateConfigManager.getInstance();
    }

    @Override
    public BusinessConfig2 getBusiness() {
        // This is the BusinessConfigProvider holder singleton; it returns the same instance on
        // every call, and getRecord, getScheme and the other lookups reflect the latest refresh.
        return BusinessConfigProvider.getInstance();
    }

    @Override
    public RoleConfig getRole() {
        // Role configuration is served by RolePermissionManager, so role lookups and permission
        // data share one provider.
        return RolePermissionManager.getInstance();
    }

    @Override
    public ScreenConfig getScreen() {
        return ScreenManager.getInstance();
    }

    @Override
    public PoiConfig getPoi() {
        return PoiManager.getInstance();
    }

    @Override
    public ScanConfig getScan() {
        // Scan configuration is backed by ScanOrderManager.
        return ScanOrderManager.getInstance();
    }

    @Override
    public StaffConfig getStaff() {
        return StaffConfigManager.getInstance();
    }

    @Override
    public WaimaiConfig getWaimai() {
        return WaimaiConfigManager.getInstance();
    }

    @Override
    public CreditConfig getCredit() {
        return CreditConfigManager.getInstance();
    }

    @Override
    public SmsConfig getSms() {
        return SmsManager.getInstance();
    }

    @Override
    public GroupBuyConfig getGroupBuy() {
        // Group-buy settings come from GroupBuyConfigManager, while getGroupBuyInfo below returns
        // a different provider; keep the two distinct when changing either.
        return GroupBuyConfigManager.getInstance();
    }

    @Override
    public CommissionConfig getCommission() {
        return CommissionCache.getInstance();
    }

    @Override
    public DepositConfig getDeposit() {
        return DepositConfigManager.getInstance();
    }

    @Override
    public MandatoryDishConfig2 getMandatoryDishes() {
        // The result is typed MandatoryDishConfig2, and MandatoryDishManager must keep
        // implementing it for this to compile.
        return MandatoryDishManager.getInstance();
    }

    @Override
    public TakeAwayConfig getTakeAway() {
        return TakeAwayManager.getInstance();
    }

    @Override
    public ServiceFeeConfig getServiceFee() {
        return ServiceFeeManager.getInstance();
    }

    @Override
    public ReservationConfig getReservation() {
        return ReservationManager.getInstance();
    }

    @Override
    public DeliveryConfig getDelivery() {
        return DeliveryConfigManager.getInstance();
    }

    @Override
    public PadConfig getPad() {
        return PadConfigManager.getInstance();
    }

    @Override
    public GroupBuyCampaignConfig getGroupBuyInfo() {
        // GroupBuyCampaignConfig is served by SharedRelationCache, not by a group-buy manager;
        // changing this mapping changes what every getGroupBuyInfo caller reads.
        return SharedRelationCache.getInstance();
    }

    @Override
    public SelfPickupConfig getSelfPickup() {
        return SelfPickupConfigManager.getInstance();
    }

    @Override
    public CrmAssetConfig getCrmAsset() {
        // This is the CrmAssetConfigProvider holder singleton, whose switch lookups read the most
        // recent CrmAssetSettings pushed through update.
        return CrmAssetConfigProvider.getInstance();
    }


    @Override
    public LoyaltyIntegrateConfig getLoyaltyIntegrate() {
        // Loyalty-integrate settings come from LoyaltyIntegrateConfigManager.
        return LoyaltyIntegrateConfigManager.getInstance();
    }

    @Override
    public MenuControlConfig getMenuControl() {
        // Menu-control settings come from MenuControlManager, the last mapping the interface
        // requires.
        return MenuControlManager.getInstance();
    }
}
