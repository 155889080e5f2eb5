/*
 * Moves the app's theme to the next color in the colors resource array, wrapping after the last
 * one. It applies that color to the main activity and saves it under "color" in the private
 * preferences, so the next click continues from there.
 */
package app.billing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galveto.numbershuffle.MainActivity;
import com.galveto.numbershuffle.R;

public final class CycleColorOnClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CycleColorOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int colorIndex = 0;
        String colorCode = activity.getSharedPreferences("color", Context.MODE_PRIVATE).getString("color", "");
        String[] colorArray = activity.getApplicationContext().getResources().getStringArray(R.array.colors);
        if (colorCode != null && colorCode.length() > 0) {
            // Advance to the color after the stored one; an unknown color starts over at the first.
            int currentIndex = -1;
            for (int position = 0; position < colorArray.length; position++) {
                if (colorCode.equals(colorArray[position])) {
                    currentIndex = position;
                    break;
                }
            }
            // With three colors and the third one stored, the index is (2 + 1) % 3 = 0, which
            // wraps to the first color.
            colorIndex = (currentIndex + 1) % colorArray.length;
        }
        // When no color is stored, colorIndex stays 0, so the first click applies the first color.
        activity.applyThemeColor(Color.parseColor(colorArray[colorIndex]));
        // The color is saved after it is applied, so the stored value names the color on screen
        // and the next click advances from it.
        activity.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", colorArray[colorIndex]).apply();
    }
}
