/*
 * Shared base for the app's screens: it shows the passcode lock screen when a screen resumes after
 * a pause, and otherwise sends a page view and may show an interstitial ad. mIsReturnBackground is
 * set in onPause and cleared in onActivityResult for any request code of REQUEST_LOCK or more.
 * Because startActivity goes through startActivityForResult with REQUEST_LOCK, coming back from a
 * screen this one opened does not lock. App.sIsForceNotLock, set by setNotLock just before an
 * interstitial is shown, skips the lock on the following resume. The class also provides helpers
 * for banners, loading, share, date picker, confirm and stamp dialogs, and picks open and close
 * animations by screen class.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.reactiveandroid.query.Select;

import java.io.File;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Map;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DownloadWallpaperDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.LoadingDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.LockStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.NewAppearanceStampDialog;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.SnsShareDialog;
import jp.obtenor.app.kanahei.weightapp.model.ActivityAnim;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Also the request code startActivity uses for every launch; onActivityResult treats any code
     * at or above this value as an in-app return that must not lock.
     */
    public static final int REQUEST_LOCK = 1000;
    /**
     * Passed with the share intents, so coming back from the share target also clears the
     * background flag.
     */
    public static final int REQUEST_SNS_SHARE = 5000;
    public static final int REQUEST_DOWNLOAD = 6000;
    public static final int REQUEST_REVIEW = 6000;

    public static final int RESULT_SUCCESS_INPUT = 2000;
    public static final int RESULT_SUCCESS_SETTING_PASSCODE = 3000;
    public static final int RESULT_FAILED_SETTING_PASSCODE = 3500;
    public static final int RESULT_TUTORIAL_SUCCESS = 4000;
    public static final int RESULT_UNLOCK_SUCCESS = 5000;

    /**
     * Self-reference, used as the host when showing the interstitial ad.
     */
    private Activity activity = this;

    /**
     * True once the screen has been paused, and false again when a result arrives with a code of
     * REQUEST_LOCK or more; onResume reads it to decide whether to lock.
     */
    private boolean mIsReturnBackground;

    /**
     * Name sent as a page view on each resume that does not lock; returning null sends nothing.
     */
    abstract String getPageName();

    /**
     * The loading dialog now showing, or null; only one is kept because showLoadingDialog
     * dismisses the old one first.
     */
    private Dialog mLoadingDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with no title bar; requestWindowFeature must run before setContentView,
        // which subclasses call after super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // バックグラウンドから戻り、パスコードが設定されていればロック画面を表示
        if (App.sIsForceNotLock == false && mIsReturnBackground && getClass() != LockActivity.class
                && !UserData.getPassCode().equals("")) {
            // Locks only after a pause, never from LockActivity itself, and not while
            // sIsForceNotLock is set; the REQUEST_LOCK code makes the unlock result clear the
            // background flag.
            startActivityForResult(new Intent(getApplicationContext(), LockActivity.class), REQUEST_LOCK);
        } else { // pv送信
            String pageName = getPageName();
            if (pageName != null) {
                Util.trackPageView(this, pageName);
            }

            if (((App) getApplication()).isShowInterstitial(this.getClass())) { // インタースティシャル広告
                showInterstitial();
            } else {
                // The one-shot flag is cleared here, not when the ad closes: after
                // showInterstitial it stays set through the resume that follows the ad, then is
                // reset on a resume with no ad due.
                App.sIsForceNotLock = false;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Any loading dialog is dismissed on stop, so it is not left showing when the screen comes
        // back.
        hideLoadingDialog();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen left the foreground; the next onResume locks unless a result
        // arrives first and clears this.
        mIsReturnBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for the lock screen, for screens opened through startActivity and for share
        // intents all use codes of 1000 or more, so each counts as an in-app return.
        if (requestCode >= REQUEST_LOCK) mIsReturnBackground = false;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch goes through startActivityForResult with REQUEST_LOCK so its return reaches
        // onActivityResult and clears the background flag; the target class then picks the
        // transition.
        startActivityForResult(intent, REQUEST_LOCK);
        try {
            // An implicit intent has no component, so this throws; the exception is swallowed and
            // the default transition stays.
            Class activity = Class.forName(intent.getComponent().getClassName());
            if (ActivityAnim.isVerticalAnimActivities(activity)) {
                overridePendingTransition(R.anim.start_vertical_dst, R.anim.start_vertical_src);
            } else if (ActivityAnim.isHorizontalAnimActivities(activity)) {
                overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
            }
        } catch (Exception e) {
        }
    }

    protected View createBannerAd(Context context) {
        // Builds a new AdView on each call and starts loading at once; the caller adds it to a
        // layout.
        AdView adView = new AdView(context);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(getAdSize(context));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return adView;
    }

    private AdSize getAdSize(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        // The adaptive banner API takes the width in dp, so the pixel width is divided by density;
        // e.g. 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (displayMetrics.widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    protected void initInterstitial() {
        // Loads asynchronously into the app-wide App.sInterstitial; a failed load sets it to null,
        // so showInterstitial shows nothing.
        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        App.sInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        App.sInterstitial = null;
                    }
                }
        );
    }

    protected void showInterstitial() {
        // Shown only to users who have not purchased and only when a loaded ad is held; setNotLock
        // runs first so the resume after the ad closes does not open the lock screen.
        if (!App.getPurchased() && App.sInterstitial != null) {
            setNotLock();
            App.sInterstitial.show(activity);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release acts, so one press counts once in mAdCounter; screens with a
        // vertical or horizontal animation finish with the matching exit animation and consume the
        // event, and others fall through to the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ((App)getApplication()).mAdCounter++;

            Class activity = this.getClass();
            if (ActivityAnim.isVerticalAnimActivities(activity)) {
                finish();
                overridePendingTransition(R.anim.finish_vertical_dst, R.anim.finish_vertical_src);
                return true;
            } else if (ActivityAnim.isHorizontalAnimActivities(activity)) {
                finish();
                overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void showLoadingDialog()
    {
        // Dismisses any earlier dialog first, so no shown dialog is left without a reference.
        hideLoadingDialog();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog()
    {
        // Does nothing when no dialog is showing; onStop calls this on every stop.
        if (mLoadingDialog != null)
        {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * SNS共有ダイアログの呼び出し
     *
     * @param isLimitedWp
     *            限定壁紙用の表示のときはtrueにする
     */
    protected void showSnsShareDialog(final boolean isLimitedWp)
    {
        // The dialog calls back with the chosen option; the first switch logs the choice and the
        // second builds the intent for that app.
        SnsShareDialog snsShareDialog = new SnsShareDialog(this, option -> {

            switch (option)
            {
                case TWITTER:
                    // The category is collection_share_chara for a normal share and share_select
                    // for the limited wallpaper share.
                    Util.trackEvent( this, !isLimitedWp ? "collection_share_chara" : "share_select", "twitter", null);
                    break;
                case INSTAGRAM:
                    Util.trackEvent( this, !isLimitedWp ? "collection_share_chara" : "share_select", "instagram", null);
                    break;
                case LINE:
                    Util.trackEvent( this, !isLimitedWp ? "collection_share_chara" : "share_select", "line", null);
                    break;
                case FACEBOOK:
                    Util.trackEvent( this, !isLimitedWp ? "collection_share_chara" : "share_select", "facebook", null);
                    break;
            }

            switch (option) {
                case TWITTER:
                case INSTAGRAM:
                    // Twitter and Instagram receive the bundled share image as a PNG stream, sent
                    // to the package given by option.mPackageName.
                    Intent sendIntent = new Intent();
                    sendIntent.setPackage(option.mPackageName);
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("image/png");

                    // Writes the drawable's bitmap to a cache file, then exposes it through the
                    // app's FileProvider authority (package name plus .fileprovider) so the other
                    // app can read it.
                    File file = Util.createCacheImageFromBitmap(this, ((BitmapDrawable) ContextCompat.getDrawable(this,
                            R.drawable.sns_share_image)).getBitmap());
                    Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext()
                            .getPackageName() + ".fileprovider", file);
                    if (option == Define.Sns.TWITTER) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                getString(R.string.share_twitter_message) + " " + "http://share.example/app");
                    } else {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_instagram_message));
                    }

                    // Without this read grant the receiving app could not open the content URI.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                    startActivityForResult(sendIntent, REQUEST_SNS_SHARE);
                    break;
                case LINE:
                    try {
                        Intent lineIntent = new Intent();
                        lineIntent.setAction(Intent.ACTION_VIEW);
                        String urlEncode = URLEncoder.encode(getString(R.string.share_line_message) + " "
                                + "http://share.example/app", "UTF-8");
                        lineIntent.setData(Uri.parse("line://msg/text/" + urlEncode));
                        startActivityForResult(lineIntent, REQUEST_SNS_SHARE);
                    } catch (Exception e) {

                    }
                    break;
                case FACEBOOK:
                    // Facebook receives only the link as plain text, with no image.
                    Intent fbIntent = new Intent();
                    fbIntent.setAction(android.content.Intent.ACTION_SEND);
                    fbIntent.setPackage(option.mPackageName);
                    fbIntent.setType("text/plain");
                    fbIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://share.example/app");
                    startActivityForResult(fbIntent, REQUEST_SNS_SHARE);
                    break;
                default:
            }
        }, isLimitedWp);

        snsShareDialog.show();
    }

    // 広告
    public void addBannerView() {

        // TopActivity gets no banner from this method.
        if (this.getClass() != TopActivity.class) {
            LinearLayout adLayout = findViewById(R.id.ad_space);
            adLayout.setVisibility(View.VISIBLE);

            // A banner is added only while the space is empty, so repeated calls do not stack ads.
            if (adLayout != null && adLayout.getChildCount() <= 0) {
                adLayout.removeAllViews();
                adLayout.addView(createBannerAd(this));
            }
        }
    }

    /** A header's Back or Close: the back key's own path, this screen's dispatchKeyEvent included. */
    void onClickBack() {
        // Sends a press and then a release, because dispatchKeyEvent here acts only on ACTION_UP;
        // the release also counts in mAdCounter.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public void hideBannerSpace(int state) {
        // state is a View visibility value such as View.GONE; the layout must contain ad_space.
        findViewById(R.id.ad_space).setVisibility(state);
    }

    public void setNotLock() {
        // One-shot: the next onResume skips the lock check, and the flag is cleared on a resume
        // where no interstitial is due.
        App.sIsForceNotLock = true;
    }

    public void showDatePicker(final TextView targetEditText, final DatePickerDialog.OnDateSetListener listener) {
        // Reads the field's current text with the R.string.common_date_3 pattern.
        showDatePicker(targetEditText, listener, R.string.common_date_3);
    }

    public void showDatePicker(final TextView targetEditText, final DatePickerDialog.OnDateSetListener listener,
                               int format) {

        // formatCalendarOutput takes no format, so the text written back does not depend on the
        // format argument; the caller's listener, if given, then gets the raw values.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {

            Calendar date = CalendarUtil.getNowDate();

            // month is zero-based as the picker reports it, which matches Calendar.set.
            date.set(year, month, dayOfMonth);
            targetEditText.setText(CalendarUtil.formatCalendarOutput(date));

            if (listener != null) {
                listener.onDateSet(view, year, month, dayOfMonth);
            }
        };

        Calendar now = CalendarUtil.getNowDate();
        String dateText = targetEditText.getText().toString();
        // An empty field opens on today's date; otherwise the picker starts on the date parsed
        // from the text using format.
        if (!dateText.equals("")) {
            now = CalendarUtil.parseCalendarOutput(dateText, format);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public void showLockStampDialog(Stamp stamp) {
        // Stamps unlocked by sharing open the share dialog instead of the locked-stamp dialog.
        if (stamp.showCondition == Stamp.ShowCondition.SHARE) {
            showSnsShareDialog(false);
        } else {
            new LockStampDialog(this, stamp).show();
        }
    }

    public void showConfirmDialog(final int messageResourceId, final int positiveTextId,
                                  final DialogInterface.OnClickListener positiveClickListener, final int negativeTextId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle(R.string.common_confirm);
        builder.setMessage(messageResourceId);
        builder.setPositiveButton(positiveTextId, positiveClickListener);

        // -1 means no negative button; any other id adds one that only closes the dialog.
        if (negativeTextId != -1) {
            builder.setNegativeButton(negativeTextId, (dialog, which) -> {});
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showDownloadDialog(int stampId)
    {
        DownloadWallpaperDialog.getInstance(stampId).show(this.getFragmentManager(), "download");
    }

    public void showNewStampDialog(int stampNo) {
        // Tapping the new stamp opens the album and shows a loading dialog, which onStop dismisses
        // once this screen is hidden.
        new NewAppearanceStampDialog(this, Album.getStamp(stampNo), newStamp -> {
            Intent intent = new Intent(BaseActivity.this, AlbumActivity.class);

            startActivity(intent);
            showLoadingDialog();
        }).show();
    }

    public void checkAppearanceStamp(boolean showUnlockDialog) {
        // Counts diaries with non-empty text; the map is keyed by exact counts, so for a key of 10
        // the check fires when the count is 10, and a count of 11 matches nothing.
        int count = Select.from(Diary.class)
                .where("text != ?", "")
                .count();
        if (Album.sStampAppearanceConditionMap.containsKey(count)) {
            Stamp stamp = Album.getStamp(Album.sStampAppearanceConditionMap.get(count));
            // 出てなかったらなんか出す
            if (!Album.isStampShow(stamp.no)) {
                // The stamp is saved as shown before any dialog, so it is announced once even when
                // showUnlockDialog is false.
                Album.saveShowedStampId(stamp.no);

                if (showUnlockDialog) showNewStampDialog(stamp.no);
            }
        }
    }

    public void restoreStamps() {

        // Unlike checkAppearanceStamp, every key at or below the count is marked shown, with no
        // dialog; e.g. with a count of 12, keys 5 and 10 would both qualify.
        int count = Select.from(Diary.class)
                .where("text != ?", "")
                .count();

        for (Map.Entry<Integer, Integer> entry : Album.sStampAppearanceConditionMap.entrySet()) {
            if (entry.getKey() <= count) {
                Album.saveShowedStampId(Album.getStamp(entry.getValue()).no);
            }
        }
    }



}
