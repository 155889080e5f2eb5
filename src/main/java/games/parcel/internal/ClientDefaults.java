package games.parcel.internal;

/** Settings every games client gets, whatever options it is built with. */
public final class ClientDefaults {

    /**
     * DEFAULT requires the account to be on the device. GamesClient checks this when it connects.
     */
    public static final ClientDefaults DEFAULT = new ClientDefaults(true);

    /** Whether the client connects only for a Google account that is on the device. */
    public final boolean requireDeviceAccount;

    public ClientDefaults(boolean requireDeviceAccount) {
        this.requireDeviceAccount = requireDeviceAccount;
    }

}
