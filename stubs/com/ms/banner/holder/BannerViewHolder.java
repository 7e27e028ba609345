/**
 * Stand-in for the Banner-androidx library's com.ms.banner.holder.BannerViewHolder (a widget
 * library not served here; written from the app's calls): builds the view of one banner page.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
