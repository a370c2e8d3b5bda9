/*
 * Sets a MineFragment's userModel field from a UserModel provider; injectMembers asks the provider
 * for a value on each call and hands it to the static setter.
 */
package mine;

import com.valrevo.mine.MineFragment;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserModel> userModelProvider;

  public MineFragmentMembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * MineFragment sits in another package, so its userModel field must stay public for this
   * assignment to compile.
   */
  public static void injectUserModel(MineFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
