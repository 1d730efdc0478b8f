package com.meituan.android.common.sniffer.bean;

import com.meituan.android.common.sniffer.annotation.type.SnifferBoolean;
import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;

import java.util.List;

/**
 * Stand-in for the sniffer SDK's monitor config (not in the tree): the commands run when a
 * configured method is called, with the fields the monitors read.
 */
public class MonitorConfig {

    public List<Command> commandList;

    public static class Command {
        public String business;
        public String module;
        public String type;
        public String describe;
        public SnifferCondition[] conditions;
        public String luaScript;
        public String luaKey;
    }

    /** Checks the views with the given ids against the expected state. */
    public static class ViewCommand extends Command {
        public int[] id;
        public SnifferScope scope = SnifferScope.UNSPECIFIED;
        public long delay;
        public long interval;
        public SnifferBoolean enabled = SnifferBoolean.NULL;
        public SnifferBoolean clickable = SnifferBoolean.NULL;
        public SnifferBoolean empty = SnifferBoolean.NULL;
        public int width = -1;
        public int height = -1;
        public int visibility = -1;
    }

    /** Expects the app to reach {@link #targetClass} within {@link #step} pages. */
    public static class ForwardCommand extends Command {
        public String targetClass;
        public int step;
    }

    /** Starts a trace that an {@link EndCommand} with the same key must end within its scope. */
    public static class StartCommand extends Command {
        public String key;
        public SnifferScope scope = SnifferScope.UNSPECIFIED;
        public long timeout;
    }

    public static class EndCommand extends Command {
        public String key;
    }

    /** Reported through the custom reporter registered under its module. */
    public static class CustomCommand extends Command {
    }

    public static class HttpCommand extends Command {
    }
}
