/*
 * Accepts an SDK event object and discards it without any effect.
 */
package app.sdk.util;

import com.talbeto.sdk.h0.b;

public final class SdkEventSink {
    public static void accept(b event) {
        // Intentionally does nothing.
    }
}
