/*
 * Members-injection entry point through which a Dagger component fills UserExpImpPlanActivity's
 * injected members.
 */
package app.privacysetting.userexp;

import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity;

public interface UserExpImpPlanActivityInjector {
  void injectUserExpImpPlanActivity(UserExpImpPlanActivity activity);
}
