package is.abide.ui.newimpl.sponsorscholarship;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as SponsorViewModel
 * so the class is kept.
 */
public final class SponsorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SponsorViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel";
}
