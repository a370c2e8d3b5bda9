/*
 * Declares one inject method that accepts a QuickReplyActivity for member injection.
 */
package app.di.quickreply;

import com.valrevo.device.quickreply.QuickReplyActivity;

public interface QuickReplyActivityInjector {
    void inject(QuickReplyActivity activity);
}
