/*
 * ViewPager adapter that creates one DiaryDetailFragment for each diary in the given list, in list
 * order.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import jp.obtenor.app.kanahei.weightapp.controller.DiaryDetailFragment;
import jp.obtenor.app.kanahei.weightapp.model.Diary;

public class DiaryDetailPagerAdapter extends FragmentStatePagerAdapter {

    // ページング表示対象のダイアリーリスト
    List<Diary> mDiaryList;

    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    public DiaryDetailPagerAdapter(FragmentManager fm, List<Diary> diaryList) {
        super(fm);
        mDiaryList = diaryList;
    }

    @Override
    public int getCount() {
        return mDiaryList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return DiaryDetailFragment.getInstance(mDiaryList.get(position));
    }

    /**
     * POSITION_NONE makes every page be recreated on notifyDataSetChanged, so edited or removed
     * diaries are redrawn instead of reused.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
