/*
 * Callback that receives a clicked view and its position in a list.
 */
package com.k12.postman;

import android.view.View;

public interface DownloadClickListener {
    void onClick(View view, int position);
}
