package com.meituan.android.common.sniffer.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.moon.AppInfo;
import com.meituan.android.common.moon.ScriptDecoder;
import com.meituan.android.common.moon.ScriptFunction;
import com.meituan.android.common.sniffer.bean.MonitorConfig;
import com.meituan.android.common.sniffer.SnifferFacade;

import java.util.Map;

/**
 * 脚本桥梁。
 * <p>
 * 封装与脚本引擎的内置交互。
 */
public class ScriptBridge {

  /**
   * reported turns true once sniffer_smell or sniffer_normal has logged; extras holds the map from
   * the most recent sniffer_extra call.
   */
  public static class ScriptState {
    public boolean reported = false;
    public Map<String, String> extras;
  }

  /**
   * Keeping state per thread means scripts running on different threads do not see each other's
   * callbacks; only callbacks made on the thread that calls runScript are collected by it.
   */
  private static ThreadLocal<ScriptState> threadState = new ThreadLocal<>();

  static {
    // Registration runs during class initialization, which any call to runScript triggers, so the
    // three functions exist before a script first executes.
    AppInfo.registerFunction("sniffer_smell", new ScriptFunction() {
      @Override
      public Object call(Object[] params) {
        // Expects the command, a String and a third value passed through as is; with fewer
        // parameters or wrong types it returns false and neither logs nor marks state.
        if (params.length < 3) {
          return false;
        }
        if (!(params[0] instanceof MonitorConfig.Command) || !(params[1] instanceof String)) {
          return false;
        }
        MonitorConfig.Command command = (MonitorConfig.Command) params[0];
        SnifferFacade.logWithExtras(command.business, command.module, command.type, command.describe, (String) params[1], params[2]);
        // Gets or creates the thread's state and sets it back, so a state created here survives
        // until runScript removes it.
        ScriptState state = threadState.get();
        if (state == null) {
          state = new ScriptState();
        }
        state.reported = true;
        threadState.set(state);
        return true;
      }
    });
    AppInfo.registerFunction("sniffer_normal", new ScriptFunction() {
      @Override
      public Object call(Object[] params) {
        // Needs only the command, and logs just its business, module and type.
        if (params.length < 1) {
          return false;
        }
        if (!(params[0] instanceof MonitorConfig.Command)) {
          return false;
        }
        MonitorConfig.Command command = (MonitorConfig.Command) params[0];
        SnifferFacade.logBusiness(command.business, command.module, command.type);
        ScriptState state = threadState.get();
        if (state == null) {
          state = new ScriptState();
        }
        state.reported = true;
        threadState.set(state);
        return true;
      }
    });
    AppInfo.registerFunction("sniffer_extra", new ScriptFunction() {
      @Override
      public Object call(Object[] params) {
        if (params.length < 1) {
          return false;
        }
        // Replaces any earlier map on this thread and does not set reported.
        if (!(params[0] instanceof Map)) {
          return false;
        }
        ScriptState state = threadState.get();
        if (state == null) {
          state = new ScriptState();
        }
        state.extras = (Map<String, String>) params[0];
        threadState.set(state);
        return true;
      }
    });
  }

  /**
   * 运行脚本。
   *
   * @return 脚本回调记录的状态。没有脚本或脚本未回调时，返回null。
   */
  @Nullable
  public static ScriptState runScript(String name, MonitorConfig.Command command, Object data, Object[] args) {
    // Returns null when the command has no script, and also when the script runs but never calls
    // back on this thread.
    String script = command.luaScript;
    ScriptState result = null;
    if (!TextUtils.isEmpty(script)) {
      String key = command.luaKey;
      if (!TextUtils.isEmpty(key)) {
        // 有 luaKey 时先用它解码脚本
        script = ScriptDecoder.decode(key, script);
      }
      AppInfo.execute(script, name, command, data, args);
      // Reading and then removing the state makes the next run on the same thread start clean;
      // without the remove, a reused thread would report an earlier run's reported flag or extras.
      result = threadState.get();
      threadState.remove();
    }
    return result;
  }
}
