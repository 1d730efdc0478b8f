/*
 * 一份键值偏好存储：按类型读写，写入先记在编辑中，apply（异步）或 commit（同步）后落盘；
 * 写方法返回自身，可链式调用。byte[] 以 Base64 文本保存。
 */
package com.sankuai.ng.common.preference;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class Preference2 {

    /**
     * Backing store; every read goes straight to it, so reads do not see edits that have not yet
     * been applied or committed.
     */
    private final SharedPreferences sp;
    /**
     * Pending edits shared by every put, remove and clear until apply or commit takes them; null
     * when nothing is pending.
     */
    private SharedPreferences.Editor editor;

    public Preference2(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Creates the editor lazily on the first write; synchronized with takeEditor so two threads do
     * not start separate editors for one batch.
     */
    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = sp.edit();
        }
        return editor;
    }

    /**
     * Hands off the pending editor and resets the field, so writes made after this point start a
     * new batch.
     */
    private synchronized SharedPreferences.Editor takeEditor() {
        SharedPreferences.Editor e = editor;
        editor = null;
        return e;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public long get(String key, long defValue) {
        return getLong(key, defValue);
    }

    public int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public byte[] get(String key, byte[] defValue) {
        String value = sp.getString(key, null);
        // Values saved by put(key, byte[]) are NO_WRAP Base64 strings, and a missing key gives
        // defValue; a key holding a non-string value, or text that is not valid Base64, makes the
        // underlying call throw.
        return value == null ? defValue : Base64.decode(value, Base64.NO_WRAP);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 全部键值，值以文本给出
     */
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        // Each non-null value becomes its String.valueOf text, e.g. int 3 becomes "3" and true
        // becomes "true"; null values stay null, and byte arrays come back as their Base64 text.
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            all.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return all;
    }

    public Preference2 putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public Preference2 putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public Preference2 putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public Preference2 putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public Preference2 put(String key, String value) {
        return putString(key, value);
    }

    public Preference2 put(String key, long value) {
        return putLong(key, value);
    }

    public Preference2 put(String key, int value) {
        return putInt(key, value);
    }

    public Preference2 put(String key, boolean value) {
        return putBoolean(key, value);
    }

    public Preference2 put(String key, byte[] value) {
        // Encodes without line breaks, e.g. bytes {1, 2, 3} become "AQID"; a null array stores
        // null.
        return putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public Preference2 remove(String key) {
        editor().remove(key);
        return this;
    }

    public Preference2 clear() {
        // Clear is queued on the same editor as the puts; SharedPreferences runs clear before the
        // other edits of a batch, so puts in the same batch survive it.
        editor().clear();
        return this;
    }

    /**
     * With no pending edits nothing happens; otherwise the batch is written asynchronously.
     */
    public void apply() {
        SharedPreferences.Editor e = takeEditor();
        if (e != null) {
            e.apply();
        }
    }

    public boolean commit() {
        SharedPreferences.Editor e = takeEditor();
        // Reports true when nothing was pending, otherwise the result of writing the batch
        // synchronously.
        return e == null || e.commit();
    }
}
