/*
 * Holds a principal's FTP settings as a mutable bean. It joins the principle id and type, rates,
 * login limits and file URL of FtpAuthorityVO with six permission booleans in place of its single
 * int authorities, and has none of canWrite, canCDUp, ftpAu or authority from FtpRoleAuthorityVO.
 */
package com.lanlano.security.client.vo;

public class FtpWebAuthorityVO {
    private String  id;

    private String principleId;

    /**
     * principleType is an int with no set of allowed values checked here; an unset instance
     * reports 0.
     */
    private int principleType;

    /**
     * The six permission booleans start false, so a fresh instance reports false for canCD,
     * canMakDir, canRmDir, canDelete, canStor and canRetr until each is set.
     */
    private boolean canCD;

    private boolean canMakDir;

    private boolean canRmDir;

    private boolean canDelete;

    private boolean canStor;

    private boolean canRetr;

    /**
     * The rate and login-limit ints start at 0 and accept any int, including negatives, as nothing
     * here validates them.
     */
    private int uploadRate;

    private int downloadRate;

    private int maxLogNum;

    private int maxLogIp;

    /**
     * fileUrl is stored as given; nothing here parses it.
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
}
