/*
 * Holds the user-facing texts for the clock-in screens and the state shared after a login.
 * Instance fields carry per-object texts with accessors. Three static fields, the clock message,
 * the employee id and the employee code, are written by BusinessLogic.validateLogin and read
 * elsewhere, for example by DialogReason. Because they are static, any new GetData instance sees
 * the values from the latest successful login.
 */
package com.calraro.pms;

public class GetData {
	String strLogIn = "You are successfully logged in."; 
	String strLogOut = "You are successfully logged out."; 
	/**
	 * Placeholder until a successful login replaces it with the service's clock message.
	 */
	static String strClock_IN_OUT_Text = "Please enter reason";
	/**
	 * Stays 0 until a login succeeds; validateLogin stores only positive ids.
	 */
	static int nEmployeeId = 0;
	/**
	 * Shared by all instances, so the instance getter and setter below both read and write this
	 * one value.
	 */
	static String strEmpCode = "";
	
	String strFormTitle = "Clock IN";
	String strLabelCLOCK_IN = "CLOCK IN"; 
	String strLabelCLOCK_OUT = "CLOCK OUT"; 
    String strLabelOK = "OK";
    
    String strFormTitlle = "LoginDesktop";
    
    String strUserNotValid = " is Clocked in Please use same userdetails to Clock Out";
    String getValidNotText(){
		return strUserNotValid;
	}
    
	void setValidNotText(String validNotUser){
		this.strUserNotValid = validNotUser;
	}
	
	/**
	 * Unlike the employee code, this is per instance; validateLogin stores the full service reply
	 * here.
	 */
	private String strEmpId = null;
	
	String str_dialog_Invalid_message = "You have entered invalid username or passaword.";
	String strDialogReasonMessage = "            Please!  Enter reason.";
	
	public String getStrLogIn() {
		return strLogIn;
	}
	public void setStrLogIn(String strLogIn) {
		this.strLogIn = strLogIn;
	}
	public String getStrLogOut() {
		return strLogOut;
	}
	public void setStrLogOut(String strLogOut) {
		this.strLogOut = strLogOut;
	}
		
	public String getStrDialogReasonMessage() {
		return strDialogReasonMessage;
	}

	public void setStrDialogReasonMessage(String strDialogReasonMessage) {
		this.strDialogReasonMessage = strDialogReasonMessage;
	}
	
	public String getStrInvalid() {
		return str_dialog_Invalid_message;
	}

	public void setStrInvalid(String strInvalid) {
		this.str_dialog_Invalid_message = strInvalid;
	}
	
	public String getStrEmpCode() {
		return strEmpCode;
	}
	public void setStrEmpCode(String strEmpCode) {
		// Writes the static field, so the new code is visible through every GetData instance.
		GetData.strEmpCode = strEmpCode;
	}
	public String getStrEmpId() {
		return strEmpId;
	}
	public void setStrEmpId(String strEmpId) {
		this.strEmpId = strEmpId;
	}					
		
	public String getTitle(){
		return strFormTitlle;
	}
	
    public String getClockReasonText(){
		return strClock_IN_OUT_Text;
	}
	
	public String getFormTitle(){
		return strFormTitle;
	}
	
	public String getClockInLabel(){
		return strLabelCLOCK_IN;
	}
	
	public String getClockOutLabel(){
		return strLabelCLOCK_OUT;
	}
	
	public String getOKLabel(){
		return strLabelOK;
	}
	
	/**
	 * Maps the two display labels to the service's mode codes with an exact, case-sensitive match;
	 * for example, "Clock In" or null gives "".
	 */
	public String getClockInOutLabel(String strLabel) {
		if(strLabel != null && strLabel.equals(getClockInLabel())) {
			return "IN";
		} else if(strLabel != null && strLabel.equals(getClockOutLabel())) {
			return "OUT";
		} else {
			return "";
		}
	}
	
}
