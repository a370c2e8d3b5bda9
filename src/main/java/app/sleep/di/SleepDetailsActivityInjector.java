/*
 * Members-injection entry point through which a Dagger component fills SleepDetailsActivity's
 * injected members.
 */
package app.sleep.di;

import com.valrevo.sleep.SleepDetailsActivity;

public interface SleepDetailsActivityInjector {
  void injectSleepDetailsActivity(SleepDetailsActivity activity);
}
