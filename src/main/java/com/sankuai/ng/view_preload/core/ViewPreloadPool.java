/*
 * Singleton pool that builds views ahead of time and hands them out by key. A scheduled init task
 * creates the composite factory and lays each key's count out as one segment of a single index
 * range. It then spreads those indices over parallel PreloadSubscribers, which create the views
 * and merge them into viewCache. acquire takes a cached view, obtain falls back to creating one,
 * and clear and disable stop further caching.
 */
package com.sankuai.ng.view_preload.core;

import android.content.Context;
import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils2;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewPreloadPool {

    private static final String TAG = "ViewPreloadPool";

    private static volatile ViewPreloadPool instance;

    private volatile boolean initialized;

    private boolean initScheduled;

    /**
     * Every read and write locks on this map itself, both here and in PreloadSubscriber. acquire
     * removes from index 0, and the lists stored here by PreloadSubscriber are LinkedLists.
     */
    final Map<String, List<View>> viewCache = new HashMap<>();
    /**
     * PreloadSubscriber checks this before merging, so views already built for a disabled key are
     * thrown away.
     */
    final Map<String, Boolean> disabledKeys = new ConcurrentHashMap<>();
    private List<Segment> segments;

    Context appContext;
    ViewFactory viewFactory;

    int totalCount;
    /**
     * Set by clear. bufferView reads it without the lock to stop early, and onComplete reads it
     * under the lock.
     */
    volatile boolean released;

    private ViewPreloadPool() {
    }

    public static ViewPreloadPool getInstance() {
        if (instance == null) {
            synchronized (ViewPreloadPool.class) {
                if (instance == null) {
                    instance = new ViewPreloadPool();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. The scheduled task keeps the application context rather than the one passed
     * in, and sets initialized only after preloadAll returns. Until then, every other public call
     * throws IllegalStateException.
     */
    public void init(final Context context) {
        if (!initialized) {
            synchronized (this) {
                if (!initialized && !initScheduled) {
                    initScheduled = true;
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            appContext = context.getApplicationContext();
                            viewFactory = new CompositeViewFactory();

                            buildSegments();
                            preloadAll();

                            initialized = true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Lays the positive counts end to end. For example, counts A=3, B=0, C=2 give A[0,2] and
     * C[3,4] with totalCount 5, and B is left out.
     */
    private void buildSegments() {
        int start = 0;
        List<Segment> segments = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : viewFactory.getViewCounts().entrySet()) {
            int count = entry.getValue();
            if (count > 0) {
                segments.add(new Segment(start, start + count - 1, entry.getKey()));
                start += count;
            }
        }
        this.segments = segments;
        this.totalCount = start;
    }

    // Binary search for the segment whose index range contains the given index.
    private static String findKeyByIndex(List<Segment> segments, int index) {
        // Relies on segments being non-empty and sorted, as buildSegments makes them, and on index
        // lying in 0..totalCount-1. For A[0,2], C[3,4] and index 1: mid is 1, and C starts at 3,
        // which is greater than 1, so end becomes 1 and mid becomes 0, and A holds 1.
        int start = 0;
        int end = segments.size() - 1;
        int mid = segments.size() / 2;
        while (true) {
            Segment segment = segments.get(mid);
            if (segment.start <= index && index <= segment.end) {
                return segment.key;
            }
            if (segment.start > index) {
                end = mid;
                mid = (start + mid) / 2;
            }
            if (segment.end < index) {
                start = mid + 1;
                mid = (start + end) / 2;
            }
        }
    }

    private void preloadAll() {
        if (!CollectionUtils2.isEmpty(viewFactory.getViewCounts()) && totalCount > 0) {
            // One slice per processor, capped by the view count. For example, 8 processors and 5
            // views give 5 subscribers, and remaining counts down their completions.
            int sliceCount = Math.min(Runtime.getRuntime().availableProcessors(), totalCount);
            AtomicInteger remaining = new AtomicInteger(sliceCount);
            long startTime = System.currentTimeMillis();
            // one subscriber per parallel rail
            Subscriber[] subscribers = (Subscriber[]) ((List) Observable.range(1, sliceCount)
                    .map(new PreloadMapper(this, remaining, startTime))
                    .toList()
                    .blockingGet())
                    .toArray(new Subscriber[sliceCount]);

            Flowable.range(0, totalCount).parallel(sliceCount).runOn(Schedulers.io()).map(new Function() {
                @Override
                public Object apply(@NonNull Object o) throws Exception {
                    // Each index is turned into the key of its segment, so the subscribers receive
                    // one key string per view to build.
                    return findKey((Integer) o);
                }

                public String findKey(@NonNull Integer index) throws Exception {
                    return findKeyByIndex(segments, index);
                }
            }).subscribe(subscribers);
        }
    }

    @Nullable
    public View acquire(String key) {
        checkInitialized();
        synchronized (viewCache) {
            List<View> viewList = viewCache.get(key);
            // Removes the first cached view, so each view is handed out only once. Returns null
            // when nothing is cached for the key.
            return viewList == null || viewList.isEmpty() ? null : viewList.remove(0);
        }
    }

    @NonNull
    public View obtain(String key) {
        checkInitialized();
        View view = acquire(key);
        if (view == null) {
            // On a cache miss, builds a fresh view with the application context. Throws
            // NullPointerException if the factory returns null.
            view = viewFactory.createView(key, appContext);
            checkViewNotNull(view, key);
        }
        return view;
    }

    public void clear() {
        checkInitialized();
        synchronized (viewCache) {
            released = true;
            viewCache.clear();
        }
    }

    public void disable(String key) {
        checkInitialized();
        synchronized (viewCache) {
            disabledKeys.put(key, true);
            viewCache.remove(key);
        }
    }

    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("ViewPreloadPool must init first");
        }
    }

    static void checkViewNotNull(View view, String key) {
        if (view == null) {
            throw new NullPointerException("create view by " + key + " return null");
        }
    }

    private static class Segment {

        final int start;
        final int end;
        final String key;

        public Segment(int start, int end, String key) {
            this.start = start;
            this.end = end;
            this.key = key;
        }
    }
}
