package com.sankuai.print.log.helpers;

import com.sankuai.print.log.IMarkerFactory;
import com.sankuai.print.log.Marker;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class BasicMarkerFactory implements IMarkerFactory {

    private final ConcurrentMap<String, Marker> markerMap = new ConcurrentHashMap<String, Marker>();

    /**
     * Create a {@link Marker} instance with specified name. Note that specified
     * name must be unique. Attempting to declare a marker with name which already
     * exists results returns the previously created Marker.
     *
     * @param name the marker name
     * @return the Marker instance
     * @throws IllegalArgumentException in case the argument is null
     */
    @Override
    public Marker getMarker(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Marker name cannot be null");
        }
        // If two threads race on the same new name, putIfAbsent keeps the first marker. The
        // loser's tmp is dropped and both callers get the same instance.
        Marker marker = markerMap.get(name);

        if (marker == null) {
            Marker tmp = new BasicMarker(name);
            marker = markerMap.putIfAbsent(name, tmp);
            if (marker == null) {
                marker = tmp;
            }
        }

        return marker;
    }

    /**
     * Does the name marker already exist?
     *
     * @param name
     */
    @Override
    public boolean exists(String name) {
        if (name == null) {
            return false;
        }
        return markerMap.containsKey(name);
    }

    /**
     * Remove the named marker.
     *
     * @param name
     * @return true if a marker with this name existed
     */
    @Override
    public boolean detachMarker(String name) {
        if (name == null) {
            return false;
        }
        // After a detach, getMarker builds a new instance under that name. Holders of the old
        // marker keep the old one.
        return markerMap.remove(name) != null;
    }

    /**
     * Always return a new basic marker.
     *
     * @param name
     */
    @Override
    public Marker getDetachedMarker(String name) {
        // The marker is not registered, so exists() stays false and every call returns a distinct
        // instance.
        return new BasicMarker(name);
    }


}
