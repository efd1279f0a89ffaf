/*
 * Decodes a raw GIF resource into a Movie and sizes the view to the movie's frame. It then redraws
 * continuously, picking each frame from the time elapsed since the first draw.
 */
package com.obveza.katatizo.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays the animated GIF given to setImageResource in a loop, as the loading panels use it.
 */
public class PlayGifView extends View {
    private Movie movie;
    private long movieStart;

    public PlayGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Until this is called the view measures like a plain View and draws nothing.
     */
    public void setImageResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Ignores the parent's measure specs, so once a movie is set the view is always
            // exactly the GIF's pixel size.
            setMeasuredDimension(movie.width(), movie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration is replaced by one second, which keeps the modulo from dividing by zero.
        // With 2500 ms, the frame shown 6000 ms after the start is the one at 1000 ms.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        movie.draw(canvas, 0, 0);
        // Invalidating from onDraw schedules the next frame, so the animation keeps running for as
        // long as the view is drawn.
        invalidate();
    }
}
