/*
 * Supplies the LoginRegistViewModel map key as a plain String binding, matching the @StringKey in
 * LoginRegistViewModelModule.
 */
package auth.social;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoginRegistViewModelKeyModule {

    private LoginRegistViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.loginregist.LoginRegistViewModel";
    }
}
