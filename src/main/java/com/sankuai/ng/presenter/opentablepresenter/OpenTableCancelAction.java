/*
 * Wraps a presenter so that calling a() runs its onCancelAction; the presenter is fixed at
 * construction.
 */
package com.sankuai.ng.presenter.opentablepresenter;

/**
 * 取消 action
 *
 */
/*package-local*/ class OpenTableCancelAction implements io.reactivex.functions.a {

    private final OpenTablePresenterImpl presenter;

    public OpenTableCancelAction(OpenTablePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.onCancelAction();
    }
}
