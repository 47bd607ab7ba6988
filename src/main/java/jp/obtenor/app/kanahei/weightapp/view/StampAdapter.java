/*
 * Fills a 3 × 3 stamp grid from a list kept in column order. getView maps each grid position
 * through a fixed table to a list index and inflates a cell only when none is recycled, using a
 * ViewHolder kept in the view's tag. A dummy stamp leaves its cell blank. The selected stamp
 * number picks the cell's background, and Album decides whether the unknown overlay covers the
 * stamp.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public class StampAdapter extends ArrayAdapter<Stamp> {

    private int mResourceId;
    private List<Stamp> stamps;
    private int mSelectedStampNumber;

    // 横並びの位置から縦並びの位置への対応
    private static HashMap<Integer,Integer> mPositionHashMap = new HashMap<>();

    static {
        mPositionHashMap.put(0, 0);
        mPositionHashMap.put(1, 3);
        mPositionHashMap.put(2, 6);
        mPositionHashMap.put(3, 1);
        mPositionHashMap.put(4, 4);
        mPositionHashMap.put(5, 7);
        mPositionHashMap.put(6, 2);
        mPositionHashMap.put(7, 5);
        mPositionHashMap.put(8, 8);
    }

    public StampAdapter(Context context, int textViewResourceId, List<Stamp> objects, int selectedStampNumber) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
        stamps = objects;
        mSelectedStampNumber = selectedStampNumber;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A cell is inflated only when no recycled view is passed in; a recycled one reuses the
        // holder in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_select_stamp_item, null);
            holder = new ViewHolder();
            holder.mStampImageView = convertView.findViewById(R.id.stamp);
            holder.mUnknownImageView = convertView.findViewById(R.id.unknown);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Positions above 8 fall back to index 0, so they show the first stamp.
        Stamp stamp = stamps.get(getPositionVertical(position));
        if(Stamp.isStampDummy(stamp)){
            // INVISIBLE keeps the cell's slot, so the rest of the grid stays in place.
            convertView.setVisibility(View.INVISIBLE);
        }else{
            convertView.setVisibility(View.VISIBLE);
            holder.mStampImageView.setImageResource(stamp.subPictureResource);

            // 選択しているスタンプの場合は背景を変える
            holder.mStampImageView.setBackgroundResource(mSelectedStampNumber == stamp.no ? R.drawable.shape_selected_stamp_background : R.drawable.shape_stamp_background);
            // The overlay is hidden once Album reports the stamp as shown; its image is set either
            // way.
            holder.mUnknownImageView.setVisibility(Album.isStampShow(stamp.no)? View.GONE : View.VISIBLE);
            holder.mUnknownImageView.setImageResource(stamp.unlockedResource);

        }

        return convertView;
    }

    public class ViewHolder{
        AspectRatioImageView mStampImageView;
        AspectRatioImageView mUnknownImageView;
    }


    public static int getPositionVertical(int item) {
        if (mPositionHashMap.containsKey(item)) {
            return mPositionHashMap.get(item);
        } else {
            return 0;
        }
    }

    /**
     * Only the field changes; cells already drawn keep their backgrounds until getView runs for
     * them again.
     */
    public void setSelectedStampNumber(int stampNumber) {
        mSelectedStampNumber = stampNumber;
    }


}
