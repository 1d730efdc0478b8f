/*
 * Lists the deployment environments a host can be labelled with.
 */
package com.meituan.inf.xmdlog.remote.model;

public enum XMDHostEnv {

    PROD,

    STAGING,

    PPE,

    TEST,

    DEV;

}
