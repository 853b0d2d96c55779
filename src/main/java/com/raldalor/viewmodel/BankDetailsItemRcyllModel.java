/*
 * Holds one set of bank details as seven text fields, including the amount, which is kept as a
 * string and never parsed. Objects are filled either all at once through the full constructor or
 * field by field through the setters after the empty constructor.
 */
package com.raldalor.viewmodel;

public class BankDetailsItemRcyllModel {
    private String beneficiery,ifsc,bank,branch,amount,account_type,account_no;

    /**
     * Copies each argument into the field of the same name, with no checks, so null or empty
     * values are stored as given.
     */
    public BankDetailsItemRcyllModel(String beneficiery, String ifsc, String bank, String branch, String amount, String account_type, String account_no) {
        this.beneficiery = beneficiery;
        this.ifsc = ifsc;
        this.bank = bank;
        this.branch = branch;
        this.amount = amount;
        this.account_type = account_type;
        this.account_no = account_no;
    }

    /**
     * Leaves every field null until the matching setter is called.
     */
    public BankDetailsItemRcyllModel() {
    }

    /**
     * Accessor names keep the field names exactly after "get" or "set", with no capital letter, so
     * callers must use these spellings.
     */
    public String getbeneficiery() {
        return beneficiery;
    }

    public void setbeneficiery(String beneficiery) {
        this.beneficiery = beneficiery;
    }

    public String getifsc() {
        return ifsc;
    }

    public void setifsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getbank() {
        return bank;
    }

    public void setbank(String bank) {
        this.bank = bank;
    }

    public String getbranch() {
        return branch;
    }

    public void setbranch(String branch) {
        this.branch = branch;
    }

    public String getamount() {
        return amount;
    }

    public void setamount(String amount) {
        this.amount = amount;
    }

    public String getaccount_type() {
        return account_type;
    }

    public void setaccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getaccount_no() {
        return account_no;
    }

    public void setaccount_no(String account_no) {
        this.account_no = account_no;
    }
}
