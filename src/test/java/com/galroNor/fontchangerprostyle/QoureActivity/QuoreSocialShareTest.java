/*
 * Robolectric tests of QuoreSocialShare's coin rewards and sharing. A tapped row must pay 500
 * coins once, saved under FontChangerCoins, set its own flag in the fontStyle preferences, show
 * its marker view and stop taking clicks, and all of this must still hold on the next launch.
 * Rewards arrive later on the main looper's clock, so the tests move that clock with passMillis.
 * Other tests check the Intent each row sends and the static helpers openFacebook,
 * getUriToResource and dialogs.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static com.galroNor.fontchangerprostyle.QoureActivity.TestScreens.passMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galroNor.fontchangerprostyle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuoreSocialShareTest {
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.galroNor.fontchangerprostyle";
    private final Application app = RuntimeEnvironment.getApplication();

    private static QuoreSocialShare open() {
        QuoreSocialShare share = Robolectric.buildActivity(QuoreSocialShare.class).setup().get();
        // passMillis(0) runs every task already due on the main looper, so the screen is settled
        // before the test reads it.
        passMillis(0);
        return share;
    }

    private static String balanceShown(QuoreSocialShare share) {
        Toolbar toolbar = share.findViewById(R.id.toolbar);
        // The balance is the title of the text_coin item in the toolbar menu, read as a string
        // such as 0 or 500.
        return toolbar.getMenu().findItem(R.id.text_coin).getTitle().toString();
    }

    private int coins() {
        // A key that was never written reads as 0, which is the balance of a fresh install.
        return app.getSharedPreferences("FontChangerPreference", Context.MODE_PRIVATE).getInt("FontChangerCoins", 0);
    }

    private int flag(String name) {
        return app.getSharedPreferences("fontStyle", Context.MODE_PRIVATE).getInt(name, 0);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Intent sharedThroughChooser(QuoreSocialShare share) {
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The row's own share Intent sits in the chooser's EXTRA_INTENT extra, so the later checks
        // run on that Intent and not on the chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aRowPaysFiveHundredOnceEvenWhenTappedTwiceAndStaysPaidOnTheNextLaunch() {
        QuoreSocialShare share = open();
        assertEquals("0", balanceShown(share));
        View row = share.findViewById(R.id.relInsta);
        row.performClick();
        passMillis(1000);
        // The second tap, 1000 ms after the first, must not pay again: 3000 ms after the first tap
        // the balance is 500, not 1000.
        row.performClick();
        passMillis(2000);
        assertEquals(500, coins());
        assertEquals(1, flag("active2"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.view3).getVisibility());
        assertEquals("500", balanceShown(share));
        assertFalse(row.isClickable());

        // A second screen reading the same preferences must leave relInsta without a click
        // listener, while relFb, which was never paid, keeps one.
        QuoreSocialShare again = open();
        assertFalse(again.findViewById(R.id.relInsta).hasOnClickListeners());
        assertTrue(again.findViewById(R.id.relFb).hasOnClickListeners());
        assertEquals(View.VISIBLE, again.findViewById(R.id.view3).getVisibility());
        assertEquals("500", balanceShown(again));
    }

    @Test
    public void facebookCopiesTheTextSharesTheStoreLinkAndPaysAfterTenSeconds() {
        QuoreSocialShare share = open();
        share.findViewById(R.id.relFb).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("\u24bc\u24d4\u24e3 ") && copied.endsWith("!\n"));
        assertEquals(STORE_LINK + "\nto download", sharedThroughChooser(share).getStringExtra(Intent.EXTRA_TEXT));

        // No coins have arrived 9900 ms after the tap and 500 have arrived at 10000 ms, which pins
        // the reward delay to ten seconds of looper time.
        passMillis(9900);
        assertEquals(0, coins());
        passMillis(100);
        assertEquals(500, coins());
        assertEquals(1, flag("active"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.view1).getVisibility());
    }

    @Test
    public void twitterSharesThroughTheAppWhenInstalledElseOpensTheWebAddress() {
        QuoreSocialShare share = open();
        View row = share.findViewById(R.id.relTwitter);
        row.performClick();
        // Without com.twitter.android installed, the row opens the web page with ACTION_VIEW; once
        // that package is installed, the same row sends ACTION_SEND to it.
        Intent web = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().startsWith("http://twitter.com/?status="));

        install("com.twitter.android");
        row.performClick();
        Intent toApp = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toApp.getAction());
        assertEquals("com.twitter.android", toApp.getPackage());
    }

    @Test
    public void whatsAppShareIsLimitedToWhatsApp() {
        QuoreSocialShare share = open();
        share.findViewById(R.id.relWapp).performClick();
        Intent send = sharedThroughChooser(share);
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith(STORE_LINK + " \nto download"));
        // The active3 flag must be set within 2000 ms of the tap; the coin balance is not checked
        // here.
        passMillis(2000);
        assertEquals(1, flag("active3"));
    }

    @Test
    public void openFacebookGivesTheAppFeedOnlyWhenInstalled() {
        assertEquals("https://www.facebook.com", QuoreSocialShare.openFacebook(app).getDataString());
        install("com.facebook.katana");
        // The result turns only on whether com.facebook.katana is installed: a web page without it
        // and the app's feed URI with it.
        assertEquals("fb://feed/", QuoreSocialShare.openFacebook(app).getDataString());
    }

    @Test
    public void getUriToResourceSharesTheResourceAsPng() {
        QuoreSocialShare share = open();
        // The call both returns an android.resource URI built from the package, resource type and
        // entry name, and starts a send of that URI typed image/png, so the started Intent is
        // checked as well.
        Uri uri = QuoreSocialShare.getUriToResource(share, R.drawable.ic_paid);
        assertEquals("android.resource://com.galroNor.fontchangerprostyle/drawable/ic_paid", uri.toString());
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("image/png", sent.getType());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void dialogsFalseShowsTheErrorForThreeSeconds() {
        View error = open().findViewById(R.id.error);
        // dialogs is static yet must change the error view of the screen just opened: true keeps
        // it gone, and false shows it for 3000 ms.
        QuoreSocialShare.dialogs(true);
        assertEquals(View.GONE, error.getVisibility());
        QuoreSocialShare.dialogs(false);
        assertEquals(View.VISIBLE, error.getVisibility());
        passMillis(2900);
        assertEquals(View.VISIBLE, error.getVisibility());
        passMillis(100);
        assertEquals(View.GONE, error.getVisibility());
    }
}
