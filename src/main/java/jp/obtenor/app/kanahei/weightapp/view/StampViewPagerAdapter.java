/*
 * Pages through stamp ids with one SelectStampFragment per page, and getItem cuts each page's
 * slice from the shared list when asked. getItemPosition reports POSITION_NONE, so after setData
 * replaces the list a data-set change rebuilds every page. destroyAllItem tears down each page
 * through destroyItem, which also removes the page's fragment from the FragmentManager.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.controller.dialog.SelectStampFragment;

/**
 * Splits stamp ids into pages of mStampSizePerPage, with one SelectStampFragment per page.
 */
public class StampViewPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Integer> mCategoryStamps;
    FragmentManager mFragmentManager;

    int mStampSizePerPage;

    public StampViewPagerAdapter(FragmentManager fm, ArrayList<Integer> categoryStamps, int stampSizePerPage) {
        super(fm);
        mFragmentManager = fm;
        mCategoryStamps = categoryStamps;
        mStampSizePerPage = stampSizePerPage;
    }

    @Override
    public Fragment getItem(int position) {

        // With 9 per page, page 2 covers indexes 18 to 26, cut short at the list's end; 20 ids
        // leave it with indexes 18 and 19.
        final int startPosition = position * mStampSizePerPage;
        final ArrayList<Integer> categoryStamps = new ArrayList<>();
        for (int i = 0; i < mStampSizePerPage; i++) {
            int index = startPosition + i;
            if(index >= mCategoryStamps.size()){
                break;
            }
            categoryStamps.add(mCategoryStamps.get(index));
        }

        return SelectStampFragment.getInstance(categoryStamps);

    }

    @Override
    public int getCount() {

        // Ceiling division, so 20 stamps at 9 per page give 2 + 1 = 3 pages. mStampSizePerPage
        // must be positive.
        return mCategoryStamps.size() / mStampSizePerPage + (mCategoryStamps.size() % mStampSizePerPage == 0 ? 0 : 1);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone, so all pages are recreated on
        // the next data-set change.
        return POSITION_NONE;
    }

    public void setData(ArrayList<Integer> stamps) {
        // Refills the list given to the constructor in place, so the caller's list changes as
        // well; passing that same list clears it before copying and leaves it empty.
        mCategoryStamps.clear();
        mCategoryStamps.addAll(stamps);
    }

    public void destroyAllItem(ViewPager viewPager) {
        // Each page is instantiated and then destroyed, and an exception on one page is swallowed
        // so the loop goes on to the next.
        for (int i = 0; i < getCount(); i++) {
            Object o;
            try {
                o = instantiateItem(viewPager, i);
                if (o != null) {
                    destroyItem(viewPager, i, o);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the pager's own removal, the fragment is removed from the manager in a separate
        // transaction, which commit schedules rather than runs at once.
        super.destroyItem(container, position, object);

        if (position <= getCount()) {
            FragmentTransaction trans = mFragmentManager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commit();
        }
    }
}
