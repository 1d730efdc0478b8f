/*
 * Registers a synchronous bridge method named "trackBaseInfo" that takes no parameters and returns
 * a TrackBaseInfoModel of base fields for tracking reports. When the block runs, it reads shop
 * values from ShopInfoManager, app values from AppInfo and the current order from DealDataContext,
 * then packs them into one model. Neither type has type arguments, so both adapters use plain Java
 * classes.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.common.info.AppInfo
import com.sankuai.ng.common.info.ShopInfoManager
import com.sankuai.ng.deal.data.sdk.DealDataContext
import kotlin.reflect.typeOf

/**
 * 提供上报数据的基础信息
 */
val trackBaseInfoBridge: SyncBridgeMethod<Unit, TrackBaseInfoModel> =
    SyncBridgeMethod.createWithAdapters<Unit, TrackBaseInfoModel>(
        "trackBaseInfo",
        scope = "default",
        // 带泛型参数的类型需通过 TypeToken 取得完整 Type
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<TrackBaseInfoModel>().arguments.isNotEmpty()) object : TypeToken<TrackBaseInfoModel>() {}.type else TrackBaseInfoModel::class.java,
            typeOf<TrackBaseInfoModel>().isMarkedNullable
        )
    ) {
        val tenantId: Int = ShopInfoManager.getInstance().tenantId
        val safeUserName: String = ShopInfoManager.getInstance().safeUserName
        val lsVersion: String = AppInfo.lsVersion
        val environmentType: Int = AppInfo.environmentType
        val shopDelType: Int = ShopInfoManager.getInstance().shopDelType
        // The order id and business type come from whatever order DealDataContext holds when the
        // block runs. The type is converted with toInt() to fit the model's Int field.
        val orderSrvFlowId: String = DealDataContext.getInstance().order.orderId
        val orderBizType: Int =
            DealDataContext.getInstance().order.base.businessType.type.toInt()
        val versionName: String = AppInfo.versionName
        // Tracking is on if either switch is set, e.g. offline false and force true gives true.
        val offLineTrackSwitch: Boolean =
            AppInfo.offlineTrackSwitch || AppInfo.forceTrackSwitch

        // The arguments are positional, so their order must match the model constructor's
        // parameters.
        TrackBaseInfoModel(
            tenantId,
            safeUserName,
            lsVersion,
            environmentType,
            shopDelType,
            orderSrvFlowId,
            orderBizType,
            versionName,
            offLineTrackSwitch
        )
    }
