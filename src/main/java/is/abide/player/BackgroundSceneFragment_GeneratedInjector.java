/*
 * Hilt entry point in the fragment component whose method fills a BackgroundSceneFragment
 * instance's injected members; OriginatingElement ties it to that fragment class.
 */
package is.abide.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundSceneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BackgroundSceneFragment_GeneratedInjector {
  void injectBackgroundSceneFragment(BackgroundSceneFragment backgroundSceneFragment);
}
