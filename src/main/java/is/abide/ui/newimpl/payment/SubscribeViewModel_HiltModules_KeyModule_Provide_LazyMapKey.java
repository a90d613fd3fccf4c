/*
 * Holds the SubscribeViewModel class name as the key module entry's string key, with a typed
 * field.
 */
package is.abide.ui.newimpl.payment;

public final class SubscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubscribeViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.payment.SubscribeViewModel";
}
