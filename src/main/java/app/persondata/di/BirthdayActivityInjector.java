/*
 * Members-injection entry point through which a Dagger component fills BirthdayActivity's injected
 * members.
 */
package app.persondata.di;

import com.valrevo.persondata.BirthdayActivity;

public interface BirthdayActivityInjector {
  void injectBirthdayActivity(BirthdayActivity activity);
}
