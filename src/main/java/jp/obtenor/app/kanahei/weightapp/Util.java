/*
 * Static helpers used across the app's screens: they start frame animations, log screen views and
 * events to Firebase Analytics, check which SNS apps are installed, write bitmaps to cache files,
 * convert dp to pixels, and compose a square share image. None of them keep state between calls.
 * The image composer reads drawables through App.sContext and paints onto one 1024-pixel canvas
 * from top to bottom: background tiles, calendar with date, a brown divider, the stamp, the
 * message area and the copy picture, each placed below the one before it.
 */
package jp.obtenor.app.kanahei.weightapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public class Util {

    /**
     * If the drawable is not an AnimationDrawable, the cast throws and the exception is swallowed,
     * so the image stays set but does not animate.
     */
    public static void setImageAndStartAnimation(ImageView view, int resourceId) {
        try {
            view.setImageResource(resourceId);
            AnimationDrawable anim = (AnimationDrawable)view.getDrawable();
            anim.start();
        } catch(Exception e) {
            // does nothing.
        }
    }

    /*
     * Firebase Analytics
     */
    public static void trackPageView(Context context, String pageName) {
        // A null or empty name returns early, so no screen_view event is ever logged without a
        // screen name.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * The category becomes the Firebase event name, the action goes into content_type and the
     * label into content; callers may pass a null label.
     */
    public static void trackEvent(Context context, String category, String action, String label) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT, label);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);
        firebaseAnalytics.logEvent(category, bundle);
    }

    public static Map<Define.Sns, Boolean> getSnsInstallState(Context context) {
        // An EnumMap iterates in the enum's declaration order and ends up with exactly one entry
        // per Define.Sns value.
        Map<Define.Sns, Boolean> installState = new EnumMap<>(Define.Sns.class);
        for (Define.Sns sns : Define.Sns.values()) {
            installState.put(sns, isAppInstalled(context, sns.mPackageName));
        }
        return installState;
    }

    /**
     * Installation is probed by asking for the package's ApplicationInfo; a NameNotFoundException
     * means the app is absent and the method returns false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            /* ignore */
        }
        return false;
    }

    public static File createCacheImageFromBitmap(Context context, Bitmap bitmap) {
        // A random UUID with its dashes removed makes each call write a new file, so repeated
        // calls never overwrite an earlier image.
        String fileName = "tmp_" + UUID.randomUUID().toString().replace("-", "") + ".png";
        File tmpFile;
        tmpFile = new File(context.getExternalCacheDir(), fileName);

        try (FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bao);
            outputStream.write(bao.toByteArray());
        } catch (Exception e) {
            /* ignore */
        }
        // Write failures are ignored and the File is still returned, so the caller may receive a
        // path to an empty or missing file.
        return tmpFile;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 4 dp at
        // density 2.625 gives 10.5 + 0.5 = 11 px.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap doDownload(Activity activity, int stampId, int backgroundResource, Bitmap woodCalendar, Bitmap date, Bitmap textArea) {

        // The stamp picture is only taken when the drawable is a BitmapDrawable; any other
        // drawable type leaves stampPicture null.
        Stamp selectedStamp = Album.getStamp(stampId);
        Drawable stampDrawable = App.sContext.getResources().getDrawable(selectedStamp.subPictureResource);
        Bitmap stampPicture = null;
        if (stampDrawable instanceof BitmapDrawable) {
            stampPicture = ((BitmapDrawable) stampDrawable).getBitmap();
        }

        // The background is copied as a mutable ARGB_8888 bitmap before it is scaled.
        Bitmap wall = ((BitmapDrawable) App.sContext.getResources().getDrawable(backgroundResource)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        // 1024にそろえる
        Matrix matrix = new Matrix();
        // X and Y are scaled separately, so the result is always 1024x1024 whatever the aspect
        // ratio; a 512x768 background gets scales of 2 and 1.333.
        float scale = 1024f/wall.getWidth();
        matrix.setScale(scale, 1024f/wall.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(wall, 0, 0, wall.getWidth(), wall.getHeight(), matrix, true);
        Canvas canvas = new Canvas(bitmap);

        // The loop steps by the unscaled wall size and draws it unscaled, tiling the canvas; a
        // 512-pixel wall lands at 0 and 512 on each axis.
        for (int h = 0; h < bitmap.getHeight(); h += wall.getHeight()) {
            for (int w = 0; w < bitmap.getWidth(); w += wall.getWidth()) {
                Rect dst = new Rect(w, h, w + wall.getWidth(), h + wall.getHeight());
                canvas.drawBitmap(wall, null, dst, null);
            }
        }

        // カレンダー
        int offsetX = (1024 - (woodCalendar.getWidth() + date.getWidth()))/2;
        int top = 30;
        Rect dst = new Rect(offsetX,  top, offsetX + woodCalendar.getWidth(), top + woodCalendar.getHeight());
        canvas.drawBitmap(woodCalendar, null, dst, null);

        // 日付
        dst = new Rect(offsetX + woodCalendar.getWidth(), top + woodCalendar.getHeight() - date.getHeight(), offsetX + woodCalendar.getWidth() + date.getWidth(), top + woodCalendar.getHeight());
        canvas.drawBitmap(date, null, dst, null);

        // 木目
        Bitmap brownLine = ((BitmapDrawable)App.sContext.getResources().getDrawable(R.drawable.line_brown)).getBitmap();
        int left = 30;
        int right = 1024 - left;
        // The 10-pixel divider starts directly under the calendar and spans x 30 to 994.
        top = top + woodCalendar.getHeight();
        int bottom = top + 10;
        dst = new Rect(left, top, right, bottom);
        canvas.drawBitmap(brownLine, null, dst, null);

        // スタンプ
        int size = 380;
        // The 380-pixel stamp is centred at left = (1024 - 380) / 2 = 322, 30 pixels below the
        // divider.
        left = (bitmap.getWidth() - size)/2;
        top = bottom + 30;
        right = left + size;
        bottom = top + size;
        dst = new Rect(left, top, right, bottom);
        canvas.drawBitmap(stampPicture, null, dst, null);

        // メッセージ
        top = bottom + 50;
        left = 30;
        // This is the height available for the message, after leaving 48px at the bottom for the
        // copy picture.
        int maxHeight = 1024 - top - 48; // 48はcopy pictureの分開けておく
        float heightScale = (float)maxHeight/textArea.getHeight();
        if (heightScale > 1) {
            heightScale = 1;
        }
        // The width available is 1024 minus a 30-pixel margin on each side, 964 pixels.
        float widthScale = (float)(1024 - (left + 30)) /textArea.getWidth();
        if (widthScale > 1) {
            widthScale = 1;
        }
        // The smaller of the two scales, capped at 1, is applied to both axes, so the message
        // keeps its aspect ratio and is never enlarged; for example, a 1200x300 area with
        // maxHeight 200 gives min(0.667, 0.803) = 0.667 and draws at 800x200.
        if (heightScale > widthScale) {
            heightScale = widthScale;
        }
        bottom = top + (int)(textArea.getHeight()*heightScale);
        right = left + (int)(textArea.getWidth()*heightScale);
        dst = new Rect(left, top, right, bottom);
        canvas.drawBitmap(textArea, null, dst, null);

        // copy
        Bitmap copy = ((BitmapDrawable)App.sContext.getResources().getDrawable(R.drawable.copy)).getBitmap();
        // The copy picture sits 16 pixels above the bottom edge at the left margin.
        top = 1024 - copy.getHeight() - 16;
        left = 30;
        bottom = top + copy.getHeight();
        right = left + copy.getWidth();
        dst = new Rect(left, top, right, bottom);
        canvas.drawBitmap(copy, null, dst, null);

        return bitmap;
    }
}
