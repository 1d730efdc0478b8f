/*
 * Logging helpers for the member module that put the logTag prefix in front of every tag. logInfo
 * writes through LoganLogger.log, while logFormatted and logException write warnings through
 * LogHelper using placeholder templates. Only the two LogHelper paths are wrapped in try/catch;
 * they send any logging failure to LoganLogger.logException and do not rethrow it.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;

/**
 * 记录日志
 */
public final class MemberLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The prefix is joined to the tag with no separator; for example, tag "Pay" becomes "MBLGPay",
   * and a null tag becomes "MBLGnull".
   */
  public static final String logTag = "MBLG";
  public MemberLogger() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e95909f7e6738e4335c495e9e3c89135", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e95909f7e6738e4335c495e9e3c89135", new Class[0], Void.TYPE);
      }
  }

  public static void logInfo(final String tag, final String logStr) {
      if (PatchProxy.isSupport(new Object[]{tag, logStr}, null, changeQuickRedirect, true, "f3077dad23fbde778e27a823644ae390", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{tag, logStr}, null, changeQuickRedirect, true, "f3077dad23fbde778e27a823644ae390", new Class[]{String.class, String.class}, Void.TYPE);
          return;
      }
    // Unlike the other two methods this call is not wrapped, so an exception from LoganLogger.log
    // reaches the caller.
    LoganLogger.log(logTag+tag, logStr);
  }

  public static void logFormatted(final String tag, final String logStr, final Object obj) {
      if (PatchProxy.isSupport(new Object[]{tag, logStr, obj}, null, changeQuickRedirect, true, "46109f93599c924b607ad37c1dcc8aad", 4611686018427387904L, new Class[]{String.class, String.class, Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{tag, logStr, obj}, null, changeQuickRedirect, true, "46109f93599c924b607ad37c1dcc8aad", new Class[]{String.class, String.class, Object.class}, Void.TYPE);
          return;
      }
    try {
      // For a null obj, logStr and "null" are joined into one argument for a single placeholder;
      // for example, "card: " logs "card: null".
      if (obj == null) {
        LogHelper.warn(logTag+tag, "{}", logStr+"null");
      }
      else {
        // Otherwise two placeholders are filled with logStr and then obj, with no separator
        // between them.
        LogHelper.warn(logTag+tag, "{}{}", logStr, obj);
      }

    }catch (Exception e) {
      LoganLogger.logException(e);
    }
  }

  public static void logException(final String tag, final String logStr, final Exception e) {
      if (PatchProxy.isSupport(new Object[]{tag, logStr, e}, null, changeQuickRedirect, true, "ba589e02d400561533c6a24b953e7eb8", 4611686018427387904L, new Class[]{String.class, String.class, Exception.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{tag, logStr, e}, null, changeQuickRedirect, true, "ba589e02d400561533c6a24b953e7eb8", new Class[]{String.class, String.class, Exception.class}, Void.TYPE);
          return;
      }
    try {
      // The exception fills the second placeholder, so how it is rendered, message or stack trace,
      // depends on LogHelper.
      LogHelper.warn(logTag+tag, "{}{}", logStr, e);
    }catch (Exception ignore) {
      // A failure while logging is only reported to LoganLogger, so the caller's flow is not
      // interrupted.
      LoganLogger.logException(ignore);
    }
  }
}
