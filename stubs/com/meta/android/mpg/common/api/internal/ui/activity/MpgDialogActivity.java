// Stand-in for the 233 ad SDK's dialog screen: only its span click listener is used here.
package com.meta.android.mpg.common.api.internal.ui.activity;

import android.view.View;

public class MpgDialogActivity {

    public interface OnSpanClickListener {
        void onSpanClick(View view);
    }
}
