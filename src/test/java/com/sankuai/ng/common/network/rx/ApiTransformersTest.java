/*
 * Pushes hand-built ApiResponse values and errors through the ApiTransformers operators and reads
 * the results synchronously. A success code gives the data; a failure code becomes an ApiException
 * with an ErrorType, a handled flag and the server message, and some codes also post an event on
 * RxBus. A subscriber opened before the failing streams records what was posted. A socket timeout
 * is mapped to a NETWORK error.
 */
package com.sankuai.ng.common.network.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.network.event.AnnualFeesDueExpiredEvent;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErpCommonErrorCode;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Test;

import java.net.SocketTimeoutException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * 接口返回体的统一处理：成功拆出 data；失败码经 ExceptionCenter 分类并投递强制下线类事件（可关闭投递）；网络错误归为 NETWORK
 */
public class ApiTransformersTest {

    /**
     * Builds a response with the given code, message and data; code 0 is the success case used
     * below.
     */
    private static <T> ApiResponse<T> response(int code, String msg, T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.setErrorCode(code);
        response.setErrorMessage(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void successfulResponseEmitsItsData() {
        // Observable.just emits synchronously, so blockingFirst returns at once with the unwrapped
        // data.
        String data = Observable.just(response(0, null, "ok"))
                .compose(ApiTransformers.<String>transformer())
                .blockingFirst();
        assertEquals("ok", data);
    }

    @Test
    public void failedCodesAreSortedAndPostedUnlessTurnedOff() {
        // Subscribes to every RxBus event before the failing streams run, so anything they post is
        // recorded.
        TestObserver<Object> kicked = RxBus.getInstance().toObservable(Object.class).test();

        // The kick code through handleResponse must give LOGIN_INVALID, be marked handled, keep
        // the server message, and post an AccountIsKickEvent.
        TestObserver<String> first = Observable.just(response(ErpCommonErrorCode.CODE_ACCOUNT_IS_KICK, "被踢", (String) null))
                .compose(ApiTransformers.<String>handleResponse()).test();
        first.awaitTerminalEvent();
        ApiException e = (ApiException) first.errors().get(0);
        assertEquals(ErrorType.LOGIN_INVALID, e.getErrorType());
        assertTrue(e.isHandle());
        assertEquals("被踢", e.getErrorMsg());

        // transform(false) still classifies the annual-fees code as LOGIN_INVALID but posts no
        // event.
        TestObserver<String> quiet = Observable.just(response(ErpCommonErrorCode.CODE_ANNUAL_FEES_DUE, "年费到期", (String) null))
                .compose(ApiTransformers.<String>transform(false)).test();
        quiet.awaitTerminalEvent();
        assertEquals(ErrorType.LOGIN_INVALID, ((ApiException) quiet.errors().get(0)).getErrorType());

        List<Object> events = kicked.values();
        // Exactly one event in total, the kick from the first stream; the loop below confirms no
        // annual-fees event slipped in.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof AccountIsKickEvent);
        for (Object event : events) {
            assertFalse(event instanceof AnnualFeesDueExpiredEvent);
        }
        // Ends the bus subscription so it does not outlive the test.
        kicked.dispose();
    }

    @Test
    public void networkFailuresBecomeNetworkApiExceptions() {
        // A socket timeout arriving as an error is mapped by unwrap to NETWORK, with that type's
        // own message instead of the exception's "timeout".
        TestObserver<String> observer = Observable.<ApiResponse<String>>error(new SocketTimeoutException("timeout"))
                .compose(ApiTransformers.<String>unwrap()).test();
        observer.awaitTerminalEvent();
        ApiException e = (ApiException) observer.errors().get(0);
        assertEquals(ErrorType.NETWORK, e.getErrorType());
        assertEquals(ErrorType.NETWORK.getErrorMsg(), e.getErrorMsg());
    }
}
