package com.ralratec.messmanager.app.Helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import com.ralratec.messmanager.app.Helper.defines.PaperDBDefine;

import io.paperdb.Paper;

/**
 * Small static helpers shared by the screens: toast/log, clipboard, keyboard, name checks,
 * share / open-URL intents, the FCM token and the PDF copy-out.
 */
public class Helper {

    /** Folder the PDFs are saved in (see MyFileManger.openFolder / openFolderQ). */
    static final String PDF_FOLDER = "Mess Manager PDF";

    // English alphabet, number, underscore; length 4-15 (the text of the callers' error messages).
    private static final Pattern AZ_AZ = Pattern.compile("^[a-zA-Z0-9_]{4,15}$");
    private static final Pattern AZ_AZ_WITH_SPACE = Pattern.compile("^[a-zA-Z0-9_ ]{4,15}$");
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9_ ]");

    public static void TOAST(Context context, String msg) {
        // Kotlin callers pass fragment.context, which is null once the fragment is detached.
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void LOG(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void copy2Clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Hides the soft keyboard for the view that has the focus (or the window if none has). */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openYoutube(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAZaz(String text) {
        return AZ_AZ.matcher(text).matches();
    }

    public static boolean isAZazWithSpace(String text) {
        return AZ_AZ_WITH_SPACE.matcher(text).matches();
    }

    public static boolean hasSpecial(String text) {
        return SPECIAL.matcher(text).find();
    }

    public static void shareWithFriends(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** This app's Play Store page: the market app first, the web page if no market app is there. */
    public static void openPlayStoreBrowser(Context context) {
        String pack = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pack)));
        }
    }

    /** The FCM token MyFcmService.onNewToken stored under PaperDBDefine.TOKEN ("" before the first one). */
    public static String getToken(Context context) {
        return Paper.book().read(PaperDBDefine.TOKEN, "");
    }

    /** File path of a file:// or MediaStore content:// Uri; null when it has none. */
    public static String getPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.d("Helper", "getPathFromURI: " + e);
        }
        return null;
    }

    public static Intent fbPage(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Copies the PDFs bundled in the app's assets out to "Mess Manager PDF" (Downloads through
     * MediaStore from Android Q, the external storage folder before it) and tells where the last
     * one was saved, with an offer to open it.
     */
    public static void copyAssets(Context context) {
        AssetManager assets = context.getAssets();
        String[] files;
        try {
            files = assets.list("");
        } catch (IOException e) {
            TOAST(context, "Failed to get PDF: " + e.getMessage());
            return;
        }
        String lastName = null;
        String lastPath = null;
        Uri lastUri = null;
        if (files != null) {
            for (String name : files) {
                if (!name.toLowerCase().endsWith(".pdf")) continue;
                try (InputStream in = assets.open(name)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_DOWNLOADS + File.separator + PDF_FOLDER);
                        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        if (uri == null) throw new IOException("MediaStore insert failed");
                        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                            copy(in, out);
                        }
                        lastUri = uri;
                    } else {
                        File dir = new File(Environment.getExternalStorageDirectory(), PDF_FOLDER);
                        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                        File outFile = new File(dir, name);
                        try (OutputStream out = new FileOutputStream(outFile)) {
                            copy(in, out);
                        }
                        lastPath = outFile.getPath();
                    }
                    lastName = name;
                } catch (IOException e) {
                    TOAST(context, "Failed to copy " + name + ": " + e.getMessage());
                    return;
                }
            }
        }
        if (lastName == null) {
            TOAST(context, "No PDF to download.");
        } else if (lastUri != null) {
            MyFileManger.openFolderQ(context, lastName, lastUri);
        } else {
            MyFileManger.openFolder(context, lastName, lastPath);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
