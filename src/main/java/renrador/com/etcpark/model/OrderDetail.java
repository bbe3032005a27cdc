/*
 * Holds the details of one parking order: parking name, plate, entry time and its string form,
 * PayFee and PayDis with their string forms, OrderTimeMinute and a status code.
 */
package renrador.com.etcpark.model;

    public class OrderDetail {

        private String ParkingName;
        private String CarNumber;
        /**
         * EnterTime and EnterTimeStr are independent strings, and neither is derived from the
         * other.
         */
        private String EnterTime;
        private String EnterTimeStr;
        /**
         * PayFee and PayDis are ints kept apart from their string forms PayFeeStr and PayDisStr.
         * No setter keeps a number and its string in step, so callers must set both.
         */
        private int PayFee;
        /**
         * No method combines PayFee with PayDis or checks one against the other; each is stored
         * exactly as set.
         */
        private int PayDis;
        /**
         * OrderTimeMinute and Status are ints that read 0 until set, so an unset order cannot be
         * told apart from one with a real 0.
         */
        private int OrderTimeMinute;
        private int Status;
        private String PayFeeStr;
        private String PayDisStr;

        public String getParkingName() {
            return ParkingName;
        }

        public void setParkingName(String ParkingName) {
            this.ParkingName = ParkingName;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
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

        public int getOrderTimeMinute() {
            return OrderTimeMinute;
        }

        public void setOrderTimeMinute(int OrderTimeMinute) {
            this.OrderTimeMinute = OrderTimeMinute;
        }

        public int getPayFee() {
            return PayFee;
        }

        public void setPayFee(int PayFee) {
            this.PayFee = PayFee;
        }

        public String getPayFeeStr() {
            return PayFeeStr;
        }

        public void setPayFeeStr(String PayFeeStr) {
            this.PayFeeStr = PayFeeStr;
        }

        public int getPayDis() {
            return PayDis;
        }

        public void setPayDis(int PayDis) {
            this.PayDis = PayDis;
        }

        public String getPayDisStr() {
            return PayDisStr;
        }

        public void setPayDisStr(String PayDisStr) {
            this.PayDisStr = PayDisStr;
        }
    }
