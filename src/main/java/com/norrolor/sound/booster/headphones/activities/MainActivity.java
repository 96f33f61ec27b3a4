/*
 * Shows the booster's knob and its numeric level, and starts the notification service. The back
 * button is routed through the premium helper's exit ads.
 */
package com.norrolor.sound.booster.headphones.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.norrolor.sound.booster.headphones.NotificationServiceSimple;
import com.norrolor.sound.booster.headphones.PotentiometerView;
import com.norrolor.sound.booster.headphones.R;
import com.telriro.premiumhelper.PremiumHelper;

import app.minenor.MineNor;

public class MainActivity extends ComponentActivity {

    private TextView level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // level must be found before the knob listener and showLevel(0) can write to it.
        level = findViewById(R.id.level);
        PotentiometerView knob = findViewById(R.id.knob);
        knob.setPotentiometerListener(this::showLevel);
        // The booster starts with no boost.
        knob.setProgress(0);
        // Sets the text directly, so it reads 0 whether or not setProgress reports to the
        // listener.
        showLevel(0);

        startService(new Intent(this, NotificationServiceSimple.class));
    }

    private void showLevel(int progress) {
        level.setText(String.valueOf(progress));
    }

    @Override
    public void onBackPressed() {
        // getInstance throws unless PremiumHelper.initialize has already run.
        MineNor exitAds = PremiumHelper.getInstance().getExitAds();
        // When exit ads are off, back finishes the activity as usual. Otherwise the exit sheet
        // takes over, super is not called, and the activity stays open.
        if (exitAds.isExitAdDisabled()) {
            super.onBackPressed();
        } else {
            exitAds.showExitAd(this, false);
        }
    }
}
