/*
 * Members-injection entry point through which a Dagger component fills BodyHeightActivity's
 * injected members.
 */
package app.persondata.di;

import com.valrevo.persondata.BodyHeightActivity;

public interface BodyHeightActivityInjector {
  void injectBodyHeightActivity(BodyHeightActivity activity);
}
