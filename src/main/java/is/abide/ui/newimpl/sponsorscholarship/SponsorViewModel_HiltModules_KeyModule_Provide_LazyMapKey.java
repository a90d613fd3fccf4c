package is.abide.ui.newimpl.sponsorscholarship;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as SponsorViewModel so the
 * class is kept.
 */
public final class SponsorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SponsorViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel";
}
