package games.common.internal;

import android.accounts.Account;

import javax.annotation.Nullable;

/** The settings a client is built with: the account it acts for and the calling package. */
public final class ClientConfig {

    @Nullable
    public final Account account;
    public final String packageName;

    public ClientConfig(@Nullable Account account, String packageName) {
        this.account = account;
        this.packageName = packageName;
    }

}
