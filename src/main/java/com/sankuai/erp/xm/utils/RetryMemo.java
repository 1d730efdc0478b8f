package com.sankuai.erp.xm.utils;

import com.sankuai.erp.xm.proto.SliceSession;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Maps slice sequence numbers to the sessions recorded under each. Entries are added per sequence
 * and removed per session, and a sequence left with no sessions is dropped. The session-based
 * lookups scan every key.
 */
public class RetryMemo extends HashMap<Short, Set<SliceSession>> {

    private static final long serialVersionUID = 1482646582181202967L;

    public RetryMemo() {
    }

    /**
     * Removes the given sessions from each listed id, and a null sidSet means all keys, copied
     * first so keys can be removed during the loop. Example: {3:{A,B}} minus {A} leaves {3:{B}},
     * and removing B as well drops key 3.
     */
    public void removeSessions(Set<Short> sidSet, Set<SliceSession> sessions) {
        if (sidSet == null) {
            sidSet = new HashSet<Short>(keySet());
        }
        if ((sessions == null || sessions.size() == 0) || isEmpty()) {
            return;
        }
        Set<SliceSession> tmpSet = null;
        for (Short id : sidSet) {
            tmpSet = get(id);
            if (tmpSet != null && tmpSet.size() > 0) {
                tmpSet.removeAll(sessions);
            }
            if (tmpSet == null || tmpSet.size() <= 0) {
                remove(Short.valueOf(id));
            }
        }
    }

    /**
     * Null or empty input adds nothing, so this method never leaves a key mapped to an empty set;
     * the set is created on the first put for sid.
     */
    public void putSeqIdAndSession(short sid, Set<SliceSession> sessions) {
        if (sessions == null || sessions.size() <= 0) {
            return;
        }
        Set<SliceSession> tmpSet = get(sid);
        if (tmpSet == null) {
            tmpSet = new HashSet<SliceSession>();
            put(sid, tmpSet);
        }
        tmpSet.addAll(sessions);
    }

    /**
     * Returns null, not an empty array, when sid has no sessions.
     */
    public SliceSession[] getSessionBySeqId(short sid) {
        Set<SliceSession> sessions = get(sid);
        int num = (sessions == null ? 0 : sessions.size());
        if (num > 0) {
            return sessions.toArray(new SliceSession[num]);
        }
        return null;
    }

    //获取全部序号下的会话
    public Set<SliceSession> getAllSessions() {
        // Union of all the sets; a session listed under several ids appears once because the
        // result is a set.
        Set<SliceSession> ret = new HashSet<SliceSession>();
        if (isEmpty()) {
            return ret;
        }
        Collection<Set<SliceSession>> cError = values();
        for (Set<SliceSession> s : cError) {
            if (s == null || s.size() <= 0) {
                continue;
            }
            ret.addAll(s);
        }
        return ret;
    }

    /**
     * True when the session appears under any id; this walks every key through getSeqIdsBySession.
     */
    public boolean containsSession(SliceSession session) {
        if (isEmpty()) {
            return false;
        }
        Set<Short> sidSet = getSeqIdsBySession(session);
        return !sidSet.isEmpty();
    }

    public Set<Short> getSeqIdsBySession(SliceSession session) {
        Set<Short> ret = new HashSet<Short>();
        Set<SliceSession> tmpSet = null;
        for (Short id : keySet()) {
            tmpSet = get(id);
            if (tmpSet == null || tmpSet.size() <= 0) {
                continue;
            }
            if (tmpSet.contains(session)) {
                ret.add(id);
            }
        }
        return ret;
    }
}
