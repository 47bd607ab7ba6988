/*
 * Walks the user through three introduction pages in a dialog that back presses and outside taps
 * can't cancel. The pager adapter builds each page from the same index of TITLES, DESCRIPTIONS and
 * IMAGES, and one indicator dot per title is highlighted as pages change. Each page's button moves
 * to the next page or, on the last one, dismisses the dialog, and onDismiss then tells the host
 * activity if it implements DismissTutorialDialogListener.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.databinding.DialogTutorialBinding;
import jp.obtenor.app.kanahei.weightapp.databinding.FragmentTutorialBinding;

/**
 * 日記の紹介Dialog
 */
public class TutorialDialog extends DialogFragment {

    /**
     * The three arrays are read at the same index; getCount and the dot count use TITLES.length,
     * so a shorter DESCRIPTIONS or IMAGES would throw in instantiateItem.
     */
    private static final int[] TITLES = {R.string.tutorial_dialog_title_1, R.string.tutorial_dialog_title_2, R.string.tutorial_dialog_title_3};
    private static final int[] DESCRIPTIONS = {R.string.tutorial_dialog_description_1, R.string.tutorial_dialog_description_2, R.string.tutorial_dialog_description_3};
    private static final int[] IMAGES = {R.drawable.stamp_01, R.drawable.stamp_02, R.drawable.stamp_03};

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and
     * dismissal notifies no one.
     */
    DismissTutorialDialogListener mListener;
    private DialogTutorialBinding mBinding;
    private final List<ImageView> mIndicators = new ArrayList<>();

    public interface DismissTutorialDialogListener {
        void onDismissTutorialDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // With both settings off, the last page's button is the only way out the dialog offers.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogTutorialBinding.inflate(inflater);
        mBinding.viewpager.setAdapter(new TutorialPagerAdapter());

        // 4 dp of padding on each side of every dot, converted to pixels for this screen.
        int padding = Util.dpToPx(getActivity(), 4);
        for (int i = 0; i < TITLES.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setPadding(padding, padding, padding, padding);
            mIndicators.add(imageView);
            mBinding.indicatorArea.addView(imageView);
        }
        // ViewPager does not report the first page through onPageSelected, so the initial
        // highlight is set by hand.
        setIndicator(0);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        return mBinding.getRoot();
    }

    private void setIndicator(int position) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // The dot at the page's index turns black and all others gray; an out-of-range
            // position leaves every dot gray.
            mIndicators.get(i).setImageResource(i == position ? R.drawable.indicator_black : R.drawable.indicator_gray);
        }
    }

    /**
     * 次のページへ。最後のページなら閉じる
     */
    void onClickNext(int position) {
        // With three pages, position 0 or 1 moves forward; position 2 gives 3 < 3, which is false,
        // so the dialog closes.
        if (position + 1 < TITLES.length) {
            mBinding.viewpager.setCurrentItem(position + 1);
        } else {
            dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DismissTutorialDialogListener) activity;
        } catch (ClassCastException e) {}
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs once the dialog is dismissed, so the listener hears that the tutorial has finished.
        super.onDismiss(dialog);
        // リスナーに完了を通知する
        if (mListener != null) {
            mListener.onDismissTutorialDialog();
        }
    }

    class TutorialPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return TITLES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated unattached and added by hand, so the returned root is the key that
            // isViewFromObject and destroyItem match by identity.
            FragmentTutorialBinding page = FragmentTutorialBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.title.setText(TITLES[position]);
            page.description.setText(DESCRIPTIONS[position]);
            page.image.setImageResource(IMAGES[position]);
            // Captures this page's own index, not the pager's current item.
            page.button.setOnClickListener(view -> onClickNext(position));
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
