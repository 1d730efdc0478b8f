/*
 * Consumes keys one at a time and builds a view for each into a private buffer, without locking.
 * On completion it merges the buffer into the pool's viewCache under the cache lock. Release and
 * disable are honoured both while building and while merging.
 */
package com.sankuai.ng.view_preload.core;

import android.util.Log;
import android.view.View;

import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

final class PreloadSubscriber implements Subscriber {

    final PreloadMapper mapper;
    final Map<String, List<View>> buffer;

    Subscription subscription;

    PreloadSubscriber(PreloadMapper mapper) {
        this.mapper = mapper;
        this.buffer = new HashMap<>();
    }

    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        // Asks for a single key. bufferView requests the next one only after a view has been
        // built, so keys are pulled one by one.
        s.request(1);
    }

    @Override
    public void onNext(Object o) {
        bufferView((String) o);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and the views already buffered by this subscriber are never
        // merged.
        Logger2.error("ViewPreloadPool", e);
    }

    @Override
    public void onComplete() {
        for (Map.Entry<String, List<View>> entry : buffer.entrySet()) {
            String key = entry.getKey();
            List<View> viewList = entry.getValue();
            synchronized (mapper.pool.viewCache) {
                // After clear, this drops whatever other subscribers have already merged and
                // returns without reaching the countdown below.
                if (mapper.pool.released) {
                    mapper.pool.viewCache.clear();
                    return;
                }
                // The reference comparison holds because disable boxes true to Boolean.TRUE. A key
                // that was never disabled gives null and passes.
                if (mapper.pool.disabledKeys.get(key) == Boolean.TRUE) {
                    mapper.pool.viewCache.remove(key);
                    continue;
                }

                List<View> views = mapper.pool.viewCache.get(key);
                if (views == null) {
                    views = new LinkedList<>();
                    mapper.pool.viewCache.put(key, views);
                }
                views.addAll(viewList);
            }
        }

        // Each subscriber decrements once. With 5 subscribers, the fifth to finish sees 0 and logs
        // the total.
        if (mapper.remaining.decrementAndGet() == 0) {
            long cast = System.currentTimeMillis() - mapper.startTime;
            Log.d("ViewPreloadPool", "load " + mapper.pool.totalCount + " views total cost " + cast + " ms");
        }
    }

    public void bufferView(String key) {
        if (!mapper.pool.released) {
            View view = mapper.pool.viewFactory.createView(key, mapper.pool.appContext);
            ViewPreloadPool.checkViewNotNull(view, key);
            List<View> viewList = buffer.get(key);
            if (viewList == null) {
                viewList = new LinkedList<>();
                buffer.put(key, viewList);
            }
            viewList.add(view);
            subscription.request(1);
        } else {
            // Once the pool is released, discards this subscriber's buffer and cancels, so no more
            // keys arrive.
            buffer.clear();
            subscription.cancel();
        }
    }
}
