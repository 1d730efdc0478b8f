/*
 * Defines the callbacks for submitting a deposit: submit receives the entered fields and an
 * ActionCallback, whose confirm gets a description and a CompletionCallback to signal the end.
 * SimpleOperationCallback's confirm calls notifyConfirmed and then onFinish, and its cancel does
 * nothing.
 */
package com.sankuai.ng.business.deposit.common.interfaces;

public interface DepositOperationCallback {
    interface CompletionCallback {
        void onFinish();
    }

    interface ActionCallback {
        void confirm(final String desc, final CompletionCallback callback);

        void cancel();
    }

    abstract class SimpleOperationCallback implements ActionCallback {
        @Override
        public void confirm(String desc, CompletionCallback callback) {
            notifyConfirmed(desc);
            // The callback passed to confirm must not be null, because onFinish is called on it
            // unconditionally.
            callback.onFinish();
        }

        public void notifyConfirmed(String desc){
            //do nothing
        }

        @Override
        public void cancel() {
            //do nothing
        }
    }

    void submit(String depositNo, String name, String amount, String purpose, ActionCallback actionCallback);
}
