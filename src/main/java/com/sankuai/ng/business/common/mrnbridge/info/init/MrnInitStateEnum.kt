/*
 * MRN（React Native 容器）初始化的状态：未初始化、初始化中、初始化成功；MrnInitStateManager 按商户存取。
 */
package com.sankuai.ng.business.common.mrnbridge.info.init

/**
 * Declared in progress order, giving ordinals 0, 1 and 2.
 */
enum class MrnInitStateEnum {
    STATE_UN_INIT,
    STATE_INIT_DOING,
    STATE_INIT_SUCCESS
}
