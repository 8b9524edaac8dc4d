// Stand-in for the ads SDK (no registry here serves it): a request holds nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        /**
         * build() returns an empty request here, while the SDK's builder can also carry settings
         * such as keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
