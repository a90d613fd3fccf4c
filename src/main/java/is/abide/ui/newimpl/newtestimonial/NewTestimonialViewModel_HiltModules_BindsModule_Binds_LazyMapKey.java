package is.abide.ui.newimpl.newtestimonial;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as
 * NewTestimonialViewModel so the class is kept.
 */
public final class NewTestimonialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewTestimonialViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel";
}
