package com.sankuai.sjst.ls.sync.event;

/**
 * 数据变更事件的基类：发布后触发对应数据同步任务的即时轮询
 */
public class SyncEvent {
}
