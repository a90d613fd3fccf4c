/*
 * Registers DailyMeditationViewModel in two class-keyed maps: BindsModule adds it as a ViewModel, and
 * KeyModule adds the value true under the same key to mark it present.
 */
package is.abide.ui.newimpl.today.dailymeditation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyMeditationViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private DailyMeditationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DailyMeditationViewModel.class)
    public abstract ViewModel binds(DailyMeditationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DailyMeditationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
