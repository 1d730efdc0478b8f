/*
 * A process-wide map from a dialog tag to the click listeners of ForceOffDialog's buttons. Each
 * tag gets separate left and right keys by prefixing, so tag "x" maps to "left_tag:x" and
 * "right_tag:x". Registering again under the same key replaces the old listener, and dispatching
 * to an unregistered key does nothing.
 */
package com.sankuai.ng.account.waiter.forceoff;

import java.util.HashMap;
import java.util.Map;

public final class ForceOffClickRegistry {
    private static final String LEFT_TAG_PREFIX = "left_tag:";
    private static final String RIGHT_TAG_PREFIX = "right_tag:";

    private ForceOffClickRegistry() {
    }

    /**
     * The holder class creates the single instance once, on the first call.
     */
    public static ForceOffClickRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Map<String, ButtonClickListener> listeners = new HashMap<>();

    public void registerLeftListener(String clickTag, ButtonClickListener listener) {
        String leftKey = LEFT_TAG_PREFIX + clickTag;
        if (listeners.get(leftKey) != null) {
            ButtonClickListener old = listeners.get(leftKey);
        }
        // put replaces any listener already stored under the same key.
        listeners.put(leftKey, listener);
    }

    public void registerRightListener(String clickTag, ButtonClickListener listener) {
        String rightKey = RIGHT_TAG_PREFIX + clickTag;
        if (listeners.get(rightKey) != null) {
            ButtonClickListener old = listeners.get(rightKey);
        }
        listeners.put(rightKey, listener);
    }

    public void dispatchLeftClick(String clickTag, ForceOffDialog dialog) {
        String leftKey = LEFT_TAG_PREFIX + clickTag;
        if (listeners.get(leftKey) != null) {
            // The listener receives the dialog itself, so it decides whether to finish it.
            listeners.get(leftKey).onClick(dialog);
        }
    }

    public void dispatchRightClick(String clickTag, ForceOffDialog dialog) {
        String rightKey = RIGHT_TAG_PREFIX + clickTag;
        if (listeners.get(rightKey) != null) {
            listeners.get(rightKey).onClick(dialog);
        }
    }

    /**
     * Removes only the chosen side; the other side's listener for the same tag stays registered.
     */
    public void removeListener(boolean isLeftBtn, String clickTag) {
        String key = (isLeftBtn ? LEFT_TAG_PREFIX : RIGHT_TAG_PREFIX) + clickTag;
        listeners.remove(key);
    }

    public interface ButtonClickListener {
        void onClick(ForceOffDialog dialog);
    }

    private static class InstanceHolder {
        private static final ForceOffClickRegistry INSTANCE = new ForceOffClickRegistry();
    }
}
