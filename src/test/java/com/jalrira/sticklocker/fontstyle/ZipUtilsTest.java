/*
 * Runs ZipUtils on plain JUnit with a TemporaryFolder, without Robolectric. It zips a folder and
 * unzips it again, checking that the top folder name is kept. It checks that an entry whose path
 * leaves the target folder makes unzip throw without writing the file. It also checks that
 * extractMatching and listEntryNames release their archive, by scanning this process's open
 * descriptors under /proc/self/fd.
 */
package com.jalrira.sticklocker.fontstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipsFolderAndUnzipsItBack() throws IOException {
		File theme = tmp.newFolder("theme");
		new File(theme, "img").mkdir();
		Files.write(new File(theme, "config.xml").toPath(), "<theme/>".getBytes());
		Files.write(new File(theme, "img/bg.png").toPath(), new byte[] {1, 2, 3});
		File zip = new File(tmp.getRoot(), "theme.zip");
		// The archive is written outside the zipped folder so it does not try to include itself.
		ZipUtils.zipDirectory(theme.getPath(), zip.getPath());

		File out = tmp.newFolder("out");
		ZipUtils.unzip(zip, out.getPath());
		// Output lands under out/theme, so zipDirectory stores entries under the folder's own
		// name.
		assertEquals("<theme/>", new String(Files.readAllBytes(new File(out, "theme/config.xml").toPath())));
		assertEquals(3, new File(out, "theme/img/bg.png").length());
	}

	@Test
	public void refusesEntryClimbingOutOfTarget() throws IOException {
		// Resolved against tmp/out, "a/../../evil.txt" becomes tmp/evil.txt, one level above the
		// target.
		File zip = zipOfOneByte("evil.zip", "a/../../evil.txt");
		File out = tmp.newFolder("out");
		try {
			ZipUtils.unzip(zip, out.getPath());
			// Reached only if unzip returned normally, which counts as a failure.
			fail();
		} catch (IOException expected) {
		}
		// The refusal must come before any bytes are written outside the target.
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}

	@Test
	public void extractingAndListingLeaveNoZipOpen() throws IOException {
		File zip = zipOfOneByte("theme.zip", "config.json");
		File listed = new File(tmp.getRoot(), "listed.zip");
		// A separate copy is used for listing, so a handle left on one archive cannot hide behind
		// the check on the other.
		Files.copy(zip.toPath(), listed.toPath());

		// The name prefix "config" matches "config.json", so exactly one file is extracted.
		assertEquals(1, ZipUtils.extractMatching(zip, tmp.newFolder("out").getPath(), "config").size());
		assertFalse(isOpen(zip));
		assertEquals("[config.json]", ZipUtils.listEntryNames(listed).toString());
		assertFalse(isOpen(listed));
		// The entry has no comment, the usual case.
		assertNull(ZipUtils.getEntryComment((ZipEntry) ZipUtils.openZipEntries(listed).nextElement()));
	}

	/** A zip in the temporary folder holding one entry of one byte. */
	private File zipOfOneByte(String name, String entry) throws IOException {
		File zip = new File(tmp.getRoot(), name);
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		zos.putNextEntry(new ZipEntry(entry));
		zos.write(1);
		// Closing writes the central directory; without it the archive could not be read.
		zos.close();
		return zip;
	}

	/** Whether this process holds the file open (Linux). */
	private static boolean isOpen(File file) throws IOException {
		// Each entry is a link to whatever that descriptor refers to.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// Compared with the canonical path, since the temporary folder's path may pass
				// through symbolic links.
				if (Files.readSymbolicLink(fd.toPath()).equals(file.getCanonicalFile().toPath())) {
					return true;
				}
			} catch (IOException closedMeanwhile) {
			}
		}
		return false;
	}
}
