/*
 * Stand-in for the Jarvis thread-pool monitoring SDK's initializer: the local server calls init()
 * once at start; there is no monitoring backend here, so it sets nothing up.
 */
package com.sankuai.ng.common.jarvis;

public class JarvisInitializer {

    public static void init() {
    }
}
