/*
 * Animation that sets a progress bar's value on each frame, moving between a start value and an
 * end value.
 */
package app.articles;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import app.util.MiscUtils;

public class ProgressBarAnimation extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Progress moves from "from" towards "to" with the interpolated time
        float value = MiscUtils.mapRange(to, from, interpolatedTime, from);
        // The cast truncates toward zero, so a computed 49.9 shows as 49.
        progressBar.setProgress((int) value);
    }
}
