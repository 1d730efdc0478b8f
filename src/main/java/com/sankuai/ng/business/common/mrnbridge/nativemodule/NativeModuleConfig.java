/*
 * Build constants for this module: a release build with debugging off, and its application id.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule;

public final class NativeModuleConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sankuai.ng.business.common.mrnbridge.nativemodule";
  public static final String BUILD_TYPE = "release";
}
