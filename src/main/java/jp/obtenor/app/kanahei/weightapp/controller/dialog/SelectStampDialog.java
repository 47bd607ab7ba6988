/*
 * Shows a stamp picker as a dialog. Four tab views choose a Stamp.CharacterCategory, a ViewPager
 * shows that category's stamps as child pages, and a row of dot images follows the current page. A
 * page writes the picked number into mSelectedStampNumber and calls clickableDecisionButton. The
 * decision button hands that number to the host EditDiaryActivity and dismisses the dialog. In
 * tutorial mode, read from the "isTutorial" argument, the dialog cannot be cancelled, the decision
 * button waits for a real pick, and closing is reported to the host's
 * SelectStampDialogDismissListener.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.EditDiaryActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.StampViewPagerAdapter;
import jp.obtenor.app.kanahei.weightapp.view.WrapViewPager;

public class SelectStampDialog extends DialogFragment {

    /**
     * One dot per pager page, rebuilt by initIndicator; index i is the dot for page i, so
     * onPageSelected can blacken it directly.
     */
    private ArrayList<ImageView> mIndicators;

    SelectStampDialogDismissListener mListener;

    /**
     * Category whose stamps the pager shows; it starts at USAGI_PISUKE so that tab is highlighted
     * before any click.
     */
    Stamp.CharacterCategory mSelectedCategory = Stamp.CharacterCategory.USAGI_PISUKE;

    /**
     * Stamp number picked on a page, or -1 while nothing is picked; public so child pages can read
     * it as their initial highlight and write it on tap.
     */
    public int mSelectedStampNumber = -1;

    AspectRatioImageView mDecisionButton;

    /**
     * Set from the "isTutorial" argument in both onCreateDialog and onCreateView; it decides
     * cancelling, the decision button's behaviour and the dismiss callback.
     */
    private boolean isTutorial = false;

    StampViewPagerAdapter mViewPagerAdapter;

    WrapViewPager mUsagiPisukeViewPager;

    LinearLayout mIndicatorArea;

    /**
     * Stores the tutorial flag in the arguments bundle, which the fragment framework restores when
     * the fragment is recreated.
     */
    public static SelectStampDialog getInstance(boolean isTutorial) {
        SelectStampDialog dialog = new SelectStampDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTutorial", isTutorial);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_stamp, null);

        mUsagiPisukeViewPager = view.findViewById(R.id.usagi_pisuke_pager);
        mIndicatorArea = view.findViewById(R.id.indicator_area);

        mDecisionButton = view.findViewById(R.id.decision);

        view.findViewById(R.id.usagi_pisuke).setOnClickListener(v -> onClickTab(v));
        view.findViewById(R.id.usagi).setOnClickListener(v -> onClickTab(v));
        view.findViewById(R.id.pisuke).setOnClickListener(v -> onClickTab(v));
        view.findViewById(R.id.love).setOnClickListener(v -> onClickTab(v));
        view.findViewById(R.id.decision).setOnClickListener(v -> onClickDecision());

        // Pages are built from the current category's stamps; 9 is the same count
        // SelectStampFragment pads each page up to.
        mViewPagerAdapter = new StampViewPagerAdapter(getChildFragmentManager(), Album.getStampsCharacterCategory(mSelectedCategory), 9);
        mUsagiPisukeViewPager.setAdapter(mViewPagerAdapter);
        mIndicators = new ArrayList<>();
        // Must follow setAdapter, because initIndicator sizes the dot row from the adapter's page
        // count.
        initIndicator();

        mUsagiPisukeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //各ビジュアルを変更する処理を記述
                if (position < mIndicators.size()) {
                    for (ImageView indicator : mIndicators) {
                        indicator.setImageResource(R.drawable.indicator_gray);
                    }
                    mIndicators.get(position).setImageResource(R.drawable.indicator_black);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("isTutorial", false)) {
            isTutorial = true;
            // In tutorial mode the button starts gray until clickableDecisionButton turns it red
            // after a stamp is picked.
            mDecisionButton.setImageResource(R.drawable.btn_gray_long_selector);
        } else {
            isTutorial = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tab highlighting calls getView(), which only returns the view once onCreateView has
        // returned it, so it runs here.
        setTabVisibility();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the listener, the cast fails and mListener stays null;
        // only onDismiss in tutorial mode uses it.
        try {
            mListener = (SelectStampDialogDismissListener) activity;
        } catch (ClassCastException ignore) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //タイトル消した
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_stamp);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("isTutorial", false)) {
            isTutorial = true;
        } else {
            isTutorial = false;
        }

        if (isTutorial) {
            // In the tutorial, back presses and outside taps do not close the dialog; the user
            // must pick a stamp and press the decision button.
            setCancelable(false);
        } else {
            setCancelable(true);
        }
        return dialog;
    }

    void onClickTab(View v) {

        switch (v.getId()) {
            case R.id.usagi_pisuke:
                mSelectedCategory = Stamp.CharacterCategory.USAGI_PISUKE;
                break;
            case R.id.usagi:
                mSelectedCategory = Stamp.CharacterCategory.USAGI;
                break;
            case R.id.pisuke:
                mSelectedCategory = Stamp.CharacterCategory.PISUKE;
                break;
            case R.id.love:
                mSelectedCategory = Stamp.CharacterCategory.LOVE;
                break;
        }

        // Order matters: the adapter must hold the new category's pages before initIndicator reads
        // its count.
        setTabVisibility();
        notifyPagerAdapter();
        initIndicator();
    }

    /**
     * Shows exactly one of the four "_on" highlight views, the one for mSelectedCategory; the
     * others are GONE and take no layout space.
     */
    private void setTabVisibility() {

        int usagiOnVisibility = View.GONE;
        int pisukeOnVisibility = View.GONE;
        int usagiPisukeOnVisibility = View.GONE;
        int loveOnVisibility = View.GONE;
        switch (mSelectedCategory) {
            case USAGI_PISUKE:
                usagiPisukeOnVisibility = View.VISIBLE;
                break;
            case USAGI:
                usagiOnVisibility = View.VISIBLE;
                break;
            case PISUKE:
                pisukeOnVisibility = View.VISIBLE;
                break;
            case LOVE:
                loveOnVisibility = View.VISIBLE;
                break;
        }

        View view = getView();
        view.findViewById(R.id.usagi_on).setVisibility(usagiOnVisibility);
        view.findViewById(R.id.pisuke_on).setVisibility(pisukeOnVisibility);
        view.findViewById(R.id.usagi_pisuke_on).setVisibility(usagiPisukeOnVisibility);
        view.findViewById(R.id.love_on).setVisibility(loveOnVisibility);

    }


    private void notifyPagerAdapter() {
        // Tears down the current pages before loading the new category, then sets the adapter
        // again so the pager rebuilds from its first page.
        mViewPagerAdapter.destroyAllItem(mUsagiPisukeViewPager);
        mViewPagerAdapter.setData(Album.getStampsCharacterCategory(mSelectedCategory));
        mViewPagerAdapter.notifyDataSetChanged();
        mUsagiPisukeViewPager.setAdapter(mViewPagerAdapter);
        mUsagiPisukeViewPager.setOffscreenPageLimit(3);
        mViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * タブ、スタンプ選択等イベント
     */
    void onClickDecision() {
        // Outside the tutorial the current value is passed on even when it is -1 (nothing picked).
        // In the tutorial the press is ignored until a stamp is chosen. The host activity must be
        // an EditDiaryActivity.
        if (!isTutorial || mSelectedStampNumber != -1) {
            ((EditDiaryActivity) getActivity()).onStampSet(mSelectedStampNumber);
            dismiss();
        }
    }

    /**
     * Adds one gray dot per page, padded 4dp on each side, then blackens dot 0 to match the
     * pager's first page. It expects at least one page, because get(0) throws on an empty list.
     */
    private void initIndicator() {
        mIndicatorArea.removeAllViews();
        mIndicators.clear();
        int n = mViewPagerAdapter.getCount();
        for (int i = 0; i < n; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.indicator_gray);
            int padding = Util.dpToPx(getActivity(), 4);
            imageView.setPadding(padding, padding, padding, padding);
            mIndicators.add(imageView);
            mIndicatorArea.addView(imageView);
        }
        mIndicators.get(0).setImageResource(R.drawable.indicator_black);
    }

    /**
     * Called by a page when a stamp is picked; in tutorial mode this turns the gray button red.
     */
    public void clickableDecisionButton() {
        mDecisionButton.setImageResource(R.drawable.btn_red_long_selector);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only tutorial dismissals are reported to the host listener.
        if (isTutorial) {
            mListener.onSelectStampDialogDismiss();
        }
    }

    /**
     * Implemented by the host activity to learn when the tutorial stamp dialog closes.
     */
    public interface SelectStampDialogDismissListener {
        void onSelectStampDialogDismiss();
    }

}
