/*
 * Callback interface whose single method receives a FirebaseRemoteConfig instance.
 */
package is.abide.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public interface OnFetchRemoteConfig {

    void onFetchRemoteConfig(FirebaseRemoteConfig remoteConfig);

}
