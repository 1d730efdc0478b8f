/*
 * Stores keyed values in one android Bundle and keeps an RxJava subject for each key that has been
 * observed. Every put or remove writes the bundle and then calls notifySubject. That pushes the
 * key's current value, null after a remove, to its subject if observe was ever called for that
 * key. observe creates a subject on first use and reuses it after that, so all observers of a key
 * share one stream. No method synchronizes on bundle or subjects, so this class does not
 * coordinate calls from different threads.
 */
package com.dianping.mainboard;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class BundleStore {
    private static volatile BundleStore instance;

    /**
     * The lock is taken only while the instance is still null; protected access limits callers to
     * this package and subclasses.
     */
    protected static BundleStore getInstance() {
        if (instance == null) {
            synchronized (BundleStore.class) {
                if (instance == null) {
                    instance = new BundleStore();
                }
            }
        }
        return instance;
    }

    /**
     * One map for every type: a later put of any type replaces the earlier value under that key.
     */
    protected Bundle bundle;
    /**
     * Gains an entry the first time a key is observed and is never pruned, so a key once observed
     * is notified on every later write.
     */
    protected HashMap<String, Subject> subjects;

    private BundleStore() {
        bundle = new Bundle();
        subjects = new HashMap<>();
    }

    // emits the current value first, then every later change of the key
    protected Observable observe(String key) {
        // The starting value comes from get(key) when someone subscribes, not when observe is
        // called. For example: observe("cityId") while unset, then putLong("cityId", 5), then
        // subscribe gives 5 first.
        Subject subject;
        if (subjects.containsKey(key)) {
            subject = subjects.get(key);
        } else {
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return subject.startWith(get(key));
            }
        });
    }

    /**
     * PublishSubject delivers onNext on the calling thread, so every observer of the key has run
     * before the put or remove that called this returns.
     */
    protected void notifySubject(String key) {
        if (subjects.containsKey(key)) {
            subjects.get(key).onNext(bundle.get(key));
        }
    }

    /**
     * Observers of the key receive null, the same as for a key put with a null value.
     */
    protected void remove(String key) {
        bundle.remove(key);
        notifySubject(key);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value; contains tells
     * the two apart.
     */
    protected Object get(String key) {
        return bundle.get(key);
    }

    /**
     * True as well for a key whose stored value is null, for example after putString(key, null).
     */
    protected boolean contains(String key) {
        return bundle.containsKey(key);
    }

    /**
     * Every put method replaces whatever was stored under the key, whatever its type, and then
     * notifies. After putInt("x", 1) and then putString("x", "a"), get returns "a", and a caller
     * casting it to Integer would fail.
     */
    protected void putBoolean(@android.support.annotation.Nullable String key, boolean value) {
        bundle.putBoolean(key, value);
        notifySubject(key);
    }

    protected void putInt(@android.support.annotation.Nullable String key, int value) {
        bundle.putInt(key, value);
        notifySubject(key);
    }

    protected void putLong(@android.support.annotation.Nullable String key, long value) {
        bundle.putLong(key, value);
        notifySubject(key);
    }

    protected void putDouble(@android.support.annotation.Nullable String key, double value) {
        bundle.putDouble(key, value);
        notifySubject(key);
    }

    /**
     * A null value still creates the key. contains then returns true, get returns null, and
     * observers receive null.
     */
    protected void putString(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable String value) {
        bundle.putString(key, value);
        notifySubject(key);
    }

    protected void putBooleanArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable boolean[] value) {
        bundle.putBooleanArray(key, value);
        notifySubject(key);
    }

    protected void putIntArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable int[] value) {
        bundle.putIntArray(key, value);
        notifySubject(key);
    }

    protected void putLongArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable long[] value) {
        bundle.putLongArray(key, value);
        notifySubject(key);
    }

    protected void putDoubleArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable double[] value) {
        bundle.putDoubleArray(key, value);
        notifySubject(key);
    }

    protected void putStringArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable String[] value) {
        bundle.putStringArray(key, value);
        notifySubject(key);
    }

    protected void putByte(@android.support.annotation.Nullable String key, byte value) {
        bundle.putByte(key, value);
        notifySubject(key);
    }

    protected void putChar(@android.support.annotation.Nullable String key, char value) {
        bundle.putChar(key, value);
        notifySubject(key);
    }

    protected void putShort(@android.support.annotation.Nullable String key, short value) {
        bundle.putShort(key, value);
        notifySubject(key);
    }

    protected void putFloat(@android.support.annotation.Nullable String key, float value) {
        bundle.putFloat(key, value);
        notifySubject(key);
    }

    protected void putCharSequence(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable CharSequence value) {
        bundle.putCharSequence(key, value);
        notifySubject(key);
    }

    protected void putParcelable(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable Parcelable value) {
        bundle.putParcelable(key, value);
        notifySubject(key);
    }

    protected void putParcelableArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable Parcelable[] value) {
        bundle.putParcelableArray(key, value);
        notifySubject(key);
    }

    protected void putParcelableArrayList(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        notifySubject(key);
    }

    protected void putSparseParcelableArray(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable SparseArray<? extends Parcelable> value) {
        bundle.putSparseParcelableArray(key, value);
        notifySubject(key);
    }

    protected void putIntegerArrayList(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
        notifySubject(key);
    }

    protected void putStringArrayList(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        notifySubject(key);
    }

    protected void putCharSequenceArrayList(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable ArrayList<CharSequence> value) {
        bundle.putCharSequenceArrayList(key, value);
        notifySubject(key);
    }

    protected void putSerializable(@android.support.annotation.Nullable String key, @android.support.annotation.Nullable Serializable value) {
        bundle.putSerializable(key, value);
        notifySubject(key);
    }

    protected void putByteArray(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable byte[] value) {
        bundle.putByteArray(key, value);
        notifySubject(key);
    }

    protected void putShortArray(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable short[] value) {
        bundle.putShortArray(key, value);
        notifySubject(key);
    }

    protected void putCharArray(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable char[] value) {
        bundle.putCharArray(key, value);
        notifySubject(key);
    }

    protected void putFloatArray(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable float[] value) {
        bundle.putFloatArray(key, value);
        notifySubject(key);
    }

    protected void putCharSequenceArray(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable java.lang.CharSequence[] value) {
        bundle.putCharSequenceArray(key, value);
        notifySubject(key);
    }

    /**
     * Only this put call notifies observers; later changes made inside the nested Bundle emit
     * nothing, because nothing calls notifySubject for them.
     */
    protected void putBundle(@android.support.annotation.Nullable java.lang.String key, @android.support.annotation.Nullable android.os.Bundle value) {
        bundle.putBundle(key, value);
        notifySubject(key);
    }
}
