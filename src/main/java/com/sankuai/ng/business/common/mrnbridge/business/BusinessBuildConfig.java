/*
 * Build constants for this module: a release build with debugging off, and its application id.
 */
package com.sankuai.ng.business.common.mrnbridge.business;

public final class BusinessBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sankuai.ng.business.common.mrnbridge.business";
  public static final String BUILD_TYPE = "release";
}
