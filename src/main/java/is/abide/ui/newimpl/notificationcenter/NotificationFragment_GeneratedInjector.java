package is.abide.ui.newimpl.notificationcenter;

/**
 * Entry point through which Hilt injects {@link NotificationFragment}; the component that installs
 * the fragment implements it.
 */
public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
