/*
 * Wraps a raw value for templates and precomputes its display text through the subclass's mature
 * method; that text decides what is printed, whether Velocity treats the value as true, and how
 * equality and hashing compare.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import java.io.Serializable;
import java.util.Objects;

import org.apache.velocity.util.TemplateBoolean;

/**
 * Description: TemplateBoolean base class
 */
public abstract class Raw<T> implements Serializable, TemplateBoolean {
    protected T value;

    /**
     * mature runs only for a non-null value, so null leaves string null; it also runs before
     * subclass field initializers.
     */
    public Raw(T value) {
        this.value = value;
        if (value != null) {
            this.string = this.mature();
        }
    }

    public abstract String mature();

    protected String string;

    /**
     * Text rendered by the template; null when nothing is shown.
     *
     * @return string
     */
    @Override
    public String toString() {
        return this.string;
    }

    /* (non-Javadoc)
     * @see TemplateBoolean#getAsBoolean()
     */
    public boolean getAsBoolean() {
        // A null value therefore tests false in template conditions.
        return this.string != null;
    }

    /* (non-Javadoc)
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getString());
    }

    /* (non-Javadoc)
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances of any two Raw subclasses with equal text are equal, whatever values they
        // wrap.
        if (!(obj instanceof Raw)) {
            return false;
        }
        Raw<?> other = (Raw<?>) obj;
        if (this.string == null) {
            return other.string == null;
        } else
            return this.string.equals(other.string);
    }

    public T getValue() {
        return this.value;
    }

    /**
     * Changing the value does not rerun mature, so string keeps its earlier text.
     */
    public void setValue(T value) {
        this.value = value;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
