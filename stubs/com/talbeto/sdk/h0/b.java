// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the SDK event type
// that app.sdk.util.SdkEventSink accepts, under the SDK's own name.
package com.talbeto.sdk.h0;

public class b {
}
