/*
 * 本地服务配置应答（ConfigRespThrift）里的各模块配置，端上按此形状解析。字段名是 ConfigModuleEnum 的
 * 存储名（configRes），与本地服务按存储名拼出的 json 一一对应；本地服务一侧的
 * cashier.thrift.model.config.ConfigsTO 即此类。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import com.dianping.orderdish.merchant.manage.api.bo.OdMerchantConfigBo;
import com.google.gson.annotations.SerializedName;
import com.sankuai.rms.commission.scheme.thrift.model.CommissionConfigTO;
import com.sankuai.rmscashier.business.thrift.model.mdishes.MDSettingsDataTO;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.pad.PadConfigsTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.discountshared.QuerySharedRelationTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeResp;
import com.sankuai.sjst.rms.ls.table.model.TableAreaConfigs;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfigsTO implements Serializable {

    private TableAreaConfigs tableConfig;

    private TableServiceFeeResp serviceFeeConfig;

    private PosAllGoodsV1TO goodsConfig;

    private CommonBusinessSettingTO posBusinessSettingConfig;

    private PosPaymentsTO posPaymentConfig;

    private AvailableStoreCampaignsTO campaignConfig;

    private CommissionConfigTO commissionConfig;

    private OdMerchantConfigBo diancanConfig;

    private MDSettingsDataTO mandatoryDishesConfig;

    private PoiConfigTO poiConfig;

    private StaffConfigTO staffConfig;

    private PermissionConfigTO permissionConfig;

    private SelfPickupConfigTO selfPickupConfig;

    private SmsConfigTO smsConfig;

    /**
     * onAccountPosConfig and payConfig share SwitchStatusConfigTO, so both parse the same single
     * status field.
     */
    private SwitchStatusConfigTO onAccountPosConfig;

    private SwitchStatusConfigTO payConfig;

    /**
     * The name keeps its TO suffix, and that suffix is the key this module is read under.
     */
    private ReservationConfigTO reservationConfigTO;

    private TakeawayConfigTO takeawayConfig;

    /**
     * 存储名 secondScreenConfig；端上的副屏处理器按 secondaryScreenConfig 读取
     */
    @SerializedName("secondScreenConfig")
    private SecondScreenConfigTO secondaryScreenConfig;

    private MenuControlConfigTO menuControlConfig;

    private QuerySharedRelationTO sharedRelationConfig;

    /**
     * 存储名 padConfig：平板点菜设置；老一代点菜端按字段读取
     */
    public PadConfigsTO padConfig;
}
