/*
 * Describes the state of a cart item: a type, enabled, visible and locked flags, a priority and an
 * untyped payload. Two instances are equal when all of these are equal. The STATE_ constants are
 * the int values 0 to 3, and DEFAULT_PAYMENT_CODE copies the code of SettingPayEnum.DEFAULT once,
 * when the class loads.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.business.setting.common.interfaces.payment.SettingPayEnum;

import java.util.Objects;

public class CartItemState {
    public static final int STATE_NONE = 0;
    public static final int STATE_PARTIAL = 1;
    public static final int STATE_FULL = 2;
    public static final int STATE_CLOSED = 3;
    public static final int DEFAULT_PAYMENT_CODE = SettingPayEnum.DEFAULT.getCode();

    int type;
    boolean enabled;
    boolean visible;
    boolean locked;
    private Object payload;
    int priority;

    /**
     * The cast is unchecked. A payload of another type fails with ClassCastException where the
     * caller assigns the result, not inside this method.
     */
    public <T> T getPayload() {
        return (T) payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * CartItemState. The payload is compared with its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CartItemState that = (CartItemState) o;
        return type == that.type &&
                enabled == that.enabled &&
                visible == that.visible &&
                locked == that.locked &&
                priority == that.priority &&
                Objects.equals(payload, that.payload);
    }

    /**
     * Uses the same fields as equals, so every setter can change the hash. An instance changed
     * while it sits in a HashSet or serves as a HashMap key can no longer be found there.
     */
    @Override
    public int hashCode() {

        return Objects.hash(payload, type, enabled, visible, locked, priority);
    }
}
