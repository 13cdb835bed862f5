package unnamed;

import androidx.core.content.FileProvider;

/**
 * The app's FileProvider; its authority and paths are declared in the manifest.
 */
public class FileProviderHelper extends FileProvider {
}
