/*
 * 语音播报（任务 63）：主页面起来时接单组件的 initTTS 把消息中心的语音一侧（静默窗口、调度、接单语音助手）登记到
 * 长连接的 MSG_CENTER 频道。顾客在本地服务上扫码下单，这单的“新的顾客点餐订单”消息经这个频道到来（本地服务没有发这类
 * 消息的代码，消息来自云端的消息中心，这里按频道的格式、用代码自己的 MessageVOFactory 交给长连接）：
 * Horn 的合并播报开关关着时，消息的语音经 VoicePlayManager 由系统 TextToSpeech 读出代码自己的话；
 * 账号设置里扫码点餐语音（odc_tts）关着时，什么也不读；开关取默认（开）时经语音合成 SDK 读出
 */
package com.sankuai.ng.waiter.ordertaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.waiter.init.TtsInit;
import com.sankuai.ng.business.common.horn.BusinessConfig;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.messagecenter.common.model.OperateMessageTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tts.VoicePlayService;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Each test creates its own push client, and the first test also starts its own server. The
 * class-rule folder is shared, and each server gets a new subfolder of it.
 */
@RunWith(RobolectricTestRunner.class)
public class OdcVoiceTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * An instance field, so that tearDown can stop whatever server the test started. The second
     * test starts no server, so the field stays null there.
     */
    private OdcLocalServer server;

    @After
    public void tearDown() throws Exception {
        // Clears the trampoline scheduler each test installs, so later tests start without it.
        Schedulers.setMainThread(null, -1);
        if (server != null) {
            server.stop();
        }
    }

    /** 消息中心频道上的一条“加入”操作：这单的新订单消息 */
    private static String handReceipt(long taskId) {
        // The JSON has the shape of an ADD operation on the MSG_CENTER channel. The task id is
        // passed both as the first and the second argument of the factory, and the 1 is passed as
        // it stands.
        OperateMessageTO operate = new OperateMessageTO();
        operate.setOperation(OperateMessageTO.Operation.ADD);
        operate.setMessage(MessageVOFactory.createOnlineOrderHandReceipt(String.valueOf(taskId), String.valueOf(taskId), 1));
        return JsonUtils.toJson(operate);
    }

    private static String removal(long taskId) {
        // A REMOVE operation carries only the message id, the task id as a string. That is the id
        // under which the first test finds the added message with isDuplicate.
        OperateMessageTO operate = new OperateMessageTO();
        operate.setOperation(OperateMessageTO.Operation.REMOVE);
        MessageVO message = new MessageVO();
        message.setId(String.valueOf(taskId));
        operate.setMessage(message);
        return JsonUtils.toJson(operate);
    }

    @Test
    public void aPushedScanToOrderOrderIsSpokenByTheSystemTtsAndNothingWhenVoiceIsOff() throws Exception {
        final LocalServerPushClient client = new LocalServerPushClient();
        server = new OdcLocalServer(tmp.newFolder(), client::deliver);
        AppContext.init(RuntimeEnvironment.getApplication());
        // The trampoline scheduler runs main-thread work at once on the calling thread, so the
        // effects of each deliver call can be checked as soon as it returns.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
        ShopInfoManager.getInstance().setLogin(true);
        // Horn 的合并播报（group_voice_enable）关着：不走语音合成 SDK，走系统 TTS
        HornConfigCenter.getInstance().businessConfig.enableGroupVoice = false;

        // 主页面 initView 做的：初始化 TTS，消息中心的语音一侧登记到长连接
        ServiceLocator.getService(IOrderTakingComponent.class).initTTS();
        // Delivering to MSG_CENTER only reaches the message center if initTTS has subscribed to
        // the channel, which listens confirms.
        assertTrue(client.listens("MSG_CENTER"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // 账号设置里扫码点餐语音关着：消息到来（成了消息中心的当前消息），不播报
        AppPreferences.getSharedPreferences("default_sp").edit().putBoolean(OdcConstants.TTS_TYPE, false).commit();
        server.customerOrders(1401L, "M1");
        client.deliver("MSG_CENTER", handReceipt(1401L));
        // isDuplicate being true shows the message was still taken in; the null below shows no
        // VoicePlayService was started for it.
        assertTrue(MessageCenterManager.getInstance().isDuplicate("1401"));
        assertNull(app.getNextStartedService());
        // The first order's message is removed before the voice setting is switched on, so the
        // message center is cleared before the second case.
        client.deliver("MSG_CENTER", removal(1401L));

        // 打开：下一单的消息交给语音服务，由系统 TextToSpeech 读出
        AppPreferences.getSharedPreferences("default_sp").edit().putBoolean(OdcConstants.TTS_TYPE, true).commit();
        server.customerOrders(1402L, "M2");
        client.deliver("MSG_CENTER", handReceipt(1402L));
        // getNextStartedService hands back the earliest service intent not yet returned, which
        // here is the one started for order 1402.
        Intent voice = app.getNextStartedService();
        assertNotNull(voice);
        assertEquals(VoicePlayService.class.getName(), voice.getComponent().getClassName());

        // The service is run by hand from the captured intent, with flags 0 and start id 1.
        Robolectric.buildService(VoicePlayService.class, voice).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Robolectric does not call onInit by itself, so the test reports SUCCESS to let the text
        // waiting to be spoken go to the engine.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Runs whatever speech work was posted to the main looper after initialisation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您有新的顾客点餐订单，请及时处理", tts.getLastSpokenText());
    }

    /**
     * 合并播报开关取默认（开）：消息的话交给语音合成 SDK；应用启动的 TtsInit 起好的引擎（这里的 SDK 替身用系统
     * TextToSpeech）读出来，不经 VoicePlayService
     */
    @Test
    public void withTheGroupVoiceSwitchAtItsDefaultAPushedOrderIsSpokenThroughTheSpeechSdk() throws Exception {
        final LocalServerPushClient client = new LocalServerPushClient();
        AppContext.init(RuntimeEnvironment.getApplication());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
        ShopInfoManager.getInstance().setLogin(true);
        // The default is read from a fresh BusinessConfig rather than written as a literal. This
        // also undoes the false stored by the other test, because HornConfigCenter is a
        // process-wide instance.
        HornConfigCenter.getInstance().businessConfig.enableGroupVoice = new BusinessConfig().enableGroupVoice;

        // The engine created by TtsInit has to report successful initialisation before initTTS is
        // called and the message arrives, so that it is ready to speak.
        new TtsInit().init();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ServiceLocator.getService(IOrderTakingComponent.class).initTTS();

        client.deliver("MSG_CENTER", handReceipt(1501L));
        // SDK 在它自己的播报线程上读
        for (int i = 0; i < 100 && engine.getLastSpokenText() == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("您有新的顾客点餐订单，请及时处理", engine.getLastSpokenText());
        // No service start means the VoicePlayService path was not used for this message.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();
        // 消息中心与系统 TextToSpeech 的播放器是进程内单例：撤下这条消息，收起播放器，别的测试从头起
        client.deliver("MSG_CENTER", removal(1501L));
        // The player is a process-wide instance; releasing it keeps its state out of other tests.
        com.sankuai.ng.tts.VoicePlayer.getInstance(RuntimeEnvironment.getApplication()).release();
    }
}
