/*
 * Hilt entry point in the service component whose method fills a PlayerService's injected members;
 * OriginatingElement names that service class.
 */
package is.abide.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
