/*
 * Builds a multipart POST that carries a theme zip and its text fields, sends it through a
 * plain-http Apache client and reports whether the server accepted it. The zip is read from disk
 * when the request is sent. The server's JSON answer is logged before it is judged. A fresh client
 * is built and closed on every call, so no connection outlives one upload.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;

/**
 * Sends a theme package to the content server as a multipart form (file, title, desc, tags,
 * category) at PathHelper.getServerUrl("themes/upload"). It blocks, so it runs off the UI thread.
 */
public class UploadClient {
    /** The context is not needed: the server host comes from the app's settings. */
    public UploadClient(Context context) {
    }

    /**
     * True only when the server answers code 200; a refused connection throws.
     */
    public boolean upload(String zipPath, String title, String desc, String tags, int category) throws Exception {
        // The text fields are declared as UTF-8 so that titles and tags outside ASCII reach the
        // server intact.
        ContentType text = ContentType.create("text/plain", "UTF-8");
        HttpPost post = new HttpPost(PathHelper.getServerUrl("themes/upload"));
        // The file always goes to the server under the name "upload.zip", whatever zipPath is
        // called on disk.
        post.setEntity(MultipartEntityBuilder.create()
                .addBinaryBody("file", new File(zipPath), ContentType.create("application/zip"), "upload.zip")
                .addTextBody("title", title, text).addTextBody("desc", desc, text).addTextBody("tags", tags, text)
                .addTextBody("category", String.valueOf(category), text).build());
        // Plain http only, as in ApacheHttpSender: httpclient's TLS socket factory needs newer
        // org.apache.http.conn.ssl classes than the ones Android carries under the same names.
        CloseableHttpClient client = HttpClientBuilder.create().disableContentCompression()
                .setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
                .build();
        try {
            HttpResponse response = client.execute(post);
            // The whole body is read before the status is checked, so an error answer is still
            // logged.
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            DebugLog.logInfo("upload", body);
            // Both checks must pass. HTTP 200 with {"code":500} gives false. Because of &&, the
            // body is parsed as JSON only after HTTP 200, so a non-JSON body with that status
            // throws a JSONException instead of returning.
            return response.getStatusLine().getStatusCode() == 200 && new JSONObject(body).optInt("code") == 200;
        } finally {
            // Closing in finally releases the pooled connection even when execute or parsing
            // throws.
            client.close();
        }
    }
}
