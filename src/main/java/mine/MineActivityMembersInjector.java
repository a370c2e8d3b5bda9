/*
 * Sets a MineActivity's userModel field from a UserModel provider; injectMembers asks the provider
 * for a value on each call and hands it to the static setter.
 */
package mine;

import com.valrevo.mine.MineActivity;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MineActivityMembersInjector implements MembersInjector<MineActivity> {
  private final Provider<UserModel> userModelProvider;

  public MineActivityMembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(MineActivity instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * MineActivity sits in another package, so its userModel field must stay public for this
   * assignment to compile.
   */
  public static void injectUserModel(MineActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
