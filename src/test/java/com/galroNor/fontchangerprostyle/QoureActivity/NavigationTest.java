/*
 * Robolectric tests of the moves between the home, earn-coins and social share screens. Each
 * button must start the expected activity, and on the share screen both the back image and the
 * back key must start EarnMoreCoinsActivity and finish.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.assertStarted;
import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.pressBack;
import static org.junit.Assert.assertTrue;

import com.galroNor.fontchangerprostyle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void homeButtonsOpenEmojiAndEarnMoreCoins() {
        QuoreHome home = Robolectric.buildActivity(QuoreHome.class).setup().get();
        home.findViewById(R.id.btnEmoji).performClick();
        assertStarted(home, EmojiActivity.class);
        // Starts are queued in order, and each assertStarted consumes one, so the second click is
        // checked after the first start was taken.
        home.findViewById(R.id.btnEarnCoins).performClick();
        assertStarted(home, EarnMoreCoinsActivity.class);
    }

    @Test
    public void earnMoreCoinsOpensSocialShareAndBackLeadsToIt() {
        EarnMoreCoinsActivity earn = Robolectric.buildActivity(EarnMoreCoinsActivity.class).setup().get();
        earn.findViewById(R.id.btnSocialShare).performClick();
        assertStarted(earn, QuoreSocialShare.class);

        // A fresh share screen is built directly, because Robolectric records the Intent from earn
        // but does not launch it.
        QuoreSocialShare share = Robolectric.buildActivity(QuoreSocialShare.class).setup().get();
        share.findViewById(R.id.imgback).performClick();
        assertStarted(share, EarnMoreCoinsActivity.class);
        assertTrue(share.isFinishing());

        QuoreSocialShare again = Robolectric.buildActivity(QuoreSocialShare.class).setup().get();
        pressBack(again);
        assertStarted(again, EarnMoreCoinsActivity.class);
        assertTrue(again.isFinishing());
    }
}
