/*
 * Holds the SubscribeViewModel class name as the bind entry's string key, with a field of that
 * type.
 */
package is.abide.ui.newimpl.payment;

public final class SubscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscribeViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.payment.SubscribeViewModel";
}
