package app.common.api.calls;

import app.base.Checks;
import app.tasks.TaskCompletionSource;
import games.common.api.ApiSpec;

/** Builds a call: the remote call to run on an API's connected client, and its method key. */
public final class CallBuilder<C extends ApiSpec.Client, R> {

    /** Work done on the connected client; completes the task through the source. */
    public interface RemoteCall<C extends ApiSpec.Client, R> {
        void accept(C client, TaskCompletionSource<R> source) throws Exception;
    }

    public static final class Call<C extends ApiSpec.Client, R> {

        public final RemoteCall<C, R> remoteCall;
        public final int methodKey;

        /**
         * Package-private, so a Call is made only through build(), which checks remoteCall.
         */
        Call(RemoteCall<C, R> remoteCall, int methodKey) {
            this.remoteCall = remoteCall;
            this.methodKey = methodKey;
        }

    }

    public RemoteCall<C, R> remoteCall;
    /**
     * Left at 0 when not set.
     */
    public int methodKey;

    public Call<C, R> build() {
        // A missing remote call fails here, when the call is built, not later on the handler.
        Checks.checkNotNull(remoteCall, "execute parameter required");
        return new Call<>(remoteCall, methodKey);
    }

}
