/*
 * Lists the emoji categories from the bundled SQLite database in a ListView, and a tap starts
 * QuoreSubEmoji for the chosen category. The helper needs its calls in order: createDataBase
 * copies the file, openDataBase opens it, and only then can getCategories query it. The cursor
 * feeds a SimpleCursorAdapter that puts cat_name into each row's text1 view.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.galroNor.fontchangerprostyle.QoureDatabase.DataBaseHelper;
import com.galroNor.fontchangerprostyle.R;

/**
 * Lists the emoji categories; a tap opens QuoreSubEmoji with the category's "cat_id".
 */
public class EmojiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
        // createDataBase returns early when the file already exists, so running it on every launch
        // copies the asset only once.
        dataBaseHelper.createDataBase();
        dataBaseHelper.openDataBase();
        ListView listView = findViewById(R.id.lvCategories);
        listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                dataBaseHelper.getCategories(), new String[]{"cat_name"}, new int[]{android.R.id.text1}, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EmojiActivity.this, QuoreSubEmoji.class);
                // The row id is the category's cat_id, because getCategories aliases cat_id as _id
                // and the cursor adapter reports _id as the id. For example, tapping the second
                // row, Love, sends cat_id 2.
                intent.putExtra("cat_id", (int) id);
                startActivity(intent);
            }
        });
    }
}
