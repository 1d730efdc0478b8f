package com.sankuai.ng.business.common.mrnbridge.api

/**
 * MSI常量
 *
 */
const val PREFIX = "MsiException:"
