package com.ralratec.messmanager.app.Helper.classes.FileProvider;

import androidx.core.content.FileProvider;

/**
 * Class extending {@link FileProvider}.
 */

public class GenericFileProvider extends FileProvider {
}
