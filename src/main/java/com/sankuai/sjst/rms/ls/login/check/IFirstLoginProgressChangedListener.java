/*
 * Callback that receives the new overall percentage each time first-login background work
 * advances.
 */
package com.sankuai.sjst.rms.ls.login.check;

/**
 * 首次登录异步任务的总进度（百分比）变化时收到新进度。
 */
public interface IFirstLoginProgressChangedListener {

    void onChanged(int progress);
}
