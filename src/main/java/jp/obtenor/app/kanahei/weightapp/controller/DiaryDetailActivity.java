/*
 * Shows every saved diary as a swipeable page, one per diary in ascending date order, and lets the
 * user edit, delete or share the diary on screen. The list fetched in onCreate is handed to the
 * pager adapter and refilled in place on each resume, so returning from the edit screen shows
 * fresh data. Edit, delete and the stamp tap in DiaryDetailFragment all act on the diary at the
 * pager's current index. Sharing writes the image to a cache file, exposes it through a
 * FileProvider URI and sends it to the chosen app. Tutorial coach marks chain into each other
 * through onCoachMarkDismiss.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.CoachMarkDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DiaryDetailPagerAdapter;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DiaryShareDialog;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

public class DiaryDetailActivity extends BaseActivity
        implements CoachMarkDialog.CoachMarkDismissListener {

    DiaryDetailPagerAdapter mPagerAdapter;
    ViewPager mDetailDiaryViewPager;

    /**
     * Diaries in ascending date order; its indices match the pager's page indices, which is how
     * the current diary is found.
     */
    private List<Diary> mDiaryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);

        mDetailDiaryViewPager = findViewById(R.id.detail_diary);

        findViewById(R.id.arrow_left).setOnClickListener(view -> onClickLeftArrow());
        findViewById(R.id.arrow_right).setOnClickListener(view -> onClickRightArrow());
        findViewById(R.id.edit_diary).setOnClickListener(view -> onClickEditDiary());

        // Ordered ascending, so page 0 is the oldest diary and each page to the right is later.
        mDiaryList = Select.from(Diary.class).orderBy("date asc").fetch();
        mPagerAdapter = new DiaryDetailPagerAdapter(getSupportFragmentManager(), mDiaryList);
        mDetailDiaryViewPager.setAdapter(mPagerAdapter);

        Bundle args = getIntent().getExtras();
        if (args != null) {

            // The diary with this date becomes the page shown first. With no match, or with no
            // show_date extra (getInt then returns 0), the pager stays on page 0. Example: dates
            // [10, 20, 30] and show_date 20 select index 1.
            int showDate = args.getInt("show_date");
            int currentItem = 0;
            for (int i = 0; i < mDiaryList.size(); i++) {
                Diary diary = mDiaryList.get(i);
                if (diary.date == showDate) {
                    currentItem = i;
                    break;
                }
            }

            mDetailDiaryViewPager.setCurrentItem(currentItem);
        }

        // Purchasers get the banner area collapsed; everyone else gets a banner view added.
        if (App.getPurchased())
            hideBannerSpace(View.GONE);
        else addBannerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading before the tutorial check makes diaries edited or added on another screen
        // appear on return.
        initData();
        checkTutorial();
        checkAppearanceStamp(true);
    }

    /**
     * Shows at most one coach mark: the first of tutorial steps 1, 4 and 5 that is not yet passed,
     * checked in that order.
     */
    private void checkTutorial() {
        if (UserData.isTutorialNotPass(1))
            CoachMarkDialog.getInstance(R.layout.tutorial_diary_detail).show(getFragmentManager(), "");
        else if (UserData.isTutorialNotPass(4))
            CoachMarkDialog.getInstance(R.layout.tutorial_complete_inputl).show(getFragmentManager(), "");
        else if (UserData.isTutorialNotPass(5))
            CoachMarkDialog.getInstance(R.layout.tutorial_detai_diary2).show(getFragmentManager(), "");
    }

    private void initData() {
        List<Diary> diaries = Select.from(Diary.class).orderBy("date asc").fetch();
        // The list object is cleared and refilled rather than replaced, then the adapter is told
        // the data changed.
        mDiaryList.clear();
        mDiaryList.addAll(diaries);
        mPagerAdapter.notifyDataSetChanged();
    }

    void onClickLeftArrow() {
        // There is no bounds check here; ViewPager clamps the index, so tapping left on the first
        // page or right on the last page stays put.
        mDetailDiaryViewPager.setCurrentItem(mDetailDiaryViewPager.getCurrentItem() - 1);
    }

    void onClickRightArrow() {
        mDetailDiaryViewPager.setCurrentItem(mDetailDiaryViewPager.getCurrentItem() + 1);
    }

    /**
     * Menu positions map to the switch below: 0 edits, 1 asks before deleting, and 2 (cancel)
     * matches no case and only dismisses.
     */
    void onClickEditDiary() {

        String[] menus = {
                getString(R.string.common_edit),
                getString(R.string.common_delete),
                getString(R.string.common_cancel)
        };

        new AlertDialog.Builder(this)
                .setItems(menus, (dialogInterface, i) -> {
                    switch (i) {
                        case 0:
                            // false opens the edit screen without its dialog, unlike the stamp tap
                            // in DiaryDetailFragment, which passes true.
                            startEditDiaryActivity(false);
                            break;
                        case 1:
                            showDeleteDiaryDialog();
                            break;
                    }
                    dialogInterface.dismiss();
                })
                .create()
                .show();
    }

    private void showDeleteDiaryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.note_edit_delete_alert)
                .setPositiveButton(R.string.common_ok, (dialogInterface, i) -> {
                    // The diary is read from the current page at confirm time. After its row is
                    // deleted the activity closes instead of refreshing the pager.
                    Diary selected = mDiaryList.get(mDetailDiaryViewPager.getCurrentItem());
                    Delete.from(Diary.class).where("id = ?", selected.getId()).execute();
                    finish();
                })
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

    /**
     * The edit screen gets the current diary's date, not its id, under editing_date; show_dialog
     * is passed through as given.
     */
    public void startEditDiaryActivity(boolean isShowDialog) {
        Intent intent = new Intent(this, EditDiaryActivity.class);
        intent.putExtra("editing_date", mDiaryList.get(mDetailDiaryViewPager.getCurrentItem()).date);
        intent.putExtra("show_dialog", isShowDialog);

        startActivity(intent);
    }

    protected void showShareDiaryDialog(Bitmap bitmap, String diaryText) {
        // The bitmap is written to a cache file and exposed as a content URI whose authority is
        // the package name plus .fileprovider, which must match the provider declared for the app.
        File file = Util.createCacheImageFromBitmap(this, bitmap);

        Uri pictureUri
                = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);

        new DiaryShareDialog(this, sns -> {

            // The first switch only logs which target was picked; the second builds and launches
            // the share intent for it.
            switch (sns) {
                case TWITTER:
                    Util.trackEvent(this, "note_detail_share", "twitter", null);
                    break;
                case INSTAGRAM:
                    Util.trackEvent(this, "note_detail_share", "instagram", null);
                    break;
                case LINE:
                    Util.trackEvent(this, "note_detail_share", "line", null);
                    break;
                case FACEBOOK:
                    Util.trackEvent(this, "note_detail_share", "facebook", null);
                    break;
            }

            switch (sns) {
                case TWITTER:
                case INSTAGRAM: {
                    Intent intent = new Intent();

                    // Both image targets are addressed by package name and get the PNG as
                    // EXTRA_STREAM plus a read grant for the URI; they differ only in the
                    // accompanying text.
                    intent.setPackage(sns.mPackageName);
                    intent.setAction(android.content.Intent.ACTION_SEND);
                    intent.setType("image/png");

                    intent.putExtra(android.content.Intent.EXTRA_TEXT,
                            sns == Define.Sns.TWITTER ?
                                    getString(R.string.share_twitter_message) + " http://bit.ly/1EZqB24" : getString(R.string.share_instagram_message));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
                    startActivityForResult(intent, REQUEST_SNS_SHARE);
                }
                break;
                case LINE:
                    // LINE gets text only, through a URL scheme. The diary text, with its newlines
                    // stripped, and the appended message are URL-encoded. Any failure here is
                    // swallowed and nothing happens.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        String text = URLEncoder.encode(diaryText.replace("\n", ""), "UTF-8") + "(" + URLEncoder.encode(getString(R.string.share_line_message) + " http://bit.ly/1EZqB24", "UTF-8") + ")";
                        intent.setData(Uri.parse("line://msg/text/" + text.replace("\n", "")));
                        startActivityForResult(intent, REQUEST_SNS_SHARE);
                    } catch (Exception e) {
                    }
                    break;
                case FACEBOOK: {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage(sns.mPackageName);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
                    intent.setType("image/png");
                    // This target gets the image and a bare link as its text, with no message
                    // string.
                    intent.putExtra(Intent.EXTRA_TEXT, "http://bit.ly/1EZqB24");
                    startActivityForResult(intent, REQUEST_SNS_SHARE);
                }
                break;
            }
        }, bitmap).show();
    }

    /**
     * Dismissing the first detail coach mark opens the edit screen with no editing_date.
     * Dismissing the input-complete one chains straight into the second detail coach mark. Any
     * other layout does nothing.
     */
    @Override
    public void onCoachMarkDismiss(int layoutId) {

        switch (layoutId) {
            case R.layout.tutorial_diary_detail:
                startActivity(new Intent(this, EditDiaryActivity.class));
                break;
            case R.layout.tutorial_complete_inputl:
                CoachMarkDialog.getInstance(R.layout.tutorial_detai_diary2).show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Page name this screen returns to BaseActivity.
     */
    @Override
    String getPageName() {
        return "pv_note_detail";
    }
}
