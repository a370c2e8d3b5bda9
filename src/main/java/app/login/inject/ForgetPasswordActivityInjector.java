/*
 * Contract for injecting dependencies into a ForgetPasswordActivity.
 */
package app.login.inject;

import com.valrevo.login.ForgetPasswordActivity;

public interface ForgetPasswordActivityInjector {
  void injectActivity(ForgetPasswordActivity forgetPasswordActivity);
}
