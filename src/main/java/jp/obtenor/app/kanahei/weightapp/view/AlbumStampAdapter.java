/*
 * Supplies the grid cells for one page of album stamps. getView reuses cells through a ViewHolder
 * and maps the grid position through a fixed 12-entry table so that stamps fill the grid column by
 * column. It then sets the images and overlay visibility from the stamp and from the static checks
 * in Album and ClickedStamp. Dummy stamps leave their cell invisible.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.model.Album;
import jp.obtenor.app.kanahei.weightapp.model.ClickedStamp;
import jp.obtenor.app.kanahei.weightapp.model.Stamp;

public class AlbumStampAdapter extends ArrayAdapter<Stamp> {
    private List<Stamp> stamps;
    LayoutInflater mInflater;

    /**
     * Read as rows of three, this table turns row order into column order. Positions 0, 1 and 2
     * (the first row) read indices 0, 4 and 8, so indices 0 to 3 run down the first column, 4 to 7
     * down the second and 8 to 11 down the third.
     */
    private static HashMap<Integer, Integer> mPositionHashMap;

    static {
        mPositionHashMap = new HashMap<>();

        mPositionHashMap.put(0, 0);
        mPositionHashMap.put(1, 4);
        mPositionHashMap.put(2, 8);
        mPositionHashMap.put(3, 1);
        mPositionHashMap.put(4, 5);
        mPositionHashMap.put(5, 9);
        mPositionHashMap.put(6, 2);
        mPositionHashMap.put(7, 6);
        mPositionHashMap.put(8, 10);
        mPositionHashMap.put(9, 3);
        mPositionHashMap.put(10, 7);
        mPositionHashMap.put(11, 11);
    }

    public AlbumStampAdapter(Context context, int resource, List<Stamp> objects) {
        super(context, resource, objects);
        stamps = objects;
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_album_stamp_item, null);

            holder = new ViewHolder();

            holder.mStampImageView = convertView.findViewById(R.id.stamp);
            holder.mUnknownImageView = convertView.findViewById(R.id.unknown);
            holder.mShadowView = convertView.findViewById(R.id.shadow);
            holder.mNewMarkImageView = convertView.findViewById(R.id.new_mark);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getCount is the list size, but the mapped index can be larger than the position. A list
        // of 5 stamps maps position 2 to index 8, so the list must hold an entry at every mapped
        // index.
        Stamp stamp = stamps.get(getPositionVertical(position));
        if (Stamp.isStampDummy(stamp)){
            // INVISIBLE, unlike GONE, keeps the cell's space, so the other stamps stay in their
            // grid slots.
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            // A recycled cell still shows the previous stamp's images and overlays, so all four
            // views are set again on every visible bind.
            holder.mStampImageView.setImageResource(stamp.subPictureResource);
            holder.mUnknownImageView.setImageResource(stamp.unlockedResource);
            // The unknown overlay hides once Album reports the stamp as shown. The shadow hides
            // once the stamp is used, and the new mark hides once the stamp has been clicked.
            holder.mUnknownImageView.setVisibility(Album.isStampShow(stamp.no) ? View.GONE : View.VISIBLE);
            holder.mShadowView.setVisibility(Album.isStampUsed(stamp.no) ? View.GONE : View.VISIBLE);
            holder.mNewMarkImageView.setVisibility(ClickedStamp.isStampClicked(stamp.no) ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    // 配列を縦並びの順番へ変更する
    public static int getPositionVertical(int item) {
        // Positions outside 0 to 11 fall back to index 0, the first stamp.
        if (mPositionHashMap.containsKey(item)) {
            return mPositionHashMap.get(item);
        } else {
            return 0;
        }
    }

    /**
     * Holds the four child views so that recycled cells skip findViewById.
     */
    public class ViewHolder {
        AspectRatioImageView mStampImageView;
        AspectRatioImageView mUnknownImageView;
        FrameLayout mShadowView;
        public ImageView mNewMarkImageView;
    }
}
