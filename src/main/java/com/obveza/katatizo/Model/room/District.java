package com.obveza.katatizo.Model.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "district")
public class District {

    /**
     * Stays 0 on new objects; the insert's nullif(?, 0) turns that 0 into NULL so SQLite assigns
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "distID")
    private String distID;

    @ColumnInfo(name = "distTitle")
    private String distTitle;

    @ColumnInfo(name = "distTitleBn")
    private String distTitleBn;

    public District() {}

    /**
     * Room builds rows with the no-argument constructor; this one is for callers, and it leaves
     * uid at 0 and distTitleBn null.
     */
    @Ignore
    public District(String distID, String distTitle) {
        this.distID = distID;
        this.distTitle = distTitle;
    }

    public String getDistID() {
        return distID;
    }

    public String getDistTitle() {
        return distTitle;
    }

    public String getDistTitleBn() {
        return distTitleBn;
    }

    public int getUid() {
        return uid;
    }

    public void setDistID(String distID) {
        this.distID = distID;
    }

    public void setDistTitle(String distTitle) {
        this.distTitle = distTitle;
    }

    public void setDistTitleBn(String distTitleBn) {
        this.distTitleBn = distTitleBn;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
