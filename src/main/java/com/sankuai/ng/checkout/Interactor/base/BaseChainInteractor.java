/*
 * 链式检查交互器：run 时做本环节的检查（checkCampaign）；callback 为检查通过后要接着启动的下一环，没有下一环时由子类回报结果。
 */
package com.sankuai.ng.checkout.Interactor.base;

/**
 * Runs checkCampaign as its whole run step; the protected callback field holds the next interactor
 * for subclasses to start.
 */
public abstract class BaseChainInteractor extends BaseOrderInteractor {

    protected BaseOrderInteractor callback;

    protected abstract void checkCampaign();

    @Override
    protected void onRun() {
        checkCampaign();
    }
}
