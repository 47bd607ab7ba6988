/*
 * Lets the user pick one of five repeating backgrounds for a stamp and save a wallpaper PNG built
 * from it. A background counts as unlocked when a diary entry recorded with that stamp points to
 * it. onCreateView loads the stamp and the unlocked set, and onViewCreated binds the views and
 * paints the thumbnail, the lock shadows and the selection frames. Each background tap changes the
 * selection. The download button opens the system create-document picker, and when it returns,
 * onActivityResult renders a screen-sized wallpaper with createImage and writes it to the chosen
 * document.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.reactiveandroid.query.Select;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.BitSet;
import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.BaseActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

import org.jdeferred.android.AndroidDeferredManager;

public class DownloadWallpaperDialog extends DialogFragment {

    /**
     * Maps each wallpaper button's view id to its index 0–4, and onClickBackground ignores any id
     * not in it. It is static, so every instance shares it, and each constructor puts the same
     * five entries again.
     */
    static final HashMap<Integer, Integer> mWallpaperIndexMap = new HashMap<>();
    /**
     * Maps a background index 0–4 to its repeating tile drawable, which is used for the preview,
     * for the saved image's background and as the range check in notifyView.
     */
    static final HashMap<Integer, Integer> mSetBackgroundIndexMap = new HashMap<>();

    /**
     * Index i of both arrays belongs to the i-th background, the same index that
     * mWallpaperIndexMap gives for wallpaper_(i+1); setUp fills them.
     */
    FrameLayout[] mShadowViews = new FrameLayout[5];
    FrameLayout[] mShapeFrameViews = new FrameLayout[5];
    CustomTextView mTitleTextView;

    /**
     * Bit i is set when background i is unlocked; onCreateView fills it, and initView and
     * onClickBackground read it.
     */
    private BitSet mOpenBackgroundInfo;
    private Stamp mStamp;
    /**
     * Index 0–4 of the chosen background, which notifyView and createImage draw with.
     */
    private int mSelectBackground;

    public DownloadWallpaperDialog() {
        mWallpaperIndexMap.put(R.id.wallpaper_1, 0);
        mWallpaperIndexMap.put(R.id.wallpaper_2, 1);
        mWallpaperIndexMap.put(R.id.wallpaper_3, 2);
        mWallpaperIndexMap.put(R.id.wallpaper_4, 3);
        mWallpaperIndexMap.put(R.id.wallpaper_5, 4);

        mSetBackgroundIndexMap.put(0, R.drawable.kabegami_repeat_bg1);
        mSetBackgroundIndexMap.put(1, R.drawable.kabegami_repeat_bg2);
        mSetBackgroundIndexMap.put(2, R.drawable.kabegami_repeat_bg3);
        mSetBackgroundIndexMap.put(3, R.drawable.kabegami_repeat_bg4);
        mSetBackgroundIndexMap.put(4, R.drawable.kabegami_repeat_bg5);
    }

    /**
     * The stamp id travels in the arguments bundle so onCreateView can read it with getArguments,
     * also after the fragment is recreated.
     */
    public static DownloadWallpaperDialog getInstance(int stampId) {
        DownloadWallpaperDialog dialog = new DownloadWallpaperDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("stamp_id", stampId);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_download_wallpaper, null);

//            View内のViewを取得する

        setUp(view);

        int stampId = getArguments().getInt("stamp_id");

//      スタンプの取得
        mStamp = Album.getStamp(stampId);

//      背景の開閉状態の取得
        mOpenBackgroundInfo = new BitSet(5);
        // Each diary with this stamp unlocks background id % 5; for example diary ids 3 and 12 set
        // bits 3 and 2, and a second diary landing on the same bit changes nothing.
        for (Diary diary : Select.from(Diary.class)
                .where("stamp_id = ?", stampId)
                .fetch()) {
            mOpenBackgroundInfo.set((int) (diary.getId() % 5), true);
        }

        // When no bit is set, index 0 stays selected; otherwise the loop below picks the lowest
        // unlocked index, which is 2 in the example above.
        mSelectBackground = 0;

