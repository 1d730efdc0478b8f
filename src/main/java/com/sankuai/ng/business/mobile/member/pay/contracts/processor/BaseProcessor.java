/*
 * Builds a chain of processors on RxJava, where each link transforms a value asynchronously and
 * hands every emitted result to the next link. setNext links processors both ways and returns the
 * new link, so a chain can be written fluently. getHead then walks the previous links back to the
 * first processor. process is the final entry point: it runs the subclass's doProcess and recurses
 * into next until the chain ends.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public abstract class BaseProcessor<T> implements Processor<T> {

    private static final String TAG = "BaseProcessor";
    protected BaseProcessor<T> next;

    protected BaseProcessor<T> previous;

    /**
     * 链接下一个处理器，返回下一个处理器以便继续链式调用
     */
    public BaseProcessor<T> setNext(BaseProcessor<T> processor) {
        this.next = processor;
        // The new link learns its predecessor here; a null processor throws NullPointerException
        // on this line.
        this.next.setPrevious(this);
        return processor;
    }

    public abstract Observable<T> doProcess(T content);

    public abstract String getTitle();

    @Override
    public final Observable<T> process(T content) {
        long startTime = System.currentTimeMillis();
        Logger2.e(TAG, "开始处理：" + getTitle());
        return doProcess(content).flatMap(new Function<T, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(T t) throws Exception {
                Logger2.e(TAG, "开始处理：" + getTitle() + " 耗时：" + (System.currentTimeMillis() - startTime));
                // The last link has a null next and re-emits its item unchanged, so the chain's
                // output is what the final doProcess emitted.
                return next == null ? Observable.just(t) : next.process(t);
            }
        });
    }

    void setPrevious(BaseProcessor<T> previous) {
        this.previous = previous;
    }

    /**
     * 沿 previous 回溯到链首
     */
    public BaseProcessor<T> getHead() {
        if (this.previous != null) {
            return this.previous.getHead();
        } else {
            return this;
        }
    }
}
