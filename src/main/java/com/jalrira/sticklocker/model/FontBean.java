/*
 * Holds one font entry: its name, code, file path, download and show URLs, show font path, size
 * label, a checked flag and its download state. Each accessor reads or writes one field with no
 * checks, so this class never keeps related values in step.
 */
package com.jalrira.sticklocker.model;

/**
 * Booleans start false, progress starts at 0 and every string starts null until set.
 */
public class FontBean {

	private boolean checked;
	private String path;
	private boolean downloaded;
	private boolean downloading;
	private String name;
	/**
	 * A plain int with no range; nothing here ties it to a percentage or to the downloading flag.
	 */
	private int progress;
	private String downloadUrl;
	private String code;
	private String showUrl;
	private String showTtfPath;
	private String sizeLabel;
	
	public String getSizeLabel() {
		return sizeLabel;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setSizeLabel(String sizeLabel) {
		this.sizeLabel = sizeLabel;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public int getProgress() {
		return progress;
	}
	public void setPath(String path) {
		this.path = path;
	}
	/**
	 * Changing downloading leaves downloaded and progress as they were, so a caller sets each
	 * value it needs on its own.
	 */
	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
	public boolean isChecked() {
		return checked;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public boolean isDownloading() {
		return downloading;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public boolean isDownloaded() {
		return downloaded;
	}
	public String getPath() {
		return path;
	}

	public void setShowUrl(String showUrl) {
		this.showUrl = showUrl;
	}
	public String getName() {
		return name;
	}

	public void setShowTtfPath(String showTtfPath) {
		this.showTtfPath = showTtfPath;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getCode() {
		return code;
	}

	public String getShowUrl() {
		return showUrl;
	}

	public String getShowTtfPath() {
		return showTtfPath;
	}

	/**
	 * Prints only checked, path, name, downloadUrl, code, showUrl and showTtfPath; downloaded, downloading,
	 * progress and sizeLabel are left out. code appears under the label suoxie.
	 */
	@Override
	public String toString() {
		// Null fields print as the text null, because string concatenation converts them that way.
		return "FontBean [checked=" + checked + ", path=" + path
				+ ", name=" + name + ", downloadurl="
				+ downloadUrl + ", suoxie=" + code + ", showurl="
				+ showUrl + ", showttf_path=" + showTtfPath + "]";
	}
	

}
