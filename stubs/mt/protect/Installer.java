/*
 * Stand-in for the native-protection loader mt.protect.Installer (a maker SDK that installs the
 * bodies of native methods). This stand-in loads nothing: native methods of the classes handed to
 * it stay native and unlinked, so calling one throws UnsatisfiedLinkError.
 */
package mt.protect;

public final class Installer {

    private Installer() {
    }

    /**
     * Would install the native methods of the given class; loads nothing.
     */
    public static void installClass(Class<?> clazz, int flag) {
    }

    /**
     * Would install the protection library for the app; loads nothing.
     */
    public static void install(android.content.Context context) {
    }
}
