package standin;

/**
 * Shared by the pay stand-ins of the channel and pay SDKs (billing services that can't be had here): a
 * payment is unpaid unless a test's own call has set it paid.
 */
public final class Billing {

    private static volatile boolean paid;

    private Billing() {
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }
}
