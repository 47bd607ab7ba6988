/*
 * Tests the stamp wallpaper download from two entry points, the diary detail page and the album's
 * stamp dialog, and checks the dialog found under the fragment tag "download". The first test
 * saves seven diaries, two of them with stamp 3, and opens the newest. It checks which backgrounds
 * are unlocked, picks one, answers the document-create request with an in-memory output stream and
 * decodes the PNG that was written. The second test reaches the same dialog through the album grid
 * and the stamp detail dialog. Both use DiaryFlow helpers to set up and to run pending work.
 */
package jp.obtenor.app.kanahei.weightapp.diary;

import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.diary;
import static jp.obtenor.app.kanahei.weightapp.diary.DiaryFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.AlbumActivity;
import jp.obtenor.app.kanahei.weightapp.controller.AlbumStampFragment;
import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailActivity;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DetailStampDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;

/** Job 7: a wallpaper from a stamp, its backgrounds unlocked by the diaries that use it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Lock overlay ids for the five backgrounds, in order, so index k belongs to background k + 1.
     * The test below treats a visible overlay as a locked background that a click cannot select.
     */
    private static final int[] SHADOWS = {R.id.shadow_1, R.id.shadow_2, R.id.shadow_3, R.id.shadow_4, R.id.shadow_5};

    @Test
    public void diaryDownloadUnlocksBackgroundsByDiaryIdAndSavesThePickedOneAsPng() {
        DiaryFlow.prepare(false);
        for (int id = 1; id <= 7; id++) {
            // Dates run 20240101 to 20240107 and ids run 1 to 7 in that order. Stamp 3 goes in
            // diaries 4 and 7 only, and stamp 5 in the rest.
            diary(20240100 + id, id == 4 || id == 7 ? 3 : 5, "");   // stamp 3 in diaries 4 and 7
        }

        DiaryDetailActivity detail = DiaryFlow.openDetail(DiaryFlow.openDiary(), 0); // newest: id 7
        DiaryFlow.shownPage(detail).findViewById(R.id.dl_on).performClick();
        idle();
        View dialog = wallpaperDialog(detail);
        assertEquals(detail.getString(Album.getStamp(3).titleResource), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // With stamp 3 in diaries 4 and 7, backgrounds 3 and 5 (indices 2 and 4) are expected
        // unlocked and the other three stay behind their overlays.
        int[] locked = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int k = 0; k < 5; k++) {
            assertEquals("background " + k, locked[k], dialog.findViewById(SHADOWS[k]).getVisibility());
        }

        // a locked background can't be picked; an unlocked one can
        dialog.findViewById(R.id.wallpaper_1).performClick();
        dialog.findViewById(R.id.wallpaper_5).performClick();
        dialog.findViewById(R.id.button).performClick();
        Intent[] request = new Intent[1];
        // The picker is started from a background thread: wait until its whole intent is seen here.
        DiaryFlow.waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null
                && shadowOf(detail).peekNextStartedActivityForResult().intent.getAction() != null);
        request[0] = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The save goes through the create-document picker, with a suggested file name in
        // EXTRA_TITLE.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request[0].getAction());
        assertNotNull(request[0].getStringExtra(Intent.EXTRA_TITLE));

        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Awall.png");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering the stream sends anything the app writes to this URI into memory, where the
        // bytes can be decoded afterwards.
        shadowOf(detail.getContentResolver()).registerOutputStream(picked, written);
        // Answering RESULT_OK with the picked URI as data is what lets the activity write the
        // file; idle() then runs the pending write.
        shadowOf(detail).receiveResult(request[0], Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        // The written image must match the display size exactly, in width and in height.
        Bitmap png = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(detail.getResources().getDisplayMetrics().widthPixels, png.getWidth());
        assertEquals(detail.getResources().getDisplayMetrics().heightPixels, png.getHeight());
        // Backgrounds 3 and 5 differ at their top-left pixel, so matching pixel (0,0) against
        // background 5 shows that the picked background was drawn; the inequality check keeps this
        // proof meaningful.
        int picked5 = pixel(detail, R.drawable.kabegami_repeat_bg5);
        assertNotEquals(pixel(detail, R.drawable.kabegami_repeat_bg3), picked5);
        assertEquals(picked5, png.getPixel(0, 0));
    }

    @Test
    public void aUsedStampInTheAlbumOffersItsWallpaper() {
        DiaryFlow.prepare(false);
        // Stamp 3 is marked as shown before the album opens, and one diary uses it, saved with id
        // 1.
        Album.saveShowedStampId(3);
        diary(20240102, 3, "");   // id 1
        Activity top = DiaryFlow.launchTop();
        top.findViewById(R.id.stamp).performClick();
        idle();
        AlbumActivity album = DiaryFlow.next(top, AlbumActivity.class);

        GridView grid = null;
        // The stamp page whose first stamp number is 0 is the page that holds stamp 3.
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumStampFragment && fragment.getArguments().getIntegerArrayList("stamp_numbers").get(0) == 0) {
                grid = fragment.getView().findViewById(R.id.gridview);
            }
        }
        // stamp 3 is the first column's fourth row: grid cell 9
        grid.performItemClick(grid.getChildAt(9), 9, 9);
        idle();
        // For a stamp used in a diary, the detail dialog's button carries the wallpaper download
        // label. Clicking it opens the same "download" dialog as the diary page.
        DetailStampDialog stampDialog = (DetailStampDialog) ShadowDialog.getLatestDialog();
        assertEquals(album.getString(R.string.common_wp_download), ((TextView) stampDialog.findViewById(R.id.button_text)).getText().toString());
        stampDialog.findViewById(R.id.button).performClick();
        idle();

        View dialog = wallpaperDialog(album);
        assertEquals(album.getString(Album.getStamp(3).titleResource), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // With only diary 1 using stamp 3, background 2 is unlocked and background 1 stays locked.
        assertEquals(View.GONE, dialog.findViewById(R.id.shadow_2).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.shadow_1).getVisibility());
    }

    /**
     * Looks up the platform dialog fragment (not the androidx one) tagged "download". It fails if
     * none is attached, and returns the dialog window's root view so that children can be found by
     * id.
     */
    private static View wallpaperDialog(Activity activity) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("download");
        assertNotNull(dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * The top-left pixel of a drawable resource, used as a fingerprint of which background was
     * drawn. The resource must decode to a BitmapDrawable.
     */
    private static int pixel(Activity activity, int drawable) {
        return ((BitmapDrawable) activity.getResources().getDrawable(drawable)).getBitmap().getPixel(0, 0);
    }
}
