/*
 * Members-injection entry point through which a Dagger component fills SleepDataExplainActivity's
 * injected members.
 */
package app.sleep.di;

import com.valrevo.sleep.SleepDataExplainActivity;

public interface SleepDataExplainActivityInjector {
  void injectSleepDataExplainActivity(SleepDataExplainActivity activity);
}
