/*
 * Gson maps id and subject_name by @SerializedName. Transient isSelect is never read from JSON, so
 * every freshly parsed entry starts unselected until setSelect changes it.
 */
package com.k12.postman.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of "subject_details". isSelect is the list's own selection flag, not part of the
 * JSON.
 */
public class SubjectDetail {

	@SerializedName("id")
	private Integer id;

	@SerializedName("subject_name")
	private String subject_name;

	private transient boolean isSelect;

	public Integer getId(){
		return id;
	}

	public String getSubject_name(){
		return subject_name;
	}

	public boolean isSelect(){
		return isSelect;
	}

	public void setSelect(boolean select){
		this.isSelect = select;
	}
}
