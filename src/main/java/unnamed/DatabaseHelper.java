/*
 * Creates the SQLite entries database the first time it is opened and fills one table for each
 * name in tableNames from the text asset of the same name. Later opens reuse the stored database,
 * because SQLiteOpenHelper calls onCreate only when no database exists yet.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * The entries database. Table tableNames[n] is the one the "position" extra n selects; each holds
 * (id, name, description) rows, filled on creation from the asset tables/NAME.txt, whose
 * "@xyz@"-separated parts are name, description, name, description, ...
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static String[] tableNames = {"tips", "upchar", "yoga", "saundarya"};

    public Context context;

    public DatabaseHelper(Context context) {
        super(context, "hometry_entries.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : tableNames) {
            // id is an integer primary key, and no id is put on insert, so SQLite numbers the rows
            // 1, 2, ... in insert order.
            db.execSQL("create table " + table + " (id integer primary key, name text, description text)");
            String[] parts = readAsset("tables/" + table + ".txt").split("@xyz@");
            // Parts are taken in pairs. With an odd count the last part has no description and is
            // dropped, so five parts give two rows.
            for (int i = 0; i + 1 < parts.length; i += 2) {
                ContentValues values = new ContentValues();
                values.put("name", parts[i]);
                values.put("description", parts[i + 1]);
                db.insert(table, null, values);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String readAsset(String name) {
        try {
            InputStream input = context.getAssets().open(name);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
