package com.galroNor.fontchangerprostyle.QoureDatabase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the emoji database shipped in assets/emoji.db: table category (cat_id, cat_name) and
 * table emoji_text (id, cat_id, text_emoji_characters).
 */
public class DataBaseHelper {
    private static final String DB_NAME = "emoji.db";
    private final Context context;
    private SQLiteDatabase dataBase;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the asset database to the app's database path unless it is there already.
     */
    public void createDataBase() {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new RuntimeException("Error copying database " + DB_NAME, e);
        }
    }

    public void openDataBase() {
        dataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The categories in id order, with the id as "_id" for list adapters, and "cat_name".
     */
    public Cursor getCategories() {
        return dataBase.rawQuery("SELECT cat_id AS _id, cat_name FROM category ORDER BY cat_id", null);
    }

    /**
     * The emoji texts of one category, in database order.
     */
    public List<DataBaseModel> getSubEmojiText(int catId) {
        List<DataBaseModel> list = new ArrayList<>();
        Cursor cursor = dataBase.rawQuery(
                "SELECT text_emoji_characters FROM emoji_text WHERE cat_id = ? ORDER BY id",
                new String[]{String.valueOf(catId)});
        while (cursor.moveToNext()) {
            list.add(new DataBaseModel(cursor.getString(0)));
        }
        cursor.close();
        return list;
    }
}
