/*
 * Stand-in for androidx MultiDex, which is not served by the registries here. From API 21 the
 * platform loads every dex file itself, so install does nothing.
 */
package androidx.multidex;

public final class MultiDex {
    private MultiDex() {
    }

    /**
     * Does nothing even below API 21, unlike MultiDex.
     */
    public static void install(android.content.Context context) {
    }
}
