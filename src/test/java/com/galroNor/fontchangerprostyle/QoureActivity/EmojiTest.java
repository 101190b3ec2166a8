/*
 * Robolectric tests of the emoji screens against the bundled database. The category list's second
 * row must be Love, and tapping it must start QuoreSubEmoji with cat_id 2. Category 3 must show
 * its four texts in id order under the title Emoji. Both the back image and the back key must
 * start EmojiActivity and finish the texts screen.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.assertStarted;
import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galroNor.fontchangerprostyle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void tappingACategoryOpensItsTextsWithItsId() {
        EmojiActivity emoji = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        ListView categories = emoji.findViewById(R.id.lvCategories);
        assertEquals("Love", ((TextView) categories.getChildAt(1)).getText().toString());
        // performItemClick takes the row view, the position and the id; the id comes from the
        // adapter, so it is the row's cat_id, here 2.
        categories.performItemClick(categories.getChildAt(1), 1, categories.getItemIdAtPosition(1));
        Intent opened = assertStarted(emoji, QuoreSubEmoji.class);
        assertEquals(2, opened.getIntExtra("cat_id", -1));
    }

    @Test
    public void subEmojiListsThatCategoryInOrderAndBackOpensCategories() {
        Intent intent = new Intent().putExtra("cat_id", 3);
        QuoreSubEmoji sub = Robolectric.buildActivity(QuoreSubEmoji.class, intent).setup().get();

        List<String> shown = new ArrayList<>();
        // Only attached children are read, so this check depends on all four rows fitting on the
        // test screen.
        for (int i = 0; i < sub.recyclerView.getChildCount(); i++) {
            shown.add(((TextView) sub.recyclerView.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("ʕ•ᴥ•ʔ", "(=^･ω･^=)", "▼・ᴥ・▼", "<コ:彡"), shown);
        assertEquals("Emoji", ((TextView) sub.findViewById(R.id.txt_title)).getText().toString());

        sub.findViewById(R.id.imgback).performClick();
        assertStarted(sub, EmojiActivity.class);
        assertTrue(sub.isFinishing());
    }

    @Test
    public void backKeyReturnsToTheCategoriesWithoutPilingScreens() {
        Intent intent = new Intent().putExtra("cat_id", 1);
        QuoreSubEmoji sub = Robolectric.buildActivity(QuoreSubEmoji.class, intent).setup().get();
        pressBack(sub);
        Intent back = assertStarted(sub, EmojiActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP must be set, so going back reuses a category screen already in
        // the stack instead of stacking a new one on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(sub.isFinishing());
    }
}
