/*
 * Offers to open a saved PDF: each method shows a dialog naming the save folder, and its open
 * button launches a chooser for an ACTION_VIEW intent. openFolder works from a file path that it
 * turns into a content Uri through FileProvider. openFolderQ uses a Uri it is given. In both,
 * Cancel only closes the dialog.
 */
package com.ralratec.messmanager.app.Helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;

public class MyFileManger {

    public static void openFolder(Context context, String directory, String pdfPath) {
        AlertDialog.Builder builder = Dialog.getBuilder(context);
        builder.setTitle("Open Folder");
        // The message is display text only; directory follows the separator and has no effect on
        // which file is opened.
        String logMsg = "Saved at : Mess Manager PDF" + File.separator + directory;
        builder.setMessage(logMsg);
        builder.setPositiveButton("open", (dialogInterface, i) -> {
            openFileClick(pdfPath,context,dialogInterface,i);

        });
        builder.setNegativeButton("Cancel", MyFileManger::ignoreOpenFolderClick);

        builder.create().show();
    }

    public static void openFolderQ(Context context, String directory,Uri uri ) {
        AlertDialog.Builder builder = Dialog.getBuilder(context);
        builder.setTitle("Open Folder");
        // The text names Downloads, but the file that opens is whatever uri points to.
        String logMsg = "Saved at : Downloads/Mess Manager PDF" + File.separator + directory;
        builder.setMessage(logMsg);
        builder.setPositiveButton("open", (dialogInterface, i) -> {
            openUriClick(context,uri,dialogInterface,i);

        });
        builder.setNegativeButton("Cancel", MyFileManger::ignoreOpenFolderQClick);

        builder.create().show();
    }


    static void ignoreOpenFolderClick(DialogInterface dialog, int which) {}
    static void ignoreOpenFolderQClick(DialogInterface dialog, int which) {}




    static void openFileClick(String pdfPath,Context context, DialogInterface dialogInterface, int i) {
        String authority = "com.ralratec.messmanager.app.fileprovider";
        // The authority must match a FileProvider registered for the app, and the path must lie
        // under a root that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri pdfUri = FileProvider.getUriForFile(context,authority,new File(pdfPath));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the path's extension, so "report.pdf" gives application/pdf; a
        // path with no recognized extension gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pdfPath));
        intent.setDataAndType(pdfUri, type);
        // setFlags replaces any existing flags, and the read grant lets whichever viewer is chosen
        // open the content Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent,"Open With"));
    }
    static void openUriClick(Context context,Uri uri, DialogInterface dialogInterface, int i) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type comes from the provider behind the Uri and is null if that provider reports
        // none.
        String type =context.getContentResolver().getType(uri);
        intent.setDataAndType(uri, type);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent,"Open With"));
    }


}
