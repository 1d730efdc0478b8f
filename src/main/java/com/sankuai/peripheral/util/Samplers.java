/*
 * Factory for Sampler strategies that decide, call by call, whether an event is sampled, while
 * counting every call. Each shouldSample call advances the count and returns the decision.
 * sampleTo makes the same decision and hands the count to a listener, and reset restores the
 * initial state. Every sampler except the synchronized wrapper keeps unsynchronized mutable state,
 * so concurrent use needs synchronizedSampler.
 */
package com.sankuai.peripheral.util;

/**
 * [取样工具,同时记录调用次数]
 *
 */
public class Samplers {

    private Samplers() {
        throw new UnsupportedOperationException("This is a utility class!");
    }

    public static Sampler always() {
        return new AlwaysSampler();
    }

    public static Sampler everyNth(final int every) {
        return new NthSampler(every);
    }

    public static Sampler incremental(final int increment) {
        // 采样间隔每次增加 increment，即在第 0、x、3x、6x ... 次时采样
        return new IncrementalSampler(increment);
    }

    public static Sampler once() {
        return new FirstSampler();
    }

    public static Sampler doubling() {
        // 在第 1、2、4、8 ... 次时采样，阈值达到 2^30 后不再增长
        return new ExponentialSampler();
    }

    public static Sampler timed(final int periodMs, final int maxPerPeriod) {
        return new TimedSampler(periodMs, maxPerPeriod);
    }

    public static Sampler synchronizedSampler(final Sampler delegate) {
        return new SynchronizedSampler(delegate);
    }

    public interface SampleListener {

        void onSample(int count);

    }

    public interface Sampler {

        boolean shouldSample();

        void sampleTo(SampleListener listener);

        void reset();

        int getCount();

    }

    /**
     * count holds the number of shouldSample calls; subclasses with extra state override reset and
     * must call super.reset().
     */
    static abstract class BaseSampler implements Sampler {

        protected int count = 0;

        @Override
        public void sampleTo(final SampleListener listener) {
            // shouldSample increments count first, so the listener receives the call number
            // including this one, for example 1 on the first sample.
            if (shouldSample()) {
                listener.onSample(getCount());
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void reset() {
            count = 0;
        }

    }

    private static class AlwaysSampler extends BaseSampler {

        // 取样每一次增长
        @Override
        public boolean shouldSample() {
            count++;
            return true;
        }

    }

    private static class NthSampler extends BaseSampler {

        private final int every;

        public NthSampler(final int every) {
            this.every = every;
        }

        @Override
        public boolean shouldSample() {
            // The count is tested before the increment, so with every 3 the 1st, 4th and 7th calls
            // return true; every of zero throws ArithmeticException.
            return count++ % every == 0;
        }

    }

    private static class IncrementalSampler extends BaseSampler {

        private final int stride;
        private int increment = 0;
        private int nextTrigger = 0;

        IncrementalSampler(final int stride) {
            this.stride = stride;
        }

        @Override
        public boolean shouldSample() {
            boolean sampled = false;
            // With stride 2 the triggers fall at counts 0, 2, 6 and 12, because each hit widens
            // the next gap by stride.
            if (this.count++ == this.nextTrigger) {
                sampled = true;
                this.increment += this.stride;
                this.nextTrigger += this.increment;
            }
            return sampled;
        }

        @Override
        public void reset() {
            super.reset();
            this.nextTrigger = 0;
            this.increment = 0;
        }

    }

    private static class FirstSampler extends BaseSampler {

        @Override
        public boolean shouldSample() {
            // True only on the first call after construction or reset.
            return count++ == 0;
        }

    }

    private static class ExponentialSampler extends BaseSampler {

        private int nextThreshold = 1;

        @Override
        public boolean shouldSample() {
            boolean sampled = false;
            // The count is compared before the increment, so thresholds 1, 2, 4 and 8 make the
            // 1st, 2nd, 4th and 8th calls sample.
            if (count++ == (this.nextThreshold - 1)) {
                sampled = true;
                this.nextThreshold = this.nextThreshold >= (1 << 30) ? this.nextThreshold : this.nextThreshold << 1; // Cap at 2^30
            }
            return sampled;
        }

        @Override
        public void reset() {
            super.reset();
            nextThreshold = 1;
        }
    }

    private static class TimedSampler extends BaseSampler {

        private final int periodMs;
        private final int maxPerPeriod;
        private long windowStart = -1L;
        private int hitsInWindow = 0;

        public TimedSampler(final int periodMs, final int maxPerPeriod) {
            this.periodMs = periodMs;
            this.maxPerPeriod = maxPerPeriod;
        }

        @Override
        public boolean shouldSample() {
            count++;
            // The first call fixes the window; windows are fixed slices of periodMs on the
            // monotonic clock, not aligned to the first call.
            if (windowStart < 0) {
                windowStart = Clock.currentMillis() / periodMs;
            }

            final long whichWindow = Clock.currentMillis() / periodMs;
            if (whichWindow > windowStart) {
                windowStart = whichWindow;
                hitsInWindow = 0;
            }
            // With periodMs 1000 and maxPerPeriod 3, four calls in one slice return true, true,
            // true, false, and the first call in the next slice resets hitsInWindow and returns
            // true. A periodMs of zero throws ArithmeticException.
            return ++hitsInWindow <= maxPerPeriod;
        }

        @Override
        public void reset() {
            super.reset();
            this.windowStart = -1L;
            this.hitsInWindow = 0;
        }

    }

    /** 同步采样器 */
    private static class SynchronizedSampler implements Sampler {

        /**
         * Every method locks this wrapper, so the delegate is guarded only while all callers go
         * through the same wrapper.
         */
        private final Sampler delegate;

        public SynchronizedSampler(final Sampler delegate) {
            this.delegate = delegate;
        }

        @Override
        public synchronized boolean shouldSample() {
            return this.delegate.shouldSample();
        }

        @Override
        public synchronized void sampleTo(final SampleListener listener) {
            this.delegate.sampleTo(listener);
        }

        @Override
        public synchronized void reset() {
            this.delegate.reset();
        }

        @Override
        public synchronized int getCount() {
            return this.delegate.getCount();
        }

    }

}
