/*
 * Lists every saved diary, newest first, and opens the detail screen for a tapped row through the
 * host DiaryActivity. The list is fetched when the fragment is constructed, bound to the adapter
 * in onCreateView, and refilled in place by notifyData.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.reactiveandroid.query.Select;

import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.view.DiaryListAdapter;

public class DiaryListFragment extends Fragment {

    List<Diary> mDiaryList;

    public DiaryListFragment() {
        mDiaryList = Select.from(Diary.class).orderBy("date desc").fetch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list_diary, container, false);

        ListView diaryListView = rootView.findViewById(R.id.list_diary);
        diaryListView.setAdapter(new DiaryListAdapter(getActivity(), R.layout.view_diary_item, mDiaryList));
        // The row position indexes the same newest-first list.
        diaryListView.setOnItemClickListener((parent, view, position, id) -> startDiaryEditActivity(mDiaryList.get(position)));

        return rootView;
    }

    /**
     * Call this only after onCreateView, since it finds the ListView through getView(). The list
     * is refilled rather than replaced before the adapter is notified.
     */
    public void notifyData(){
        List<Diary> diaries = Select.from(Diary.class).orderBy("date desc").fetch();
        mDiaryList.clear();
        mDiaryList.addAll(diaries);

        ListView diaryListView = getView().findViewById(R.id.list_diary);

        ((DiaryListAdapter)diaryListView.getAdapter()).notifyDataSetChanged();
    }

    private void startDiaryEditActivity(Diary diary) {
        ((DiaryActivity) getActivity()).startDiaryDetailActivity(diary);
    }
}
