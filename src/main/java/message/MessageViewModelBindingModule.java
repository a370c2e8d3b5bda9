/*
 * Adds MessageViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package message;

import androidx.lifecycle.ViewModel;

import com.valrevo.message.MessageViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class MessageViewModelBindingModule {
  private MessageViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built here.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.message.MessageViewModel")
  public abstract ViewModel bindViewModel(MessageViewModel viewModel);
}
