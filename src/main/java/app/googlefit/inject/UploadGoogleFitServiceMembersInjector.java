package app.googlefit.inject;

import com.valrevo.googlefit.UploadGoogleFitService;
import com.valrevo.main.MainModel;

import dagger.MembersInjector;

public final class UploadGoogleFitServiceMembersInjector
    implements MembersInjector<UploadGoogleFitService> {
  /**
   * Writes the field directly, so model must stay accessible from this package.
   */
  public static void injectModel(UploadGoogleFitService instance, MainModel model) {
    instance.model = model;
  }
}
