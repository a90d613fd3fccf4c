/*
 * Adds TopicSectionViewmodel to two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps it to the
 * constant true. The outer class only groups the modules, and its private constructor stops it
 * from being instantiated.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicSectionViewmodel_HiltModules {
  private TopicSectionViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicSectionViewmodel.class)
    public abstract ViewModel binds(TopicSectionViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicSectionViewmodel.class)
    public static boolean provide() {
      // The map value is constant, so only the key carries information for this entry.
      return true;
    }
  }
}
