/*
 * Pairs a static ReminderViewModel-typed field with a string holding that class's fully qualified
 * name.
 */
package is.abide.ui.newimpl.reminder;

public final class ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
      static ReminderViewModel keepFieldType;

      public static String lazyClassKeyName = "is.abide.ui.newimpl.reminder.ReminderViewModel";

}
