/*
 * Holds one parking order with plate, order number, parking code and name, entry time, status, fee
 * and minute count, read and written through accessors.
 */
package renrador.com.etcpark.model;

public class Order {

    private String CarNumber;
    private String OrderNo;
    private String ParkingCode;
    private String ParkingName;
    /**
     * EnterTime and EnterTimeStr are separate strings, and setting one never updates the other;
     * the same is true of PayFee and PayFeeStr.
     */
    private String EnterTime;
    private String EnterTimeStr;
    /**
     * Status is a bare int code with no constants defined here.
     */
    private int Status;

    /**
     * PayFee is a String here, while OrderDetail keeps PayFee as an int, so moving a value between
     * the two needs an explicit conversion.
     */
    private String PayFee;

    private String PayFeeStr;
    /**
     * OrderTimeMinute is an int that reads 0 until set; nothing here works it out from EnterTime.
     */
    private int OrderTimeMinute;
    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String CarNumber) {
        this.CarNumber = CarNumber;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getParkingCode() {
        return ParkingCode;
    }

    public void setParkingCode(String ParkingCode) {
        this.ParkingCode = ParkingCode;
    }

    public String getParkingName() {
        return ParkingName;
    }

    public void setParkingName(String ParkingName) {
        this.ParkingName = ParkingName;
    }

    public String getEnterTime() {
        return EnterTime;
    }

    public void setEnterTime(String EnterTime) {
        this.EnterTime = EnterTime;
    }

    public String getEnterTimeStr() {
        return EnterTimeStr;
    }

    public void setEnterTimeStr(String EnterTimeStr) {
        this.EnterTimeStr = EnterTimeStr;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getPayFee() {
        return PayFee;
    }

    public void setPayFee(String PayFee) {
        this.PayFee = PayFee;
    }

    public String getPayFeeStr() {
        return PayFeeStr;
    }

    public void setPayFeeStr(String PayFeeStr) {
        this.PayFeeStr = PayFeeStr;
    }

    public int getOrderTimeMinute() {
        return OrderTimeMinute;
    }

    public void setOrderTimeMinute(int OrderTimeMinute) {
        this.OrderTimeMinute = OrderTimeMinute;
    }
}
