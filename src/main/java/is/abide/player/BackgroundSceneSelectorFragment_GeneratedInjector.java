/*
 * Hilt entry point in the fragment component whose method fills the injected members of a
 * BackgroundSceneSelectorFragment; OriginatingElement links it to that fragment class.
 */
package is.abide.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundSceneSelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BackgroundSceneSelectorFragment_GeneratedInjector {
  void injectBackgroundSceneSelectorFragment(
      BackgroundSceneSelectorFragment backgroundSceneSelectorFragment);
}
