/*
 * Lets a Dagger component fill the injected fields of a NotificationsActivity.
 */
package is.abide.ui.newimpl.settings.notifications;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
