/*
 * Each notifyBehavior call appends one behavior to stateListeners; when queued behaviors run, and
 * how often, is left to ListenerList and the observing view.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

/**
 * 带界面回调的会员 ViewModel：notifyBehavior 把一次对界面的调用（提示、加载框、结果）排进 stateListeners，
 * 界面观察 stateListeners 时把自己的回调交给它执行。
 */
public class BaseBehaviorMemberViewModel<T> extends BaseMemberViewModel {

    public final ListenerList<T> stateListeners = new ListenerList<>();

    public void notifyBehavior(ListenerList.Listener<T> behavior) {
        stateListeners.addListener(behavior);
    }
}
