/*
 * Contract for injecting dependencies into a LoginActivity.
 */
package app.login.inject;

import com.valrevo.login.LoginActivity;

public interface LoginActivityInjector {
  void injectActivity(LoginActivity loginActivity);
}
