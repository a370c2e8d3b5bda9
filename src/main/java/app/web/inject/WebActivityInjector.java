/*
 * Declares one method that takes a WebActivity for member injection.
 */
package app.web.inject;

import com.valrevo.web.WebActivity;

public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
