// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the DFU part's start.
package dfusdk;

import android.content.Context;

public final class DfuSdk {
    public static boolean initialized;
    public static boolean debug;

    private DfuSdk() {
    }

    public static void init(Context context, boolean debug) {
        DfuSdk.debug = debug;
        initialized = true;
    }
}
