/*
 * Suppresses a repeat of the same operation code that arrives within 100 ms of the last accepted
 * message. It remembers only that message and the time it was accepted.
 */
package com.sankuai.ng.business.common.service.event.bean;

/**
 * 消息时间比较器
 *
 */
public class EventTimeComparor {
	private static final long DURATION = 100l;
	private EventMsg eventMsg;
	private long lastTimestamp;

	/**
	 * 检测是否在时间域内，若时间很短，则限制事件的响应
	 * @return 若限制则返回true，则不会响应本次时间
	 */
	public boolean isDuringLimitTime(EventMsg eventMsg) {
		long currentTimestamp = System.currentTimeMillis();
		// If the first call passes null, null is stored, so the next call takes this branch again
		// and returns false.
		if (this.eventMsg == null || lastTimestamp <= 0) {
			this.lastTimestamp = currentTimestamp;
			this.eventMsg = eventMsg;
			return false;
		} else {
			if (eventMsg == null) {
				return true;
			}
			if (this.eventMsg.getOps() != eventMsg.getOps()) {
				this.lastTimestamp = currentTimestamp;
				this.eventMsg = eventMsg;
				return false;
			} else {
				// Rejected calls keep the old timestamp: ops 1 at 0 ms, then again at 50 ms
				// returns true, and again at 120 ms returns false because 120 − 0 ≥ 100.
				if (currentTimestamp - lastTimestamp >= DURATION) {
					this.lastTimestamp = currentTimestamp;
					this.eventMsg = eventMsg;
					return false;
				}
			}
		}
		return true;
	}

	public EventMsg getEventMsg() {
		return eventMsg;
	}

	public void setEventMsg(EventMsg eventMsg) {
		this.eventMsg = eventMsg;
	}

	public long getLastTimestamp() {
		return lastTimestamp;
	}

	public void setLastTimestamp(long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}

}
