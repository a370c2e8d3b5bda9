package message;

import com.valrevo.device.message.MessageActivity;

public interface MessageActivityInjector {
  /**
   * Takes the concrete activity type, so this injector serves only this screen.
   */
  void injectActivity(MessageActivity activity);
}
