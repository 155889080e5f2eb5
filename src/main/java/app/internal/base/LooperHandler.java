package app.internal.base;

import android.os.Handler;
import android.os.Looper;

/** A Handler running its messages on the given Looper. */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        // The looper is fixed at construction; ApiClient passes the main looper.
        super(looper);
    }

}
