package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixnoren.vu10.R;

/**
 * Dialog that asks for a star rating. upperBound stars or more open the store page, fewer send an
 * e-mail to supportEmail when one is set; either way "disabled" is stored so it is not asked again.
 */
public final class AppRater {
    public final Context context;
    public String rateText;
    public String supportEmail;
    public boolean forceMode;
    public int upperBound;
    public AppRaterListener listener;
    public final SharedPreferences preferences;
    public AlertDialog dialog;

    public AppRater(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("AppRater", Context.MODE_PRIVATE);
    }

    public void prepare() {
        TextView text = new TextView(context);
        text.setText(rateText);
        text.setPadding(48, 32, 48, 16);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(text);
        view.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(!forceMode).create();
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> rate(rating));
    }

    public void rate(float stars) {
        preferences.edit().putBoolean("disabled", true).apply();
        dialog.dismiss();
        if (stars >= upperBound) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.googleplay_url))));
        } else if (supportEmail != null && !supportEmail.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null)));
        }
    }

    /**
     * Implemented by the screen that shows the dialog.
     */
    public interface AppRaterListener {
    }
}
