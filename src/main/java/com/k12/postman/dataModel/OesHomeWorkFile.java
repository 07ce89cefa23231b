/*
 * Describes one homework file record read from JSON: an id, a nested online-class homework object,
 * a homework string and a deletion flag. The class is Serializable, so writing it also serializes
 * the nested object, which must itself be serializable.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OesHomeWorkFile implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("online_class_homework_id")
    private OesOnlineClassHomeworkId onlineClassHomeworkId;
    @SerializedName("homework")
    private String homework;
    /**
     * A boxed flag that is null when the key is absent, so unboxing it unchecked throws.
     */
    @SerializedName("is_delete")
    private Boolean isDelete;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }


    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public OesOnlineClassHomeworkId getOnlineClassHomeworkId() {
        return onlineClassHomeworkId;
    }

    public void setOnlineClassHomeworkId(OesOnlineClassHomeworkId onlineClassHomeworkId) {
        this.onlineClassHomeworkId = onlineClassHomeworkId;
    }

}
