/*
 * Shows a full-screen splash for about two seconds, then opens ActivityHome and finishes. Each
 * creation first resets the ad counter under "admobPreference" to 1, which restarts ActivityHome's
 * interstitial cycle. The pause runs in an AsyncTask, and its onPostExecute starts the home screen
 * on the main thread; onDestroy cancels the task so a destroyed splash does not launch it.
 */
package com.ixnoren.vu10.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoren.vu10.R;

import app.utils.AdLaunchCounter;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Kept so onDestroy can cancel the pending pause.
     */
    public AsyncTask<Void, Void, Void> splashDelay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // reset ad counter
        AdLaunchCounter.saveValue(1, this, "admobPreference");
        
        // hide the title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Make full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, as the title feature must be requested before content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashDelay = new SplashDelayTask().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated splash runs its own pause, so this one must not open the home screen too.
        splashDelay.cancel(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are reapplied each time the window regains focus, because the system can
        // reveal the bars while focus is elsewhere.
        if (hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }



    class SplashDelayTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... pVoid) {
            try {
                // An interrupted sleep is only logged, and the task still returns normally, so the
                // home screen can open early.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void pVoid) {
            super.onPostExecute(pVoid);
            Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
            startActivity(intent);
            finish();
        }
    }
}
