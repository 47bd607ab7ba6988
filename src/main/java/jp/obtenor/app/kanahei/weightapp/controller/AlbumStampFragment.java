/*
 * One page of the album grid. getInstance stores stamp numbers in the fragment arguments; onCreate
 * turns them into Stamp objects through App.sStampNumberMap and pads the page with dummies. Every
 * tap is logged as an analytics event. A tap on an unlocked stamp opens DetailStampDialog, whose
 * callbacks lead to diary editing, the download dialog or the host's interstitial counter; a tap
 * on a locked stamp shows the lock dialog. The host must be a BaseActivity, and an AlbumActivity
 * for the back callback.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.reactiveandroid.query.Select;

import java.util.ArrayList;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.Util;
import jp.obtenor.app.kanahei.weightapp.controller.dialog.DetailStampDialog;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ClickedStamp;
import jp.obtenor.app.kanahei.weightapp.model.Diary;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;
import jp.obtenor.app.kanahei.weightapp.view.AlbumStampAdapter;
import jp.obtenor.app.kanahei.weightapp.view.NoScrollableGridView;

public class AlbumStampFragment extends Fragment {

    private ArrayList<Stamp> mStamps;

    /**
     * The numbers go into arguments, so the fragment can be rebuilt from them when the system
     * recreates it.
     */
    public static AlbumStampFragment getInstance(ArrayList<Integer> stampNoList) {
        AlbumStampFragment fragment = new AlbumStampFragment();
        Bundle argument = new Bundle();
        argument.putIntegerArrayList("stamp_numbers", stampNoList);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStamps = new ArrayList<>();
        Bundle bundle = getArguments();
        // Without arguments mStamps stays empty and is not padded.
        if (bundle != null) {
            ArrayList<Integer> stampNoList = bundle.getIntegerArrayList("stamp_numbers");
            for (int stampNo : stampNoList) {
                // Numbers missing from the map are dropped, e.g. 10 numbers with one unknown give
                // 9 stamps plus 3 dummies.
                if (App.sStampNumberMap.containsKey(stampNo)) {
                    mStamps.add(App.sStampNumberMap.get(stampNo));
                }
            }

            // 12個になるまでダミーを足す
            while (mStamps.size() < 12) {
                mStamps.add(Stamp.createDummyInstance());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_stamp, container, false);

        NoScrollableGridView gridView = rootView.findViewById(R.id.gridview);
        AlbumStampAdapter adapter = new AlbumStampAdapter(getActivity(), R.layout.view_album_stamp_item, mStamps);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The grid position is mapped through getPositionVertical before indexing mStamps, so
            // the on-screen order and the list order can differ.
            final Stamp stamp = mStamps.get(AlbumStampAdapter.getPositionVertical(position));
            Util.trackEvent(getActivity(), "collection_push_type", "" + stamp.tag, null);
            if (Album.isStampShow(stamp.no)) {
                DetailStampDialog dialog = new DetailStampDialog(getActivity(), stamp, new DetailStampDialog.ClickDialogListener() {
                    @Override
                    public void onEdit(boolean isStampUsed) {
                        onClickWriteDiary(stamp);
                    }

                    @Override
                    public void onDownload() {
                        onClickDownload(stamp);
                    }

                    @Override
                    public void onBackPressed() {
                        onBackPress();
                    }
                });
                dialog.show();
                // The first open is saved once as a ClickedStamp, and the cell's new mark is
                // hidden at once through the ViewHolder in the view tag.
                if (!ClickedStamp.isStampClicked(stamp.no)) {
                    new ClickedStamp(stamp.no).save();
                }
                AlbumStampAdapter.ViewHolder holder = (AlbumStampAdapter.ViewHolder)view.getTag();
                holder.mNewMarkImageView.setVisibility(View.GONE);
            } else {
                ((BaseActivity)getActivity()).showLockStampDialog(stamp);
            }
        });

        return rootView;
    }

    final void onClickWriteDiary(Stamp clickStamp) {
        // This counts Diary rows dated today; if one exists, the user must confirm before the
        // editor opens.
        boolean isRecorded = Select.from(Diary.class).where("date = ?", CalendarUtil.toYmd(CalendarUtil.getNowDate()))
                .count() > 0;
        if (isRecorded) {
            showDialog(clickStamp);
        } else {
            startEditDiaryActivity(clickStamp);
        }
    }

    private void startEditDiaryActivity(Stamp clickStamp) {
        Intent intent = new Intent(getActivity(), EditDiaryActivity.class);
        // The editor gets today's date and the stamp number as extras.
        intent.putExtra("editing_date", CalendarUtil.toYmd(CalendarUtil.getNowDate())); // 今日の日付
        intent.putExtra("set_stamp_id", clickStamp.no);
        ((BaseActivity)getActivity()).startActivity(intent);
    }

    /**
     * OK opens the editor with the stamp; the cancel button passes no action here.
     */
    private void showDialog(Stamp clickStamp) {
        ((BaseActivity)getActivity()).showConfirmDialog(R.string.collection_popup_alert_exist, R.string.common_ok, (dialog, which) -> startEditDiaryActivity(clickStamp), R.string.common_cancel);

    }

    final void onClickDownload(Stamp clickStamp) {
        ((BaseActivity)getActivity()).showDownloadDialog(clickStamp.no);
    }

    /**
     * Backing out of the detail dialog counts toward AlbumActivity's every-fifth interstitial; the
     * cast requires AlbumActivity as host.
     */
    final void onBackPress() {
        ((AlbumActivity)getActivity()).checkInterstitial();
    }
}
