package app.internal.games;

import app.common.api.calls.CallBuilder;
import app.games.GamesClient;
import app.tasks.TaskCompletionSource;

/** Gives the games client of the connected player (method key 6641). */
public final class GamesRemoteCall implements CallBuilder.RemoteCall<games.parcel.internal.GamesClient, GamesClient> {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final GamesRemoteCall INSTANCE = new GamesRemoteCall();

    @Override
    public void accept(games.parcel.internal.GamesClient client, TaskCompletionSource<GamesClient> source) {
        // Pairs the connected client with the account its settings act for.
        source.setResult(new GamesClient(client.settings.account, client));
    }

}
