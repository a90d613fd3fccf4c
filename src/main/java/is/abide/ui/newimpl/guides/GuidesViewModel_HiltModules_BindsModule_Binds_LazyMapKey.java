package is.abide.ui.newimpl.guides;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as GuidesViewModel so
 * the class is kept.
 */
public final class GuidesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GuidesViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.guides.GuidesViewModel";
}
