package games.parcel;

/**
 * Adds nothing to the base builder and builds the same client.
 */
public final class GamesClientBuilderSlim extends GamesClientBuilder {
}
