// Stand-in for the 233 ad SDK's core: it keeps the context that MetaAd.init hands it.
package com.meta.android.mpg.common.api.core;

import android.content.Context;

public final class ApiCore {

    private static final ApiCore INSTANCE = new ApiCore();

    private Context context;

    public static ApiCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
