// Stand-in for the Audience Network SDK start-up: nothing to set up here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    /**
     * Empty here; the SDK's initialize starts its set-up.
     */
    public static void initialize(Context context) {
    }
}
