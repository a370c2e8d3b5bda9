/*
 * Contract for injecting dependencies into a RegisterActivity.
 */
package app.login.inject;

import com.valrevo.login.RegisterActivity;

public interface RegisterActivityInjector {
  void injectActivity(RegisterActivity registerActivity);
}
