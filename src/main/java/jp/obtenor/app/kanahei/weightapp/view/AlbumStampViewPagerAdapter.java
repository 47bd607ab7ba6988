package jp.obtenor.app.kanahei.weightapp.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.controller.AlbumStampFragment;

/**
 * アルバムのViewPagerに対するAdapter
 */
public class AlbumStampViewPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Integer> mCategoryStamps;

    int mStampSizePerPage;

    FragmentManager mFragmentManager;
    public AlbumStampViewPagerAdapter(FragmentManager fm, ArrayList<Integer> categoryStamps, int stampSizePerPage) {
        super(fm);
        mFragmentManager = fm;
        mCategoryStamps = categoryStamps;
        mStampSizePerPage = stampSizePerPage;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page takes the next slice of mStampSizePerPage ids. The last page may be shorter.
        int offset = position * mStampSizePerPage;
        ArrayList<Integer> stamps = new ArrayList<Integer>();

        for (int i = 0; i < mStampSizePerPage; i++) {
            if (i + offset >= mCategoryStamps.size()) {
                break;
            }
            stamps.add(mCategoryStamps.get(i + offset));
        }

        return AlbumStampFragment.getInstance(stamps);
    }

    @Override
    public int getCount() {
        // Rounds up: 25 stamps at 12 per page gives 2 + 1 = 3 pages, the third holding one stamp.
        // mStampSizePerPage must not be 0.
        return mCategoryStamps.size() / mStampSizePerPage + (mCategoryStamps.size() % mStampSizePerPage == 0 ? 0 : 1);
    }

    /*
     * 更新時に常にページを作り直させる
     */
    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }
}
