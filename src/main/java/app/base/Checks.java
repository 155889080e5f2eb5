package app.base;

/** Argument checks. */
public final class Checks {

    private Checks() {
    }

    /** Returns value, or throws a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" instead of failing again.
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

}
