package com.meituan.android.common.moon;

/**
 * Stand-in for the script engine SDK's script decoder (not in the tree). The engine is not here,
 * so scripts stay as given.
 */
public final class ScriptDecoder {

    private ScriptDecoder() {
    }

    public static String decode(String key, String script) {
        return script;
    }
}
