/*
 * ObjectInputStream for requests from the log management centre: only a String may be read, so a
 * crafted stream cannot make this process build any other class.
 */
package com.meituan.inf.xmdlog.remote.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class SafeObjectInputStream extends ObjectInputStream {

    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        if (!String.class.getName().equals(desc.getName())) {
            throw new InvalidClassException(desc.getName(), "not allowed in a remote log request");
        }
        return super.resolveClass(desc);
    }
}
