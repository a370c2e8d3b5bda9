/*
 * Declares one inject method through which a LoginRegistActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.LoginRegistActivity;

public interface LoginRegistInjector {

    void inject(LoginRegistActivity activity);
}
