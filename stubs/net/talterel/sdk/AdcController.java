// Stand-in for net.talterel.sdk.AdcController (TalteRel ad SDK): shows an ad's icon and opens an
// ad's link. onClick gets no context, so it opens the link from the context of the screen whose
// icon was set last.
package net.talterel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import net.talterel.sdk.util.AdcLog;
import net.talterel.sdk.util.StringUtils;

public final class AdcController {
    private static WeakReference<Context> sContext = new WeakReference<>(null);

    /** icon is the ad's encoded image (PNG or JPEG); null leaves the view as it is. */
    public static void setAppIcon(ImageView view, byte[] icon) {
        sContext = new WeakReference<>(view.getContext());
        if (icon != null) {
            view.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        }
    }

    /** Opens url with an ACTION_VIEW intent. */
    public static void onClick(String url) {
        Context context = sContext.get();
        if (context == null || StringUtils.isEmpty(url)) {
            AdcLog.error("adcController onClick: no screen or no link.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
