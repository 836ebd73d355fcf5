/*
 * Loads images into an ImageView through Glide, from either a URL string or a resource id, but
 * only when the context is an Activity that is not finishing. Any other context, including null or
 * an application context, makes the call do nothing.
 */
package pribeno.solution.com.superspeed.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import pribeno.solution.com.superspeed.R;

public class GlideUtil {
    public static void loadImage(Context context, String imageUrl, ImageView targetImageView) {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            // Caches on disk with the ALL strategy, requests immediate priority and shows the
            // launcher icon if loading fails.
            Glide.with(context)
                    .load(imageUrl).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .into(targetImageView);
        }
    }

    public static void loadImage(Context context, int imageId, ImageView targetImageView) {
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            Glide.with(context)
                    .load(imageId).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .into(targetImageView);
        }
    }
}
