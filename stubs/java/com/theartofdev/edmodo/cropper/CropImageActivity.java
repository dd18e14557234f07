// Stand-in for com.theartofdev.edmodo:android-image-cropper (com.theartofdev.edmodo.cropper.CropImageActivity),
// which no registry here serves. It has no crop window: it takes the source image (asking for one with an
// image chooser when the bundle's source is null), crops its centre to the options' fixed aspect ratio
// (or keeps the whole image when the ratio is not fixed), writes a JPEG to the cache dir and finishes with
// RESULT_OK and a CropImage.ActivityResult under CROP_IMAGE_EXTRA_RESULT, or with
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error. Needs an <activity> entry in the app's manifest.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int JPEG_QUALITY = 90;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = null;
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        if (bundle != null) {
            bundle.setClassLoader(CropImageOptions.class.getClassLoader());
            source = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        }
        if (options == null) options = new CropImageOptions();
        if (savedInstanceState == null) {
            if (source == null || source.equals(Uri.EMPTY)) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "Select source"), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
            } else {
                cropAndFinish(source);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            cropAndFinish(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void cropAndFinish(Uri source) {
        Uri output = null;
        Exception error = null;
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Failed to load sampled bitmap: " + source);
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int cropWidth = width, cropHeight = height;
            if (options.fixAspectRatio) {
                // The largest centred rectangle of ratio X:Y that fits, e.g. 1:1 of 400x300 is 300x300.
                if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                    cropWidth = Math.max(1, (int) ((long) height * options.aspectRatioX / options.aspectRatioY));
                } else {
                    cropHeight = Math.max(1, (int) ((long) width * options.aspectRatioY / options.aspectRatioX));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) throw new IOException("Failed to write " + file);
            }
            output = Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            error = e;
        }
        Intent result = new Intent();
        result.putExtras(getIntent());
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, output, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
