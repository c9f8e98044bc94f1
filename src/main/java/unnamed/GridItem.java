package unnamed;

import android.graphics.Bitmap;

/**
 * One grid tile: its image and its caption.
 */
public class GridItem {
    public Bitmap image;
    public String title;

    public GridItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
