/*
 * Full-screen launch screen that on each start clears the fontStyle1 preferences, counts launches
 * under launch/numRun and stores the SIM country code under country in fontStyle. After 3000 ms it
 * opens QuoreHome and finishes, and onDestroy cancels that pending start.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galroNor.fontchangerprostyle.R;

public class QuoreSplash extends AppCompatActivity {
    int runCount;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SharedPreferences pos;
    private SharedPreferences.Editor editorpos;
    private SharedPreferences sharedLaunch;
    private SharedPreferences.Editor editorLaunch;
    /**
     * Kept as a field so that onDestroy can remove the delayed start posted through it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; it throws if called after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Every launch empties fontStyle1, so nothing stored there outlives an app start through
        // this screen.
        pos = getSharedPreferences("fontStyle1", MODE_PRIVATE);
        editorpos = pos.edit();
        editorpos.clear();
        editorpos.commit();

        sharedLaunch = getSharedPreferences("launch",MODE_PRIVATE);
        editorLaunch = sharedLaunch.edit();

        // Counting starts from a stored 0, so the first launch saves 1 and the fifth saves 5.
        runCount = sharedLaunch.getInt("numRun",0);
        runCount = runCount + 1;
        sharedLaunch.edit().putInt("numRun",runCount).commit();
        Log.d("count",String.valueOf(runCount));


        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM provider's ISO country code, which is logged and then saved for other screens to
        // read from fontStyle.
        String countryCodeValue = tm.getSimCountryIso();
        Log.d("naming",countryCodeValue);

        sharedPreferences = getSharedPreferences("fontStyle", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("country",countryCodeValue);
        editor.commit();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(QuoreSplash.this,QuoreHome.class));
                finish();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the 3 seconds end does not open QuoreHome.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
