// Stand-in for React Native's dev support manager.
package com.facebook.react.devsupport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DevSupportManagerBase {

    public interface CallbackWithBundleLoader {
        void onSuccess(File bundle);
    }

    public static void k(DevSupportManagerBase manager, String url, File file, CallbackWithBundleLoader callback) {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // A failed download throws to the caller here, whereas React Native's callback reports
            // failures through onError.
            throw new UncheckedIOException(e);
        }
        callback.onSuccess(file);
    }
}
