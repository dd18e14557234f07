/*
 * Supplies a click listener that ignores clicks; ZERO and ONE are shared instances.
 */
package app.adapter;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener ZERO=new NoOpClickListener(0);
    public static final NoOpClickListener ONE=new NoOpClickListener(1);


    /**
     * The mode argument is discarded, so ZERO and ONE behave alike.
     */
    public NoOpClickListener(int mode) {
    }


    @Override
    public void onClick(View view) {
        // Nothing
    }
}
