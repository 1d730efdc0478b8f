package com.sankuai.erp.hid;

import com.sankuai.erp.hid.constants.ReaderCardEnum;

/**
 * 读写器创建工厂
 */
public interface CardReaderFactory {

	/**
	 * 创建读写器
	 */
	CardReader2 createReader(ReaderCardEnum readerCardEnum, ChannelProvider channelProvider);

	/**
	 * 释放资源
	 */
	void release();

}
