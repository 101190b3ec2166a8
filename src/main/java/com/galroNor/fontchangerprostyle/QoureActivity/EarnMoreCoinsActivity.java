/*
 * Shows the earn-coins screen and wires its one button, btnSocialShare, to start QuoreSocialShare.
 * The activity keeps no state and never calls finish, so it stays below the share screen in the
 * back stack.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galroNor.fontchangerprostyle.R;

/**
 * Lists the ways to earn coins; the social share screen is the one there is.
 */
public class EarnMoreCoinsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_more_coins);
        findViewById(R.id.btnSocialShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so QuoreSocialShare is started by its explicit component
                // alone.
                startActivity(new Intent(EarnMoreCoinsActivity.this, QuoreSocialShare.class));
            }
        });
    }
}
