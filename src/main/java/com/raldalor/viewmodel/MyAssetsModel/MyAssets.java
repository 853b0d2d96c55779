/*
 * Plain holder for four asset strings whose getter and setter names match those of
 * AssetsListResponseItem, so values can be copied across one by one. It carries no serialization
 * annotations and no logic.
 */
package com.raldalor.viewmodel.MyAssetsModel;

public class MyAssets {
    private String MachineModel;
    private String SerialNo;
    /**
     * Holds whatever string a caller sets; nothing here parses it or checks that it is a date.
     */
    private String CommissionEndDate;
    private String Extendedwarrantytype;

    public String getMachineModel() {
        return MachineModel;
    }

    public void setMachineModel(String machineModel) {
        MachineModel = machineModel;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getCommissionEndDate() {
        return CommissionEndDate;
    }

    public void setCommissionEndDate(String commissionEndDate) {
        CommissionEndDate = commissionEndDate;
    }

    public String getExtendedwarrantytype() {
        return Extendedwarrantytype;
    }

    public void setExtendedwarrantytype(String extendedwarrantytype) {
        Extendedwarrantytype = extendedwarrantytype;
    }
}
