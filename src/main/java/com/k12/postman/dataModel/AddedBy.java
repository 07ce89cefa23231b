/*
 * Holds a staff record as received in JSON. Gson maps each field by its SerializedName key, and
 * Expose includes every field when a Gson instance is built to honor that annotation. Any key
 * missing from the JSON leaves its field null, including the list fields and the boxed Boolean and
 * Integer ones. Fields typed Object receive whatever Gson builds for the JSON value found, such as
 * a string, number, map or list. Most fields have a getter and setter pair, while first_name and
 * username only have getters.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddedBy {

    /**
     * The null default stays in place when the key is absent, so callers must null-check before
     * iterating.
     */
    @SerializedName("employee")
    @Expose
    private List<Integer> employee = null;
    /**
     * The mapping lists hold untyped elements, so each element is whatever structure Gson produced
     * for it, commonly maps for JSON objects.
     */
    @SerializedName("mappings")
    @Expose
    private List<Object> mappings = null;
    @SerializedName("acad_branch_mapping")
    @Expose
    private List<Object> acadBranchMapping = null;
    @SerializedName("acad_section_mapping")
    @Expose
    private List<Object> acadSectionMapping = null;
    @SerializedName("acad_subject_mapping")
    @Expose
    private List<Object> acadSubjectMapping = null;
    @SerializedName("subjects")
    @Expose
    private List<Integer> subjects = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Typed Object, so callers must check the runtime type before casting, since a string, number
     * or nested object are all accepted.
     */
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("alt_email")
    @Expose
    private String altEmail;
    @SerializedName("emergency_no")
    @Expose
    private String emergencyNo;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("contact_no")
    @Expose
    private String contactNo;
    /**
     * The Boolean flags are boxed so that an absent key stays null; unboxing one into a boolean
     * throws NullPointerException in that case.
     */
    @SerializedName("is_central")
    @Expose
    private Boolean isCentral;
    @SerializedName("date_of_joining")
    @Expose
    private String dateOfJoining;
    @SerializedName("biometric_code")
    @Expose
    private String biometricCode;
    @SerializedName("is_manager")
    @Expose
    private Boolean isManager;
    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("erp_code")
    @Expose
    private String erpCode;
    @SerializedName("access_level")
    @Expose
    private Boolean accessLevel;
    @SerializedName("is_teacher")
    @Expose
    private Boolean isTeacher;
    /**
     * A plain number, not a nested user object.
     */
    @SerializedName("user")
    @Expose
    private Integer user;
    @SerializedName("department_fk")
    @Expose
    private Integer departmentFk;
    @SerializedName("branch_fk")
    @Expose
    private Integer branchFk;
    @SerializedName("designation")
    @Expose
    private Integer designation;
    /**
     * There is no setter for this field or for username, so their values come only from Gson's
     * reflective assignment.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("username")
    @Expose
    private String username;

    /**
     * This may return null when the JSON carried no id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getAltEmail() {
        return altEmail;
    }

    public void setAltEmail(String altEmail) {
        this.altEmail = altEmail;
    }

    public String getEmergencyNo() {
        return emergencyNo;
    }

    public void setEmergencyNo(String emergencyNo) {
        this.emergencyNo = emergencyNo;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    /**
     * This returns the boxed value; code such as if (getIsCentral()) throws when the key was
     * absent.
     */
    public Boolean getIsCentral() {
        return isCentral;
    }

    public void setIsCentral(Boolean isCentral) {
        this.isCentral = isCentral;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public String getBiometricCode() {
        return biometricCode;
    }

    public void setBiometricCode(String biometricCode) {
        this.biometricCode = biometricCode;
    }

    public Boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(Boolean isManager) {
        this.isManager = isManager;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getErpCode() {
        return erpCode;
    }

    public void setErpCode(String erpCode) {
        this.erpCode = erpCode;
    }

    public Boolean getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(Boolean accessLevel) {
        this.accessLevel = accessLevel;
    }

    public Boolean getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(Boolean isTeacher) {
        this.isTeacher = isTeacher;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

    public Integer getDepartmentFk() {
        return departmentFk;
    }

    public void setDepartmentFk(Integer departmentFk) {
        this.departmentFk = departmentFk;
    }

    public Integer getBranchFk() {
        return branchFk;
    }

    public void setBranchFk(Integer branchFk) {
        this.branchFk = branchFk;
    }

    public Integer getDesignation() {
        return designation;
    }

    public void setDesignation(Integer designation) {
        this.designation = designation;
    }

    /**
     * This returns the held list itself, so changes made through it also change this object.
     */
    public List<Integer> getEmployee() {
        return employee;
    }

    public void setEmployee(List<Integer> employee) {
        this.employee = employee;
    }

    public List<Object> getMappings() {
        return mappings;
    }

    public void setMappings(List<Object> mappings) {
        this.mappings = mappings;
    }

    public List<Object> getAcadBranchMapping() {
        return acadBranchMapping;
    }

    public void setAcadBranchMapping(List<Object> acadBranchMapping) {
        this.acadBranchMapping = acadBranchMapping;
    }

    public List<Object> getAcadSectionMapping() {
        return acadSectionMapping;
    }

    public void setAcadSectionMapping(List<Object> acadSectionMapping) {
        this.acadSectionMapping = acadSectionMapping;
    }

    public List<Object> getAcadSubjectMapping() {
        return acadSubjectMapping;
    }

    public void setAcadSubjectMapping(List<Object> acadSubjectMapping) {
        this.acadSubjectMapping = acadSubjectMapping;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * This is filled from the JSON key username, which differs from the key name used for the
     * Object field.
     */
    public String getUsername() {
        return username;
    }
}
