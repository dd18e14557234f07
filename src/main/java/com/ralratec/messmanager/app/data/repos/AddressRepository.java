/*
 * Loads division and subdivision lists from the Firestore collections DIVISIONS and SUB_DIVISIONS
 * and hands them to a ListRepositoryListener. Each result comes with a status code: 400 when at
 * least one document came back, 404 when none did and 500 when the query failed. Only getInstance
 * assigns the shared static mDB, so it has to run before the fetch methods. The callbacks fire
 * later, when the query Task completes, so nothing is ready when getDivisions or getSubDivisions
 * returns. The static deliver methods repeat the success branch for callers that already hold a
 * QuerySnapshot.
 */
package com.ralratec.messmanager.app.data.repos;

import android.annotation.SuppressLint;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralratec.messmanager.app.data.Listener;
import com.ralratec.messmanager.app.data.models.Division;
import com.ralratec.messmanager.app.data.models.SubDivision;

import java.util.ArrayList;
import java.util.List;

public class AddressRepository {

    @SuppressLint("StaticFieldLeak")
    private static FirebaseFirestore mDB;
    @SuppressLint("StaticFieldLeak")
    private static AddressRepository mInstance;

    public AddressRepository() {

    }

    /**
     * Synchronized, so two threads cannot both see null and build two instances; mDB is reassigned
     * on every call, not only the first.
     */
    public static synchronized AddressRepository getInstance() {
        mDB = FirebaseFirestore.getInstance();
        if (mInstance == null) {
            mInstance = new AddressRepository();
        }

        return mInstance;
    }

    public void getDivisions(Listener.ListRepositoryListener<Division> listener) {
        // Created before the query, so the failure path also delivers a list, empty but never
        // null.
        List<Division> _list = new ArrayList<>();

        mDB.collection("DIVISIONS").get()
                .addOnSuccessListener(result -> {
                    int statusCode;
                    // For example, three documents give a three-item list with 400, and zero
                    // documents give an empty list with 404.
                    if (result != null && result.size() > 0) {
                        _list.addAll(result.toObjects(Division.class));
                        statusCode = 400;
                    } else
                        statusCode = 404;
                    listener.getDataList(_list, statusCode);
                })
                .addOnFailureListener(error -> listener.getDataList(_list, 500));
    }

    public void getSubDivisions(Listener.ListRepositoryListener<SubDivision> listener, String div_id) {
        List<SubDivision> _list = new ArrayList<>();
        // Only documents whose div_id field equals the argument are returned, so an unknown id
        // ends in the 404 branch, not in failure.
        mDB.collection("SUB_DIVISIONS").whereEqualTo("div_id", div_id).get()
                .addOnSuccessListener(result -> {
                    int statusCode;
                    if (result != null && result.size() > 0) {
                        _list.addAll(result.toObjects(SubDivision.class));
                        statusCode = 400;
                    } else
                        statusCode = 404;
                    listener.getDataList(_list, statusCode);
                })
                .addOnFailureListener(error -> listener.getDataList(_list, 500));
    }

    // The same delivery as the getDivisions/getSubDivisions success listeners, for a
    // data.repos.SuccessDispatcher (request codes 0 and 1).
    public static void deliverAddressSnapshot(List<Division> _list, Listener.ListRepositoryListener<Division> listener, QuerySnapshot result) {
        int statusCode;
        if (result != null && result.size() > 0) {
            // Appends to the caller's list instead of replacing it, so a reused list keeps its
            // earlier items.
            _list.addAll(result.toObjects(Division.class));
            statusCode = 400;
        } else
            statusCode = 404;
        listener.getDataList(_list, statusCode);
    }

    /**
     * Same rule for subdivisions: 400 when the snapshot has documents, 404 when it is null or
     * empty.
     */
    public static void deliverSubAddressSnapshot(List<SubDivision> _list, Listener.ListRepositoryListener<SubDivision> listener, QuerySnapshot result) {
        int statusCode;
        if (result != null && result.size() > 0) {
            _list.addAll(result.toObjects(SubDivision.class));
            statusCode = 400;
        } else
            statusCode = 404;
        listener.getDataList(_list, statusCode);
    }
}
