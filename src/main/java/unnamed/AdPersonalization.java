package unnamed;

/** The stored advertising status; its ordinal is the value of pref_advertising_status. */
public enum AdPersonalization {
    UNDEFINED,
    PERSONALIZED,
    NON_PERSONALIZED,
    DISABLED
}
