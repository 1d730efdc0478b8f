/*
 * Holds an ordered list of Tlv items. It can parse items from concatenated encodings, search and
 * filter them by hex tag string, and write them back out by joining each item's raw bytes in
 * order. Tags are matched by exact string equality against the text returned by Tlv.getTag.
 */
package com.landicorp.android.eptapi.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TlvList {
    private List<Tlv> tlvs = new ArrayList<>();

    public static TlvList parse(byte[] tlvs) {
        TlvList list = new TlvList();
        int offset = 0;
        // Each item has at least a tag byte and a length byte, so the offset always advances; a
        // truncated last item makes Tlv.parse throw IllegalArgumentException, and no list is
        // returned.
        while (offset < tlvs.length) {
            Tlv tlv = Tlv.parse(tlvs, offset);
            list.add(tlv);
            offset += tlv.getRawBytes().length;
        }
        return list;
    }

    public static TlvList parseHex(String tlvs) {
        return parse(ByteUtils.hexToBytes(tlvs));
    }

    public int size() {
        return tlvs.size();
    }

    public byte[] toBytes() {
        byte[][] tmps = new byte[tlvs.size()][];
        for (int i = 0; i < tlvs.size(); i++) {
            tmps[i] = tlvs.get(i).getRawBytes();
        }
        return ByteUtils.concatBytes(tmps);
    }

    public boolean contains(String tag) {
        return find(tag) != null;
    }

    /**
     * Returns the first match in list order, or null; later items with the same tag are never
     * returned.
     */
    public Tlv find(String tag) {
        for (Tlv tlv : tlvs) {
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return null;
    }

    public TlvList select(String... tags) {
        TlvList list = new TlvList();
        for (String tag : tags) {
            Tlv tlv = find(tag);
            if (tlv != null) {
                list.add(tlv);
            }
        }
        // Returns null rather than an empty list when no tag matched; a tag repeated in the
        // arguments adds the same item again.
        return list.size() == 0 ? null : list;
    }

    public Tlv get(int i) {
        return tlvs.get(i);
    }

    public void add(Tlv tlv) {
        if (!tlv.isValid()) {
            throw new IllegalArgumentException("tlv is not valid!");
        } else {
            tlvs.add(tlv);
        }
    }

    public void retainTags(String... tags) {
        List<String> tagList = Arrays.asList(tags);
        int i = 0;
        // The index advances only when nothing was removed, so adjacent matching items are all
        // handled.
        while(i < tlvs.size()) {
            if(!tagList.contains(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            } else {
                ++i;
            }
        }
    }

    public void removeTag(String tag) {
        int i = 0;
        // Same index rule as retainTags: removing shifts the next item into position i, so i must
        // stay put.
        while (i < tlvs.size()) {
            if (tag.equals(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            } else {
                ++i;
            }
        }
    }

    public void removeTags(String... tags) {
        List<String> tagList = Arrays.asList(tags);
        int i = 0;
        while (i < tlvs.size()) {
            if (tagList.contains(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            } else {
                ++i;
            }
        }
    }

    @Override
    public String toString() {
        // An empty list gives an empty string instead of joining zero arrays.
        return tlvs.isEmpty() ? "" : ByteUtils.bytesToHex(toBytes());
    }
}
