package elreria;

import com.valrevo.device.dial.custom.my.ElreRiaAcitvity;

/**
 * Android creates activities itself, so dependencies of ElreRiaAcitvity are field-injected
 * here.
 */
public interface ElreRiaActivityInjector {
    void injectElreRiaActivity(ElreRiaAcitvity elreRiaAcitvity);
}
