/*
 * Defines kMemberDetailType as an extension on both detail types. On AbstractMemberDetail it maps
 * to getMemberDetailType and setMemberDetailType, while on AbstractMemberDetailJvm both the getter
 * and the setter only call UnsupportedUtils.notSupported.
 */
package com.sankuai.ng.kmp.campaign.rms.promotioncenter.calcalatorv2.member.detail

import com.sankuai.ng.kmp.common.utils.UnsupportedUtils
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.AbstractMemberDetail

var AbstractMemberDetail.kMemberDetailType:Int get() = this.getMemberDetailType()   set(value) {this.setMemberDetailType(value)}
var AbstractMemberDetailJvm.kMemberDetailType:Int get() = UnsupportedUtils.notSupported("AbstractMemberDetailJvm.kMemberDetailType") set(value) {UnsupportedUtils.notSupported("AbstractMemberDetailJvm.kMemberDetailType")}
