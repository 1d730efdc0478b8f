/*
 * Base for loggers identified by a name that subclasses set.
 */
package com.sankuai.print.log.helpers;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class NamedLoggerBase implements Logger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    protected String name;

    NamedLoggerBase() {
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * On deserialization, the read object is replaced by the factory's logger for the same name.
     */
    protected Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }
}
