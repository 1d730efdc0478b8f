/*
 * 语音队列一次只读一段：停掉排队中的一段不影响正在读的；停掉正在读的一段后，下一段照常开读。
 */
package com.sankuai.ng.common.tts.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives a recording subclass where nothing finishes on its own; finish stands in for the end of
 * playback.
 */
public class AbstractVoicePlayerTest {

    /** 只记下开读与停下的文案，读完由测试调 finish */
    private static final class RecordingPlayer extends AbstractVoicePlayer {
        /**
         * Texts in the order playback started.
         */
        final List<String> started = new ArrayList<>();
        /**
         * Texts passed to realStopVoice; no assertion reads this list.
         */
        final List<String> stopped = new ArrayList<>();

        @Override
        protected void realPlayVoice(String text) {
            started.add(text);
        }

        @Override
        protected void realStopVoice(String text) {
            stopped.add(text);
        }

        /**
         * Marks the player idle first so playNext is allowed to start the next queued text.
         */
        void finish() {
            markIdle();
            playNext();
        }
    }

    @Test
    public void stoppingAQueuedTextKeepsTheOtherOneReadingAlone() {
        RecordingPlayer player = new RecordingPlayer();
        // The player is idle, so the first text starts at once; the second is only queued.
        player.addVoice("您有新的订单");
        player.addVoice("3号桌呼叫服务员");

        // Stopping the queued text removes it while the current one keeps reading, so only one
        // text has started.
        player.stopVoice("3号桌呼叫服务员");
        player.addVoice("5号桌催菜");
        assertEquals(Arrays.asList("您有新的订单"), player.started);

        // The ending text hands over to the next queued one, which is the third text because the
        // second was removed.
        player.finish();
        assertEquals(Arrays.asList("您有新的订单", "5号桌催菜"), player.started);

        // 正在读的一段另有一份排着：两份都停掉，下一段照常开读
        player.addVoice("5号桌催菜");
        // Stops both copies; the next add starts at once, which shows the player went idle.
        player.stopVoice("5号桌催菜");
        player.addVoice("8号桌结账");
        assertEquals(Arrays.asList("您有新的订单", "5号桌催菜", "8号桌结账"), player.started);
    }
}
