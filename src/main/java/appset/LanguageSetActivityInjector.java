package appset;

import com.valrevo.appset.LanguageSetActivity;

/** Fills LanguageSetActivity's @Inject fields (the current watch's state). */
public interface LanguageSetActivityInjector {
    void injectLanguageSetActivity(LanguageSetActivity activity);
}
