package is.abide.ui.newimpl.guestpass;

public final class GuestPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
      static GuestPassViewModel keepFieldType;

      /**
       * Must equal GuestPassViewModel's fully qualified name. Update it whenever the class moves.
       */
      public static String lazyClassKeyName = "is.abide.ui.newimpl.guestpass.GuestPassViewModel";

}
