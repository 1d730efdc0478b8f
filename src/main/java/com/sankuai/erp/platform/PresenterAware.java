/*
 * Implemented by types that are handed a non-null presenter of a BasePresenter subtype T.
 */
package com.sankuai.erp.platform;

import android.support.annotation.NonNull;

public interface PresenterAware<T extends BasePresenter> {

    void setPresenter(@NonNull T presenter);
}
