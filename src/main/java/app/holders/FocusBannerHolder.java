/*
 * Builds one banner page from the item_focus layout, using the page object as a drawable resource
 * id for both the image and, through UIUtil.getTitle, the title text.
 */
package app.holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.denghuo.daka.R;
import com.ms.banner.holder.BannerViewHolder;

public class FocusBannerHolder implements BannerViewHolder {
    @SuppressLint("InflateParams")
    @Override
    public View createView(Context context, int i, Object o) {
        // The page object must be an Integer, or the cast throws.
        int bannerIcon = (int) o;
        // With a null parent, the root layout's own layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_focus, null); //填充布局
        ImageView imageView = view.findViewById(R.id.iv_view_holder);
        TextView tvHomeTitle = view.findViewById(R.id.tv_title);
        imageView.setImageResource(bannerIcon);
        tvHomeTitle.setText(UIUtil.getTitle(bannerIcon));
        return view;
    }
}
