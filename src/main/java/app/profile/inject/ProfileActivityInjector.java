package app.profile.inject;

import com.valrevo.user.profile.ProfileActivity;

/**
 * Declares one method that takes a ProfileActivity for member injection.
 */
public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
