/*
 * Fetches one member document by id from MEM_COLLECTIONS and reports it through a
 * SingleRepositoryListener. A successful read gives the mapped FireStoreModelMember with 400, and
 * a failure gives an empty FireStoreModelMember with 500. The static onMemberFetched and
 * onMemberFetchFailed handle a snapshot the same way for a MyMember listener. Only getInstance
 * assigns the static mDB, so it must be called before getMember.
 */
package com.ralratec.messmanager.app.data.repos;

import android.annotation.SuppressLint;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralratec.messmanager.app.Models.FireStoreModelMember;
import com.ralratec.messmanager.app.data.Listener;
import com.ralratec.messmanager.app.data.models.MyMember;

public class MemberRepository {

    @SuppressLint("StaticFieldLeak")
    private static FirebaseFirestore mDB;
    @SuppressLint("StaticFieldLeak")
    private static MemberRepository mInstance;

    public MemberRepository() {

    }

    public static synchronized MemberRepository getInstance() {
        mDB = FirebaseFirestore.getInstance();
        if (mInstance == null) {
            mInstance = new MemberRepository();
        }

        return mInstance;
    }

    public void getMember(Listener.SingleRepositoryListener<FireStoreModelMember> listener, String mem_id) {
        // mem_id is used directly as the document id, so it has to name one document inside
        // MEM_COLLECTIONS.
        mDB.collection("MEM_COLLECTIONS").document(mem_id).get()
                .addOnSuccessListener(result -> onMemberLoaded(listener, result))
                .addOnFailureListener(error -> onMemberFailed(listener, error));
    }

    private static void onMemberLoaded(Listener.SingleRepositoryListener<FireStoreModelMember> listener, DocumentSnapshot result) {
        FireStoreModelMember member;
        int statusCode;
        // A snapshot for a missing document is still non-null; toObject then returns null, so the
        // listener gets null with 400.
        if (result != null) {
            member = result.toObject(FireStoreModelMember.class);
            statusCode = 400;
        } else {
            // An empty object instead of null, so callers of this listener can read fields without
            // a null check in this branch.
            member = new FireStoreModelMember();
            statusCode = 500;
        }

        listener.getData(member, statusCode);
    }

    /**
     * The exception is dropped; the listener learns only the 500 code and gets an empty member.
     */
    private static void onMemberFailed(Listener.SingleRepositoryListener<FireStoreModelMember> listener, Exception error) {
        FireStoreModelMember member;
        int statusCode;
        member = new FireStoreModelMember();
        statusCode = 500;

        listener.getData(member, statusCode);
    }

    // The same delivery for a MyMember listener, used by Helper.classes.bottom_sheet's
    // SuccessDispatcher/FailureDispatcher (kind 1). MyMember has no empty form, so a failure
    // delivers null with 500.
    public static void onMemberFetched(Listener.SingleRepositoryListener<MyMember> listener, DocumentSnapshot result) {
        // As above, a missing document maps to null yet still reports 400.
        if (result != null) listener.getData(result.toObject(MyMember.class), 400);
        else listener.getData(null, 500);
    }

    /**
     * The error is not passed on; the caller sees only null and 500.
     */
    public static void onMemberFetchFailed(Listener.SingleRepositoryListener<MyMember> listener, Exception error) {
        listener.getData(null, 500);
    }

}
