/*
 * Members-injection entry point through which a Dagger component fills WeightActivity's injected
 * members.
 */
package app.persondata.di;

import com.valrevo.persondata.WeightActivity;

public interface WeightActivityInjector {
  void injectWeightActivity(WeightActivity activity);
}
