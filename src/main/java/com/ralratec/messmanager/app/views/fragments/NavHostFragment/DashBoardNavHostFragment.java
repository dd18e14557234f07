/*
 * Fragment whose view inflates a fixed layout and, while building it, stops the ringtone held in
 * MyReminder.ringtone if it is playing, printing its state to standard output.
 */
package com.ralratec.messmanager.app.views.fragments.NavHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralratec.messmanager.app.Helper.classes.BrodCastReciver.MyReminder;
import com.ralratec.messmanager.app.R;

public class DashBoardNavHostFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dash_board_nav_host, container, false);
        // The null check comes first because isPlaying() on a null ringtone would throw; the
        // message after the inner block prints for any non-null ringtone, including one just
        // stopped.
        if (MyReminder.ringtone != null) {
            if (MyReminder.ringtone.isPlaying()) {
                MyReminder.ringtone.stop();
                System.out.println("TEST27 ringtone was playihng");

            }
            System.out.println("TEST27 ringtone is not playihng");


        } else {
            System.out.println("TEST27 ringtone is null");

        }

        return view;
    }
}
