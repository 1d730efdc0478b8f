/*
 * A single enum constant serves as the factory and builds a new KdsNotifyType on every get call.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.internal.Factory;

public enum KdsNotifyType_Factory implements Factory<KdsNotifyType> {
  INSTANCE;

  @Override
  public KdsNotifyType get() {
    return new KdsNotifyType();
  }

  public static Factory<KdsNotifyType> create() {
    return INSTANCE;
  }
}
