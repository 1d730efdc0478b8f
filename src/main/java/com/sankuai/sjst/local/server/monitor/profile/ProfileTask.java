/*
 * Specializes BaseProfileTask so that its logging hooks write to an SLF4J logger. It also offers a
 * factory that builds a task whose onEnd hook saves a flame graph into a chosen directory.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileTask  extends BaseProfileTask{
    private final static Logger log = LoggerFactory.getLogger(ProfileTask.class);

    public ProfileTask(String id, long start) {
        super(id, start);
    }

    public ProfileTask(Thread thread, String id, long start) {
        super(thread, id, start);
    }

    @Override
    protected void logInfo(String info, Object... o) {
        log.info(info, o);
    }

    @Override
    protected void logError(String info, Throwable throwable) {
        log.error(info, throwable);
    }

    public static ProfileTask startProfileWithLog(final String url, final File saveDir, final int intervalMms) {
        // Two clocks are read here: the nanosecond value becomes the task's start, passed to the
        // constructor, while the wall-clock millis are kept for saveFlameGraph when the task ends.
        final long startTime = System.nanoTime();
        final long localTime = System.currentTimeMillis();
        ProfileTask profileTask = new ProfileTask(url, startTime) {

            @Override
            protected void onEnd() {
                saveFlameGraph(localTime,saveDir);
            }
        };
        profileTask.setInterval(intervalMms);
        return profileTask;
    }
}
