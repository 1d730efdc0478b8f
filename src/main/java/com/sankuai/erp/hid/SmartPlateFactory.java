package com.sankuai.erp.hid;

import com.sankuai.erp.hid.constants.SmartPlateEnum;

/**
 * 智能等子创建工厂
 */
public interface SmartPlateFactory {

	/**
	 * 创建智能等子
	 */
	AbsSmartPlate createSmartPlate(SmartPlateEnum smartPlateEnum, ChannelProvider channelProvider);

}
