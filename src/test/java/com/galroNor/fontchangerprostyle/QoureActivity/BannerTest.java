/*
 * Robolectric tests of the banner ad on QuoreSubEmoji, each opening the screen for cat_id 1. When
 * online, exactly one AdView with the ads_bnr unit id must be added to the adView container, and a
 * failed load must leave the container gone. When offline, or on a Wi-Fi-only device with Wi-Fi
 * down, no AdView may be added. Where the list is checked, category 1 must still show its four
 * texts.
 */
package com.galroNor.fontchangerprostyle.QoureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.galroNor.fontchangerprostyle.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * setup() drives the activity through create, start, resume and visible, so the screen's
     * onCreate work, banner included, has run when this returns.
     */
    private static QuoreSubEmoji openTexts() {
        return Robolectric.buildActivity(QuoreSubEmoji.class, new Intent().putExtra("cat_id", 1)).setup().get();
    }

    @Test
    public void onlineTheBannerIsAddedAndTheContainerStaysHiddenWhenNoAdLoads() throws InterruptedException {
        QuoreSubEmoji sub = openTexts();
        RelativeLayout container = sub.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(sub.getString(R.string.ads_bnr), adView.getAdUnitId());

        // The app's own listener is kept and called from the wrapper, so the screen still reacts
        // to the load result; the wrapper only records that a failure happened.
        final AdListener appListener = adView.getAdListener();
        final AtomicBoolean failed = new AtomicBoolean();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed.set(true);
                appListener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                appListener.onAdLoaded();
            }
        });
        // With no ad server the SDK gives up after about a minute of clock, on a background thread.
        for (int step = 0; step < 120 && !failed.get(); step++) {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(failed.get());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(4, sub.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void offlineNoBannerIsRequested() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so neither network type reports a
        // connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        RelativeLayout container = openTexts().findViewById(R.id.adView);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void onAWifiOnlyDeviceOffWifiTheTextsShowWithoutABanner() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry models a device with no mobile radio, which leaves the disconnected
        // Wi-Fi entry as the only network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        QuoreSubEmoji sub = openTexts();
        assertEquals(0, ((RelativeLayout) sub.findViewById(R.id.adView)).getChildCount());
        assertEquals(4, sub.recyclerView.getAdapter().getItemCount());
    }
}
