package unnamed;

/**
 * One name for MainActivity's notification-permission helper and the consent-information update's request
 * settings (ConsentState.requestParams, which the stand-in does not read); the helper's members come with
 * MainActivity.
 */
public final class NotificationHolder {
}
