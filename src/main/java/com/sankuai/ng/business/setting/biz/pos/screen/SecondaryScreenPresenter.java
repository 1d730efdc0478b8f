/*
 * Runs the secondary-screen settings page. It turns the cached screen model into a UI config for
 * the view, and turns an edited UI config back into an API request that saves it. It also uploads
 * banner images and has them audited, and a save is allowed only after every image has passed. The
 * audit has two stages: auditImages starts a PicAuditTask for each item and sends its URL for
 * audit, and items still under audit are kept in pendingAuditItems and handed to a
 * PicAuditPresenter, whose results come back through onAuditResult or onAuditError. auditTasks and
 * pendingAuditItems are the shared state that most audit-ending paths clear before asking the view
 * to refresh its images. release must be called to stop the PicAuditPresenter and cancel every
 * outstanding task.
 */
package com.sankuai.ng.business.setting.biz.pos.screen;

import com.sankuai.erp.hid.util.StringUtil;
import com.sankuai.ng.business.setting.audit.PicAuditApi;
import com.sankuai.ng.business.setting.audit.bean.PicAuditResp;
import com.sankuai.ng.business.setting.audit.bean.PicAuditUploadReq;
import com.sankuai.ng.business.setting.base.net.api.SettingApi;
import com.sankuai.ng.business.setting.base.net.bean.BaseApiResponse;
import com.sankuai.ng.business.setting.base.net.bean.SettingSecondaryScreenConfig;
import com.sankuai.ng.business.setting.biz.pos.screen.picAudit.PicAuditPresenter;
import com.sankuai.ng.business.setting.biz.pos.screen.picAudit.PicAuditTask;
import com.sankuai.ng.business.setting.common.interfaces.screen.PicAuditStatus;
import com.sankuai.ng.business.setting.common.interfaces.screen.UISecondaryScreenConfig;
import com.sankuai.ng.business.setting.upload.ImageUploader;
import com.sankuai.ng.business.setting.upload.OnUploadImageListener;
import com.sankuai.ng.business.setting.upload.bean.ImageBean;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.screen.OrderContentType;
import com.sankuai.ng.config.sdk.screen.OrderScreenStyle;
import com.sankuai.ng.config.sdk.screen.ScreenConfig;
import com.sankuai.ng.config.sdk.screen.ScreenModel;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view's presenter and also as the callback for PicAuditPresenter and for every
 * PicAuditTask, so all audit events arrive on this one instance and change the same two
 * collections.
 */
