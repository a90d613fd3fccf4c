/*
 * Lets a Dagger component fill the injected fields of a GeneralActivity.
 */
package is.abide.ui.newimpl.settings.general;

public interface GeneralActivity_GeneratedInjector {
  void injectGeneralActivity(GeneralActivity generalActivity);
}
