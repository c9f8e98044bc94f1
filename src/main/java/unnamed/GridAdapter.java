/*
 * Array adapter that draws each GridItem as a tile inflated from the layout id it was given,
 * reusing recycled tiles where it can.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gardatro.arogyahealthsetu.R;

import java.util.ArrayList;

/**
 * Grid tiles from the tile layout each screen passes in; that layout holds the ImageView image and
 * the TextView text.
 */
public class GridAdapter extends ArrayAdapter<GridItem> {
    public int layoutResourceId;

    public GridAdapter(Context context, int layoutResourceId, ArrayList<GridItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View tile = convertView;
        // A new tile is inflated only when no recycled one is passed in. Passing false leaves
        // attaching the tile to the grid.
        if (tile == null) {
            tile = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        // Both the image and the caption are set every time, so a reused tile keeps nothing from
        // the position it showed before.
        GridItem item = getItem(position);
        ((ImageView) tile.findViewById(R.id.image)).setImageBitmap(item.image);
        ((TextView) tile.findViewById(R.id.text)).setText(item.title);
        return tile;
    }
}
