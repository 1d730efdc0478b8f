/*
 * Base for the login pipeline's steps; each step is an RxJava Function that carries a name the
 * steps use as their log tag.
 */
package com.sankuai.ng.account.waiter.login.processor;

import io.reactivex.functions.Function;

public abstract class BaseProcessor<T, R> implements Function<T, R> {
    private String processorName;

    public BaseProcessor(String processorName) {
        this.processorName = processorName;
    }

    public String getProcessorName() {
        // A null name falls back to "BaseProcessor".
        return processorName == null ? "BaseProcessor" : processorName;
    }
}
