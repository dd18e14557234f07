/*
 * Shows a bottom sheet listing everyone who liked a post, expanded to the full window height. The
 * post id is kept in the fragment arguments so a recreated fragment can still read it.
 * onCreateView wires the RecyclerView to memList and starts a one-time Firestore read of the
 * post's like sub-collection. On success, each like document id is appended to memList and the
 * count label is updated; on failure, a toast is shown. The static methods forward to the private
 * handlers for the shared dispatchers.
 */
package com.ralratec.messmanager.app.Helper.classes.bottom_sheet;

import static com.ralratec.messmanager.app.Helper.defines.DefineFireStore.POST_COLLECTIONS;
import static com.ralratec.messmanager.app.Helper.defines.DefineFireStoreModelPost.POST_LIKE_SUBCOLLECTION;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.R;

import java.util.ArrayList;

import app.adapter.ProfileListAdapter;

public class BottomSheetReactorList extends BottomSheetDialogFragment {
    // internal view
    private ImageView close_down;
    private TextView like_num;
    private RecyclerView liker_list;
    //Utils
    private ProfileListAdapter adapter;
    /**
     * Owned by this fragment and shared by reference with the adapter, so appending here and then
     * calling notifyDataSetChanged updates the rows.
     */
    private ArrayList<String> memList;
    private String postID;
    /**
     * Set in onAttach, which runs before onCreateView, so the adapter and toasts always receive a
     * non-null context.
     */
    private Context context;

    /**
     * The framework needs this no-argument constructor to recreate the fragment; postID comes back
     * from the restored arguments on that path.
     */
    public BottomSheetReactorList() {
    }

    /**
     * Writing postID into the arguments as well as the field lets onCreateView read it after the
     * system recreates the fragment through the no-argument constructor.
     */
    public BottomSheetReactorList(String postID) {
        this.postID = postID;
        Bundle args = new Bundle();
        args.putString("postID", postID);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_who_likes, container, false);
        close_down = v.findViewById(R.id.close_down);
        like_num = v.findViewById(R.id.like_num);
        liker_list = v.findViewById(R.id.liker_list);
        //light layout bar color
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark status bar icons, which is only wanted
            // when the app is not forced into night mode.
            this.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        memList = new ArrayList<>();
        adapter = new ProfileListAdapter(context, memList);
        liker_list.setLayoutManager(new LinearLayoutManager(context));
        liker_list.setAdapter(adapter);
        close_down.setOnClickListener(this::dismissSheet);
        // Read from the arguments rather than the field, because after recreation only the
        // arguments survive.
        postID = requireArguments().getString("postID");
        loadLikeList(postID);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::fixHeight);
        return dialog;
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void showLoadError(Exception e) {
        Helper.TOAST(context, "something went wrong..");
    }

    private void showLikes(QuerySnapshot querySnapshot) {
        // A null or empty result shows "No likes yet." and leaves both the list and the label
        // untouched.
        if (querySnapshot != null && querySnapshot.size() > 0) {
            for (QueryDocumentSnapshot like : querySnapshot) {
                // The document id of each like is the value shown in the list, so the like
                // documents must be keyed by the liker's id.
                memList.add(like.getId());
            }
            // With 3 like documents, the label reads "Total 3 likes".
            like_num.setText(new StringBuilder("Total ")
                    .append(querySnapshot.size())
                    .append(" likes")
                    .toString()
            );
            adapter.notifyDataSetChanged();
        } else {
            Helper.TOAST(context, "No likes yet.");
        }
    }

    private void fixHeight(DialogInterface dialogInterface) {
        // Get the dialog and bottomsheet view
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        setupFullHeight(d);
    }

    // Entry points for the shared click/success/failure dispatchers (kind 0).
    static void dismissOnClick(BottomSheetReactorList sheet, View view) {
        sheet.dismissSheet(view);
    }

    static void onLoadFailed(BottomSheetReactorList sheet, Exception e) {
        sheet.showLoadError(e);
    }

    static void onLikesLoaded(BottomSheetReactorList sheet, QuerySnapshot querySnapshot) {
        sheet.showLikes(querySnapshot);
    }

    private void dismissSheet(View view) {
        dismiss();
    }

    private void loadLikeList(String postID) {
        FirebaseFirestore.getInstance()
                .collection(POST_COLLECTIONS)
                .document(postID)
                .collection(POST_LIKE_SUBCOLLECTION)
                .get()
                .addOnSuccessListener(this::showLikes)
                .addOnFailureListener(this::showLoadError);
    }

    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        com.google.android.material.bottomsheet.BottomSheetBehavior BottomSheetBehavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        // Using the full window height as the sheet height makes the expanded sheet cover the
        // screen instead of stopping at its content height.
        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of in
        // its collapsed peek state.
        BottomSheetBehavior.setState(3);
    }
}
