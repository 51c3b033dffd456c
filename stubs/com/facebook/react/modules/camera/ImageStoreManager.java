// Stand-in for React Native's image store.
package com.facebook.react.modules.camera;

import android.net.Uri;
import android.util.Base64;

import com.facebook.react.bridge.Callback;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImageStoreManager {

    public static void a(ImageStoreManager manager, String uri, Callback success, Callback error) {
        try {
            // Reads the URI's path straight from disk on the calling thread, whereas React Native
            // opens it through the content resolver on a background thread.
            success.invoke(Base64.encodeToString(Files.readAllBytes(Paths.get(Uri.parse(uri).getPath())), Base64.NO_WRAP));
        } catch (IOException e) {
            error.invoke(e.toString());
        }
    }
}
