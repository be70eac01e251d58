/*
 * Static zip helpers built on java.util.zip for extracting, listing and creating archives. Entry
 * names are reinterpreted between ISO-8859-1 and GB2312 by turning a string's chars back into
 * bytes in one charset and decoding them in the other. Every extraction target is checked with
 * isInsideFolder against the canonical path of the destination folder before writing, and an entry
 * that would land outside it throws IOException. Creation walks directories recursively, either by
 * File objects (addToZip) or by path strings relative to a parent folder (addEntryRecursive).
 */
package com.jalrira.sticklocker.fontstyle;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 1 MiB buffer for the extractMatching and addToZip copy loops; unzip and addEntryRecursive
     * use 1024- and 4096-byte buffers instead.
     */
    private static final int BUFFER_SIZE = 1048576;

    /**
     * Extracts every entry under folderToExtract, creating that folder first. Directory entries
     * become single folders and file entries are resolved by resolveEntryFile; each result must
     * stay inside the folder. Returns 0 whenever it finishes, and any failure surfaces as
     * IOException.
     */
    public static int unzip(File zipFile, String folderToExtract) throws IOException {
        if (!new File(folderToExtract).exists()) {
            new File(folderToExtract).mkdirs();
        }

        ZipFile zf = new ZipFile(zipFile);
        Enumeration entries = zf.entries();

        byte[] buffer = new byte[1024];
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();

            if (entry.isDirectory()) {
                String outEntryPath = folderToExtract + "/" + entry.getName();
                // The chars are turned back into ISO-8859-1 bytes and decoded as GB2312, so names
                // stored as GB2312 bytes but read one byte per char come out as GB2312 text.
                String outEntryPathTf = new String(outEntryPath.getBytes("8859_1"), "GB2312");

                File childFolder = requireInsideFolder(folderToExtract, new File(outEntryPathTf));
                childFolder.mkdir();
            } else {
                // resolveEntryFile makes the parent folders, but the final piece may still be
                // "..", so the returned File is checked again here.
                File entryFile = requireInsideFolder(folderToExtract, resolveEntryFile(folderToExtract, entry.getName()));
                OutputStream out = new BufferedOutputStream(new FileOutputStream(entryFile));

                InputStream in = new BufferedInputStream(zf.getInputStream(entry));

                int nextSize;
                // Copies 1024 bytes at a time until read returns -1.
                while ((nextSize = in.read(buffer, 0, 1024)) != -1) {
                    out.write(buffer, 0, nextSize);
                }

                in.close();
                out.close();
            }
        }

        zf.close();
        return 0;
    }

    /**
     * Builds the output File for an entry name by splitting on '/', re-decoding each piece as
     * GB2312 and making the intermediate folders. For example, targetDir "/x" with "a/b/c.txt"
     * makes /x/a/b and returns /x/a/b/c.txt. A name without '/' is appended as-is, with no
     * re-decoding.
     */
    public static File resolveEntryFile(String targetDir, String entryName) {
        String[] entryPieces = entryName.split("/");
        File file = new File(targetDir);

        if (entryPieces.length > 1) {
            for (int i = 0; i < entryPieces.length - 1; ++i) {
                String piece = entryPieces[i];

                try {
                    // If the charset is unsupported, the piece is kept as read.
                    piece = new String(piece.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                file = new File(file, piece);
            }

            boolean inside;
            try {
                // Folders are created only when they resolve inside targetDir, and a
                // canonicalisation failure counts as outside. The returned File is not checked
                // here, so callers pass it through requireInsideFolder.
                inside = isInsideFolder(targetDir, file);
            } catch (IOException e) {
                inside = false;
            }

            if (!file.exists() && inside) {
                file.mkdirs();
            }

            String endPiece = entryPieces[entryPieces.length - 1];

            try {
                endPiece = new String(endPiece.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            file = new File(file, endPiece);
        } else {
            file = new File(file, entryName);
        }

        return file;
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. A separator is
     * added to the base before the prefix test, so base /data/out accepts /data/out and
     * /data/out/a but rejects /data/out2/a.
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        String base = new File(folder, ".").getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Returns the file unchanged so the check can wrap a File expression inline; otherwise throws
     * with the rejected path.
     */
    private static File requireInsideFolder(String folder, File file) throws IOException {
        if (!isInsideFolder(folder, file)) {
            throw new IOException("Zip entry is outside of the target folder: " + file.getPath());
        }
        return file;
    }

    /**
     * Converts the other way from extraction: GB2312 bytes decoded as ISO-8859-1. Returns null
     * when the entry has no comment.
     */
    public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
        return entry.getComment() == null ? null : new String(entry.getComment().getBytes("GB2312"), "8859_1");
    }

    /**
     * Collects every entry name, each converted like getEntryName. The entries come from
     * openZipEntries, so the archive is already closed while the list is built.
     */
    public static ArrayList listEntryNames(File zipFile) throws IOException {
        ArrayList names = new ArrayList();
        Enumeration entries = openZipEntries(zipFile);

        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            names.add(new String(getEntryName(entry).getBytes("GB2312"), "8859_1"));
        }

        return names;
    }

    /**
     * Extracts only entries whose raw name contains the given substring, keeping their relative
     * paths under destinationFolder. Returns the written Files in archive order.
     */
    public static ArrayList extractMatching(File zipFile, String destinationFolder, String contains) throws IOException {
        ArrayList files = new ArrayList();

        File dir = new File(destinationFolder);
        if (!dir.exists()) {
            // Only the top folder is made here; each entry's missing parents are made with mkdirs
            // below.
            dir.mkdir();
        }

        ZipFile zf = new ZipFile(zipFile);
        Enumeration entries = zf.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String entryName = entry.getName();

            if (entryName.contains(contains)) {
                InputStream is = zf.getInputStream(entry);

                String outFileName = destinationFolder + File.separator + entry.getName();
                // The whole path, folder included, is re-decoded as GB2312 and then checked
                // against destinationFolder.
                String outFileNameTf = new String(outFileName.getBytes("8859_1"), "GB2312");

                File outFile = requireInsideFolder(destinationFolder, new File(outFileNameTf));
                int size;

                if (!outFile.exists()) {
                    File outParentFile = outFile.getParentFile();

                    if (!outParentFile.exists()) {
                        outParentFile.mkdirs();
                    }

                    outFile.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(outFile);
                byte[] buffer = new byte[BUFFER_SIZE];

                // The copy stops on any read of 0 or -1.
                while ((size = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, size);
                }

                is.close();
                fos.close();
                files.add(outFile);
            }
        }

        zf.close();
        return files;
    }

    /**
     * Adds one file or a whole tree, naming entries from targetFolder plus the file's name. For
     * example, directory "pics" holding "a.png" gives entry "pics/a.png" on a '/' system.
     * Directories get no entry of their own, so an empty one adds nothing.
     */
    private static void addToZip(File toZip, ZipOutputStream zos, String targetFolder) throws IOException {
        String zipPath = targetFolder + (targetFolder.trim().length() == 0 ? "" : File.separator) + toZip.getName();
        zipPath = new String(zipPath.getBytes("8859_1"), "GB2312");

        if (toZip.isDirectory()) {
            File[] children = toZip.listFiles();

            for (File child : children) {
                addToZip(child, zos, zipPath);
            }
        } else {
            byte[] buffer = new byte[BUFFER_SIZE];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(toZip), BUFFER_SIZE);
            // The input file is opened before the entry, so an unreadable file throws before any
            // entry header is written.
            zos.putNextEntry(new ZipEntry(zipPath));
            int nextSize;

            while ((nextSize = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, nextSize);
            }

            bis.close();
            zos.flush();
            zos.closeEntry();
        }
    }

    /**
     * Walk by path strings, used by zipDirectory. It reads fromPath + entryName from disk and
     * writes it under entryName, so entries are named relative to fromPath. A null stream makes
     * the call a no-op.
     */
    private static void addEntryRecursive(String fromPath, String entryName, ZipOutputStream zos) throws IOException {
        File file;
        ZipEntry entry;
        FileInputStream fis;
        int len;

        if (zos == null) {
            return;
        } else {
            file = new File(fromPath + entryName);
            if (file.isFile()) {
                entry = new ZipEntry(entryName);
                fis = new FileInputStream(file);
                zos.putNextEntry(entry);
                byte[] buffer = new byte[4096];

                while ((len = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }

                fis.close();
                zos.closeEntry();
                return;
            } else {
                String[] names = file.list();
                len = names.length;

                // An empty directory still gets an entry ending in the separator, so it survives
                // in the archive; non-empty ones appear only through their files.
                if (len <= 0) {
                    entry = new ZipEntry(entryName + File.separator);
                    zos.putNextEntry(entry);
                    zos.closeEntry();
                }

                for (int i = 0; i < names.length; ++i) {
                    addEntryRecursive(fromPath, entryName + File.separator + names[i], zos);
                }
            }
        }
    }

    /**
     * Zips each File or directory in the list at the archive root, at level 0 so entries are
     * written without compression. The stream is closed only after every source is added.
     */
    public static void zipFiles(ArrayList toZips, File zipTarget) throws IOException {
        // create output stream of new zip file
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipTarget), BUFFER_SIZE));

        // compression level to control file compression level
        zos.setLevel(0);

        Iterator it = toZips.iterator();

        while (it.hasNext()) {
            File toZip = (File) it.next();
            addToZip(toZip, zos, "");
        }

        zos.close();
    }

    /**
     * Same as zipFiles but at the default compression level. The comment is set before close,
     * which writes it out with the archive's central directory.
     */
    public static void zipFilesWithComment(ArrayList sources, File target, String comment) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(target), BUFFER_SIZE));

        Iterator it = sources.iterator();

        while (it.hasNext()) {
            File source = (File) it.next();
            addToZip(source, zos, "");
        }

        zos.setComment(comment);
        zos.close();
    }

    /**
     * Turns the name's chars into GB2312 bytes and decodes them as ISO-8859-1, the same conversion
     * as getEntryComment.
     */
    public static String getEntryName(ZipEntry entry) throws UnsupportedEncodingException {
        return new String(entry.getName().getBytes("GB2312"), "8859_1");
    }

    /**
     * Copies the entries into a list before closing the ZipFile, so the returned enumeration stays
     * usable after the file is closed.
     */
    public static Enumeration openZipEntries(File zipFile) throws IOException {
        ZipFile zip = new ZipFile(zipFile);
        Enumeration entries = Collections.enumeration(Collections.list(zip.entries()));
        zip.close();
        return entries;
    }

    /**
     * Zips dir with its own name as the top entry. fromPath is the parent path plus a separator,
     * so for dir /sd/fonts the entries are named fonts/... .
     */
    public static void zipDirectory(String dir, String targetZipFile) throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(targetZipFile));
        File dirElement = new File(dir);
        String fromPath = dirElement.getParent() + File.separator;
        addEntryRecursive(fromPath, dirElement.getName(), zos);
        zos.finish();
        zos.close();
    }
}
