/*
 * Fills the model field of an UploadGoogleFitService from a MainModel provider.
 */
package app.googlefit.inject;

import com.valrevo.googlefit.UploadGoogleFitService;
import com.valrevo.main.MainModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadGoogleFitServiceMembersInjector
    implements MembersInjector<UploadGoogleFitService> {
  private final Provider<MainModel> modelProvider;

  public UploadGoogleFitServiceMembersInjector(Provider<MainModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(UploadGoogleFitService instance) {
    // A MainModel is fetched from the provider on each call.
    injectModel(instance, modelProvider.get());
  }

  /**
   * This is static so callers that already hold a MainModel can assign it directly without a
   * provider.
   */
  public static void injectModel(UploadGoogleFitService instance, MainModel model) {
    instance.model = model;
  }
}
