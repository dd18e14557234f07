/*
 * Wraps the splash screen layout so callers reach its image, progress bar and swipe-refresh
 * container through typed fields instead of repeated lookups. A caller either inflates the layout,
 * which then passes the new view tree to bind, or calls bind directly on a tree that already
 * exists. In both paths bind checks each required child and fails at once if one is absent. After
 * that, an instance only holds the references and does no further work.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashScreenBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;
    public final ProgressBar initLoad;
    public final SwipeRefreshLayout swipeRefresh;

    private ActivitySplashScreenBinding(LinearLayout rootView, ImageView imageView, ProgressBar initLoad,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.initLoad = initLoad;
        this.swipeRefresh = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The children are looked up one after another, and id is overwritten before each lookup. When
     * a lookup returns null, the block falls through with id still naming that child, so the error
     * reports exactly the view that was missing. The root itself must be a LinearLayout, or the
     * cast in the return throws ClassCastException.
     */
    public static ActivitySplashScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.init_load;
                ProgressBar initLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (initLoad != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        return new ActivitySplashScreenBinding((LinearLayout) rootView, imageView, initLoad, swipeRefresh);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
