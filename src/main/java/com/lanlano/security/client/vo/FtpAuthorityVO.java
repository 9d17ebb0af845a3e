/*
 * Carries one principal's FTP settings as a mutable bean: an id, the principle id and type, a
 * single int authorities value, upload and download rates, maxLogNum and maxLogIp values, and a
 * file URL. Setters store values exactly as given, with no checks.
 */
package com.lanlano.security.client.vo;

public class FtpAuthorityVO {
    private String  id;

    private String principleId;

    /**
     * Int fields like this one read 0 until their setter is called, since Java zero-initialises
     * them.
     */
    private int principleType;

    private int authorities;

    private int uploadRate;

    private int downloadRate;

    private int maxLogNum;

    private int maxLogIp;

	/**
	 * Kept as a plain String; nothing here parses or checks it as a URL.
	 */
	private String fileUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public int getUploadRate() {
		return uploadRate;
	}

	public void setUploadRate(int uploadRate) {
		this.uploadRate = uploadRate;
	}

	public int getDownloadRate() {
		return downloadRate;
	}

	public void setDownloadRate(int downloadRate) {
		this.downloadRate = downloadRate;
	}

	public int getMaxLogNum() {
		return maxLogNum;
	}

	public void setMaxLogNum(int maxLogNum) {
		this.maxLogNum = maxLogNum;
	}

	public int getMaxLogIp() {
		return maxLogIp;
	}

	public void setMaxLogIp(int maxLogIp) {
		this.maxLogIp = maxLogIp;
	}

	public int getPrincipleType() {
		return principleType;
	}

	public void setPrincipleType(int principleType) {
		this.principleType = principleType;
	}

	public String getPrincipleId() {
		return principleId;
	}

	public void setPrincipleId(String principleId) {
		this.principleId = principleId;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public int getAuthorities() {
		return authorities;
	}

	public void setAuthorities(int authorities) {
		this.authorities = authorities;
	}

}
