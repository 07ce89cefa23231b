/*
 * Room entity for student_table, with one row per student keyed by ErpCode, holding login,
 * profile, branch, grade, section, subject and session values. Room builds instances with the
 * implicit no-argument constructor and then calls the setters, so every field needs a matching
 * getter and setter. The DAO's SQL strings refer to the names given in @ColumnInfo.
 */
package com.k12.postman.databaseHandlerPackage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "student_table")
public class StudentData {
    /**
     * The primary key column is NOT NULL, so saving a row without a code fails. Under the DAO's
     * REPLACE insert, a second row with the same code replaces the stored one.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ErpCode")
    private String ErpCode;

    @ColumnInfo(name = "FirstName")
    private String FirstName;

    @ColumnInfo(name = "Password")
    private String Password;

    @ColumnInfo(name = "LastName")
    private String LastName;

    @ColumnInfo(name = "Email")
    private String Email;

    /**
     * An int column that was never set is stored and read back as 0, the same value the DAO's int
     * getters return for a missing student.
     */
    @ColumnInfo(name = "BranchId")
    private int BranchId;

    @ColumnInfo(name = "Token")
    private String Token;

    @ColumnInfo(name = "userId")
    private int userId;

    @ColumnInfo(name = "PhotoUrl")
    private String PhotoUrl;

    @ColumnInfo(name = "SessionEndDate")
    private String SessionEndDate;

    @ColumnInfo(name = "SessionStartDate")
    private String SessionStartDate;

    @ColumnInfo(name = "SessionYear")
    private String SessionYear;

    @ColumnInfo(name = "SubjectName")
    private String SubjectName;

    @ColumnInfo(name = "SubjectIds")
    private String SubjectIds;

    @ColumnInfo(name = "SectionMappingId")
    private int SectionMappingId;

    @ColumnInfo(name = "GradeName")
    private String GradeName;

    @ColumnInfo(name = "GradeId")
    private int GradeId;

    @ColumnInfo(name = "SectionName")
    private String SectionName;

    @ColumnInfo(name = "SectionId")
    private int SectionId;

    /**
     * Room stores this boolean as an INTEGER 0 or 1.
     */
    @ColumnInfo(name = "SaveLogin")
    private boolean SaveLogin;

    @ColumnInfo(name = "BranchName")
    private String BranchName;


    public String getErpCode() {
        return ErpCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public boolean getSaveLogin() {
        return SaveLogin;
    }

    public void setSaveLogin(boolean saveLogin) {
        SaveLogin = saveLogin;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * If the code is changed on a loaded object, update looks for the new code and matches no row,
     * so nothing is saved. Insert would instead add a second row and leave the old one in place.
     */
    public void setErpCode(String erpCode) {
        ErpCode = erpCode;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getBranchId() {
        return BranchId;
    }

    public void setBranchId(int branchId) {
        BranchId = branchId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public int getGradeId() {
        return GradeId;
    }

    public void setGradeId(int gradeId) {
        GradeId = gradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public int getSectionMappingId() {
        return SectionMappingId;
    }

    public void setSectionMappingId(int sectionMappingId) {
        SectionMappingId = sectionMappingId;
    }

    public String getSubjectIds() {
        return SubjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        SubjectIds = subjectIds;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSessionYear() {
        return SessionYear;
    }

    public void setSessionYear(String sessionYear) {
        SessionYear = sessionYear;
    }

    public String getSessionStartDate() {
        return SessionStartDate;
    }

    public void setSessionStartDate(String sessionStartDate) {
        SessionStartDate = sessionStartDate;
    }

    public String getSessionEndDate() {
        return SessionEndDate;
    }

    public void setSessionEndDate(String sessionEndDate) {
        SessionEndDate = sessionEndDate;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}
