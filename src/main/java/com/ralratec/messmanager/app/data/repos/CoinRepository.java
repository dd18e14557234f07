/*
 * Lazily creates one cached instance under the class lock. It reassigns the static Firestore
 * handle mDB on every getInstance call, and that is the only place mDB is set.
 */
package com.ralratec.messmanager.app.data.repos;

import android.annotation.SuppressLint;

import com.google.firebase.firestore.FirebaseFirestore;

public class CoinRepository {

    @SuppressLint("StaticFieldLeak")
    private static FirebaseFirestore mDB;
    @SuppressLint("StaticFieldLeak")
    private static CoinRepository mInstance;

    public CoinRepository() {

    }

    public static synchronized CoinRepository getInstance() {
        mDB = FirebaseFirestore.getInstance();
        if (mInstance == null) {
            mInstance = new CoinRepository();
        }

        return mInstance;
    }

    public void reduceCoin(Long coin){}
}
