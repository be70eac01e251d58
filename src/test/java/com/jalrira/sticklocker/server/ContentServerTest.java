package com.jalrira.sticklocker.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** The content server's replacement against a copy of its shipped data folder. */
public class ContentServerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private String base;

    @Before
    public void startServer() throws IOException {
        Path from = new File("stubs/server-data").toPath();
        Path to = temp.getRoot().toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.equals(from)) {
                    Files.copy(file, to.resolve(from.relativize(file).toString()));
                }
            }
        }
        base = "http://127.0.0.1:" + ContentServer.start(0, temp.getRoot()) + "/";
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void featuredThemesComeFromTheDataAndZipAndCountLikes() throws Exception {
        JSONArray themes = json(get("themes/featured"), 200).getJSONArray("themes");
        assertEquals(3, themes.length());
        assertEquals(3, themes.getJSONObject(0).getInt("id"));
        assertEquals("Blue Twelve", themes.getJSONObject(2).getString("name"));

        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new URL(themes.getJSONObject(2).getString("url")).openStream())) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        assertEquals(List.of("config.json", "preview"), entries);

        json(get("themes/like?id=2"), 200);
        assertEquals(2, json(get("themes/like?id=2"), 200).getInt("likes"));
        assertEquals(2, json(get("themes/find"), 200).getJSONArray("themes").getJSONObject(0).getInt("id"));
    }

    @Test
    public void unknownIdsAndCitiesAreErrors() throws Exception {
        assertEquals(404, json(get("themes/detail?id=9"), 404).getInt("code"));
        assertEquals(404, get("themes/like?id=9").getResponseCode());
        assertEquals(404, get("wallpapers/list?id=9").getResponseCode());
        assertEquals(21, json(get("weather?city=beijing"), 200).getInt("temperature"));
        assertEquals(404, get("weather?city=Atlantis").getResponseCode());
    }

    @Test
    public void anUploadedThemeIsListed() throws Exception {
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(inner)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{\"lock\":{\"type\":5}}".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream upload = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(upload)) {
            zip.putNextEntry(new ZipEntry("mine.zip"));
            zip.write(inner.toByteArray());
            zip.putNextEntry(new ZipEntry("preview"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(base + "themes/upload").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nMine\r\n"
                    + "--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"upload.zip\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(upload.toByteArray());
            out.write("\r\n--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(4, json(post, 200).getInt("id"));

        JSONObject newest = json(get("themes/featured"), 200).getJSONArray("themes").getJSONObject(0);
        assertEquals(4, newest.getInt("id"));
        assertEquals("Mine", newest.getString("name"));
        assertTrue(new File(temp.getRoot(), "themes/4/config.json").isFile());
    }

    private HttpURLConnection get(String path) throws IOException {
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    private static JSONObject json(HttpURLConnection connection, int status) throws Exception {
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
