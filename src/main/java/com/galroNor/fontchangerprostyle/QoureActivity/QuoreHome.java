/*
 * Home screen with two buttons: btnEmoji starts EmojiActivity and btnEarnCoins starts
 * EarnMoreCoinsActivity. Neither button passes extras, and the home screen never finishes itself.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galroNor.fontchangerprostyle.R;

/**
 * Home screen that the splash opens. It leads to the emoji categories and to earning coins.
 */
public class QuoreHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnEmoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuoreHome.this, EmojiActivity.class));
            }
        });
        // The two listeners share no state, so tapping both in turn queues two separate starts.
        findViewById(R.id.btnEarnCoins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuoreHome.this, EarnMoreCoinsActivity.class));
            }
        });
    }
}
