/*
 * Wraps a response status string and the SubjectDetail list that Gson reads from
 * "subject_details".
 */
package com.k12.postman.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectsResponse {

	private String response;

	@SerializedName("subject_details")
	private ArrayList<SubjectDetail> subjectDetailArrayList;

	public String getResponse(){
		return response;
	}

	public void setResponse(String response){
		this.response = response;
	}

	public  ArrayList<SubjectDetail> getSubject_details(){
		return subjectDetailArrayList;
	}

	public void setSubject_details( ArrayList<SubjectDetail> subjectDetailArrayList){
		this.subjectDetailArrayList = subjectDetailArrayList;
	}

	/**
	 * Prints the list through ArrayList.toString, which calls toString on each SubjectDetail.
	 */
	@Override
 	public String toString(){
		return 
			"ClassPojo [response = "+response+", subject_details = "+ subjectDetailArrayList +"]";
		}
}
