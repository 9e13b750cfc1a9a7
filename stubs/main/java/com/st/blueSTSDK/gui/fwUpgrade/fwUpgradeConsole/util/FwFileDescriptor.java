// Stand-in for the BlueST SDK GUI's firmware file descriptor: a file to upload, read once through a
// ContentResolver.
package com.st.blueSTSDK.gui.fwUpgrade.fwUpgradeConsole.util;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FwFileDescriptor {
    private final ContentResolver resolver;
    private final Uri uri;
    private byte[] content;

    public FwFileDescriptor(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /** The file's bytes, read on the first call. */
    public byte[] getContent() throws IOException {
        if (content == null) {
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                content = out.toByteArray();
            }
        }
        return content;
    }

    /** The file's length in bytes, 0 if it can't be read. */
    public long getLength() {
        try {
            return getContent().length;
        } catch (IOException e) {
            return 0;
        }
    }
}
