/*
 * ViewPager2 adapter that serves one page per ModelFrag in a list supplied by the caller, taking
 * each page's fragment from the entry at that position.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PresentMonthPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<ModelFrag> fragments;

    public PresentMonthPagerAdapter(FragmentManager fragment,
                                    Lifecycle lifecycle,
                                    ArrayList<ModelFrag> tabItemsFrag) {
        super(fragment, lifecycle);
        // Stored without copying, so getItemCount() follows later changes the caller makes to this
        // list.
        this.fragments = tabItemsFrag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Valid positions run from 0 to getItemCount() minus one.
        return fragments.get(position).getFragment();
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
