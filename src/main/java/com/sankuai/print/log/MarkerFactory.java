package com.sankuai.print.log;

import com.sankuai.print.log.helpers.BasicMarkerFactory;
import com.sankuai.print.log.helpers.LogUtils2;
import com.sankuai.print.log.impl.StaticMarkerBinder;

/**
 * A static facade; the marker factory it delegates to is chosen once, at class initialisation.
 */
public class MarkerFactory {


    static IMarkerFactory markerFactory;

    static {
        // If StaticMarkerBinder cannot be loaded, BasicMarkerFactory is used instead. Any other
        // exception is only logged, which leaves markerFactory null, so getMarker would then throw
        // NullPointerException.
        try {
            markerFactory = bindMarkerFactory();
        } catch (NoClassDefFoundError ncde) {
            markerFactory = new BasicMarkerFactory();
        } catch (Exception e) {
            //We should never get here
            LogUtils2.logError("Unexpected failure while binding MarkerFactory", e);
        }
    }

    /**
     * prevent instantiation
     */
    private MarkerFactory() {
    }

    private static IMarkerFactory bindMarkerFactory() throws NoClassDefFoundError {
        IMarkerFactory markerFactory = null;

        // getSingleton() is tried first. For a binder that lacks that method, the
        // NoSuchMethodError is caught and the SINGLETON field is used instead.
        try {
            markerFactory = StaticMarkerBinder.getSingleton().getMarkerFactory();
        } catch (NoSuchMethodError nsme) {
            markerFactory = StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
        return markerFactory;
    }


    /**
     * Return a named {@link Marker}, creating it if necessary.
     */
    public static Marker getMarker(String name) {
        return markerFactory.getMarker(name);
    }

    /**
     * Return a detached (i.e. parent-less) named {@link Marker}, creating it if necessary.
     * The newly defined Marker will be a floating Marker which can be later attached to an
     * existing Marker.
     */
    public static Marker getDetachedMarker(String name) {
        return markerFactory.getDetachedMarker(name);
    }


    public static IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }


}
