package is.abide.ui.newimpl.newtestimonial;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as NewTestimonialViewModel so
 * the class is kept.
 */
public final class NewTestimonialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewTestimonialViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel";
}