public class SecondaryScreenPresenter extends BasePresenter<SecondaryScreenContract.View>
        implements SecondaryScreenContract.SecondaryScreenView, PicAuditPresenter.PicAuditCallback, PicAuditTask.TaskCallback {

    private static final String TAG = "SettingSecondaryScreenPresenter";
    private static final int DEFAULT_FLAG = 1;
    /**
     * Audit business types sent with each audit request; buildAuditRequest picks the first in
     * production builds and the second otherwise.
     */
    private static final String PIC_BIZ_TYPE_PROD = "20464";
    private static final String PIC_BIZ_TYPE_TEST = "20783";

    /**
     * 保存配置的的请求地址url
     */
    private String secondaryScreenUpdateUrl = "/api/v1/configs/poi/secondaryscreen/update";
    /**
     * 配置接口 api
     */
    SettingApi settingApi = ApiClient.create(SettingApi.class);
    /**
     * 开关管理策略
     */
    ConfigSwitchStore configSwitchStore = new ConfigSwitchStore();
    /**
     * 图片审核 api
     */
    private PicAuditApi picAuditApi = ApiClient.create(PicAuditApi.class);

    /**
     * 图片审核任务
     * KEY: ImageItem
     * VALUE:PicAuditTask
     */
    private Map<UISecondaryScreenConfig.ImageItem, PicAuditTask> auditTasks = new HashMap<>();

    /**
     * 图片审核中的数据
     */
    private List<UISecondaryScreenConfig.ImageItem> pendingAuditItems = new ArrayList<>();
    /**
     * 图片审核的 Presenter
     */
    private PicAuditPresenter picAuditPresenter;
    /**
     * 业务类型
     */
    private BusinessType businessType;

    /**
     * Wires the audit presenter to the shared picAuditApi and registers this presenter as its
     * callback, so onAuditResult and onAuditError receive the results of pending-item checks.
     */
    public SecondaryScreenPresenter() {
        picAuditPresenter = new PicAuditPresenter();
        picAuditPresenter.init(picAuditApi, 1, AppInfo.isProduction ? "" : "");
        picAuditPresenter.setCallback(this);
    }

    /**
     * Reads the business type and the screen model from the config service; if the service is
     * missing nothing happens, and the view is never shown a config.
     */
    @Override
    public void loadConfig() {
        IConfigService
                iConfigService = ServiceLocator.getService(IConfigService.class);
        if (null != iConfigService) {
            BusinessConfig2 businessConfig2 = iConfigService.getBusiness();
            if (null != businessConfig2) {
                BusinessConfig3 businessConfig3 = businessConfig2.getBusinessConfig();
                if (null != businessConfig3) {
                    // businessType is set only when every level of the chain is non-null;
                    // otherwise it keeps its previous value, which is null on first load, so
                    // isTeaBusiness then returns false.
                    businessType = businessConfig3.getBusinessType();
                } else {
                    Logger2.error(TAG, "BusinessConfig is null");
                }
            }

            ScreenConfig screenConfig = iConfigService.getScreen();
            if (null != screenConfig) {
                ScreenModel sdkConfig = screenConfig.getScreenModel();
                if (null != sdkConfig) {
                    // showConfig runs only when a screen model exists; a missing ScreenConfig or
                    // model leaves the view untouched apart from the log line.
                    getView().showConfig(toUiConfig(sdkConfig));
                } else {
                    Logger2.error(TAG, "ScreenConfig is null");
                }
            }
        }
    }

    /**
     * 数据转换
     */
    private UISecondaryScreenConfig toUiConfig(ScreenModel sdkConfig) {
        // Stays null when sdkConfig is null; loadConfig never passes null, so the null branch is
        // only a guard.
        UISecondaryScreenConfig uiConfig = null;
        if (null == sdkConfig) {
            Logger2.error(TAG, "SecondaryScreenConfig is null");
        } else {
            uiConfig = new UISecondaryScreenConfig();

            /**
             * 二屏配置开关
             */
            uiConfig.setUseSecondaryScreenConfig(configSwitchStore.isUseSecondaryScreenConfig());
            // 订单展示内容
            uiConfig.setOrderContent(null != sdkConfig.getOrderContent() ? sdkConfig.getOrderContent().getType() : OrderContentType.CONTENT_TYPE_ORDER.getType());

            //轮播图轮询间隔
            uiConfig.setIntervalOption(sdkConfig.getIntervalOption());

            // Booleans are copied as they are here, while toSettingConfig encodes them as 1 or 2
            // for the API.
            uiConfig.setOrderPayQr(sdkConfig.isOrderPayQr());
            uiConfig.setDisplayDishPrice(sdkConfig.isDisplayDishPrice());
            //手机号显示控制开关
            uiConfig.setDisplayPhoneOrCardNum(sdkConfig.isDisplayPhoneOrCardNum());

            //二屏配置风格
            uiConfig.setOrderScreenStyle(sdkConfig.getOrderScreenStyle() != null ? sdkConfig.getOrderScreenStyle().getType() : OrderScreenStyle.HALF_SCREEN.getType());

            //订单页轮播图轮询间隔
            uiConfig.setOrderIntervalOption(sdkConfig.getOrderIntervalOption());

            //二屏轮播图配置
            uiConfig.setBannerList(toImageItems(sdkConfig.getBannerUrls()));

            //订单页整屏轮播图配置
            uiConfig.setOrderFullScreenBanners(toImageItems(sdkConfig.getOrderFullScreenBanners()));

            //订单页半屏轮播图配置
            uiConfig.setOrderHalfScreenBanners(toImageItems(sdkConfig.getOrderHalfScreenBanners()));

        }
        return uiConfig;
    }

    /**
     * 图片数据转换
     */
    private List<UISecondaryScreenConfig.ImageItem> toImageItems(List<String> ddicConfigs) {
        List<UISecondaryScreenConfig.ImageItem> imageList;
        // An empty or null list gives a fresh empty list, never null, so callers can always
        // iterate the result.
        if (CollectionUtils2.isEmpty((Collection) ddicConfigs)) {
            Logger2.error(TAG, "配置中的轮播图列表为空");
            imageList = new ArrayList<>();
        } else {
            imageList = new ArrayList<>();
            UISecondaryScreenConfig.ImageItem imageItem;
            for (String ddicConfig : ddicConfigs) {
                imageItem = new UISecondaryScreenConfig.ImageItem(ddicConfig, null);
                // Images loaded from saved config are marked AUDIT_SUCCESS, so
                // checkAllImagesAudited lets them through without a new audit; only newly added
                // items enter AUDITING.
                imageItem.setPicAuditStatus(PicAuditStatus.AUDIT_SUCCESS);
                imageList.add(imageItem);
            }
        }
        return imageList;
    }

    /**
     * Refuses to save while any image is auditing, failed or timed out; checkAllImagesAudited has
     * already shown the matching message in that case.
     */
    @Override
    public void saveConfig(UISecondaryScreenConfig config) {
        if (checkAllImagesAudited(config)) {
            // The subscribe body runs on an io scheduler thread, so the network check, the
            // permission check and the start of submitConfig all happen off the main thread.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    //首先要判断网络连接是否正常
                    // 网络不正常，使用本地开关
                    if (!ApiClient.isNetworkAvailable()) {
                        // With no network the choice is kept only in the local switch store and an
                        // event with true is posted; nothing is sent to the server.
                        configSwitchStore.setUseSecondaryScreenConfig(true, config.isUseSecondaryScreenConfig());
                        RxBus.getInstance().post(new SecondaryScreenChangedEvent(true));
                        getView().showMessage("");
                    } else {
                        // 再者，判断是否有编辑权限
                        if (hasEditPermission()) {
                            // Sending the config is gated on edit permission as well as network;
                            // without permission the user sees the message below and nothing is
                            // saved.
                            submitConfig(config);
                        } else {
                            getView().showMessage("您没有编辑权限，请联系管理员在管家端授权后再操作。");
                        }
                    }
                }
            }).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        } else {
            Logger2.error(TAG, "轮播图列表中有图片审核未通过，无法进行保存");
        }
    }

    /**
     * Converts the UI config, calls the update API on an io thread and handles the reply on the
     * main thread.
     */
    private void submitConfig(final UISecondaryScreenConfig config) {
        // 发起保存
        Observable.just(toSettingConfig(config))
                .flatMap(new Function<SettingSecondaryScreenConfig,
                        ObservableSource<ApiResponse<BaseApiResponse<Boolean>>>>() {
                    @Override
                    public ObservableSource<ApiResponse<BaseApiResponse<Boolean>>> apply(
                            SettingSecondaryScreenConfig settingConfig) throws Exception {
                        return settingApi.updateSecondaryScreenConfig(settingConfig);
                    }
                })
                .compose(ApiTransformers.transform())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<BaseApiResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the subscription with the presenter ties the request's
                        // lifetime to the presenter's own disposables.
                        SecondaryScreenPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseApiResponse<Boolean> o) {
                        handleResponse(o);
                    }

                    @Override
                    public void onApiError(ApiException apie) {
                        // API failures only show the server's error message; the local switch
                        // store and the view's saved state stay unchanged.
                        getView().showMessage(apie.getErrorMsg());
                    }

                    public void handleResponse(BaseApiResponse<Boolean> resp) {
                        // A null response or a false result does nothing at all, so the view gets
                        // neither success nor an error message in that case.
                        if (null != resp && resp.result) {

                            // The local switch store is updated only after the server confirms,
                            // and then the event is posted with false, unlike the offline path in
                            // saveConfig.
                            configSwitchStore.setUseSecondaryScreenConfig(true, config.isUseSecondaryScreenConfig());

                            getView().onSaveSuccess();
                            RxBus.getInstance().post(new SecondaryScreenChangedEvent(false));
                        }
                    }
                });
    }

    /**
     * 特定数据转换（UI--> API）
     *
     * @param uiConfig: UISecondaryScreenConfig
     * @return SettingSecondaryScreenConfig
     */
    private SettingSecondaryScreenConfig toSettingConfig(UISecondaryScreenConfig uiConfig) {

        // Builds the request body: the three banner lists become URL lists, and the three switches
        // are encoded as 1 for on and 2 for off.
        SettingSecondaryScreenConfig settingConfig = new SettingSecondaryScreenConfig();
        // 轮播图列表
        settingConfig.setBannerUrls(extractImageUrls(uiConfig.getBannerList()));
        //全屏轮播图
        settingConfig.setOrderFullScreenBanners(extractImageUrls(uiConfig.getOrderFullScreenBanners()));
        //半屏轮播图
        settingConfig.setOrderHalfScreenBanners(extractImageUrls(uiConfig.getOrderHalfScreenBanners()));

        //订单页轮播图轮询间隔
        settingConfig.setOrderIntervalOption(uiConfig.getOrderIntervalOption());
        //二屏配置风格
        settingConfig.setOrderScreenStyle(uiConfig.getOrderScreenStyle());
        //二屏轮播图轮询间隔
        settingConfig.setIntervalOption(uiConfig.getIntervalOption());
        //二屏展示订单内容
        settingConfig.setOrderContent(uiConfig.getOrderContent());

        //订单支付二维码开关
        settingConfig.setOrderPayQr(uiConfig.isOrderPayQr() ? 1 : 2);
        //二屏展示是否显示菜品价格的开关
        settingConfig.setDisplayDishPrice(uiConfig.isDisplayDishPrice() ? 1 : 2);
        //二屏点单页是否显示手机号开关
        settingConfig.setDisplayPhoneOrCardNum(uiConfig.isDisplayPhoneOrCardNum() ? 1 : 2);

        // Logs the whole request so a saved configuration can be traced.
        Logger2.info(TAG, "SettingSecondaryScreenConfig: " + settingConfig.toString());
        return settingConfig;
    }

    /**
     * 轮播图数据转换
     * ImageItems --> List<String>
     *
     * @param bannerList
     */
    private List<String> extractImageUrls(List<UISecondaryScreenConfig.ImageItem> bannerList) {
        // Items without an image URL are dropped, so an image whose upload never completed is not
        // saved; a null or empty input gives an empty list.
        List<String> urls = new ArrayList<>();
        if (!CollectionUtils2.isEmpty((Collection) bannerList)) {
            for (UISecondaryScreenConfig.ImageItem item : bannerList) {
                if (!StringUtil.isEmpty(item.getImgUrl())) {
                    urls.add(item.getImgUrl());
                }
            }
        }
        return urls;
    }

    /**
     * Uploads a local image on an io thread; on success the returned URL is stored on the item
     * itself before the view is told, so later audit and save steps can read it.
     */
    @Override
    public void uploadImage(final UISecondaryScreenConfig.ImageItem item) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (ApiClient.isNetworkAvailable()) {
                    // An item with no local path is skipped silently, with no upload and no
                    // message.
                    if (item.getImgPath() != null) {
                        ImageUploader.INSTANCE.upload(item.getImgPath(), new OnUploadImageListener() {
                            @Override
                            public void onUploaded(ImageBean imageBean) {
                                item.setImgUrl(imageBean.url);
                                getView().onImageUploaded(item);
                            }

                            @Override
                            public void onError(Throwable error) {
                                getView().showMessage("");
                            }
                        });
                    }
                } else {
                    getView().showMessage("无法添加，请检查您的网络是否连接！");
                }
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    @Override
    public boolean isSecondaryScreenEnabled() {
        IConfigService iConfigService = ServiceLocator.getService(IConfigService.class);
        if (iConfigService != null) {
            // The pay state and screen-state lookups are chained without null checks; only a
            // missing config service returns false.
            return iConfigService.getPayState().getSecondaryScreenState().isEnabled();
        }
        return false;
    }

    @Override
    public boolean hasEditPermission() {
        // Reports the SECONDARY_SCREEN_EDIT permission, which saveConfig needs before it sends
        // anything online.
        return PermissionChecker2.check(Permissions.Screen.SECONDARY_SCREEN_EDIT).isGranted();
    }

    /**
     * 适配UI布局
     *
     * @param imageUrl 图片链接地址
     * @param width    图片显示宽度
     * @param height   图片显示高度
     */
    @Override
    public String appendImageSize(String imageUrl, int width, int height) {
        // Only URLs that contain one of the listed hosts get the size suffix; any other URL is
        // returned unchanged.
        if (isTrustedImageHost(imageUrl)) {
            StringBuilder builder = new StringBuilder();
            // The suffix is '@', the width, 'w', a fixed literal, the width again, '_', the height
            // and 'm', appended after the full original URL.
            builder.append(imageUrl)
                    .append('@')
                    .append(width)
                    .append('w')
                    .append("")
                    .append(width)
                    .append('_')
                    .append(height)
                    .append('m');
            imageUrl = builder.toString();
        }
        return imageUrl;
    }

    /**
     * 检查是否所有图片都审核通过了
     *
     * @return true:全部通过，false:不通过
     */
    private boolean checkAllImagesAudited(UISecondaryScreenConfig config) {
        // isPicAuditEnabled always returns true, so this check always runs.
        if (isPicAuditEnabled()) {
            int auditingNum = 0;  // 定义变量用于记录是否有审核中的
            int failureNum = 0; // 定义变量用于记录是否有失败的
            int timeoutNum = 0;
            // The three banner lists are checked in this order: carousel, order full-screen, order
            // half-screen.
            List<List<UISecondaryScreenConfig.ImageItem>> bannerList = new ArrayList<>();
            bannerList.add(config.getBannerList());
            bannerList.add(config.getOrderFullScreenBanners());
            bannerList.add(config.getOrderHalfScreenBanners());
            for (List<UISecondaryScreenConfig.ImageItem> list : bannerList) {
                if (!CollectionUtils2.isEmpty((Collection) list)) {
                    // Null items are skipped, and only the AUDITING, AUDIT_FAILURE and
                    // AUDIT_TIMEOUT states are counted; any other state passes.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        UISecondaryScreenConfig.ImageItem imageItem = list.get(i);
                        if (!CollectionUtils3.isNull(imageItem)) {
                            PicAuditStatus picAuditStatus = imageItem.getPicAuditStatus();
                            if (PicAuditStatus.AUDITING == picAuditStatus) {
                                auditingNum++;
                            } else if (PicAuditStatus.AUDIT_FAILURE == picAuditStatus) {
                                failureNum++;
                            } else if (PicAuditStatus.AUDIT_TIMEOUT == picAuditStatus) {
                                timeoutNum++;
                            }
                        }
                    }
                    // The counters add up across lists but are tested after each non-empty list.
                    // For example, one AUDITING image in the carousel and one failed image in the
                    // full-screen list stop the check after the first list with the auditing note,
                    // and the failure is never counted.
                    if (auditingNum != 0 || failureNum != 0 || timeoutNum != 0) {
                        if (auditingNum != 0 && failureNum == 0 && timeoutNum == 0) {
                            getView().showMessage(SettingSecondaryScreenCheckNotification.AUDITING_NOTE);
                        } else if (auditingNum == 0 && failureNum != 0 && timeoutNum == 0) {
                            getView().showMessage(SettingSecondaryScreenCheckNotification.AUDIT_FAILURE_NOTE);
                        } else if (auditingNum == 0 && failureNum == 0 && timeoutNum != 0) {
                            getView().showMessage(SettingSecondaryScreenCheckNotification.AUDIT_TIMEOUT_NOTE);
                        } else {
                            getView().showMessage(SettingSecondaryScreenCheckNotification.AUDIT_ERROR_NOTE);
                        }

                        return false;
                    }
                }

            }
            Logger2.info(TAG, "所有图片均审核通过");
        }

        // Reached only when no list held a counted problem; empty or null lists count as passing.
        return true;
    }

    /**
     * 发起图片审核请求
     *
     * @param datas 需要审核的图片数据
     */
    @Override
    public void auditImages(List<UISecondaryScreenConfig.ImageItem> datas) {
        if (isPicAuditEnabled()) {
            PicAuditTask picAuditTask;
            for (UISecondaryScreenConfig.ImageItem data : datas) {
                if (data != null) {
                    data.setPicAuditStatus(PicAuditStatus.AUDITING);
                    picAuditTask = new PicAuditTask(10, data, this);
                    // HashMap put replaces the task of any equal key already present, so equal
                    // ImageItems share one entry.
                    auditTasks.put(data, picAuditTask);
                    picAuditTask.start();
                    auditImage(data);
                }
            }
            getView().refreshImages();
        }
    }

    /**
     * 删除图片时做相应的处理
     *
     * @param imageItem 数据
     */
    @Override
    public void removeImage(UISecondaryScreenConfig.ImageItem imageItem) {
        if (isPicAuditEnabled()) {
            // Removing the last pending item makes refreshPendingList stop the audit presenter.
            removePendingItem(imageItem);
            removeAuditTask(imageItem);
            getView().refreshImages();
        }
    }

    /**
     * 图片审核功能是否启用
     */
    @Override
    public boolean isPicAuditEnabled() {
        return true;
    }

    /**
     * 当前是否为茶饮业务
     */
    @Override
    public boolean isTeaBusiness() {
        // Depends on loadConfig having set businessType; before that it returns false.
        return businessType == BusinessType.TEA;
    }

    /**
     * 列表操作容错
     *
     * @param origins
     * @return List<UISecondaryScreenConfig.ImageItem>
     */
    private List<UISecondaryScreenConfig.ImageItem> copyImageList(List<UISecondaryScreenConfig.ImageItem> origins) {
        // Always returns a new list that can be changed, even for null input, so editing it never
        // affects the caller's list.
        return CollectionUtils2.isEmpty((Collection) origins) ? new ArrayList<UISecondaryScreenConfig.ImageItem>() : new ArrayList<>(origins);
    }

    /**
     * 校验链接地址是否为可信任链接
     *
     * @param imageUrl 待校验的链接
     * @return true:可信任，false:不可信任
     */
    private boolean isTrustedImageHost(String imageUrl) {
        // Matching is by substring against the fixed host list, with the first hit ending the
        // loop; a null imageUrl would throw on contains.
        boolean trusted = false;
        List<String> hosts = new ArrayList<>();
        hosts.add("p0.inf.test.corp.example");
        hosts.add("p.vip.corp.example");
        hosts.add("download-image.corp.example");
        hosts.add("p0.cdn.example");
        hosts.add("p1.cdn.example");
        hosts.add("img.cdn.example");
        for (String host : hosts) {
            if (imageUrl.contains(host)) {
                trusted = true;
                break;
            }
        }
        return trusted;
    }

    /**
     * 图片上传至保时洁审核
     *
     * @param imageItem 需要审核的图片
     */
    private void auditImage(final UISecondaryScreenConfig.ImageItem imageItem) {
        // Sends one image URL for audit; the reply goes to handleAuditResult on the main thread,
        // and any API error is treated as a timeout.
        PicAuditUploadReq req = buildAuditRequest(imageItem.getImgUrl());
        picAuditApi.uploadAudit(req)
                .compose(ApiTransformers.transform())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<PicAuditResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        SecondaryScreenPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull PicAuditResp baseApiResponse) {
                        handleResult(baseApiResponse);
                    }

                    public void handleResult(@NonNull PicAuditResp result) {
                        Logger2.info(TAG, "图片上传至保时洁成功");
                        handleAuditResult(result, imageItem);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(TAG, "图片上传至保时洁失败" + ex.getErrorMsg());
                        // A failed upload marks the item AUDIT_TIMEOUT, which
                        // checkAllImagesAudited then reports as blocking the save.
                        handleAuditTimeout(imageItem);
                    }
                });
    }


    /**
     * 处理审核结果，审核结束时移除审核任务
     *
     * @param item
     */
    private void handleAuditResult(PicAuditResp baseApiResponse, UISecondaryScreenConfig.ImageItem item) {
        // 更新 item 状态信息
        applyAuditResult(baseApiResponse, item);
        // 审核中的加入待审核列表，否则移除
        if (PicAuditStatus.isAuditing(item.getPicAuditStatus())) {
            // Items still under audit are handed on to the audit presenter; items in a final state
            // leave both collections, which also cancels their timer task.
            addPendingItem(item);
        } else {
            removePendingItem(item);
            removeAuditTask(item);
        }
        // 刷新界面
        getView().refreshImages();
    }

    /**
     * 处理审核超时/失败
     */
    private void handleAuditTimeout(UISecondaryScreenConfig.ImageItem item) {
        // 更新审核状态
        item.setPicAuditStatus(PicAuditStatus.AUDIT_TIMEOUT);
        // 移除审核任务
        removeAuditTask(item);
        // 刷新界面
        getView().refreshImages();
    }

    @Override
    public void release() {
        // The parent release runs first, then the audit presenter is stopped and every task is
        // cancelled and removed through the iterator, so the map ends empty.
        super.release();
        if (null != picAuditPresenter) {
            picAuditPresenter.stop();
        }
        if (!CollectionUtils2.isEmpty(auditTasks)) {
            Iterator<Map.Entry<UISecondaryScreenConfig.ImageItem, PicAuditTask>> it = auditTasks.entrySet().iterator();
            PicAuditTask item;
            while (it.hasNext()) {
                item = it.next().getValue();
                if (item != null) {
                    item.cancel();
                }
                // iterator.remove is used because removing from the map while looping over its
                // entries would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    /**
     * 应用审核结果数据
     *
     * @param picAuditResp 审核结果数据
     */
    private void applyAuditResults(PicAuditResp picAuditResp, List<UISecondaryScreenConfig.ImageItem> auditItems) {
        // A null response leaves every item unchanged; items already out of AUDITING keep their
        // status.
        if (!CollectionUtils3.isNull(picAuditResp)) {
            // 更新图片的 审核状态
            for (UISecondaryScreenConfig.ImageItem item : auditItems) {
                PicAuditStatus originalAuditStatus = item.getPicAuditStatus();
                if (PicAuditStatus.isAuditing(originalAuditStatus)) {
                    PicAuditStatus auditStatus = resolveAuditStatus(picAuditResp, item);
                    item.setPicAuditStatus(auditStatus);
                }
            }
        }
    }

    @Override
    public void onAuditResult(PicAuditResp picAuditResp, List<UISecondaryScreenConfig.ImageItem> auditItems) {
        if (!CollectionUtils2.isEmpty(auditTasks)) {
            applyAuditResults(picAuditResp, auditItems);
            /**
             * 遍历图片审核状态
             * 如果图片已不在审核中，则不继续审核，移除请求、审核任务
             * 如果图片仍在审核中，则继续请求审核
             */
            Iterator<Map.Entry<UISecondaryScreenConfig.ImageItem, PicAuditTask>> iterator = auditTasks.entrySet().iterator();
            Map.Entry<UISecondaryScreenConfig.ImageItem, PicAuditTask> entry;
            UISecondaryScreenConfig.ImageItem imageItem;
            PicAuditTask task;
            while (iterator.hasNext()) {
                entry = iterator.next();
                imageItem = entry.getKey();
                // 是否为审核中
                if (PicAuditStatus.isAuditing(imageItem.getPicAuditStatus())) {
                    // addPendingItem skips duplicates, so an item still under audit stays in the
                    // list only once and the audit presenter gets a fresh copy.
                    addPendingItem(imageItem);
                } else {
                    removePendingItem(imageItem);
                    task = entry.getValue();
                    if (task != null) {
                        task.cancel();
                    }
                    // removePendingItem only touches pendingAuditItems, so the task map is changed
                    // here only through the iterator, which keeps the loop valid.
                    iterator.remove();
                }
            }
            getView().refreshImages();
        }
    }

    @Override
    public void onAuditError(Throwable t, List<UISecondaryScreenConfig.ImageItem> auditItems) {
        if (!CollectionUtils2.isEmpty((Collection) auditItems)) {
            // 更新 item 状态信息
            for (UISecondaryScreenConfig.ImageItem item : auditItems) {
                item.setPicAuditStatus(PicAuditStatus.AUDIT_TIMEOUT);
                // 移除审核任务
                removeAuditTask(item);
                removePendingItem(item);
            }
            getView().refreshImages();
        }
    }

    @Override
    public void onAuditTimeout(final UISecondaryScreenConfig.ImageItem imageItem) {
        Logger2.info(TAG, "onTimeEnd() imageItem " + imageItem);
        if (!CollectionUtils3.isNull(imageItem)) {
            PicAuditStatus picAuditStatus = imageItem.getPicAuditStatus();
            if (PicAuditStatus.isAuditing(picAuditStatus)) {
                // 更新审核状态
                imageItem.setPicAuditStatus(PicAuditStatus.AUDIT_TIMEOUT);
                // 移除待审核数据
                removePendingItem(imageItem);
                // 移除审核任务
                removeAuditTask(imageItem);
                // 刷新界面
                getView().refreshImages();
            }
        }
    }

    /**
     * 添加至审核数据
     *
     * @param imageItem
     */
    private void addPendingItem(UISecondaryScreenConfig.ImageItem imageItem) {
        // Items without an image URL are never queued, since results are matched by URL.
        if (!CollectionUtils3.isNull(imageItem)) {
            String url = imageItem.getImgUrl();
            if (!StringUtils2.isEmpty((CharSequence) url)) {
                // 添加至待审核列表
                if (!pendingAuditItems.contains(imageItem)) {
                    pendingAuditItems.add(imageItem);
                }
                // 更新数据
                refreshPendingList();
            }
        }
    }

    /**
     * 移除等待审核的数据
     *
     * @param imageItem 图片数据
     */
    private void removePendingItem(UISecondaryScreenConfig.ImageItem imageItem) {
        // Nothing happens when the pending list is already empty, so a removal there never
        // triggers refreshPendingList or stops the presenter again.
        if (!CollectionUtils2.isEmpty((Collection) pendingAuditItems) && !CollectionUtils3.isNull(imageItem)) {
            pendingAuditItems.remove(imageItem);
            // 更新数据
            refreshPendingList();
        }
    }

    /**
     * 更新等待审核的图片数据列表
     */
    private void refreshPendingList() {
        // An empty list stops the audit presenter; otherwise it gets a copy, so later changes to
        // pendingAuditItems do not alter the list it holds.
        if (CollectionUtils2.isEmpty((Collection) pendingAuditItems)) {
            picAuditPresenter.stop();
        } else {
            // 刷新数据
            picAuditPresenter.setAuditItems(new ArrayList<>(pendingAuditItems));
        }
    }

    /**
     * 移除图片审核任务
     *
     * @param imageItem 图片数据
     */
    private void removeAuditTask(UISecondaryScreenConfig.ImageItem imageItem) {
        // The task is cancelled before it leaves the map; with the reverse order cancelAuditTask
        // could no longer find it.
        if (!CollectionUtils3.isNull(imageItem) && null != auditTasks &&
                auditTasks.containsKey(imageItem)) {
            cancelAuditTask(imageItem);
            auditTasks.remove(imageItem);
        }
    }

    /**
     * 取消审核任务
     *
     * @param imageItem 待取消的图片数据
     */
    private void cancelAuditTask(UISecondaryScreenConfig.ImageItem imageItem) {
        if (null != auditTasks) {
            PicAuditTask picAuditTask = auditTasks.get(imageItem);
            if (picAuditTask != null) {
                picAuditTask.cancel();
            }
        }
    }

    /**
     * 构建图片审核请求参数
     *
     * @param imageUrl 图片链接地址
     */
    private PicAuditUploadReq buildAuditRequest(String imageUrl) {
        // Builds a request for a single image URL; the business type switches with the build
        // environment, and the update endpoint path is sent as the business URL.
        PicAuditUploadReq req = new PicAuditUploadReq();
        PicAuditUploadReq.AuditContent content = new PicAuditUploadReq.AuditContent();
        List<String> picUrls = new ArrayList<>();
        picUrls.add(imageUrl);
        content.setPicUrls(picUrls);
        content.setPicBizType(AppInfo.isProduction ? PIC_BIZ_TYPE_PROD : PIC_BIZ_TYPE_TEST);
        req.setAuditContent(content);

        PicAuditUploadReq.BusinessInfo businessInfo = new PicAuditUploadReq.BusinessInfo();
        businessInfo.setBusinessLine(600);
        businessInfo.setOctoAppkey("OCTO_APPKEY_PLACEHOLDER");
        businessInfo.setUrl(secondaryScreenUpdateUrl);
        req.setBusinessInfo(businessInfo);
        return req;
    }

    /**
     * 应用审核结果数据
     *
     * @param picAuditResp 审核结果数据
     * @param item         图片信息
     */
    private void applyAuditResult(
            PicAuditResp picAuditResp, UISecondaryScreenConfig.ImageItem item) {
        // Acts only if the reply has results and the item is still AUDITING; that check runs once
        // before the loop, so when several valid entries share the item's URL the last one wins.
        if (!CollectionUtils3.isNull(picAuditResp) && !CollectionUtils2.isEmpty((Collection) picAuditResp.getPicAuditResults())) {
            PicAuditStatus originalAuditStatus = item.getPicAuditStatus();
            if (PicAuditStatus.isAuditing(originalAuditStatus)) {
                String url;
                for (PicAuditResp.PicAuditResult auditResult : picAuditResp.getPicAuditResults()) {
                    // 过滤非法数据
                    if (!CollectionUtils3.isNull(auditResult)) {
                        url = auditResult.getUrl();
                        // Entries with no URL, status or content id are skipped, which also keeps
                        // toAuditStatus from unboxing a null status.
                        if (!StringUtils2.isEmpty((CharSequence) url) && !CollectionUtils3.isNull(auditResult.getAuditStatus()) && !CollectionUtils3.isNull(auditResult.getAuditContentId())) {
                            if (StringUtils2.isEqual((CharSequence) item.getImgUrl(), (CharSequence) url)) {
                                PicAuditStatus auditStatus = toAuditStatus(auditResult.getAuditStatus());
                                item.setPicAuditStatus(auditStatus);
                                item.setAuditContentId(auditResult.getAuditContentId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 自行处理审核结果数据
     *
     * @param picAuditResp 审计结果数据
     * @param item         图片的资源信息
     */
    private PicAuditStatus resolveAuditStatus(PicAuditResp picAuditResp, UISecondaryScreenConfig.ImageItem item) {
        // The default is success: a null reply, an empty result list or no entry matching both the
        // URL and the content id all give AUDIT_SUCCESS.
        PicAuditStatus auditStatus = PicAuditStatus.AUDIT_SUCCESS;
        if (CollectionUtils3.isNull(picAuditResp)) {
            auditStatus = PicAuditStatus.AUDIT_SUCCESS;
        } else if (CollectionUtils2.isEmpty((Collection) picAuditResp.getPicAuditResults())) {
            auditStatus = PicAuditStatus.AUDIT_SUCCESS;
        } else {
            boolean auditSuccess = true;
            String url;
            for (PicAuditResp.PicAuditResult auditResult : picAuditResp.getPicAuditResults()) {
                // 过滤非法数据
                if (CollectionUtils3.isNull(auditResult)) {
                    continue;
                }
                url = auditResult.getUrl();
                if (StringUtils2.isEmpty((CharSequence) url) || CollectionUtils3.isNull(auditResult.getAuditStatus()) || CollectionUtils3.isNull(auditResult.getAuditContentId())) {
                    continue;
                }
                // A match needs both the URL and the audit content id saved by applyAuditResult.
                // For example, an entry with the item's URL but another content id is skipped, and
                // with no other match the item becomes AUDIT_SUCCESS.
                if (StringUtils2.isEqual((CharSequence) item.getImgUrl(), (CharSequence) url) && auditResult.getAuditContentId().equals(item.getAuditContentId())) {
                    // The first matching entry decides the status and ends the loop; the flag then
                    // stops the success default from overwriting it.
                    auditStatus = toAuditStatus(auditResult.getAuditStatus());
                    auditSuccess = false;
                    break;
                }
            }
            if (auditSuccess) {
                auditStatus = PicAuditStatus.AUDIT_SUCCESS;
            }
        }
        return auditStatus;
    }

    /**
     * 转换审核状态
     *
     * @param status 审核状态：1：表示审核中，2：表示审核通过，3、6：表示审核不通过
     */
    private PicAuditStatus toAuditStatus(Integer status) {
        // Maps 1 to AUDITING and 2 to AUDIT_SUCCESS, and every other value, including 3 and 6, to
        // AUDIT_FAILURE. The Integer is unboxed, so callers must ensure it is not null.
        PicAuditStatus auditStatus = PicAuditStatus.AUDIT_FAILURE;
        if (status == 1) {
            auditStatus = PicAuditStatus.AUDITING;
        } else if (status == 2) {
            auditStatus = PicAuditStatus.AUDIT_SUCCESS;
        } else if (status == 3) {
            auditStatus = PicAuditStatus.AUDIT_FAILURE;
        } else if (status == 6) {
            auditStatus = PicAuditStatus.AUDIT_FAILURE;
        }
        return auditStatus;
    }

}
