/*
 * Lists the emoji texts of one category. onCreate reads cat_id from the launching intent, queries
 * the database helper for that category's rows, wraps each row's characters in a ModelEmoji and
 * shows them with EmojiTextAdapter in a vertical RecyclerView. A banner ad is requested only when
 * isInternetOn finds mobile or wifi connected or connecting, and its container is made visible
 * only once an ad loads. Both the toolbar back image and the back key return to EmojiActivity.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galroNor.fontchangerprostyle.QoureAdapter.EmojiTextAdapter;
import com.galroNor.fontchangerprostyle.QoureCustome.CustomSemiBoldTextView;
import com.galroNor.fontchangerprostyle.QoureDatabase.DataBaseHelper;
import com.galroNor.fontchangerprostyle.QoureDatabase.DataBaseModel;
import com.galroNor.fontchangerprostyle.QoureModel.ModelEmoji;
import com.galroNor.fontchangerprostyle.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuoreSubEmoji extends AppCompatActivity {
    RecyclerView recyclerView;
    private ArrayList<String> decotrative_style;
    private RecyclerView.LayoutManager layoutManager;
    private EmojiTextAdapter emojiTextAdapter;
    private List<DataBaseModel> listEmojiText;
    private List<ModelEmoji> listModelEmoji;
    int catId;
    private DataBaseHelper dataBaseHelper;
    private Toolbar toolbar;
    private CustomSemiBoldTextView txt_title;
    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_emoji);
        RelativeLayout Ad_Layout = findViewById(R.id.adView);
         // Offline, no ad is requested, so the container keeps the visibility the layout gives it.
         if (isInternetOn()) {
             Banner(Ad_Layout, this);
         }
        // Bundle.getInt returns 0 when cat_id is absent from the extras.
        catId = getIntent().getExtras().getInt("cat_id");
        recyclerView = findViewById(R.id.rvEmojiText);
        toolbar = findViewById(R.id.toolbar);
        txt_title = findViewById(R.id.txt_title);
        imgBack = findViewById(R.id.imgback);
        setupToolbar();

        dataBaseHelper = new DataBaseHelper(getApplicationContext());
        // The database is created and opened before getSubEmojiText queries it.
        dataBaseHelper.createDataBase();
        dataBaseHelper.openDataBase();
        decotrative_style = new ArrayList<>();
        listEmojiText = dataBaseHelper.getSubEmojiText(catId);
        // get(0) needs at least one row for catId; an empty result throws
        // IndexOutOfBoundsException here.
        Log.d("test", listEmojiText.get(0).getText_emoji_characters());
        listModelEmoji = new ArrayList<>();
        // Each database row becomes one list item, in query order, keeping only its emoji
        // characters.
        for (int i = 0; i < listEmojiText.size(); i++) {
            listModelEmoji.add(new ModelEmoji(
                            listEmojiText.get(i).getText_emoji_characters()
                    )
            );
        }
        emojiTextAdapter = new EmojiTextAdapter(this, listModelEmoji) {};
        recyclerView.setHasFixedSize(false);
        // LinearLayoutManager lays items out in a vertical list by default.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(emojiTextAdapter);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        txt_title.setText("Emoji");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed: EmojiActivity is brought forward with what is above it
                // cleared, and this screen finishes.
                Intent i = new Intent(QuoreSubEmoji.this, EmojiActivity.class);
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

    /**
     * SMART_BANNER sizes the ad to the screen width; the ad view is added to the container right
     * away, while the container itself is shown only from onAdLoaded.
     */
    public void Banner(final RelativeLayout Ad_Layout, Context mcontext  ) {
        AdView adView = new AdView(mcontext);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.ads_bnr));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Ad_Layout.addView(adView);
        adView.setAdListener(new AdListener() {
            // A failed load does nothing, so the container keeps whatever visibility it had.
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                // The container becomes visible only once an ad has actually arrived.
                Ad_Layout.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
    }

    /**
     * Only mobile and wifi networks are checked. CONNECTING counts as online, and every other
     * state returns false, as does a type the device lacks.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Check for network connections
        if (mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED ||
                mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTING ||
                wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTING ||
                wifi != null && wifi.getState() == android.net.NetworkInfo.State.CONNECTED) {
            // Reached when either type is connected or connecting, even if the other reports
            // DISCONNECTED: wifi CONNECTED with mobile DISCONNECTED returns true here before the
            // DISCONNECTED branch is tested.
            return true;
        } else if (
                mobile != null && mobile.getState() == android.net.NetworkInfo.State.DISCONNECTED ||
                        wifi != null && wifi.getState() == android.net.NetworkInfo.State.DISCONNECTED) {

            // Reached when neither type is connected or connecting but one reports DISCONNECTED;
            // the result matches the final return.
            return false;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back returns to the EmojiActivity below, and this activity is finished.
        Intent intent = new Intent(QuoreSubEmoji.this, EmojiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
