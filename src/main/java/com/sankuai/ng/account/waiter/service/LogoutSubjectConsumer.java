/*
 * Adapts a SingleSubject to an RxJava Consumer for handleToLogin. Each emitted value goes to
 * BaseAccountLogoutModule.signalSuccess, which resolves the subject with true.
 */
package com.sankuai.ng.account.waiter.service;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

class LogoutSubjectConsumer implements Consumer<Boolean> {
    private final SingleSubject subject;

    public LogoutSubjectConsumer(SingleSubject subject) {
        this.subject = subject;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        BaseAccountLogoutModule.signalSuccess(subject, result);
    }
}
