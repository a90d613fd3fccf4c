/*
 * Pairs a static SplashViewModel-typed field with a string holding that class's fully qualified
 * name.
 */
package is.abide.ui.newimpl.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
      static SplashViewModel keepFieldType;

      public static String lazyClassKeyName = "is.abide.ui.newimpl.splash.SplashViewModel";

}
