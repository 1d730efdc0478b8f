package com.meituan.android.common.moon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the script engine SDK's entry (not in the tree): keeps the host functions scripts
 * may call. The script engine itself is not here, so execute runs nothing.
 */
public final class AppInfo {

    private static final Map<String, ScriptFunction> FUNCTIONS = new ConcurrentHashMap<>();

    private AppInfo() {
    }

    public static void registerFunction(String name, ScriptFunction function) {
        FUNCTIONS.put(name, function);
    }

    public static Object execute(String script, Object... params) {
        return null;
    }
}
