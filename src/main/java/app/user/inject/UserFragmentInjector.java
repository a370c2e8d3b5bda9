/*
 * Declares one method that takes a UserFragment for member injection.
 */
package app.user.inject;

import com.valrevo.user.UserFragment;

public interface UserFragmentInjector {
    void injectUserFragment(UserFragment userFragment);
}
