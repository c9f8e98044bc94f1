package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List rows from the maps that the loading tasks build ("id", "name", "desc"); each row shows the
 * name.
 */
public class StoryAdapter extends SimpleAdapter {
    public ArrayList<HashMap<String, String>> rows;

    public StoryAdapter(Context context, ArrayList<HashMap<String, String>> rows) {
        super(context, rows, android.R.layout.simple_list_item_1, new String[]{"name"},
                new int[]{android.R.id.text1});
        this.rows = rows;
    }

    public String getTitle(int position) {
        return rows.get(position).get("name");
    }

    public String getStory(int position) {
        return rows.get(position).get("desc");
    }
}
