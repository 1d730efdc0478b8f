package com.meituan.android.common.moon;

/**
 * Stand-in for the script engine SDK's host function (not in the tree): a function scripts can call.
 */
public interface ScriptFunction {

    Object call(Object[] params);
}
