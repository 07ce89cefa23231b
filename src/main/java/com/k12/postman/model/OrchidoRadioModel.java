/*
 * Holds one radio programme as Gson reads it, plus one UI flag. It is Serializable so it can
 * travel whole between screens. Transient isExpand is skipped by both Gson and Java serialization,
 * so a parsed or passed-on copy always starts collapsed.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One radio programme. isLiked comes as the text "True" or "False"; isExpand is the list's own
 * flag, not part of the JSON.
 */
public class OrchidoRadioModel implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("program_name")
    @Expose
    private String programName;
    @SerializedName("program_made_by")
    @Expose
    private String programMadeBy;
    @SerializedName("branch")
    @Expose
    private String branch;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("audio_file")
    @Expose
    private String audioFile;
    /**
     * Boxed Integer, so an absent count stays null rather than 0; the same holds for id and the
     * participant count.
     */
    @SerializedName("total_program_likes")
    @Expose
    private Integer totalProgramLikes;
    @SerializedName("total_program_participants")
    @Expose
    private Integer totalProgramParticipants;
    /**
     * Compared as text, "True" and "true" are different strings, so any match must follow the
     * server's casing exactly.
     */
    @SerializedName("is_liked")
    @Expose
    private String isLiked;

    private transient boolean isExpand;

    public Integer getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramMadeBy() {
        return programMadeBy;
    }

    public String getBranch() {
        return branch;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public Integer getTotalProgramLikes() {
        return totalProgramLikes;
    }

    public Integer getTotalProgramParticipants() {
        return totalProgramParticipants;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
