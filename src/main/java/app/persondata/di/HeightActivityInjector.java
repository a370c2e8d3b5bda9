/*
 * Members-injection entry point through which a Dagger component fills HeightActivity's injected
 * members.
 */
package app.persondata.di;

import com.valrevo.persondata.HeightActivity;

public interface HeightActivityInjector {
  void injectHeightActivity(HeightActivity activity);
}
