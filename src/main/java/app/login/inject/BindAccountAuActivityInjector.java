/*
 * Contract for injecting dependencies into a BindAccountActivity.
 */
package app.login.inject;

import com.valrevo.loginregist.BindAccountActivity;

public interface BindAccountAuActivityInjector {
  void injectActivity(BindAccountActivity bindAccountAuActivity);
}
