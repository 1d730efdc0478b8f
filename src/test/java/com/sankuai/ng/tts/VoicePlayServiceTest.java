/*
 * Drives VoicePlayService under Robolectric by calling onStartCommand directly with intents that
 * each carry a Voice and one shared ResultReceiver. The tests then fire the shadowed TextToSpeech
 * engine's init callback by hand and idle the main looper. The receiver records every result it
 * gets as result code plus joined text, so the results list shows both the order and the outcome.
 * One test checks the spoken order, the dropped duplicate and engine shutdown on destroy. The
 * other checks that an init error is reported with code 0.
 */
package com.sankuai.ng.tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.os.ResultReceiver;

import com.sankuai.ng.tts.config.Voice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 语音播报（任务 63）：VoicePlayService 把请求排队，交给系统 TextToSpeech 逐条朗读，读完回报结果再读下一条；
 * 去重的请求与队尾相同时不再入队。
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayServiceTest {

    /**
     * Filled on the main looper by the receiver, so the tests read it only after idling that
     * looper.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * The handler is bound to the main looper, so results are delivered only when the test idles
     * it.
     */
    private final ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            Voice voice = resultData.getParcelable(VoicePlayService.EXTRA_PLAYED_VOICE);
            // Entries have the form code:text; the tests expect code 1 after a successful reading
            // and 0 after an init error.
            results.add(resultCode + ":" + VoicePlayService.joinVoiceText(voice.getTexts()));
        }
    };

    /**
     * Every intent carries the same receiver, so all voices report into the one results list.
     */
    private Intent intentOf(Voice voice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePlayService.class);
        intent.putExtra(VoicePlayService.EXTRA_VOICE, voice);
        intent.putExtra(VoicePlayService.EXTRA_RESULT_RECEIVER, receiver);
        return intent;
    }

    @Test
    public void queuedVoicesAreSpokenInOrderAndDuplicatesDropped() {
        ServiceController<VoicePlayService> controller = Robolectric.buildService(VoicePlayService.class).create();
        VoicePlayService service = controller.get();
        // Taken after create(), so it is the engine the service built while being created.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        service.onStartCommand(intentOf(new Voice(true, "odc", new String[]{"您有新的", "扫码点餐订单"})), 0, 1);
        // 引擎还在初始化：同样的文本正在等待播放，去重请求被丢掉
        service.onStartCommand(intentOf(new Voice(true, "odc", new String[]{"您有新的", "扫码点餐订单"})), 0, 2);
        service.onStartCommand(intentOf(new Voice(false, "call", new String[]{"3号桌呼叫服务员"})), 0, 3);
        // Same text as the voice queued just before it, and the expected spoken list holds the
        // call text only once, so this request is not queued again.
        service.onStartCommand(intentOf(new Voice(true, "call", new String[]{"3号桌呼叫服务员"})), 0, 4);
        // Nothing is spoken before onInit fires.
        assertEquals(0, tts.getSpokenTextList().size());

        // The queue starts only once this init listener is fired by hand.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        // The first voice's two pieces are spoken as separate utterances, while its result joins
        // them into one string.
        assertEquals(Arrays.asList("您有新的", "扫码点餐订单", "3号桌呼叫服务员"), tts.getSpokenTextList());
        assertEquals(Arrays.asList("1:您有新的扫码点餐订单", "1:3号桌呼叫服务员"), results);

        controller.destroy();
        // Destroying the service shuts the engine down.
        assertEquals(true, tts.isShutdown());
    }

    @Test
    public void engineInitFailureReportsError() {
        ServiceController<VoicePlayService> controller = Robolectric.buildService(VoicePlayService.class).create();
        VoicePlayService service = controller.get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        service.onStartCommand(intentOf(new Voice(false, "odc", new String[]{"催菜"})), 0, 1);
        // ERROR instead of SUCCESS: the queued voice is then reported with code 0.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("0:催菜"), results);
        controller.destroy();
    }
}
