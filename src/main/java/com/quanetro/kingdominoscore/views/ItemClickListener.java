/*
 * Callback that receives the clicked item view and its position in a list.
 */
package com.quanetro.kingdominoscore.views;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
