/*
 * Declares one method that receives a MessageActivity so an injector can fill its members.
 */
package message;

import com.valrevo.message.MessageActivity;

public interface MessageActivityInjector {
  void injectActivity(MessageActivity activity);
}
