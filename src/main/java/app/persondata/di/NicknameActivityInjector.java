/*
 * Members-injection entry point through which a Dagger component fills NicknameActivity's injected
 * members.
 */
package app.persondata.di;

import com.valrevo.persondata.NicknameActivity;

public interface NicknameActivityInjector {
  void injectNicknameActivity(NicknameActivity activity);
}
