// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the SDK's start, keeping its context and settings.
package core;

import android.content.Context;

public final class SdkCore {
    public static Context context;
    public static SdkConfig config;

    private SdkCore() {
    }

    public static void init(Context context, SdkConfig config) {
        SdkCore.context = context.getApplicationContext();
        SdkCore.config = config;
    }
}
