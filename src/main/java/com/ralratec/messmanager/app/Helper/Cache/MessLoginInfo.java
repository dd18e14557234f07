/*
 * Keeps the current mess as one JSON string in a private SharedPreferences file, so the app can
 * tell whether a mess is signed in. One shared instance, built on the first getInstance call,
 * holds the Context used for every read and write. messLogin serializes the mess with Gson and
 * replaces the file's contents, isMessLoggedIn checks the key, and messLogOut empties the file.
 */
package com.ralratec.messmanager.app.Helper.Cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.ralratec.messmanager.app.Models.FireStoreModelMess;

import java.io.IOException;
import java.io.StringWriter;

public class MessLoginInfo {

    private static final String SharedPrefName = "current_mess_info";
    private static final String key_mess_info = "MESS_INFO";
    private static MessLoginInfo mInstance;
    private static Context mCtx;

    private MessLoginInfo(Context context) {
        mCtx = context;
    }

    /**
     * Only the Context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static synchronized MessLoginInfo getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MessLoginInfo(context);
        }
        return mInstance;
    }


    public boolean messLogin(FireStoreModelMess mess) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String userJson;
        // A null mess does not remove the key: it writes the JSON text null, which is a non-null
        // string, under the key.
        if (mess == null) {
            StringWriter stringWriter = new StringWriter();
            try {
                // writes a JSON null
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(stringWriter));
            } catch (IOException e)
            {
                throw new JsonIOException(e);
            }
            userJson = stringWriter.toString();
        } else {
            // Serializing by the runtime class includes the fields of any subclass of
            // FireStoreModelMess.
            Class obType = mess.getClass();
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(mess, obType, gson.newJsonWriter(stringWriter));

            } catch (IOException e)
            {
                throw new JsonIOException(e);
            }
            userJson = stringWriter.toString();

        }


        // Clearing first drops every other key in this preferences file, so the file holds only
        // the mess JSON.
        editor.clear();
        editor.putString(key_mess_info, userJson);
        // apply writes to disk in the background, so true is returned before the write finishes
        // and no failure is reported.
        editor.apply();
        return true;

    }

    public boolean isMessLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);

        return sharedPreferences.getString(key_mess_info, null) != null;

    }

    public boolean messLogOut() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        return true;
    }
}
