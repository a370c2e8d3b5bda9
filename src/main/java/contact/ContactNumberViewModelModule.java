/*
 * Adds ContactNumberViewModel to Dagger's String-keyed ViewModel map under the same string that
 * ContactNumberViewModelKeyModule provides.
 */
package contact;

import androidx.lifecycle.ViewModel;

import com.valrevo.contact.ContactNumberViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class ContactNumberViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.contact.ContactNumberViewModel")
  public abstract ViewModel bindViewModel(ContactNumberViewModel viewModel);

  private ContactNumberViewModelModule() {
  }
}