//        背景のロックが開いている場合のみ選択する
        for (int index = 0; index < 5; index++) {
            if (mOpenBackgroundInfo.get(index)) {
                mSelectBackground = index;
                break;
            }
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title bar and a transparent window background, so only the
        // layout's own shapes show around the content.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_wallpaper);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return dialog;
    }


    //    表示開始時に通知したい
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the arrays and click listeners to the view the fragment now holds; initView and
        // notifyView then read the stamp and unlocked bits that onCreateView set just before.
        setUp(view);

        initView();
        notifyView();
    }

    void onClickBackground(View view) {
        int id = view.getId();

        // Ids outside the five wallpaper buttons skip the selection change but still refresh the
        // frames below.
        if (mWallpaperIndexMap.containsKey(id)) {
            int index = mWallpaperIndexMap.get(id);

//              この背景が解放されている場合 ⇒ 枠線とメインの背景を切り替える
//              この背景が解放されていない場合 ⇒ 処理をしない
            if (mOpenBackgroundInfo.get(index)) {
                mSelectBackground = index;
//                生成するBitmapもかえる
                getView().findViewById(R.id.download_image).setBackgroundResource(mSetBackgroundIndexMap.get(index));
            }
        }

//        Viewの変更
        notifyView();
    }

    void onClickDownloadButton() {
        ((BaseActivity) getActivity()).showLoadingDialog();

        // selectFolder runs as a deferred task. An exception from it reaches fail, which shows its
        // message in an error dialog, and always hides the loading dialog whether the task
        // succeeded or failed. The file itself is written later, in onActivityResult.
        new AndroidDeferredManager().when(() -> {
            selectFolder();
        }).fail(e -> {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.common_error))
                    .setMessage(e.getMessage())
                    .setPositiveButton(getResources().getString(R.string.common_close), null)
                    .create()
                    .show();
        }).always((state, resolved, rejected) -> {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        });
    }

    /**
     * Fills what doesn't change with the selection: the thumbnail, the title, and a shadow over
     * each locked background (bit clear gives VISIBLE).
     */
    private void initView() {
        AspectRatioImageView imageView = getView().findViewById(R.id.image);
//        サムネイル表示のリソース呼び出し

        imageView.setImageResource(mStamp.subPictureResource);

        mTitleTextView.setText(mStamp.titleResource);

        for (int index = 0; index < mShadowViews.length; index ++) {
//            アイテムがオープンしてない状態なら、可視化する
            mShadowViews[index].setVisibility(mOpenBackgroundInfo.get(index) ?  View.GONE : View.VISIBLE);
        }
    }

    /**
     * Redraws the selection: download_image gets the chosen tile as its background, and only the
     * frame at mSelectBackground gets the selected shape. The containsKey check skips the preview
     * for an index outside 0–4.
     */
    private void notifyView() {
        View view = getView();

        if (mSetBackgroundIndexMap.containsKey(mSelectBackground)) {
            view.findViewById(R.id.download_image)
                    .setBackgroundResource(mSetBackgroundIndexMap.get(mSelectBackground));
        }

//        表示の切り替え
        for (int index = 0; index < mShapeFrameViews.length; index ++) {
//            選択状態かによって、リソースを切り替える
            mShapeFrameViews[index].setBackgroundResource(mSelectBackground == index ? R.drawable.shape_selected_stamp_background : R.drawable.shape_stamp_background);
        }
    }

    private void selectFolder() {
        // The suggested name is the current time in milliseconds followed by .png.
        String fileName = System.currentTimeMillis() + ".png";

        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
//        fileNameは生成処理したものを
        intent.putExtra(Intent.EXTRA_TITLE, fileName);

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with REQUEST_DOWNLOAD.
        startActivityForResult(intent, BaseActivity.REQUEST_DOWNLOAD);

        App.sIsForceNotLock = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Writes only for request 6000 with RESULT_OK and a returned URI. A cancel does nothing,
        // and a write error is printed and shown as a short error message.
        if (requestCode == BaseActivity.REQUEST_DOWNLOAD) {
            if (resultData != null && resultData.getData() != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = resultData.getData();

                    Bitmap bitmap = createImage();

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole PNG is encoded into memory first and then written in one call; PNG
                    // is lossless, so the quality value 0 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);

                    // try-with-resources closes the stream even when write throws.
                    try(OutputStream outputStream = getContext().getContentResolver().openOutputStream(uri)) {
                        if (outputStream != null) {
                            outputStream.write(byteArrayOutputStream.toByteArray());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), R.string.common_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private Bitmap createImage() {
        Bitmap mainDrawBitmap = null;

        // The stamp's sub picture becomes the centered square; its bitmap is taken only when the
        // drawable is a BitmapDrawable.
        Drawable drawable = getResources().getDrawable(mStamp.subPictureResource);

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            mainDrawBitmap = bitmapDrawable.getBitmap();
        }

        // A mutable ARGB_8888 copy of the selected tile at its resource size.
        Bitmap backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(mSetBackgroundIndexMap.get(mSelectBackground))).getBitmap().copy(Bitmap.Config.ARGB_8888, true);



//          Activityのサイズを取得して、そこを使う
        Activity activity = getActivity();

//      画面の解像度を取得する
        Matrix matrix = new Matrix();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        // Scales the tile to the screen's full pixel size; for example a 200×200 tile on a
        // 1080×1920 display gets scale 5.4 by 9.6, giving a result of about 1080×1920.
        matrix.setScale(width / backgroundBitmap.getWidth(), height / backgroundBitmap.getHeight());
        Bitmap resultBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);


//        Bitmapにキャンバスに書き込む
//          足りない箇所のバックグラウンドを追加する
        Canvas canvas = new Canvas(resultBitmap);

//        キャンバスの中に追加したい背景の画像
        for (int h = 0; h < resultBitmap.getHeight(); h = h + backgroundBitmap.getHeight()) {
            for (int w = 0; w < resultBitmap.getWidth(); w = w + backgroundBitmap.getWidth()) {
                canvas.drawBitmap(backgroundBitmap, null, new Rect(w, h, backgroundBitmap.getWidth() + w, backgroundBitmap.getHeight() + h), null);
            }
        }

        // The stamp picture is a square 70% of the width, centered both ways: at 1080×1920 it is
        // 756 px wide, with left (1080−756)/2 = 162 and top (1920−756)/2 = 582.
        int transcribeWallpaperWidth = (int) (resultBitmap.getWidth() * 0.7f);
        int transcribeLeftPosition = (resultBitmap.getWidth() - transcribeWallpaperWidth) / 2;
        int transcribeTopPosition = (resultBitmap.getHeight() - transcribeWallpaperWidth) / 2;


//        画像の描画
        canvas.drawBitmap(mainDrawBitmap, null, new Rect(transcribeLeftPosition, transcribeTopPosition, transcribeLeftPosition + transcribeWallpaperWidth, transcribeTopPosition + transcribeWallpaperWidth), null);



//        ライセンスの描画

        Bitmap licenseBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.copy)).getBitmap();
        // Margins are 1/20 of the width and 1/30 of the height, 54 and 64 px at 1080×1920. The
        // notice keeps its own pixel size, so its rectangle starts 54 px from the left and ends 64
        // px above the bottom.
        int horizontalPadding = resultBitmap.getWidth() / 20;
        int verticalPadding = resultBitmap.getHeight() / 30;

