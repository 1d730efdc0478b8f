/*
 * Holds a shared counter whose volatile writes are visible to all threads.
 */
package com.sankuai.sjst.rms.ls.config.constants;

public class ConfigConstants {

    public static volatile long cv = 0;

}
