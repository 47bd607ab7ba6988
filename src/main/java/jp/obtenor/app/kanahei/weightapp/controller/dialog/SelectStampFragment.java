/*
 * Shows one page of the stamp picker. It turns the stamp numbers in its arguments into Stamp
 * objects and shows them in a grid. A tap on a stamp that Album.isStampShow accepts records it as
 * the parent SelectStampDialog's selection. A tap on any other stamp asks the host BaseActivity to
 * show its lock dialog. The parent fragment must be a SelectStampDialog and the activity a
 * BaseActivity, since both are cast without checks.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.controller.BaseActivity;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.NoScrollableGridView;
import jp.obtenor.app.kanahei.weightapp.view.StampAdapter;

public class SelectStampFragment extends Fragment {

    /**
     * Stamps for this page; when arguments are present it holds at least 9 entries.
     */
    private ArrayList<Stamp> mStamps;

    public static SelectStampFragment getInstance(ArrayList<Integer> stamps) {

        SelectStampFragment selectStampFragment = new SelectStampFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("stamp_numbers", stamps);

        selectStampFragment.setArguments(args);
        return selectStampFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStamps = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Numbers with no entry in App.sStampNumberMap are dropped, so 9 numbers with 2
            // unknown ones yield 7 real stamps before padding.
            for (int stampNumber : bundle.getIntegerArrayList("stamp_numbers")) {
                if (App.sStampNumberMap.containsKey(stampNumber)) {
                    mStamps.add(App.sStampNumberMap.get(stampNumber));
                }
            }

            // Fills the grid up to nine cells with dummy stamps; for example, 4 real stamps get 5
            // dummies.
            while (mStamps.size() < 9) {
                mStamps.add(Stamp.createDummyInstance());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_select_stamp, container, false);

        final NoScrollableGridView gridView = view.findViewById(R.id.gridview);

        // The parent's current selection seeds the highlight, so a stamp picked earlier stays
        // marked when this page is rebuilt.
        gridView.setAdapter(new StampAdapter(getActivity(), R.layout.view_select_stamp_item, mStamps, ((SelectStampDialog) getParentFragment()).mSelectedStampNumber));

        gridView.setOnItemClickListener((parent, v, position, id) -> {
            // The grid position goes through getPositionVertical before indexing mStamps, so the
            // tap index and the list index are not taken to be equal.
            Stamp stamp = mStamps.get(StampAdapter.getPositionVertical(position));
            if (Album.isStampShow(stamp.no)) {
                ((SelectStampDialog) getParentFragment()).mSelectedStampNumber = stamp.no;
                ((SelectStampDialog) getParentFragment()).clickableDecisionButton();

                StampAdapter adapter = ((StampAdapter) gridView.getAdapter());
                // Only this page's adapter gets the new highlight.
                adapter.setSelectedStampNumber(stamp.no);
                adapter.notifyDataSetChanged();
            } else {
                ((BaseActivity) getActivity()).showLockStampDialog(stamp);
            }

        });

        return view;
    }


}