//        位置は左下に
        canvas.drawBitmap(
                licenseBitmap,
                null,
                new Rect(horizontalPadding,  resultBitmap.getHeight() - licenseBitmap.getHeight() - verticalPadding, horizontalPadding + licenseBitmap.getWidth(), resultBitmap.getHeight() - licenseBitmap.getHeight() - verticalPadding + licenseBitmap.getHeight()),
                null
        );

        return resultBitmap;
    }

    /**
     * Binds fields and listeners to the given view, and each call overwrites the previous
     * bindings; both onCreateView and onViewCreated call it. The array order matches
     * mWallpaperIndexMap, so shadow_1 and shape_frame1 sit at index 0 with wallpaper_1.
     */
    private void setUp(View view) {
        mShadowViews[0] = view.findViewById(R.id.shadow_1);
        mShadowViews[1] = view.findViewById(R.id.shadow_2);
        mShadowViews[2] = view.findViewById(R.id.shadow_3);
        mShadowViews[3] = view.findViewById(R.id.shadow_4);
        mShadowViews[4] = view.findViewById(R.id.shadow_5);

        mShapeFrameViews[0] = view.findViewById(R.id.shape_frame1);
        mShapeFrameViews[1] = view.findViewById(R.id.shape_frame2);
        mShapeFrameViews[2] = view.findViewById(R.id.shape_frame3);
        mShapeFrameViews[3] = view.findViewById(R.id.shape_frame4);
        mShapeFrameViews[4] = view.findViewById(R.id.shape_frame5);

        mTitleTextView = view.findViewById(R.id.title);


        view.findViewById(R.id.wallpaper_1).setOnClickListener(v -> onClickBackground(v));
        view.findViewById(R.id.wallpaper_2).setOnClickListener(v -> onClickBackground(v));
        view.findViewById(R.id.wallpaper_3).setOnClickListener(v -> onClickBackground(v));
        view.findViewById(R.id.wallpaper_4).setOnClickListener(v -> onClickBackground(v));
        view.findViewById(R.id.wallpaper_5).setOnClickListener(v -> onClickBackground(v));

        view.findViewById(R.id.button).setOnClickListener(v -> onClickDownloadButton());
    }
}
