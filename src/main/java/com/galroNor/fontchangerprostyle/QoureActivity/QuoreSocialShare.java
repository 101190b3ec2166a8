/*
 * Shows four share rows (relFb, relTwitter, relInsta, relWapp) and pays 500 coins once per row
 * after a tap. A 0/1 flag for each row is kept in the fontStyle preferences, and the coin balance
 * in FontChangerPreference. onCreate fades the rows and their marker views in, shows the marker of
 * each row already paid, and attaches a click listener only to unpaid rows. Each listener starts a
 * share where the row has one and posts a delayed runnable; the runnable sets the flag, adds the
 * coins through saveCoins and loadCoins, and shows the marker. loadCoins writes the balance into
 * the coin menu item, so onCreateOptionsMenu must have stored the menu before any reward runs.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galroNor.fontchangerprostyle.QoureCustome.CustomSemiBoldTextView;
import com.galroNor.fontchangerprostyle.R;

public class QuoreSocialShare extends AppCompatActivity {
    private RelativeLayout relFb;
    private RelativeLayout relTwitter;
    private RelativeLayout relInsta;
    private RelativeLayout relWapp;
    /**
     * Flags for relFb, relTwitter, relInsta and relWapp, read from the fontStyle keys active to
     * active3; 1 means that row's 500-coin reward has been paid and 0 means it is still open.
     */
    private int active;
    private int active1;
    private int active2;
    private int active3;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    /**
     * Balance last read by loadCoins from FontChangerPreference key FontChangerCoins; each reward
     * runnable adds 500 to it and writes it back.
     */
    private int coins;
    /**
     * Static so that the static dialogs method can reach it; it holds the view found by the most
     * recent onCreate.
     */
    private static CustomSemiBoldTextView error;
    private Toolbar toolbar;
    private CustomSemiBoldTextView txt_title;
    private ImageView imgBack;
    private Menu menu;
    private MenuItem menu_coins;
    private SharedPreferences.Editor editor;
    /**
     * Points at either fontStyle or FontChangerPreference depending on the last caller, since
     * loadCoins and saveCoins repoint it.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_share);
        toolbar = findViewById(R.id.toolbar);
        txt_title = findViewById(R.id.txt_title);
        imgBack = findViewById(R.id.imgback);
        relFb = findViewById(R.id.relFb);
        relTwitter = findViewById(R.id.relTwitter);
        relInsta = findViewById(R.id.relInsta);
        relWapp = findViewById(R.id.relWapp);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        error = findViewById(R.id.error);
        setupToolbar();
        // staggered fade-in animation for the share rows and their markers start
        int[] rowIds = {R.id.relFb, R.id.relTwitter, R.id.relInsta, R.id.relWapp};
        // The rows start at 200, 400, 600 and 800 ms.
        int offset = 1;
        for (int rowId : rowIds) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fading_effect);
            animation.setStartOffset((offset++) * 200);
            findViewById(rowId).startAnimation(animation);
        }
        // The markers reuse the same offsets, so each marker fades in together with its row.
        int[] markerIds = {R.id.view1, R.id.view2, R.id.view3, R.id.view4};
        int offset1 = 1;
        for (int markerId : markerIds) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fading_effect);
            animation.setStartOffset((offset1++) * 200);
            findViewById(markerId).startAnimation(animation);
        }
        // staggered fade-in animation for the share rows and their markers end

        sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
        // A missing key reads as 0, so on a first visit every row is unpaid and gets a listener.
        active = sharedPreferences.getInt("active", 0);
        active1 = sharedPreferences.getInt("active1", 0);
        active2 = sharedPreferences.getInt("active2", 0);
        active3 = sharedPreferences.getInt("active3", 0);

        // Markers are shown only for rows whose flag is already 1; the others keep the visibility
        // the layout gives them.
        if (active == 1) {
            view1.setVisibility(View.VISIBLE);
        }
        if (active1 == 1) {
            view2.setVisibility(View.VISIBLE);
        }
        if (active2 == 1) {
            view3.setVisibility(View.VISIBLE);
        }
        if (active3 == 1) {
            view4.setVisibility(View.VISIBLE);
        }

        // Paid rows get no listener at all, so tapping them does nothing.
        if (active == 0) {
            relFb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fixed message goes to the clipboard while the share carries only the
                    // Play Store link built from this app's package name; the toast asks the user
                    // to paste the message into the target app.
                    ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    String text = "\u24bc\u24d4\u24e3 \u13bf\u13bb\u13a8\u13d5 \u13af\u13e2\u13e2 \u13af\u2115\u2145 \u010b\u04bb\u03b1\u1e45\u0262\u0454 \u13aa\u13c1\u13bd \u0493\u020f\u1e45\u1e6d\u1e61 \u13de\u13a5\u13e6\u13ac\u13b3\u13a5s\u13ac \u00d8\u20a6 \ud83c\udd62\ud83c\udd5e\ud83c\udd52\ud83c\udd58\ud83c\udd50\ud83c\udd5b \ud83c\udd5c\ud83c\udd54\ud83c\udd53\ud83c\udd58\ud83c\udd50!\n";
                    clipboard.setText(text);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    String msg = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\nto download";
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    startActivity(Intent.createChooser(intent, "Share via"));
                    Toast.makeText(QuoreSocialShare.this, "Paste it here.", Toast.LENGTH_LONG).show();
                    // The reward is paid 10000 ms after the tap whether or not the share finished;
                    // the no-argument Handler binds to the main looper because onClick runs on the
                    // UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A tap whose reward is already paid pays nothing more.
                            if (active == 1) {
                                return;
                            }
                            active = 1;
                            // The field is repointed at fontStyle because loadCoins and saveCoins
                            // leave it on FontChangerPreference, and the flag must land in
                            // fontStyle.
                            sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
                            editor = sharedPreferences.edit();
                            editor.putInt("active", active);
                            editor.commit();
                            // Starts from the balance last loaded, e.g. 1000 becomes 1500, which
                            // is committed and then reread so the menu item shows 1500.
                            coins += 500;
                            saveCoins(coins);
                            loadCoins();
                            // Blocks further taps for the rest of this screen's life; on the next
                            // onCreate the stored flag keeps the listener from being attached.
                            relFb.setClickable(false);
                            view1.setVisibility(View.VISIBLE);
                        }
                    }, 10000);
                }
            });
        }

        if (active1 == 0) {
            relTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 2000 ms runnable is posted before the share starts, so the reward lands
                    // whether the app opens directly or the browser fallback is used.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Repeated taps each post a runnable, but only the first to run still
                            // sees active1 as 0 and pays.
                            if (active1 == 1) {
                                return;
                            }
                            active1 = 1;
                            sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
                            editor = sharedPreferences.edit();
                            editor.putInt("active1", active1);
                            editor.commit();
                            coins += 500;
                            saveCoins(coins);
                            loadCoins();
                            view2.setVisibility(View.VISIBLE);
                            relTwitter.setClickable(false);
                        }
                    }, 2000);
                    SharingToTwitter("com.twitter.android");
                }
            });
        }

        if (active2 == 0) {
            relInsta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping relInsta starts no share; it only schedules the same 2000 ms reward
                    // for active2.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active2 == 1) {
                                return;
                            }
                            active2 = 1;
                            sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
                            editor = sharedPreferences.edit();
                            editor.putInt("active2", active2);
                            editor.commit();
                            coins += 500;
                            saveCoins(coins);
                            loadCoins();
                            view3.setVisibility(View.VISIBLE);
                            relInsta.setClickable(false);
                        }
                    }, 2000);
                }
            });
        }

        if (active3 == 0) {
            relWapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // As with the other rows, only the first queued runnable pays; later
                            // ones return here.
                            if (active3 == 1) {
                                return;
                            }
                            active3 = 1;
                            sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
                            editor = sharedPreferences.edit();
                            editor.putInt("active3", active3);
                            editor.commit();
                            coins += 500;
                            saveCoins(coins);
                            loadCoins();
                            relWapp.setClickable(false);
                            view4.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                    // Unlike the relFb row, the fixed message and the Play Store link travel
                    // together in EXTRA_TEXT.
                    String msg = "https://play.google.com/store/apps/details?id=" + getPackageName() + " \nto download";
                    String text = "\u24bc\u24d4\u24e3 \u13bf\u13bb\u13a8\u13d5 \u13af\u13e2\u13e2 \u13af\u2115\u2145 \u010b\u04bb\u03b1\u1e45\u0262\u0454 \u13aa\u13c1\u13bd \u0493\u020f\u1e45\u1e6d\u1e61 \u13de\u13a5\u13e6\u13ac\u13b3\u13a5s\u13ac \u00d8\u20a6 \ud83c\udd62\ud83c\udd5e\ud83c\udd52\ud83c\udd58\ud83c\udd50\ud83c\udd5b \ud83c\udd5c\ud83c\udd54\ud83c\udd53\ud83c\udd58\ud83c\udd50!\n" + msg;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // setPackage limits the target to com.whatsapp, and the chooser uses the whole
                    // message as its title.
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
                    startActivity(Intent.createChooser(sharingIntent, text));
                }
            });
        }

    }

    /**
     * The layout's own title view and back image stand in for the action bar's title and up
     * button, which are blanked and disabled below.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Social Share");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same navigation as the back key: EarnMoreCoinsActivity is brought forward with
                // the activities above it cleared, and this screen finishes.
                Intent i = new Intent(QuoreSocialShare.this, EarnMoreCoinsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
            }
        });
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setHomeButtonEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // all social share function start

    private boolean checkAppInstall(String uri) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // this method turns that into false.
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getPackageInfo(uri, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When packageName is installed, the send intent goes straight to it; otherwise a browser VIEW
     * intent opens twitter.com with the message, URL-encoded by Uri.encode, as the status
     * parameter.
     */
    public void SharingToTwitter(String packageName) {
        String invite_link = "\"https://play.google.com/store/apps/details?id=" + getPackageName() + "\nto download";
        String message = "\u24bc\u24d4\u24e3 \u13bf\u13bb\u13a8\u13d5 \u13af\u13e2\u13e2 \u13af\u2115\u2145 \u010b\u04bb\u03b1\u1e45\u0262\u0454 \u13aa\u13c1\u13bd \u0493\u020f\u1e45\u1e6d\u1e61 \u13de\u13a5\u13e6\u13ac\u13b3\u13a5s\u13ac  \u00d8\u20a6 \ud83c\udd62\ud83c\udd5e\ud83c\udd52\ud83c\udd58\ud83c\udd50\ud83c\udd5b \ud83c\udd5c\ud83c\udd54\ud83c\udd53\ud83c\udd58\ud83c\udd50!\n" + invite_link;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, message);
        if (checkAppInstall(packageName)) {
            shareIntent.setPackage(packageName);
            startActivity(shareIntent);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://twitter.com/?status=" + Uri.encode(message)));
            startActivity(intent);
        }
    }

    public static final Uri getUriToResource(Context context, int resId) {
        Resources res = context.getResources();
        Uri resUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + res.getResourcePackageName(resId) + '/'
                        + res.getResourceTypeName(resId) + '/'
                        + res.getResourceEntryName(resId));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, resUri);
        i.setType("image/png");
        context.startActivity(i);
        return resUri;
    }

    /**
     * Only a false status does anything: it shows the error view from the latest onCreate and
     * hides it again 3000 ms later.
     */
    public static void dialogs(boolean status) {
        if (!status) {
            error.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    error.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    public static Intent openFacebook(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://feed/"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com"));
        }
    }
    // all social share function end


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before loadCoins runs, since loadCoins looks up the coin item in it.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.coin_menu, menu);
        loadCoins();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The coin item only displays the balance, so selecting it is consumed with no action.
        if (id == R.id.text_coin) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads FontChangerCoins (0 if absent) into coins and sets it as the coin item's title; it
     * needs menu to be set and leaves sharedPreferences pointing at FontChangerPreference.
     */
    private void loadCoins() {
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        coins = sharedPreferences.getInt("FontChangerCoins", 0);
        menu_coins = menu.findItem(R.id.text_coin);
        menu_coins.setTitle("" + coins);
    }

    /**
     * commit writes synchronously, so the loadCoins call that follows in each reward reads the new
     * value.
     */
    private void saveCoins(int coins) {
        sharedPreferences = getApplicationContext().getSharedPreferences("FontChangerPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("FontChangerCoins", coins);
        editor.commit();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the EarnMoreCoinsActivity below, and this activity is finished.
        Intent intent = new Intent(QuoreSocialShare.this, EarnMoreCoinsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
