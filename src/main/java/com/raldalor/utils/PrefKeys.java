/*
 * Gathers the string names used as keys for stored preferences, such as the session token that
 * TokenInterceptor reads, along with FTP connection settings. The key constants are final and hold
 * their literal text as the key. The FTP fields are static but not final, so any code can change
 * them at run time, and every later reader then sees the new value.
 */
package com.raldalor.utils;

public class PrefKeys {
    /**
     * TokenInterceptor reads this key on every request to build the Authorization header, so the
     * value stored here must be the bare token, since the interceptor adds the "Bearer " prefix
     * itself.
     */
    public static final String Token="Token";
    public static final String UserData="UserData";
    public static final String AuthorizationData="AuthorizationData";
    public static final String SecondaryAuthorizationData="SecondaryAuthorizationData";
    public static final String u_department="u_department";
    public static final String u_division="u_division";
    public static final String headAcess="headAcess";
    public static final String email="email";
    public static final String accounts_id ="accounts_id";
    public static final String customer_number ="customer_number";
    public static final String customer_name ="customer_name";
    public static final String customer_code ="customer_code";
    public static final String u_name="u_name";
    public static final String sales_person="";
    public static final String UserCartCount="";
    public static final String UserCartID="";
    public static final String UserCartProductlist="";
    public static final String AreaName="AreaName";
    public static final String exfpath="exfpath";
    public static final String timeout="timeout";
    /**
     * The field name and the key differ in case, so data is stored under "ASI"; callers must use
     * the constant rather than typing the name.
     */
    public static final String aSI="ASI";
    public static final String headAcessManager ="headAcessManager";
    /**
     * The Java name differs from the stored key, so the data lives under "SYNC_TIME". Changing the
     * value would leave data saved under the old key unreachable.
     */
    public static final String Syncdate="SYNC_TIME";
    public static final String mtdLoginArea ="mtdLoginArea";
    public static final String machinecatagory ="machinecatagory";
    public static final String secondLogin ="secondLogin";
    public static final String secondLoginName ="secondLoginName";
    public static final String secondLoginZone ="secondLoginZone";
    public static final String Emp_Catg ="Emp_Catg";
    public static final String zoneName ="zoneName";
    public static final String idOrgClicked ="idOrgClicked";
    public static final String idContClicked ="idContClicked";
    public static final String idAssetClicked ="idAssetClicked";
    public static final String idIncidentClicked ="idIncidentClicked";
    public static final String idOpptyNameClicked ="idOpptyNameClicked";
    public static final String idOpptyIncidentClicked ="idOpptyIncidentClicked";
    public static final String idOpptyClicked ="idOpptyClicked";
    public static final String NotifyAccID ="NotifyAccID";
    public static final String NotifyIncidentID ="NotifyIncidentID";
    public static final String NotifyIncidentLookupName ="NotifyIncidentLookupName";
    public static final String NotifyAlert ="NotifyAlert";
    public static final String NotifyMessage ="NotifyMessage";
    public static final String NotifyTitle ="NotifyTitle";
    public static final String Designation ="Designation";
    public static final String OpptyNoClicked ="OpptyNoClicked";
    public static final String RefbyEngineer ="RefbyEngineer";
    public static final String EnquiryUniqueNo ="EnquiryUniqueNo";
    public static final String ShippingAddresslist ="ShippingAddresslist";
    public static final String BillingAddresslist ="BillingAddresslist";
    public static final String OrderNumber ="OrderNumber";
    public static final String serviceEng_id ="serviceEng_id";
    public static final String serviceEngEmpName ="serviceEngEmpName";
    public static final String SpareType ="SpareType";
    public static final String AssignedIncidentID ="AssignedIncidentID";
    public static final String SelectedPaymentMode ="SelectedPaymentMode";
    public static final String AssignId ="AssignId";
    public static final String AssignedFlag ="AssignedFlag";
    public static final String AcceptFlag ="AcceptFlag";
    public static final String ReassignedFlag ="ReassignedFlag";
    public static final String CompleteFlag ="CompleteFlag";
    public static final String SRreffno ="SRreffno";
    public static final String idOpptyAssetClicked ="idOpptyAssetClicked";
    public static final String ContactPersonName ="ContactPersonName";
    public static final String ContactPersonMailId ="ContactPersonMailId";

    /**
     * These six mutable statics describe the FTP server: host and port for the connection, user
     * and password for login, and two base ftp URLs. They are shared by the whole process, so
     * changing one affects every user of the class.
     */
    public static String host = "203.0.113.10";
    public static int port = 21;
    public static String user = "FTP_USER";
    public static String password = "FTP_PASSWORD";
    public static String download_url = "ftp://files.example/";
    public static String url = "ftp://files.example/";

}
