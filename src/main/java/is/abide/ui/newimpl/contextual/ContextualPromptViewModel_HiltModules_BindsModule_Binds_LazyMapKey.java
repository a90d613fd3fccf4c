package is.abide.ui.newimpl.contextual;

public final class ContextualPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key below.
  static ContextualPromptViewModel keepFieldType;

  /**
   * Must equal ContextualPromptViewModel's fully qualified name, or the lazy class key lookup
   * misses.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.contextual.ContextualPromptViewModel";
}
