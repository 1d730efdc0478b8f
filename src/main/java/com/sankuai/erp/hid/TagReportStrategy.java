package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.callback.TagListCallback;

import java.util.List;

/**
 * 上报策略接口
 */
public interface TagReportStrategy {

	/**
	 * 上报回调
	 *
	 * @param tags      当前一次读取的标签集合
	 * @param callback  上报回调
	 */
	void report(List<Tag> tags, TagListCallback callback);

	/**
	 * 清除缓存标签
	 */
	void clear();
}
