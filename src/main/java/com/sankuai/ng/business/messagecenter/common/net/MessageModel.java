/*
 * 消息中心的网络层：站内信列表、强提醒列表、详情（读即已读）与未读数，经 MessageService 在 io 线程请求，
 * 结果切回构造时给的界面调度器，以 Callback 回调成功或失败信息
 */
package com.sankuai.ng.business.messagecenter.common.net;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.message.bean.MessageDetail;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.common.message.network.MessageCountRequest;
import com.sankuai.ng.common.message.network.MessageCountResponse;
import com.sankuai.ng.common.message.network.MessageService;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.retrofit2.Call;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessageModel {

    /**
     * 未读状态
     */
    private static final int STATUS_UNREAD = 1;

    /**
     * 全部状态
     */
    private static final int STATUS_ALL = 0;

    /**
     * Every request subscribes on Schedulers.io() and delivers its callbacks on this scheduler.
     */
    private final Scheduler uiScheduler;

    public MessageModel(Scheduler uiScheduler) {
        this.uiScheduler = uiScheduler;
    }

    /**
     * Always asks for unread messages (STATUS_UNREAD) with an empty extra-params map. pageNo and
     * pageSize pass through unchanged.
     */
    public void getMessageList(final int pageNo, final int pageSize, Callback<MessageList> callback) {
        request(new Callable<MessageList>() {
            @Override
            public MessageList call() throws Exception {
                return unwrap(service().fetchMessageList(STATUS_UNREAD, pageNo, pageSize, new HashMap<String, Object>()));
            }
        }, callback);
    }

    /**
     * 强提醒消息：营运消息模块下推送强提醒的子类型
     */
    public void getForceMessageList(final int pageNo, final int pageSize, final boolean onlyUnread, Callback<MessageList> callback) {
        // Splits the force-push type code back into the type and sub type the server expects, the
        // inverse of BackendMsgEnum.isPushForceMessage. With a multiplier of 100, code 305 gives
        // type 3 and subType 5. This holds while the sub type is below the multiplier.
        final int type = MessageTypeEnum.FORCE_PUSH_BACKEND_MSG.getTypeCode() / MessageTypeEnum.getModuleSchemer();
        final int subType = MessageTypeEnum.FORCE_PUSH_BACKEND_MSG.getTypeCode() % MessageTypeEnum.getModuleSchemer();
        request(new Callable<MessageList>() {
            @Override
            public MessageList call() throws Exception {
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("subType", subType);
                // onlyUnread false sends STATUS_ALL, so read force messages are listed too.
                return unwrap(service().fetchMessageList(onlyUnread ? STATUS_UNREAD : STATUS_ALL, pageNo, pageSize, params));
            }
        }, callback);
    }

    public void getMessageDetail(final long messageId, Callback<MessageDetail> callback, boolean requiredRequest) {
        request(new Callable<MessageDetail>() {
            @Override
            public MessageDetail call() throws Exception {
                // The app code from AppInfo is sent together with the message id.
                return unwrap(service().fetchMessageDetail(messageId, AppInfo.appCode));
            }
        }, callback);
    }

    public void getMessageCount(final int status, Callback<Integer> callback) {
        request(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                MessageCountResponse response = unwrap(service().fetchMessageCount(new MessageCountRequest(status)));
                // A null response maps to 0, so the callback never gets a null count.
                return response != null ? response.getTotal() : 0;
            }
        }, callback);
    }

    /**
     * Looked up from NetworkManager on every call, not cached.
     */
    private static MessageService service() {
        return NetworkManager.getService(MessageService.class);
    }

    /**
     * Executes the call synchronously on the calling thread. Inside request that thread is an io
     * thread.
     */
    private static <T> T unwrap(Call<ApiResponse<T>> call) throws Exception {
        ApiResponse<T> response = call.execute().body();
        if (response == null) {
            // A null body becomes an ApiException that carries no response.
            throw new ApiException();
        }
        if (!response.isSuccessful()) {
            // A server-side failure carries the response into the exception; its message is what
            // onError receives.
            throw new ApiException(response);
        }
        // RxJava 2 treats a null returned from the Callable as an error. A successful response
        // with null data therefore reaches onError, not onSuccess; getMessageCount avoids this by
        // returning 0.
        return response.getData();
    }

    private <T> void request(Callable<T> call, final Callback<T> callback) {
        // fromCallable defers the work until subscribe, which happens right away here.
        Observable.fromCallable(call)
                .subscribeOn(Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) {
                        // The callback may be null. The request still runs and its result is
                        // simply dropped.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (callback != null) {
                            // Only the exception message is passed on, so an exception without a
                            // message arrives as null.
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Both methods are called on the uiScheduler given to the constructor.
     */
    public interface Callback<T> {

        void onSuccess(T result);

        void onError(String errorMsg);
    }
}
