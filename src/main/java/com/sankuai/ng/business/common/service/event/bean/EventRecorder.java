/*
 * Keeps a bounded history of pushed EventMsg objects, with the list created on the first record.
 * It answers whether any stored message's CampaignApplyEvent has a given event code.
 */
package com.sankuai.ng.business.common.service.event.bean;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送记录器
 * 能够记录历史消息，可以检查某一个具体的消息是否存在
 *
 */
public class EventRecorder {
	private static final int MAX_LENGTH = 100;
	private List<EventMsg> eventList;

	public void record(EventMsg msg) {
		if (eventList == null) {
			eventList = new ArrayList<>();
		}
		eventList.add(msg);
		clean();
	}

	private void clean() {
		Logger2.e("当前消息记录的长度是：" + (eventList == null ? 0 : eventList.size()));
		// Removes from the front, so the oldest go first: the 101st record removes the first one
		// and leaves 100.
		while (eventList != null && eventList.size() > MAX_LENGTH) {
			eventList.remove(0); // 删除索引位置为0的元素
		}
	}

	/**
	 * 清空所有历史消息
	 */
	public void stopRecord() {
		if (eventList != null)
			eventList.clear();
	}

	/**
	 * 检查记录中是否存在指定事件码的消息
	 */
	public boolean isContain(int cmd) {
		if (CollectionUtils3.isEmpty(eventList))
			return false;
		for (EventMsg msg : eventList) {
			// Null messages, and messages without a campaign event, never match.
			if (msg == null) continue;
			CampaignApplyEvent ev = msg.getEvent();
			if (ev == null) {
				continue;
			}
			if (ev.getEventType().getEventCode() == cmd) {
				return true;
			}
		}
		return false;
	}

}
