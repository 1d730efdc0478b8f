/*
 * Uploads local image files in two steps. It first fetches an upload token, URL and expiry from
 * the server. It then posts every file at once as a multipart request and zips the replies into
 * one list sorted by index. upload(List) returns that Observable without subscribing.
 * upload(String, listener) wraps a single path, runs it off the main thread and delivers the first
 * result or the error to the listener on the main thread. The enum's one instance owns both API
 * clients for the life of the process.
 */
package com.sankuai.ng.business.setting.upload;

import android.support.annotation.NonNull;

import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.ng.business.setting.upload.bean.ImageBean;
import com.sankuai.ng.business.setting.upload.bean.UploadResponseBean;
import com.sankuai.ng.business.setting.upload.bean.UploadResponseImgBean;
import com.sankuai.ng.business.setting.upload.bean.VenusInfo;
import com.sankuai.ng.business.setting.upload.provider.UploadProvider;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ProviderConfig;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.retrofit2.r;
import com.sankuai.ng.retrofit2.u;
import com.sankuai.ng.retrofit2.v;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This single-constant enum acts as a process-wide singleton. The constructor runs once, on first
 * access.
 */
public enum ImageUploader {
    INSTANCE;

    private static final String TAG = "ImageUploader";
    //文件类型
    private static final String FORM_TYPE = "multipart/form-data";
    private static final String DEFAULT_SPLIT = "/api";
    public static final String DEFAULT_GET_TOKEN_URL = "/api/v1/cashier/images/ba-token";
    //二进制文件类型
    private static final String CONTENT_TYPE = "application/octet-stream";
    //统一描述参数
    private static final String DESCRIPTION = "description";

    private VenusUploadApi mVenusUploadApi;
    private VenusInfoApi mVenusInfoApi;

    /**
     * Registers the upload provider key, then creates the upload client. The info client is
     * created before that registration.
     */
    ImageUploader() {
        mVenusInfoApi = ApiClient.create(VenusInfoApi.class);
        ApiClient.register("KEY_NG_BOSS_UPLOAD_IMAGE", new ProviderConfig(new UploadProvider()));
        mVenusUploadApi = ApiClient.create(VenusUploadApi.class);
    }

    /**
     * Delivers at most one callback on the main thread. An empty result list produces no callback
     * at all. The listener is used without a null check.
     */
    public void upload(final String path, final OnUploadImageListener listener) {
        upload(Collections.singletonList(path))
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<List<UploadResponseImgBean>>() {
                    @Override
                    public void accept(List<UploadResponseImgBean> uploadResponses) throws Exception {
                        if (EmptyChecks.isAnyEmpty(uploadResponses)) {
                            return;
                        }
                        UploadResponseImgBean uploadResponse = uploadResponses.get(0);

                        ImageBean image = new ImageBean(uploadResponse.index,
                                uploadResponse.getOriginalLink(),
                                uploadResponse.getOriginalFileSize());

                        listener.onUploaded(image);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * Returns null rather than an Observable for a null or empty list. The single-path overload
     * always passes exactly one path.
     */
    public Observable<List<UploadResponseImgBean>> upload(final List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return null;
        }
        //获取token
        return mVenusInfoApi.getVenusInfo(DEFAULT_GET_TOKEN_URL)
                .compose(ApiTransformers.responseTransformer())
                .flatMap(new Function<VenusInfo, ObservableSource<? extends List<UploadResponseImgBean>>>() {
                    @Override
                    public ObservableSource<? extends List<UploadResponseImgBean>> apply(@NonNull VenusInfo venusInfo) throws Exception {
                        // Every upload uses the same token, expiry and URL taken from this one
                        // reply.
                        List<Observable<UploadResponseBean>> uploadObservables = getObservables(venusInfo, paths);
                        //并发处理，同时上传多张本地图片
                        return getZipObservable(uploadObservables, paths);
                    }
                });
    }

    @NonNull
    private Observable<List<UploadResponseImgBean>> getZipObservable(List<Observable<UploadResponseBean>> uploadObservables, final List<String> paths) {
        // zip emits only after every upload has replied. One failed upload fails the whole batch.
        return Observable.zip(uploadObservables, new Function<Object[], List<UploadResponseImgBean>>() {

            @Override
            public List<UploadResponseImgBean> apply(@NonNull Object[] objects) throws Exception {
                List<UploadResponseImgBean> uploadResponses = new ArrayList<>();
                if (objects != null && objects.length > 0) {
                    // A single reply is given index 0 directly, without matching file names.
                    if (objects.length == 1) {
                        if (objects[0] != null && objects[0] instanceof UploadResponseBean) {
                            UploadResponseImgBean uploadResponse = ((UploadResponseBean) objects[0]).data;
                            uploadResponse.index = 0;
                            uploadResponses.add(uploadResponse);
                        }
                    } else {
                        for (Object object : objects) {
                            if (object instanceof UploadResponseBean) {
                                UploadResponseImgBean uploadResponse = ((UploadResponseBean) object).data;
                                int size = paths.size();
                                for (int i = 0; i < size; ++i) {
                                    String path = paths.get(i);
                                    // The index is the position of a path containing the reply's
                                    // original file name, and the last match wins. For example,
                                    // with paths ["/a/x.jpg", "/b/y.jpg"] and a reply named
                                    // "y.jpg", the index is 1. Without any match, the index keeps
                                    // the value the bean already had.
                                    if (path != null && (path.contains(uploadResponse.getOriginalFileName()))) {
                                        uploadResponse.index = i;
                                    }
                                }
                                uploadResponses.add(uploadResponse);
                            }
                        }
                    }
                }
                //按照index排序
                Collections.sort(uploadResponses);
                return uploadResponses;
            }


        });
    }

    @NonNull
    private List<Observable<UploadResponseBean>> getObservables(VenusInfo venusInfo, List<String> paths) {
        List<Observable<UploadResponseBean>> uploadObservables = new ArrayList<>();
        String token = venusInfo.getToken();
        long expireTime = venusInfo.getExpireTime();
        String url = venusInfo.getUrl();
        for (String path : paths) {
            File file = new File(path);
            // Each file becomes an octet-stream part named "image" carrying its own file name,
            // sent next to a constant form-data description part.
            u body = v.a(file, CONTENT_TYPE);
            r.b requestPart = r.b.a("image", file.getName(), body);
            u description = v.a(convertToByte(DESCRIPTION), FORM_TYPE);
            // The expiry is sent as its decimal string. The requests are only built here and start
            // when zip subscribes to them.
            Observable<UploadResponseBean> uploadObservable = mVenusUploadApi.uploadImg(url, token, String.valueOf(expireTime), description, requestPart);
            uploadObservables.add(uploadObservable);
        }
        return uploadObservables;
    }

    private byte[] convertToByte(String desc) {
        // The bytes are encoded as UTF-8 so the description part does not depend on the platform's
        // default charset.
        Charset UTF_8 = Charset.forName("UTF-8");
        return desc.getBytes(UTF_8);
    }
}
