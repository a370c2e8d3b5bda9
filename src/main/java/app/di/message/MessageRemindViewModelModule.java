/*
 * Adds MessageRemindViewModel to the component's Map<String, ViewModel>, under its fully qualified
 * class name as the key.
 */
package app.di.message;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.message.MessageRemindViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/** Binds the message-notification screen's view model into the component's map. */
@dagger.Module
public abstract class MessageRemindViewModelModule {
  private MessageRemindViewModelModule() {}

  /**
   * The key must equal the view model's class name exactly, or a lookup by that name finds
   * nothing.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.message.MessageRemindViewModel")
  public abstract ViewModel bindViewModel(MessageRemindViewModel viewModel);
}
