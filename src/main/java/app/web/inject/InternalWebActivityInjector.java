/*
 * Declares one method that takes an InternalWebActivity for member injection.
 */
package app.web.inject;

import com.valrevo.web.InternalWebActivity;

public interface InternalWebActivityInjector {
    void injectInternalWebActivity(InternalWebActivity internalWebActivity);
}
