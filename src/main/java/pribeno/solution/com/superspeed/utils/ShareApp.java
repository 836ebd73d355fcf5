package pribeno.solution.com.superspeed.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pribeno.solution.com.superspeed.api.response.AdsResponse;

public class ShareApp {

    /**
     * Opens this app's page in the store app, or in a browser when no store app is there.
     */
    public static void rateApplication(Context context) {
        String pkg = context.getPackageName();
        if (!open(context, "market://details?id=" + pkg)) {
            open(context, storePage(context));
        }
    }

    /**
     * Shares the server's share link (the store page when none is stored) through a chooser.
     */
    public static void shareApplication(Context context) {
        AdsResponse response = SPUtils.get(context, AdsResponse.class.getName(), AdsResponse.class);
        String link = response != null && EmptyUtils.isNotEmpty(response.linkShare)
                ? response.linkShare : storePage(context);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the server's more-apps link; does nothing when no link is stored.
     */
    public static void moreApp(Context context) {
        AdsResponse response = SPUtils.get(context, AdsResponse.class.getName(), AdsResponse.class);
        if (response != null && EmptyUtils.isNotEmpty(response.linkMoreApps)) {
            open(context, response.linkMoreApps);
        }
    }

    private static String storePage(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static boolean open(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
