/*
 * Holds the FTP permissions of a role as a mutable bean: an id, an authority string, a file URL
 * and one boolean per permission flag. Unlike FtpAuthorityVO, it keeps permissions as separate
 * booleans rather than one int, and has no rate or login-limit fields.
 */
package com.lanlano.security.client.vo;

public class FtpRoleAuthorityVO {
    private String  id;
    
    private String authority;

    private String fileUrl;

    /**
     * All boolean flags start false, so a new instance reports false for every flag until its
     * setter is called with true.
     */
    private boolean ftpAu;
    
    private boolean canWrite;

    private boolean canDelete;

    private boolean canMakDir;

    private boolean canRmDir;

    private boolean canCD;

    private boolean canCDUp;

    private boolean canStor;

    private boolean canRetr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boolean accessors use the is prefix, so JavaBeans-based mappers see properties such as ftpAu
     * and canWrite.
     */
    public boolean isFtpAu() {
        return ftpAu;
    }

    public void setFtpAu(boolean ftpAu) {
        this.ftpAu = ftpAu;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public boolean isCanWrite() {
        return canWrite;
    }

    public void setCanWrite(boolean canWrite) {
        this.canWrite = canWrite;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanMakDir() {
        return canMakDir;
    }

    public void setCanMakDir(boolean canMakDir) {
        this.canMakDir = canMakDir;
    }

    public boolean isCanRmDir() {
        return canRmDir;
    }

    public void setCanRmDir(boolean canRmDir) {
        this.canRmDir = canRmDir;
    }

    public boolean isCanCD() {
        return canCD;
    }

    public void setCanCD(boolean canCD) {
        this.canCD = canCD;
    }

    public boolean isCanCDUp() {
        return canCDUp;
    }

    public void setCanCDUp(boolean canCDUp) {
        this.canCDUp = canCDUp;
    }

    public boolean isCanStor() {
        return canStor;
    }

    public void setCanStor(boolean canStor) {
        this.canStor = canStor;
    }

    public boolean isCanRetr() {
        return canRetr;
    }

    public void setCanRetr(boolean canRetr) {
        this.canRetr = canRetr;
    }

	/**
	 * Stored verbatim; a null or empty URL is accepted like any other value.
	 */
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
