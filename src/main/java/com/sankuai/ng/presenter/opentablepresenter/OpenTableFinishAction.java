/*
 * Wraps a presenter so that calling a() runs its onFinishAction; the presenter is fixed at
 * construction.
 */
package com.sankuai.ng.presenter.opentablepresenter;

/**
 * 完成 action
 *
 */
/*package-local*/ class OpenTableFinishAction implements io.reactivex.functions.a {

    private final OpenTablePresenterImpl presenter;

    public OpenTableFinishAction(OpenTablePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.onFinishAction();
    }
}
