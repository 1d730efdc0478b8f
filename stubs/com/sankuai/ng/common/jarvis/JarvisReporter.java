/*
 * 替身（stand-in for the Jarvis monitoring SDK）：Jarvis 数据的上报出口，由应用实现。
 */
package com.sankuai.ng.common.jarvis;

import java.util.Map;

public interface JarvisReporter {
    void report(Map<String, Object> report);
}
