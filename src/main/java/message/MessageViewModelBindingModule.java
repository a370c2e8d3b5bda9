package message;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.message.MessageViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MessageViewModelBindingModule {
  private MessageViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(MessageViewModel viewModel);
}
