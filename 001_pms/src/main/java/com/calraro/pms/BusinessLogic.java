/*
 * Checks a user name and password against a remote payroll service. On success it fetches today's
 * clock-in or clock-out message and stores it, together with the employee id and code, in
 * GetData's static fields for the dialogs to read. Any failure or exception gives false.
 */
package com.calraro.pms;

import java.net.URLEncoder;

import com.calraro.rest.RestClient;
import com.calraro.utility.UtilityFunctions;

public class BusinessLogic {
	public String strResponse;
	public boolean validateLogin(String strUserName, String strPassword, String strMode) {
		try {
			UtilityFunctions uF = new UtilityFunctions();
			GetData gD = new GetData();
			// Both credentials are URL-encoded so that characters such as spaces or '&' do not
			// break the query string.
			strResponse = RestClient.connect("/WebServices/rest/payroll/ValidateUser?USERID="+URLEncoder.encode(strUserName, "UTF-8")+"&PASSWORD="+URLEncoder.encode(strPassword, "UTF-8"));
			String arr[] = null;
			int nResponse = 0;
			if(strResponse != null) {
				arr = strResponse.split(",");
			}
			// The reply is comma-separated, with a numeric id first and an optional code second;
			// for example, "42,E7" gives id 42 and code E7.
			if(arr != null && arr.length > 1) {
				nResponse = uF.parseToInt(arr[0]);
				gD.setStrEmpId(strResponse);
				gD.setStrEmpCode(arr[1]);
			} else if(arr != null && arr.length > 0) {
				nResponse = uF.parseToInt(arr[0]);
				gD.setStrEmpId(strResponse);
			}
			// Only a positive id counts as a valid login; the default of 0 fails.
			if (nResponse > 0) {
				// Reformats the current date to day, month and two-digit year, the format the
				// service expects.
				String strCurrentDate = uF.getDateFormat(uF.getCurrentDate()+"", "yyyy-MM-dd", "ddMMyy");
				// MODE is IN only when strMode matches the clock-in label, ignoring case; any
				// other value sends OUT.
				strResponse = RestClient.connect("/WebServices/rest/payroll/GetClockMessages?EMPID="+nResponse+"&DATE="+strCurrentDate+"&MODE="+(strMode.equalsIgnoreCase(gD.getClockInLabel())?"IN" : "OUT"));
				GetData.strClock_IN_OUT_Text = strResponse;
				GetData.nEmployeeId = nResponse;
				GetData.strEmpCode = gD.getStrEmpCode();
				return true;
			} else return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
