/*
 * Answers the master-cashier and point-device endpoints. It reports the master cashier's identity
 * and network status and lists online devices. It lets the master cashier log out, unbind or
 * rename a point device, and lets a device unbind itself. It also looks up the app download
 * address for the calling app. Identity and app details come from MasterPosContext and
 * RequestContext; device changes go to ControlService and the download lookup to
 * LinkedVersionService. Actions on another device first pass checkByMaster, each action returns
 * true once its delegate returns, and refusals surface as RmsException.
 */
package com.sankuai.sjst.rms.ls.login.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.cloud.response.AppRecommendUrlResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.login.domain.DeviceLoginInfoDO;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;
import com.sankuai.sjst.rms.ls.login.to.WaiterQRCodeUrl;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 主收银与点位接口：主收银信息、在线点位、联网状态，主收银登出/解绑点位、设置点位名称，设备自行解绑，
 * 以及应用下载地址（向云端按本设备的应用查询）。
 */
@RestController
@Singleton
public class MasterPosInfoController {

    @Inject
    ControlService controlService;

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    LoginManager loginManager;

    @Inject
    LinkedVersionService linkedVersionService;

    @Inject
    public MasterPosInfoController() {
    }

    /**
     * Refuses with MASTER_POS_LOGOUT when no master cashier is logged in. Otherwise it copies the
     * master's device, store and merchant fields, reporting a null device id as 0.
     */
    public DeviceInfoTO master() {
        if (!MasterPosContext.isLogin()) {
            throw new RmsException(ExceptionCode.MASTER_POS_LOGOUT);
        }
        DeviceInfoTO deviceInfoTO = new DeviceInfoTO();
        deviceInfoTO.setDeviceId(MasterPosContext.getDeviceId() == null ? 0 : MasterPosContext.getDeviceId());
        deviceInfoTO.setPoiId(MasterPosContext.getPoiId());
        deviceInfoTO.setPoiName(MasterPosContext.getPoiName());
        deviceInfoTO.setMerchantNo(MasterPosContext.getMerchantNo());
        return deviceInfoTO;
    }

    public List<DeviceLoginInfoDO> points() {
        // Delegates directly with no master check, so any caller can list the devices.
        return controlService.queryOnlineDevices();
    }

    public Boolean netStatus() {
        // Returns MasterPosContext's online flag with no login check.
        return MasterPosContext.isOnline();
    }

    public Boolean logoutPoint(Integer deviceId) {
        // Only the master cashier may log a point out. LOGOUT_POINT is the message type handed to
        // ControlService for the logout.
        checkByMaster();
        controlService.logout(deviceId, MessageEnum.LOGOUT_POINT);
        return true;
    }

    public Boolean unbindPoint(Integer deviceId) {
        // Applies the same master check as logoutPoint, then ControlService unbinds the given
        // device.
        checkByMaster();
        controlService.unbind(deviceId);
        return true;
    }

    public Boolean setPointName(Integer deviceId, String pointName) {
        // Master only, and the new name is passed to ControlService unchanged.
        checkByMaster();
        controlService.setPointName(deviceId, pointName);
        return true;
    }

    public Boolean unbindSelf() {
        // No master check is needed because a device can only unbind itself here: its id comes
        // from the request context. An id of 0 means no device was identified and is rejected as
        // PARAM_ERROR.
        int deviceId = RequestContext.getDeviceId();
        if (deviceId == 0) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        controlService.unbind(deviceId);
        return true;
    }

    public WaiterQRCodeUrl waiterQrCodeUrl() {
        WaiterQRCodeUrl url = new WaiterQRCodeUrl();
        // Wraps the looked-up url as the waiter app address.
        url.setWaiterQrCodeUrl(queryDownloadUrl().getUrl());
        return url;
    }

    public AppQRCodeUrl appQrCodeUrl() {
        AppQRCodeUrl url = new AppQRCodeUrl();
        // Uses the same lookup, with the url set as the management QR code address.
        url.setManageQRCodeUrl(queryDownloadUrl().getUrl());
        return url;
    }

    public AppRecommendUrl appRecommendUrl() {
        // Returns the full lookup result: url, version code, version name and md5 checksum.
        AppRecommendUrlResp resp = queryDownloadUrl();
        AppRecommendUrl url = new AppRecommendUrl();
        url.setUrl(resp.getUrl());
        url.setVersionCode(resp.getVersionCode());
        url.setVersionName(resp.getVersionName());
        url.setMd5(resp.getMd5());
        return url;
    }

    /**
     * 本设备应用的推荐下载地址（云端按应用与版本给出）
     */
    private AppRecommendUrlResp queryDownloadUrl() {
        // Both values come from the calling request. The app code is required, while a missing
        // version is sent as 0; for example, appCode 5 with no version queries with version 0.
        Integer appCode = RequestContext.getAppCode();
        Integer version = RequestContext.getVersion();
        if (appCode == null) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        AppRecommendUrlResp resp = linkedVersionService.queryRecommendUrl(appCode, version == null ? 0 : version, appCode, null);
        // A null reply becomes LINKED_VERSION_CONFIG_ERROR, so the three url methods get a
        // non-null response or an exception.
        if (resp == null) {
            throw new RmsException(ExceptionCode.LINKED_VERSION_CONFIG_ERROR);
        }
        return resp;
    }

    private void checkByMaster() {
        // Any device type other than MASTER_POS is refused with UNBIND_NOT_BY_MASTER. Logout and
        // rename use this same code as unbind.
        if (RequestContext.getDeviceType() != DeviceType.MASTER_POS) {
            throw new RmsException(ExceptionCode.UNBIND_NOT_BY_MASTER);
        }
    }
}
